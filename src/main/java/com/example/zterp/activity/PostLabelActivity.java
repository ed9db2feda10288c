/*
 * Lets the user pick up to three position labels from the app dictionary and returns them to the
 * caller. initView turns each regulations-label entry into a PostLabelModel and puts the same
 * object into both mDataList and mOriginalList, so a selection flag set through one list is seen
 * through the other. It also marks entries whose names match the labels passed in, then sets up a
 * three-column grid of all labels and a horizontal strip of chosen ones. Taps in either list keep
 * the isSelect flags and mSelectList in step, and searching filters the grid from mOriginalList.
 * The confirm text hands mSelectList back under "postLabel" with RESULT_OK.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.PostLabelAdapter;
import com.example.zterp.adapter.PostLabelSelectAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.model.PostLabelModel;
import com.example.zterp.view.TopTitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 职位标签筛选
 */

public class PostLabelActivity extends BaseActivity {

    @BindView(R.id.postLabel_top_title)
    TopTitleView topTitle;
    @BindView(R.id.postLabel_search_edit)
    EditText searchEdit;
    @BindView(R.id.postLabel_recyclerLabel_view)
    RecyclerView recyclerLabelView;
    @BindView(R.id.postLabel_recyclerSelect_view)
    RecyclerView recyclerSelectView;
    @BindView(R.id.postLabel_bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.postLabel_sure_text)
    TextView sureText;

