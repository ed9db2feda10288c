/*
 * Lets the user walk a three-level area tree fetched from the server and collect chosen
 * third-level names into a horizontal chip list, then returns that list to the caller as the
 * activity result. onCreate binds views, then initView reads the caller's earlier selection from
 * the intent and builds the four adapters, setData requests the tree and fills the first list, and
 * setListener connects clicks. Tapping a row at one level fills the next level from that row's
 * children. Tapping a third-level row adds its name as a chip unless it is empty or already
 * chosen. The clear button resets everything, and the confirm button hands back mSelectDataList
 * under the same extra key it was read from.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.PostAreaSelectAdapter;
import com.example.zterp.adapter.PostOneAreaAdapter;
import com.example.zterp.adapter.PostThreeAreaAdapter;
import com.example.zterp.adapter.PostTwoAreaAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.PostAreaModel;
import com.example.zterp.model.PostAreaSelectModel;
import com.example.zterp.view.TopTitleView;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostAreaMoreActivity extends BaseActivity {

    @BindView(R.id.postAreaMore_top_title)
    TopTitleView topTitle;
    @BindView(R.id.postAreaMore_listOne_view)
    ListView listOneView;
    @BindView(R.id.postAreaMore_listTwo_view)
    ListView listTwoView;
    @BindView(R.id.postAreaMore_listThree_view)
    ListView listThreeView;
    @BindView(R.id.postAreaMore_recycler_view)
    RecyclerView recyclerView;


    /**
     * One adapter per level of the tree, plus the chip adapter for the chosen names.
     */
    private PostOneAreaAdapter mAreaOneAdapter;
    private PostTwoAreaAdapter mAreaTwoAdapter;
    private PostThreeAreaAdapter mAreaThreeAdapter;
    private PostAreaSelectAdapter mSelectAdapter;

    /**
     * Backing lists given to the adapters at construction; each level's type is the nested child
     * type of the level above.
     */
    private List<PostAreaModel.DataBean.ListBean> mOneDataList = new ArrayList<>();
    private List<PostAreaModel.DataBean.ListBean.ListBean2> mTwoDataList = new ArrayList<>();
    private List<PostAreaModel.DataBean.ListBean.ListBean2.ListBean1> mThreeDataList = new ArrayList<>();
    private List<PostAreaSelectModel> mSelectDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_area_more);
        ButterKnife.bind(this);

        initView();

        setData();

        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("职位地区筛选");

        // Unchecked cast of the extra written by actionStart or actionStartFragment under the same
        // key.
        mSelectDataList = (List<PostAreaSelectModel>) getIntent().getSerializableExtra("mSelectDataList");

        mAreaOneAdapter = new PostOneAreaAdapter(this, mOneDataList, R.layout.item_post_one_area);
        listOneView.setAdapter(mAreaOneAdapter);

        mAreaTwoAdapter = new PostTwoAreaAdapter(this, mTwoDataList, R.layout.item_post_two_area);
        listTwoView.setAdapter(mAreaTwoAdapter);

        mAreaThreeAdapter = new PostThreeAreaAdapter(this, mThreeDataList, R.layout.item_post_three_area);
        listThreeView.setAdapter(mAreaThreeAdapter);


        // Horizontal so the chosen areas scroll sideways in one row.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        mSelectAdapter = new PostAreaSelectAdapter(this, mSelectDataList, R.layout.item_post_area_select);
        recyclerView.setAdapter(mSelectAdapter);
    }

    private void setData() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends an empty parameter map; only getDataList changes the screen, since the other three
        // callbacks have empty bodies.
        MyxUtilsHttp.getInstance().requestPostHttp(HttpUrl.getInstance().getDetailArea(), params, PostAreaModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object dataList) {
                PostAreaModel model = (PostAreaModel) dataList;
                // Only the top level is handed to an adapter here; the lower levels are reached
                // later through each item's getList.
                List<PostAreaModel.DataBean.ListBean> list = model.getData().getList();
                mAreaOneAdapter.updateRes(list);
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    private void setListener() {
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listOneView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItem returns the row at the tapped position, which is cast to the first-level
                // type.
                PostAreaModel.DataBean.ListBean item = (PostAreaModel.DataBean.ListBean) mAreaOneAdapter.getItem(i);
                List<PostAreaModel.DataBean.ListBean.ListBean2> list = item.getList();
                mAreaTwoAdapter.updateRes(list);
                // The third list still holds children of the previous second-level pick, so it is
                // emptied until a new second-level row is tapped.
                mAreaThreeAdapter.clearData();
            }
        });

        listTwoView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PostAreaModel.DataBean.ListBean.ListBean2 item = (PostAreaModel.DataBean.ListBean.ListBean2) mAreaTwoAdapter.getItem(i);
                List<PostAreaModel.DataBean.ListBean.ListBean2.ListBean1> list = item.getList();
                // Nothing sits below the third level, so no list needs clearing here.
                mAreaThreeAdapter.updateRes(list);
            }
        });

        listThreeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PostAreaModel.DataBean.ListBean.ListBean2.ListBean1 item = (PostAreaModel.DataBean.ListBean.ListBean2.ListBean1) mAreaThreeAdapter.getItem(i);
                String value = item.getName();
                // A blank name is refused with a toast and nothing is added.
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.showShort("选择不能为空");
                    return;
                }

                // skip areas that are already selected
                List<PostAreaSelectModel> mSelectList = mSelectAdapter.getAllData();
                for (int j = 0; j < mSelectList.size(); j++) {
                    String valueStr = mSelectList.get(j).getWidgetName();
                    if (valueStr.equals(value)) {
                        return;
                    }
                }

                // addData takes a list, so the single new chip is wrapped in a one-element list.
                List<PostAreaSelectModel> mDataList = new ArrayList<>();
                PostAreaSelectModel model = new PostAreaSelectModel();
                model.setWidgetName(value);
                mDataList.add(model);
                mSelectAdapter.addData(mDataList);
            }
        });


        mSelectAdapter.setViewClickListener(new OnViewItemClickListener() {
            @Override
            public void itemClickListener(String item, int position) {
                // The chip adapter reports which chip was tapped, and that position is removed.
                mSelectAdapter.removeItem(position);
            }
        });
    }


    /**
     * Both bottom buttons reach this one handler through the generated binding, which tells them
     * apart by view id.
     */
    @OnClick({R.id.postAreaMore_clear_text, R.id.postAreaMore_sure_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.postAreaMore_clear_text:
                // reset the selection state of every level and drop the chosen areas
                for (int i = 0; i < mOneDataList.size(); i++) {
                    mOneDataList.get(i).setSelect(false);
                    List<PostAreaModel.DataBean.ListBean.ListBean2> list2 = mOneDataList.get(i).getList();
                    for (int j = 0; j < list2.size(); j++) {
                        list2.get(j).setSelect(false);
                        List<PostAreaModel.DataBean.ListBean.ListBean2.ListBean1> list3 = list2.get(j).getList();
                        for (int k = 0; k < list3.size(); k++) {
                            list3.get(k).setSelect(false);
                        }
                    }
                }
                // Only the first level is redrawn, since the second and third lists are emptied
                // next and no chip remains.
                mAreaOneAdapter.notifyDataSetChanged();
                mAreaTwoAdapter.clearData();
                mAreaThreeAdapter.clearData();
                mSelectDataList.clear();
                mSelectAdapter.notifyDataSetChanged();
                break;

            case R.id.postAreaMore_sure_text:
                LogUtil.getInstance().e("数据=" + new Gson().toJson(mSelectDataList));
                // With no chip chosen, a toast is shown and the screen stays open without setting
                // a result.
                if (mSelectDataList.size() == 0) {
                    ToastUtil.showShort("请选择数据");
                    return;
                }

                Intent intent = new Intent();
                // Written under the same key initView reads, so the caller can reopen this screen
                // with the returned list. The cast relies on the list implementation being
                // Serializable, as ArrayList is.
                intent.putExtra("mSelectDataList", (Serializable) mSelectDataList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    /**
     * The result arrives in the given activity's onActivityResult with request code 4021.
     */
    public static void actionStart(Activity mContext, List<PostAreaSelectModel> mSelectDataridlist) {
        Intent intent = new Intent(mContext, PostAreaMoreActivity.class);
        intent.putExtra("mSelectDataList", (Serializable) mSelectDataridlist);
        mContext.startActivityForResult(intent, 4021);
    }


    /**
     * mContext only builds the intent; launching through the fragment routes the result, with
     * request code 4021, to that fragment's onActivityResult.
     */
    public static void actionStartFragment(Activity mContext, Fragment fragment, List<PostAreaSelectModel> param) {
        Intent intent = new Intent(mContext, PostAreaMoreActivity.class);
        intent.putExtra("mSelectDataList", (Serializable) param);
        fragment.startActivityForResult(intent, 4021);
    }
}
