/*
 * Shows a three-level area picker in three lists: tapping a first-level row loads its children
 * into the second list, and tapping a second-level row loads its children into the third. The tree
 * and the three picked indices can arrive in the launching intent, which restores an earlier pick;
 * without a tree, the first level is requested from the server. The index fields track the current
 * pick per level, and a click at one level clears the picks below it. Confirm returns the chosen
 * third-level name together with the whole tree and the indices, so the caller can pass them back
 * on the next launch.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.PostOneAreaAdapter;
import com.example.zterp.adapter.PostThreeAreaAdapter;
import com.example.zterp.adapter.PostTwoAreaAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.PostAreaModel;
import com.example.zterp.view.TopTitleView;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostAreaActivity extends BaseActivity {

    @BindView(R.id.postArea_top_title)
    TopTitleView topTitle;
    @BindView(R.id.postArea_listOne_view)
    ListView listOneView;
    @BindView(R.id.postArea_listTwo_view)
    ListView listTwoView;
    @BindView(R.id.postArea_listThree_view)
    ListView listThreeView;

    /**
     * The first list's adapter; the index below is the picked row in that list, or -1 when nothing
     * is picked.
     */
    private PostOneAreaAdapter mAreaOneAdapter;
    private List<PostAreaModel.DataBean.ListBean> mOneDataList = new ArrayList<>();
    private int mLastOneIndex = -1;

    /**
     * Second-level adapter; its index is a position in the current second list, which changes
     * whenever another first-level row is clicked.
     */
    private PostTwoAreaAdapter mAreaTwoAdapter;
    private List<PostAreaModel.DataBean.ListBean.ListBean2> mTwoDataList = new ArrayList<>();
    private int mLastTwoIndex = -1;

    /**
     * Third-level adapter; its index is the only one that identifies the final area name on
     * confirm.
     */
    private PostThreeAreaAdapter mAreaThreeAdapter;
    private List<PostAreaModel.DataBean.ListBean.ListBean2.ListBean1> mThreeDataList = new ArrayList<>();
    private int mLastThreeIndex = -1;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_post_area);
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("职位地区筛选");
        // The same extra keys are written by actionStartFragment and by the confirm branch, so a
        // previous result can be fed straight back in.
        List<PostAreaModel.DataBean.ListBean> mDataList = (List<PostAreaModel.DataBean.ListBean>) getIntent().getSerializableExtra("mOneDataList");
        mLastOneIndex = getIntent().getIntExtra("mLastOneIndex", -1);
        mLastTwoIndex = getIntent().getIntExtra("mLastTwoIndex", -1);
        mLastThreeIndex = getIntent().getIntExtra("mLastThreeIndex", -1);
        // A saved pick is only restored from a non-empty tree; the saved indices are then used as
        // positions in that tree without a range check.
        if (mDataList != null && mDataList.size() != 0) {
            mOneDataList = mDataList;

            if (mLastOneIndex != -1) {
                mTwoDataList = mDataList.get(mLastOneIndex).getList();
            }

            // The third list is reached through both upper picks; for example, indices 2, 0 show
            // the children of child 0 of first-level row 2.
            if (mLastOneIndex != -1 && mLastTwoIndex != -1) {
                mThreeDataList = mDataList.get(mLastOneIndex).getList().get(mLastTwoIndex).getList();
            }
        }

        // When nothing was restored, the adapters start on the empty lists from the field
        // initializers.
        mAreaOneAdapter = new PostOneAreaAdapter(PostAreaActivity.this, mOneDataList, R.layout.item_post_one_area);
        listOneView.setAdapter(mAreaOneAdapter);
        mAreaTwoAdapter = new PostTwoAreaAdapter(PostAreaActivity.this, mTwoDataList, R.layout.item_post_two_area);
        listTwoView.setAdapter(mAreaTwoAdapter);
        mAreaThreeAdapter = new PostThreeAreaAdapter(PostAreaActivity.this, mThreeDataList, R.layout.item_post_three_area);
        listThreeView.setAdapter(mAreaThreeAdapter);

        // The server is asked only when no tree was passed in.
        if (mDataList == null || mDataList.size() == 0) {
            setData();
        }
    }

    /**
     * Posts an empty parameter map to the area URL; the response is parsed as PostAreaModel and
     * delivered to getDataList.
     */
    private void setData() {
        //获取参数
        HashMap<String, Object> mMap = new HashMap<>();
        //提交请求数据
        MyxUtilsHttp.getInstance().requestPostHttp(HttpUrl.getInstance().getDetailArea(), mMap, PostAreaModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String data) {

            }

            @Override
            public void getDataList(Object data) {
                // Only the first level is filled here; the deeper levels are filled from item
                // clicks.
                PostAreaModel mModel = (PostAreaModel) data;
                List<PostAreaModel.DataBean.ListBean> mResultList = mModel.getData().getList();
                //处理一级listView
                mAreaOneAdapter.updateRes(mResultList);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        listOneView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unpicks the stale lower rows before the second list is replaced, because their
                // flags live in the shared tree that is returned on confirm.
                mAreaOneAdapter.setOnlySelect(position);

                if (mLastTwoIndex != -1) {
                    // This must run before updateRes below, while mLastTwoIndex still points into
                    // the old second list.
                    PostAreaModel.DataBean.ListBean.ListBean2 mModel = (PostAreaModel.DataBean.ListBean.ListBean2) mAreaTwoAdapter.getItem(mLastTwoIndex);
                    mModel.setSelect(false);
                    mLastTwoIndex = -1;
                }

                if (mLastThreeIndex != -1) {
                    PostAreaModel.DataBean.ListBean.ListBean2.ListBean1 mModel = (PostAreaModel.DataBean.ListBean.ListBean2.ListBean1) mAreaThreeAdapter.getItem(mLastThreeIndex);
                    mModel.setSelect(false);
                    mLastThreeIndex = -1;
                }
                mLastOneIndex = position;

                // The clicked row's children become the second list, and the third list stays
                // empty until a second-level row is chosen.
                List<PostAreaModel.DataBean.ListBean.ListBean2> mResultList = ((PostAreaModel.DataBean.ListBean) mAreaOneAdapter.getItem(position)).getList();
                mAreaTwoAdapter.updateRes(mResultList);
                mAreaThreeAdapter.clearData();
            }
        });

        listTwoView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the third-level pick depends on this level, so only that one is cleared
                // before its list is replaced.
                mAreaTwoAdapter.setOnlySelect(position);

                if (mLastThreeIndex != -1) {
                    PostAreaModel.DataBean.ListBean.ListBean2.ListBean1 mModel = (PostAreaModel.DataBean.ListBean.ListBean2.ListBean1) mAreaThreeAdapter.getItem(mLastThreeIndex);
                    mModel.setSelect(false);
                    mLastThreeIndex = -1;
                }
                mLastTwoIndex = position;

                List<PostAreaModel.DataBean.ListBean.ListBean2.ListBean1> mResultList = ((PostAreaModel.DataBean.ListBean.ListBean2) mAreaTwoAdapter.getItem(position)).getList();
                mAreaThreeAdapter.updateRes(mResultList);
            }
        });

        listThreeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bottom level only records its position; nothing depends on it.
                mAreaThreeAdapter.setOnlySelect(position);
                mLastThreeIndex = position;
            }
        });
    }

    @OnClick({R.id.postArea_clear_text, R.id.postArea_sure_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.postArea_clear_text:
                //清空处理
                for (int i = 0; i < mOneDataList.size(); i++) {
                    mOneDataList.get(i).setSelect(false);

                    List<PostAreaModel.DataBean.ListBean.ListBean2> twoList = mOneDataList.get(i).getList();
                    for (int j = 0; j < twoList.size(); j++) {
                        twoList.get(j).setSelect(false);

                        List<PostAreaModel.DataBean.ListBean.ListBean2.ListBean1> threeList = twoList.get(j).getList();
                        for (int k = 0; k < threeList.size(); k++) {
                            threeList.get(k).setSelect(false);
                        }
                    }
                }

                mAreaOneAdapter.notifyDataSetChanged();
                mAreaTwoAdapter.clearData();
                mAreaThreeAdapter.clearData();
                mLastOneIndex = -1;
                mLastTwoIndex = -1;
                mLastThreeIndex = -1;
                break;

            case R.id.postArea_sure_text:
                // Logs the whole tree as JSON before the selection checks.
                LogUtil.getInstance().e("数据=" + new Gson().toJson(mOneDataList));
                // Each list is scanned separately, so a selection at any level counts.
                List<PostAreaModel.DataBean.ListBean> mOneList = mAreaOneAdapter.getAllData();
                List<PostAreaModel.DataBean.ListBean.ListBean2> mTwoList = mAreaTwoAdapter.getAllData();
                List<PostAreaModel.DataBean.ListBean.ListBean2.ListBean1> mThreeList = mAreaThreeAdapter.getAllData();

                boolean isSelect = false;
                for (int i = 0; i < mOneList.size(); i++) {
                    if (mOneList.get(i).isSelect()) {
                        isSelect = true;
                        break;
                    }
                }

                for (int i = 0; i < mTwoList.size(); i++) {
                    if (mTwoList.get(i).isSelect()) {
                        isSelect = true;
                        break;
                    }
                }

                String mStr = "";
                for (int i = 0; i < mThreeList.size(); i++) {
                    if (mThreeList.get(i).isSelect()) {
                        isSelect = true;
                        // The first selected third-level row supplies the returned name.
                        mStr = mThreeList.get(i).getName();
                        break;
                    }
                }

                // A selection that stops above the third level shows a toast asking for the last
                // level and keeps the activity open. With nothing selected, for example right
                // after clear, the result is still returned with an empty name and all indices at
                // -1.
                if (isSelect && TextUtils.isEmpty(mStr)) {
                    ToastUtil.showShort("请选倒最后一级");
                    return;
                }

                // The result uses the same keys that initView reads, so the caller can relaunch
                // with exactly this state.
                Intent intent = new Intent();
                intent.putExtra("postCity", mStr);
                intent.putExtra("mOneDataList", (Serializable) mOneDataList);
                intent.putExtra("mLastOneIndex", mLastOneIndex);
                intent.putExtra("mLastTwoIndex", mLastTwoIndex);
                intent.putExtra("mLastThreeIndex", mLastThreeIndex);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Starts the activity without extras, so initView sees no tree and fetches the areas; no
     * result is expected.
     */
    public static void actionStartActivity(Context context) {
        Intent intent = new Intent(context, PostAreaActivity.class);
        context.startActivity(intent);
    }

    /**
     * The launch goes through the fragment, so the result arrives in that fragment with request
     * code 4011; mContext only serves to build the intent.
     */
    public static void actionStartFragment(Activity mContext, Fragment fragment, List<PostAreaModel.DataBean.ListBean> mOneDataList, int mLastOneIndex, int mLastTwoIndex, int mLastThreeIndex) {
        Intent intent = new Intent(mContext, PostAreaActivity.class);
        intent.putExtra("mOneDataList", (Serializable) mOneDataList);
        intent.putExtra("mLastOneIndex", mLastOneIndex);
        intent.putExtra("mLastTwoIndex", mLastTwoIndex);
        intent.putExtra("mLastThreeIndex", mLastThreeIndex);
        fragment.startActivityForResult(intent, 4011);
    }
}