    private List<PostLabelModel> mOriginalList = new ArrayList<>();   //原始数据
    private List<PostLabelModel> mDataList = new ArrayList<>();   //展示所有标签数据集
    private List<PostLabelModel> mSelectList = new ArrayList<>();   //选中的职位标签
    private PostLabelAdapter mLabelAdapter;
    private PostLabelSelectAdapter mSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_label);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("职位标签筛选");
        // Filled only when started through actionStartFragment; those models come from the caller
        // and are not the objects built below, so preselection is matched by name.
        mSelectList = (List<PostLabelModel>) getIntent().getSerializableExtra("postLabelList");
        //未传入已选标签时使用空列表
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        List<DictionaryModel.DataBean.RegulationsLabelBean> label = MyApplication.dictionary.getRegulationsLabel();
        // A null or empty dictionary label list leaves both lists empty and the grid blank.
        if (label != null && label.size() > 0) {
            for (int i = 0; i < label.size(); i++) {
                PostLabelModel model = new PostLabelModel();
                model.setName(label.get(i).getDictName());
                mDataList.add(model);
                mOriginalList.add(model);
            }
        }
        //已选的标签在弹框展示的时候标为已选中状态
        if (mSelectList.size() != 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                for (int j = 0; j < mSelectList.size(); j++) {
                    // Names are compared because the incoming models are different objects; break
                    // stops at the first match for each grid label.
                    if (mDataList.get(i).getName().equals(mSelectList.get(j).getName())) {
                        mDataList.get(i).setSelect(true);
                        break;
                    }
                }
            }
        }
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerLabelView.setLayoutManager(manager);
        mLabelAdapter = new PostLabelAdapter(this, mDataList, R.layout.item_gray_little_label_five);
        recyclerLabelView.setAdapter(mLabelAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerSelectView.setLayoutManager(manager1);
        // mSelectList is never reassigned after this point; later code clears and refills it
        // before notifying this adapter.
        mSelectAdapter = new PostLabelSelectAdapter(this, mSelectList, R.layout.item_blue_label_ten_delete);
        recyclerSelectView.setAdapter(mSelectAdapter);
    }

    private void setData() {

    }

    private void setListener() {
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the back button sets no result, so the caller gets RESULT_CANCELED
                // and no "postLabel" extra.
                finish();
            }
        });

        //所有展示标签点击事件
        mLabelAdapter.setViewClickListener(new OnViewItemClickListener() {
            @Override
            public void itemClickListener(String name, int position) {
                // Counting happens only when the tapped label is not yet selected, so deselecting
                // is never blocked.
                int selectNumber = 0;  //选择标签的个数
                if (!mDataList.get(position).isSelect()) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (mDataList.get(i).isSelect()) {
                            selectNumber++;
                        }
                    }
                    // With three already selected the tap is refused before any flag changes; the
                    // toast shows the counted number, which is 3 here.
                    if (3 <= selectNumber) {
                        ToastUtil.showShort("最多选择" + selectNumber + "个");
                        return;
                    }
                }
                mDataList.get(position).setSelect(!mDataList.get(position).isSelect());
                mLabelAdapter.notifyDataSetChanged();

                // Rebuilds the strip from scratch in grid order, so choosing grid positions 4 then
                // 1 lists them as 1, 4.
                mSelectList.clear();
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).isSelect()) {
                        mSelectList.add(mDataList.get(i));
                    }
                }
                mSelectAdapter.notifyDataSetChanged();
            }
        });


        //选中标签点击事件
        mSelectAdapter.setViewClickListener(new OnViewItemClickListener() {
            @Override
            public void itemClickListener(String name, int position) {
                // Uses the tapped chip's name to clear the flag on every grid entry with that
                // name, then removeItem drops the chip at that position from the strip.
                String title = mSelectList.get(position).getName();
                for (int i = 0; i < mDataList.size(); i++) {
                    if (title.equals(mDataList.get(i).getName())) {
                        mDataList.get(i).setSelect(false);
                    }
                }
                mLabelAdapter.notifyDataSetChanged();
                mSelectAdapter.removeItem(position);
            }
        });

        //搜索框监听事件
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action, or an enter key that carries a KeyEvent, runs the search.
                // Returning false keeps the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && actionId == EditorInfo.IME_NULL)) {
                    String searchKey = searchEdit.getText().toString().trim();
                    searchCompany(searchKey);
                }
                return false;
            }
        });
    }

    /**
     * 按名称搜索标签
     * @param companyName
     */
    private void searchCompany(String companyName) {
        if (!TextUtils.isEmpty(companyName)) {
            // Example: with labels "ab" and "b", searching "ab" adds "ab" for the exact match,
            // "ab" again for 'a', then "ab" and "b" for 'b', giving [ab, ab, ab, b]; step 3
            // reduces it to [ab, b].
            List<PostLabelModel> searchCompanyModel = new ArrayList<>();
            //1.名字完全匹配,则匹配上
            for (int i = 0; i < mOriginalList.size(); i++) {
                if (companyName.equals(mOriginalList.get(i).getName())) {
                    searchCompanyModel.add(mOriginalList.get(i));
                    break;
                }
            }
            //2.取到搜索名字的每一个字,依次去和数据匹配,有哪些符合条件展示哪些
            String[] item = companyName.split("");
                for (int k1 = 0; k1 < item.length; k1++) {
                    //跳过拆分产生的空字符串
                    if (TextUtils.isEmpty(item[k1])) {
                        continue;
                    }
                    for (int k2 = 0; k2 < mOriginalList.size(); k2++) {
                        if (mOriginalList.get(k2).getName().contains(item[k1])) {
                            searchCompanyModel.add(mOriginalList.get(k2));
                        }
                    }
                }

                //3.去掉重复
            for (int j1 = 0; j1 < searchCompanyModel.size() - 1; j1++) {
                for (int j2 = searchCompanyModel.size() - 1; j2 > j1; j2--) {
                    if (searchCompanyModel.get(j2).equals(searchCompanyModel.get(j1))) {
                        searchCompanyModel.remove(j2);
                    }
                }
            }
            mLabelAdapter.updateData(searchCompanyModel);
        } else {
            //搜索框为空时,展示原始数据
            mLabelAdapter.updateData(mOriginalList);
        }
        // Selection flags live on the shared model objects, so the strip is rebuilt from the full
        // original list whatever the filtered grid now shows.
        mSelectList.clear();
        for (int i = 0; i < mOriginalList.size(); i++) {
            if (mOriginalList.get(i).isSelect()) {
                mSelectList.add(mOriginalList.get(i));
            }
        }
        mSelectAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.postLabel_sure_text)
    public void onClick(View view) {
        if (view.getId() == R.id.postLabel_sure_text) {
            //点击确定按钮,结束本页面
            Intent intent = new Intent();
            // The caller reads this list under "postLabel" in its result handler for request code
            // 4001.
            intent.putExtra("postLabel", (Serializable) mSelectList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Starts the picker with no preselected labels; the result returns to this activity with
     * request code 4001.
     */
    public static void actionStartActivity(Activity activity) {
        Intent intent = new Intent(activity, PostLabelActivity.class);
        activity.startActivityForResult(intent, 4001);
    }

    /**
     * Passes the current labels so they show as selected, and starts through the fragment so the
     * 4001 result is delivered to that fragment.
     */
    public static void actionStartFragment(Activity activity, Fragment fragment, List<PostLabelModel> postLabel) {
        Intent intent = new Intent(activity, PostLabelActivity.class);
        intent.putExtra("postLabelList", (Serializable) postLabel);
        fragment.startActivityForResult(intent, 4001);
    }
}
