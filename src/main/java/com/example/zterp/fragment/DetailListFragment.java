/*
 * Shows a paged, pull-to-refresh list of entries from the dynamic list endpoint, split by a
 * two-tab work type and narrowed by label, area and filter choices made in separate activities.
 * setData always reloads from page 1 with every current filter field, while the load-more listener
 * asks for the next page with the same fields and appends it. Results from the label, area and
 * filter screens arrive in onActivityResult, which rewrites the filter fields, recolours the
 * matching header text and schedules setData. The static isDetailListRefresh flag links these
 * steps: each screen launched from here clears it, so the next onResume skips its own reload once.
 */
package com.example.zterp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.AdviserApplyActivity;
import com.example.zterp.activity.BigPictureActivity;
import com.example.zterp.activity.DetailDetailActivity;
import com.example.zterp.activity.PostAreaActivity;
import com.example.zterp.activity.PostDetailActivity;
import com.example.zterp.activity.PostFilterActivity;
import com.example.zterp.activity.PostLabelActivity;
import com.example.zterp.adapter.DetailListAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.IndicatorWidth;
import com.example.zterp.helper.LocalHttpUtils;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.DetailAreaModel;
import com.example.zterp.model.DetailListModel;
import com.example.zterp.model.PostAreaModel;
import com.example.zterp.model.PostFilterModel;
import com.example.zterp.model.PostLabelModel;
import com.example.zterp.view.SwipeRefreshView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * The ButterKnife fields are valid from the bind in onCreateView until the unbind in onDestroy,
 * and the inflated view is kept and reused when the view is recreated.
 */
public class DetailListFragment extends BaseFragment {

    /**
     * Returned by the bind call on the first inflation and released in onDestroy rather than
     * onDestroyView, because the same view and its bindings are reused.
     */
    Unbinder unbinder;
    @BindView(R.id.detailList_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.detailList_list_view)
    ListView mListView;
    @BindView(R.id.detailList_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.detailList_label_text)
    TextView mLabelText;
    @BindView(R.id.detailList_filter_text)
    TextView mFilterText;
    @BindView(R.id.detailList_area_text)
    TextView mAreaText;
    /**
     * Static, so every instance of this fragment shares it. When it is false, the next onResume
     * skips setData and sets it back to true; each click that opens another screen clears it.
     */
    public static boolean isDetailListRefresh = true;
    /**
     * Root view cached after the first inflation, so later onCreateView calls return it without
     * rebinding or registering the listeners again.
     */
    private View inflate;
    private MyxUtilsHttp xUtils;
    /**
     * Passed to the adapter constructor; the code below changes the list only through the
     * adapter's updateRes, addRes and getItem.
     */
    private List<DetailListModel.DataBean.ListBean> mDetailData = new ArrayList<>(); //主界面list的数据列表
    private DetailListAdapter detailListAdapter;    //主界面list视图适配器
    /**
     * Reset to 1 by setData and incremented before each load-more request. It is decremented again
     * when that request fails or is refused, so it tracks the last page actually loaded.
     */
    private int page = 1;//主界面list数据加载页数
    /**
     * Set only from the first-page response in setData; load-more compares the incremented page
     * against it.
     */
    private int total;//主界面list数据总条数
    /**
     * Read from the fragment arguments in initView and sent with every list request.
     */
    private String city;

    /**
     * Filled by getPostArea with one city per returned entry, while postAreaData gets that entry's
     * district list at the same index.
     */
    private List<String> postCityData = new ArrayList<>();//工作大区
    private List<List<String>> postAreaData = new ArrayList<>();//工作小区

    /**
     * Starts as the label of tab 0, so requests made before any tab change use the first work
     * type.
     */
    private String mWorkType = "全职";   //岗位类型：全职/临时工   结合tablayout而做
    /**
     * mPostCity and the single-value filter fields below stay null until a result sets them, and
     * they go into the request map as they are; a choice that is cleared becomes an empty string.
     */
    private String mPostCity;        //岗位城市
    private String mDownOrUp;        //是否坐或者站
    private String mAge;             //年龄范围
    private String mSex;             //性别要求
    private String mWorkClass;       //工作班次
    private String mCompanyType;     //企业类型
    private String mHealth;          //健康体检
    private String mAdvance;         //可否预支
    /**
     * Holds the self ids of the selected skill entries, not their display names; it is cleared and
     * refilled on every filter result.
     */
    private List<String> mSkillList = new ArrayList<>();  //技能要求
    private List<PostAreaModel.DataBean.ListBean> mOneDataList = new ArrayList<>();   //首页数据用于大区和小区选择
    /**
     * The three indices start at -1, the same default used when the returned intent lacks them.
     * They are passed to the area screen and replaced with whatever that screen returns.
     */
    private int mLastOneIndex = -1;             //首页数据用于大区和小区选择
    private int mLastTwoIndex = -1;             //首页数据用于大区和小区选择
    private int mLastThreeIndex = -1;           //首页数据用于大区和小区选择

