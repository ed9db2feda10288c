/*
 * Lets the user tick skills from the full list the server returns, then either hands them back to
 * the caller or opens the new-post form with them. onCreate reads the intent extras and builds a
 * three-column grid. It then requests every skill, ticking each row whose id matches a passed-in
 * skill, and wires the tap handler. The tap handler enforces the selection limit. The confirm
 * button walks the shown rows by index and reads each ticked row's id and name from skillList at
 * the same index. Whether company is empty decides which of the two exits is taken.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.CheckSelectAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.PostBaseModel;
import com.example.zterp.model.SelectOneModel;
import com.example.zterp.model.SelectSkillModel;
import com.example.zterp.model.SkillAllModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 技能标签: picks up to a given number of skills, the ones passed in ticked. Without a company it
 * hands the skills back (request code 2005: "selectSkill", their ids joined by ';' as "work_type"
 * and their names as "selectContent"); with a company ("id-name") it goes on to the new post's
 * first step with them.
 */
public class SkillLabelActivity extends BaseActivity {

    @BindView(R.id.skillLabel_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.skillLabel_company_text)
    TextView mCompanyText;
    @BindView(R.id.skillLabel_recycler_view)
    RecyclerView mRecyclerView;

    private MyxUtilsHttp xUtils;
    private List<SelectSkillModel> selectSkill;//传入的已选技能
    private List<SkillAllModel.DataBean.ListBean> skillList = new ArrayList<>();//全部技能
    private List<SelectOneModel> mData = new ArrayList<>();//展示的技能，与skillList同序
    private CheckSelectAdapter mSelectAdapter;
    private int maxNumber;//最多可选个数
    private String company;//企业，"id-name"，为空时返回所选技能

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_label);
        ButterKnife.bind(this);
        // initView must run first: the request callback in setData reads selectSkill and maxNumber
        // and calls mSelectAdapter, and setListener attaches to that adapter.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("技能标签");
        xUtils = MyxUtilsHttp.getInstance();
        // A missing extra is replaced by an empty list, so the matching loop in getDataList can
        // run without a null check.
        selectSkill = (List<SelectSkillModel>) getIntent().getSerializableExtra("selectSkill");
        if (selectSkill == null) {
            selectSkill = new ArrayList<>();
        }
        // Without the extra the limit is 99. Exactly 1 makes each row single-choice through
        // setOnly and skips the limit check in the tap handler.
        maxNumber = getIntent().getIntExtra("maxNumber", 99);
        company = getIntent().getStringExtra("company");
        // companyName is only called when company is non-empty, so in the return-result case the
        // label stays hidden and nothing is split.
        if (TextUtils.isEmpty(company)) {
            mCompanyText.setVisibility(View.GONE);
        } else {
            mCompanyText.setVisibility(View.VISIBLE);
            mCompanyText.setText("所属企业：" + companyName());
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is created over mData while it is still empty; rows arrive later through
        // updateData.
        mSelectAdapter = new CheckSelectAdapter(this, mData, R.layout.item_check_select);
        mRecyclerView.setAdapter(mSelectAdapter);
    }

    private void setData() {
        Map<String, Object> params = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getSkillAll(), params, SkillAllModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                // skillList is replaced by the server's list. onClick later indexes it by row
                // position, so its order must match the rows built below.
                skillList = ((SkillAllModel) object).getData().getList();
                List<SelectOneModel> list = new ArrayList<>();
                for (int i = 0; i < skillList.size(); i++) {
                    SelectOneModel model = new SelectOneModel();
                    model.setName(skillList.get(i).getType_name());
                    model.setOnly(maxNumber == 1);
                    //已选技能标为选中
                    for (int j = 0; j < selectSkill.size(); j++) {
                        // Matching is by id only and stops at the first hit. With passed ids {"3"}
                        // and server ids "1", "3", "5", only the second row starts ticked.
                        if (skillList.get(i).getSelf_id().equals(selectSkill.get(j).getId())) {
                            model.setSelect(true);
                            break;
                        }
                    }
                    list.add(model);
                }
                // Rows are pushed in one batch, after every match has been made.
                mSelectAdapter.updateData(list);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the grid stays empty. Confirming then returns an empty selection or,
                // with a company, shows the empty-choice toast.
                ToastUtil.showShort("技能标签加载失败，请重试");
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSelectAdapter.setViewClickListener(new OnViewItemClickListener() {
            @Override
            public void itemClickListener(String text, int position) {
                // Only turning one more on can pass the limit; a single-choice page just moves it.
                if (!mData.get(position).isSelect() && maxNumber != 1 && selectCount() >= maxNumber) {
                    // Example: with maxNumber 3 and three rows ticked, tapping a fourth shows this
                    // toast and changes nothing, while tapping one of the three goes through to
                    // setItemSelect.
                    ToastUtil.showShort("最多选择" + maxNumber + "个");
                    return;
                }
                mSelectAdapter.setItemSelect(position);
            }
        });
    }

    @OnClick(R.id.skillLabel_sure_text)
    public void onClick() {
        // Rows are read in display order, so ids and names come out in the server's order, not the
        // order they were tapped.
        List<SelectSkillModel> selectList = new ArrayList<>();
        List<String> idList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                SkillAllModel.DataBean.ListBean bean = skillList.get(i);
                SelectSkillModel model = new SelectSkillModel();
                model.setId(bean.getSelf_id());
                model.setName(bean.getType_name());
                selectList.add(model);
                idList.add(bean.getSelf_id());
                nameList.add(bean.getType_name());
            }
        }
        // Without a company an empty selection is allowed and yields empty strings. Ids "3" and
        // "5" give work_type "3;5".
        if (TextUtils.isEmpty(company)) {
            Intent intent = new Intent();
            intent.putExtra("selectSkill", (Serializable) selectList);
            intent.putExtra("work_type", TextUtils.join(";", idList));
            intent.putExtra("selectContent", TextUtils.join(";", nameList));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            if (idList.size() == 0) {
                ToastUtil.showShort("请选择技能标签");
                return;
            }
            PostBaseModel postBaseModel = new PostBaseModel();
            // company must contain '-': the id is the text before the first one, so "7-xy" gives
            // id "7". With no '-', indexOf returns -1 and substring(0, -1) throws.
            postBaseModel.setCompanyId(company.substring(0, company.indexOf("-")));
            postBaseModel.setCompanyName(companyName());
            // This screen finishes after starting the form, so going back from the form does not
            // return here.
            AddPostBaseActivity.actionStart(this, postBaseModel, idList);
            finish();
        }
    }

    /**
     * Counts ticked rows with a full scan. Because of the short-circuit in the tap handler, it
     * only runs when an unticked row is tapped on a multi-choice page.
     */
    private int selectCount() {
        int count = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                count++;
            }
        }
        return count;
    }

    //"id-name"中的企业名称
    private String companyName() {
        // Splits at the first '-' only, so "7-a-b" gives "a-b". Without a '-', indexOf is -1 and
        // the whole string comes back.
        return company.substring(company.indexOf("-") + 1);
    }

    /**
     * Shared by both starters so that the activity and fragment routes put the same three extras.
     * A null list is stored as null and initView swaps it for an empty one.
     */
    private static Intent newIntent(Activity activity, List<SelectSkillModel> selectSkill, int maxNumber, String company) {
        Intent intent = new Intent(activity, SkillLabelActivity.class);
        intent.putExtra("selectSkill", (Serializable) selectSkill);
        intent.putExtra("maxNumber", maxNumber);
        intent.putExtra("company", company);
        return intent;
    }

    /**
     * @param maxNumber 最多可选个数
     * @param company   企业"id-name"，为空时结果以请求码2005返回
     */
    public static void actionStart(Activity activity, List<SelectSkillModel> selectSkill, int maxNumber, String company) {
        activity.startActivityForResult(newIntent(activity, selectSkill, maxNumber, company), 2005);
    }

    /**
     * As actionStart, the result going to the fragment.
     */
    public static void actionStartFragment(Activity activity, Fragment fragment, List<SelectSkillModel> selectSkill, int maxNumber, String company) {
        fragment.startActivityForResult(newIntent(activity, selectSkill, maxNumber, company), 2005);
    }
}