    private List<PostLabelModel> mPostLabelList = new ArrayList<>();  //岗位标签列表的数据
    /**
     * Rebuilt from the names in mPostLabelList on each label result and sent as regulationsLabel.
     */
    private List<String> mDetailList = new ArrayList<>();             //简章标签       用于筛选
    private List<PostFilterModel> mPostFilterList = new ArrayList<>();  //岗位筛选列表的数据

    /**
     * Stores the city in the arguments bundle; initView reads it back under the key city, so the
     * two keys must match.
     */
    public static DetailListFragment newInstance(String city) {
        Bundle args = new Bundle();
        args.putString("city", city);
        DetailListFragment fragment = new DetailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and wires up the view only once. After onDestroyView detaches the cached view,
        // a later call returns the same instance with its state and listeners intact.
        if (inflate == null) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_detail_list, container, false);
            unbinder = ButterKnife.bind(this, inflate);
            initView();
            setListener();
        }
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume unless a screen opened from this fragment cleared the flag. Android
        // delivers onActivityResult before onResume, so after a result the delayed setData does
        // the reload and this branch only sets the flag again.
        if (isDetailListRefresh) {
            setData();
        } else {
            isDetailListRefresh = true;
        }
    }

    private void initView() {

        // getArguments returns null when the fragment was not built through newInstance, and this
        // call would then throw.
        city = getArguments().getString("city");
        LogUtil.getInstance().e("下标=" + city);

        xUtils = MyxUtilsHttp.getInstance();

        // Tabs are added before setListener registers the tab listener, so selecting the first tab
        // automatically fires no request. Positions 0 and 1 must keep this order because
        // onTabSelected maps each position to the same label.
        mTabLayout.addTab(mTabLayout.newTab().setText("全职"));
        mTabLayout.addTab(mTabLayout.newTab().setText("临时工"));
        //指示线在文字下时候的长度
        IndicatorWidth.setIndicatorWidth(mTabLayout, 40);

        detailListAdapter = new DetailListAdapter(getActivity(), mDetailData, R.layout.item_detail_list_fragment);
        mListView.setAdapter(detailListAdapter);
        // The item count of 30 matches the pageSize sent by both setData and the load-more
        // request.
        mSwipeRefresh.setItemCount(30);

        // Area data is fetched only once, because initView runs only on the first inflation.
        getPostArea();
    }

    /**
     * Always restarts at page 1 and passes the response to updateRes instead of addRes, so a
     * pull-to-refresh, tab change, resume or filter result replaces whatever paging had appended.
     * onLoadMore builds the same map again, so a new filter key has to be added in both places.
     */
    private void setData() {
        page = 1;
        Map<String, Object> map = new HashMap();
        map.put("flag", "0");
        map.put("page", page);
        map.put("city", city);
        map.put("job_category", mWorkType);
        map.put("regulationsLabel", mDetailList);           //筛选拼接的标签
        map.put("postCity", mPostCity);                     //岗位城市
        map.put("pose", mDownOrUp);                         //是否坐或者站
        map.put("sex", mSex);                               //性别要求
        map.put("post_classes", mWorkClass);                //工作班次
        map.put("age", mAge);                               //年龄范围
        map.put("customerType", mCompanyType);              //企业类型
        map.put("work_typeList", mSkillList);               //技能要求
        map.put("healthExamine", mHealth);                  //健康体检
        map.put("advanceFlag", mAdvance);                   //可否预支
        map.put("pageSize", 30);
        xUtils.requestPostHttp(HttpUrl.getInstance().getDynamicList(), map, DetailListModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                DetailListModel data = (DetailListModel) object;
                // total is updated only here; load-more never changes it.
                total = data.getData().getTotal();
                List<DetailListModel.DataBean.ListBean> res = data.getData().getList();
                detailListAdapter.updateRes(res);
                // The null check covers a callback that arrives after unbind has cleared the bound
                // fields, and the spinner is stopped only if a pull started it.
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String string) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // An error only stops the refresh spinner, and the list keeps its previous
                // contents.
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        // tabLayout监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A position other than 0 or 1 leaves mWorkType unchanged, but a request is still
                // made.
                switch (tab.getPosition()) {
                    case 0:
                        mWorkType = "全职";
                        break;
                    case 1:
                        mWorkType = "临时工";
                        break;
                }
                // Selecting a tab reloads from page 1 with the new work type and keeps every other
                // filter.
                setData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 下拉刷新
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        // 加载更多
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after setData, page is 1. The first load-more asks for page 2 if total
                // is at least 2; otherwise page returns to 1 and the hint toast is shown.
                page++;
                if (page <= total) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("flag", "0");
                    map.put("page", page);
                    map.put("city", city);
                    map.put("job_category", mWorkType);
                    map.put("regulationsLabel", mDetailList);           //筛选拼接的标签
                    map.put("postCity", mPostCity);                     //岗位城市
                    map.put("pose", mDownOrUp);                         //是否坐或者站
                    map.put("sex", mSex);                               //性别要求
                    map.put("post_classes", mWorkClass);                //工作班次
                    map.put("age", mAge);                               //年龄范围
                    map.put("customerType", mCompanyType);              //企业类型
                    map.put("work_typeList", mSkillList);               //技能要求
                    map.put("healthExamine", mHealth);                  //健康体检
                    map.put("advanceFlag", mAdvance);                   //可否预支
                    map.put("pageSize", 30);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getDynamicList(), map, DetailListModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object object) {
                            DetailListModel data = (DetailListModel) object;
                            List<DetailListModel.DataBean.ListBean> res = data.getData().getList();
                            // addRes adds to the rows loaded so far instead of replacing them as
                            // updateRes does in setData.
                            detailListAdapter.addRes(res);
                            if (mSwipeRefresh != null) {
                                mSwipeRefresh.setLoading(false);
                            }

                        }

                        @Override
                        public void getSuccess(String string) {

                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            if (mSwipeRefresh != null) {
                                mSwipeRefresh.setLoading(false);
                            }
                            // Undoes the increment so the next load-more asks for the same page
                            // again.
                            page--;
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    // Undoes the increment and stops the loading indicator without sending a
                    // request.
                    page--;
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                    mSwipeRefresh.setLoading(false);
                }
            }
        });
        // 设置listView的点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position comes straight from the ListView, and the cast expects the adapter
                // to hold only entries of this type.
                DetailListModel.DataBean.ListBean listBean = (DetailListModel.DataBean.ListBean) detailListAdapter.getItem(position);
                // Concatenating with an empty string turns the id into text whatever its type.
                String detailId = listBean.getRegulationsId() + "";
                DetailDetailActivity.actionStart(getActivity(), detailId, null);
                // Cleared after launching, so the resume on return keeps the current list instead
                // of reloading page 1.
                isDetailListRefresh = false;
            }
        });
        detailListAdapter.setViewClickListener(new DetailListAdapter.OnViewClickListener() {
            @Override
            public void postClickListener(int position) {        //岗位点击
                DetailListModel.DataBean.ListBean listBean = (DetailListModel.DataBean.ListBean) detailListAdapter.getItem(position);
                String postId = listBean.getPostId();
                PostDetailActivity.actionStart(getActivity(), "正常", postId, "", null);
                isDetailListRefresh = false;
            }

            @Override
            public void pictureClickListener(int position, List<String> strList) {      //点击图片
                BigPictureActivity.actionStart(getActivity(), position, strList);
                isDetailListRefresh = false;
            }

            @Override
            public void posterClickListener(int position) {        //海报分享点击
                // Unlike the other item actions that open a screen, this one leaves the refresh
                // flag unchanged.
                DetailListModel.DataBean.ListBean listBean = (DetailListModel.DataBean.ListBean) detailListAdapter.getItem(position);
                String postId = listBean.getPostId();
                LocalHttpUtils.newInstance().showShareDialog(getActivity(), postId);
            }

            @Override
            public void collectClickListener(TextView textView, int position) {    //收藏点击
                DetailListModel.DataBean.ListBean dataBean = (DetailListModel.DataBean.ListBean) detailListAdapter.getItem(position);
                // The entry and the pressed TextView are passed together so setCollectState can
                // use both; no list reload follows.
                LocalHttpUtils.newInstance().setCollectState(dataBean, textView);

            }

            @Override
            public void reportClickListener(int position) {      //报名点击

                DetailListModel.DataBean.ListBean listBean = (DetailListModel.DataBean.ListBean) detailListAdapter.getItem(position);
                String postId = listBean.getPostId();
                // An empty id and the text 0 both count as no linked post, and a toast is shown
                // instead of opening the apply screen.
                if (TextUtils.isEmpty(postId) || "0".equals(postId)) {
                    ToastUtil.showShort("该简章未关联职位");
                } else {
                    AdviserApplyActivity.actionStart(getActivity(), postId, null);
                }
            }
        });
    }

    /**
     * Each branch clears the refresh flag and opens a selection screen with this fragment as the
     * result target, passing the current selection so it can be shown again. The choices come back
     * in onActivityResult.
     */
    @OnClick({R.id.detailList_label_text, R.id.detailList_filter_text, R.id.detailList_area_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detailList_label_text:                        //选择标签
                isDetailListRefresh = false;
                PostLabelActivity.actionStartFragment(getActivity(), this, mPostLabelList);
                break;
            case R.id.detailList_filter_text:                       //岗位筛选
                isDetailListRefresh = false;
                PostFilterActivity.actionStartFragment(getActivity(), this, mPostFilterList);
                break;
            case R.id.detailList_area_text:                         //城市地址
                isDetailListRefresh = false;
                PostAreaActivity.actionStartFragment(getActivity(), this, mOneDataList, mLastOneIndex, mLastTwoIndex, mLastThreeIndex);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing and triggers no reload, and because the flag was
        // cleared at launch, onResume does not reload either.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4001:                              //岗位标签
                    // The returned list replaces the stored one so the label screen reopens with
                    // it, and mDetailList is rebuilt from its names. For example, two labels give
                    // a two-name regulationsLabel and blue header text, while none give an empty
                    // list and the default colour.
                    mPostLabelList = (List<PostLabelModel>) data.getSerializableExtra("postLabel");
                    mDetailList.clear();
                    for (int i = 0; i < mPostLabelList.size(); i++) {
                        mDetailList.add(mPostLabelList.get(i).getName());
                    }
                    if (mDetailList.size() != 0) {
                        mLabelText.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_login));
                    } else {
                        mLabelText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_radio));
                    }
                    break;
                case 4011:                          //城市选择
                    // The area screen's full list and indices are stored back so it can reopen at
                    // the same choice, but only postCity is sent to the server.
                    mOneDataList = (List<PostAreaModel.DataBean.ListBean>) data.getSerializableExtra("mOneDataList");
                    mLastOneIndex = data.getIntExtra("mLastOneIndex", -1);
                    mLastTwoIndex = data.getIntExtra("mLastTwoIndex", -1);
                    mLastThreeIndex = data.getIntExtra("mLastThreeIndex", -1);
                    mPostCity = data.getStringExtra("postCity");
                    if (!TextUtils.isEmpty(mPostCity)) {
                        mAreaText.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_login));
                    } else {
                        mAreaText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_radio));
                    }
                    break;
                case 4031:                          //岗位筛选
                    // Each filter group is matched by its title, and groups with other titles are
                    // ignored. A group with no selection resets its field, and isSet becomes true
                    // if any known group has a selection.
                    mPostFilterList = (List<PostFilterModel>) data.getSerializableExtra("dataParentList");
                    boolean isSet = false;
                    for (int i = 0; i < mPostFilterList.size(); i++) {
                        PostFilterModel postFilterModel = mPostFilterList.get(i);
                        List<PostFilterModel.FilterModel> data1 = postFilterModel.getFilterList();
                        switch (postFilterModel.getTitle()) {
                            case "年龄范围":
                                if (data1.size() != 0) {
                                    isSet = true;
                                    mAge = data1.get(0).getName();
                                    // The no-limit choice is sent as an empty string, the same as
                                    // no selection.
                                    if ("不限".equals(mAge)) {
                                        mAge = "";
                                    }
                                } else {
                                    mAge = "";
                                }
                                break;
                            case "性别要求":
                                if (data1.size() != 0) {
                                    isSet = true;
                                    mSex = data1.get(0).getName();
                                    if ("无要求".equals(mSex)) {
                                        mSex = "";
                                    }
                                } else {
                                    mSex = "";
                                }
                                break;
                            case "工作班次":
                                if (data1.size() != 0) {
                                    isSet = true;
                                    mWorkClass = data1.get(0).getName();
                                } else {
                                    mWorkClass = "";
                                }
                                break;
                            case "可坐可站":
                                if (data1.size() != 0) {
                                    isSet = true;
                                    // Maps the chosen text to a code; for example, picking the
                                    // standing option sets 1. A name matching none of the three
                                    // cases leaves mDownOrUp at its previous value, yet isSet
                                    // still becomes true.
                                    switch (data1.get(0).getName()) {
                                        case "坐式工作":
                                            mDownOrUp = "2";
                                            break;
                                        case "站式工作":
                                            mDownOrUp = "1";
                                            break;
                                        case "可坐可站":
                                            mDownOrUp = "0";
                                            break;
                                    }
                                } else {
                                    mDownOrUp = "";
                                }
                                break;
                            case "企业类型":
                                if (data1.size() != 0) {
                                    isSet = true;
                                    mCompanyType = data1.get(0).getName();
                                } else {
                                    mCompanyType = "";
                                }
                                break;
                            case "是否体检":
                                if (data1.size() != 0) {
                                    isSet = true;
                                    // The needs-exam choice maps to 1 and the no-exam choice to 0;
                                    // any other name keeps the previous mHealth.
                                    switch (data1.get(0).getName()) {
                                        case "需要体检":
                                            mHealth = "1";
                                            break;
                                        case "不需要体检":
                                            mHealth = "0";
                                            break;
                                    }
                                } else {
                                    mHealth = "";
                                }
                                break;
                            case "技能要求":
                                if (data1.size() != 0) {
                                    isSet = true;
                                    // Every selected entry counts here, not only the first, and
                                    // their self ids are collected instead of their names.
                                    mSkillList.clear();
                                    for (int j = 0; j < data1.size(); j++) {
                                        mSkillList.add(data1.get(j).getSelfId());
                                    }
                                } else {
                                    mSkillList.clear();
                                }
                                break;
                            case "预支工资":
                                if (data1.size() != 0) {
                                    isSet = true;
                                    // The advance-allowed choice maps to 1 and the not-allowed
                                    // choice to 0; any other name keeps the previous mAdvance.
                                    switch (data1.get(0).getName()) {
                                        case "可预支工资":
                                            mAdvance = "1";
                                            break;
                                        case "不可预支工资":
                                            mAdvance = "0";
                                            break;
                                    }
                                } else {
                                    mAdvance = "";
                                }
                                break;
                        }
                    }
                    // The filter header turns blue when at least one known group had a selection;
                    // otherwise it goes back to the default colour.
                    if (isSet) {
                        mFilterText.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_login));
                    } else {
                        mFilterText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_radio));
                    }
                    break;
            }
            // Runs for every successful result, including request codes not handled above. The
            // reload is posted 200 ms later on the main thread's looper and restarts at page 1
            // with the updated filters.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setData();
                }
            }, 200);
        }
    }


    private void getPostArea() {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", "2");
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostAreaList(), map, DetailAreaModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                DetailAreaModel data = (DetailAreaModel) object;
                List<DetailAreaModel.DataBean.ListBean> res = data.getData().getList();
                // Appends without clearing first, so it depends on running once per fragment. Each
                // district list is copied into a new list at the same index as its city.
                for (int i = 0; i < res.size(); i++) {
                    postCityData.add(res.get(i).getCity());
                    List<String> data1 = res.get(i).getDistrict();
                    List<String> temp = new ArrayList<>();
                    for (int j = 0; j < data1.size(); j++) {
                        temp.add(data1.get(j));
                    }
                    postAreaData.add(temp);
                }
            }

            @Override
            public void getSuccess(String string) {

            }

            // Failures are ignored, which leaves both area lists empty.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root from its old container so onCreateView can return it again;
        // adding a view that still has a parent throws.
        if (inflate != null && inflate.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) inflate.getParent();
            viewGroup.removeView(inflate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound fields to null, so the network callbacks check mSwipeRefresh
        // for null before using it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
