/*
 * Shows one page of the user's own activity records, fetched from the server 30 at a time for the
 * kind chosen by index and the shared search keyword. Resuming, pull-to-refresh, the search
 * broadcast and each successful brochure change all go through setData, which fetches page 1 and
 * replaces the rows. Scrolling to the end fetches the next page and appends it while page stays
 * within total. The adapter is given mData, and every click handler reads rows from mData by
 * position, so they rely on the adapter's updateRes and addRes changing that same list. The
 * broadcast receiver is registered in onCreate and unregistered in onDestroy, so it spans every
 * view the fragment builds.
 */
package com.example.zterp.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.ChatActivity;
import com.example.zterp.activity.DetailDetailActivity;
import com.example.zterp.activity.MyDynamicSearchActivity;
import com.example.zterp.activity.PostDetailActivity;
import com.example.zterp.activity.ReleaseDetailActivity;
import com.example.zterp.activity.WorkInfoActivity;
import com.example.zterp.adapter.MyDynamicAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.MyDynamicModel;
import com.example.zterp.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * One page of 我的动态. index picks the list: 0 my brochures, 1 replies to me, 2 my replies, 3 talent
 * status changes, 4 performance news. The keyword is MyDynamicSearchActivity's searchValue; a
 * search there reloads every page.
 */
public class MyDynamicFragment extends BaseFragment {

    @BindView(R.id.myDynamic_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.myDynamic_list_view)
    ListView mListView;
    /**
     * Set when the view is bound in onCreateView and released in onDestroyView; a new one is made
     * each time the view is rebuilt.
     */
    Unbinder unbinder;

    /**
     * The validity periods offered when a brochure's validity is changed, in days.
     */
    private static final List<String> VALID_DAYS = Arrays.asList("7", "15", "30", "60", "90");

    /**
     * Read from the arguments in initView; sent as the request's type and handed to the adapter so
     * it can lay out rows for that kind.
     */
    private int index;
    /**
     * Number of the last page loaded; load-more raises it before the request and lowers it again
     * on failure, so between requests it always names a page already shown.
     */
    private int page = 1;
    /**
     * Taken from each page-1 answer and only compared with page in load-more, so it acts as the
     * number of pages.
     */
    private int total = 0;
    private MyxUtilsHttp xUtils;
    private List<MyDynamicModel.DataBean.ListBean> mData = new ArrayList<>();
    private MyDynamicAdapter dynamicAdapter;
    private MyDynamicSearchBroadcast searchBroadcast;

    /**
     * Putting index in the arguments rather than a field lets the framework restore it when it
     * recreates the fragment.
     */
    public static MyDynamicFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        MyDynamicFragment fragment = new MyDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The search receiver lives as long as the fragment; the pager may build its view several
     * times.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zt.my_dynamic_search");
        searchBroadcast = new MyDynamicSearchBroadcast();
        // Registered on the hosting activity, so searches are heard even while this page's view is
        // not built.
        getActivity().registerReceiver(searchBroadcast, intentFilter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view itself.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_dynamic, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        setListener();
        return inflate;
    }

    /**
     * Reloads page 1 on every resume, so edits, deletions and new brochures show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    private void initView() {
        // A missing argument falls back to 0, the brochure list.
        index = getArguments().getInt("index", 0);
        xUtils = MyxUtilsHttp.getInstance();
        dynamicAdapter = new MyDynamicAdapter(getContext(), mData, R.layout.item_my_dynamic, index);
        mListView.setAdapter(dynamicAdapter);
        // Kept equal to the pageSize of 30 sent in getParams.
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * The keyword is read from the static searchValue on every call, so each request, including
     * load-more, uses whatever was last searched.
     */
    private Map<String, Object> getParams(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userId);
        params.put("type", index);
        params.put("keyValue", MyDynamicSearchActivity.searchValue);
        params.put("page", page);
        params.put("pageSize", 30);
        return params;
    }

    private void setData() {
        // Always asks for page 1; page itself is only reset once the answer arrives.
        xUtils.requestPostHttp(HttpUrl.getInstance().getMyDynamic(), getParams(1), MyDynamicModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {
            }

            @Override
            public void getDataList(Object obj) {
                MyDynamicModel model = (MyDynamicModel) obj;
                // Reset here rather than before the request, so a failed refresh leaves the
                // load-more position where it was.
                page = 1;
                total = model.getData().getTotal();
                dynamicAdapter.updateRes(model.getData().getList());
                // The view fields are nulled by unbind when the view is destroyed, and the answer
                // can come back after that.
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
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
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with total 3 and page 3, page becomes 4, the check fails, page goes
                // back to 3 and the end-of-list hint is shown.
                page += 1;
                if (page <= total) {
                    xUtils.requestPostHttp(HttpUrl.getInstance().getMyDynamic(), getParams(page), MyDynamicModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {
                        }

                        @Override
                        public void getDataList(Object obj) {
                            // Appends to the rows already shown instead of replacing them.
                            dynamicAdapter.addRes(((MyDynamicModel) obj).getData().getList());
                            if (mSwipeRefresh != null) {
                                mSwipeRefresh.setLoading(false);
                            }
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Stepping back means the next scroll to the end asks for the same
                            // page again.
                            page -= 1;
                            if (mSwipeRefresh != null) {
                                mSwipeRefresh.setLoading(false);
                            }
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {
                        }
                    });
                } else {
                    page -= 1;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });
        // Reply rows open the brochure they belong to.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the two reply kinds open on a row tap; the other kinds act through the
                // row's own buttons.
                if (index == 1 || index == 2) {
                    DetailDetailActivity.actionStart(getActivity(), mData.get(position).getRegulationsId(), null);
                }
            }
        });
        dynamicAdapter.setViewClickListener(new MyDynamicAdapter.OnViewClickListener() {
            @Override
            public void detailItemClickListener(int position) {
                DetailDetailActivity.actionStart(getActivity(), mData.get(position).getRegulationsId(), null);
            }

            @Override
            public void performanceItemClickListener(int position) {
                MyDynamicModel.DataBean.ListBean listBean = mData.get(position);
                WorkInfoActivity.actionStart(getActivity(), listBean.getCreateUserId(), listBean.getTime());
            }

            @Override
            public void validEditClickListener(int position) {
                MyDynamicModel.DataBean.ListBean listBean = mData.get(position);
                List<String> dayList = new ArrayList<>();
                for (String day : VALID_DAYS) {
                    dayList.add(day + "天");
                }
                // indexOf gives -1 when the stored validity is not one of the offered values, for
                // example "45", and max turns that into 0 so the picker starts on the first entry.
                int dayIndex = Math.max(0, VALID_DAYS.indexOf(listBean.getValidDay()));
                CommonUtils.newInstance().conditionSelect(getActivity(), dayList, dayIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int content) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("regulationsId", listBean.getRegulationsId());
                        // content is an index into dayList, which is built from VALID_DAYS in the
                        // same order, so this sends the bare number without the 天 suffix.
                        params.put("validDay", VALID_DAYS.get(content));
                        postChange(HttpUrl.getInstance().getMyDynamicValid(), params);
                    }
                });
            }

            @Override
            public void postClickListener(int position) {
                PostDetailActivity.actionStart(getActivity(), "正常", mData.get(position).getPostId(), "", null);
            }

            @Override
            public void refreshClickListener(int position) {
                Map<String, Object> params = new HashMap<>();
                params.put("regulationsId", mData.get(position).getRegulationsId());
                postChange(HttpUrl.getInstance().getMyDynamicRefresh(), params);
            }

            @Override
            public void editClickListener(int position) {
                ReleaseDetailActivity.actionStart(getActivity(), mData.get(position), null);
            }

            @Override
            public void deleteClickListener(int position) {
                // The id is taken when the button is tapped, so the dialog deletes that brochure
                // even if a reload changes mData before the user confirms.
                String regulationsId = mData.get(position).getRegulationsId();
                MyShowDialog.chooseDialog(getActivity(), "是否删除该条简章", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        Map<String, Object> params = new HashMap<>();
                        params.put("regulationsId", regulationsId);
                        postChange(HttpUrl.getInstance().getMyDynamicDelete(), params);
                    }

                    @Override
                    public void returnCancel(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
            }

            @Override
            public void chatClickListener(int position) {
                MyDynamicModel.DataBean.ListBean listBean = mData.get(position);
                ChatActivity.actionStart(getActivity(), listBean.getJMessageId(), listBean.getAppKey());
            }
        });
    }

    /**
     * Sends a change of one brochure (refresh, validity, delete), shows the answer and reloads.
     */
    private void postChange(String url, Map<String, Object> params) {
        // Adds userId to the map the caller passed in, so every change request carries the current
        // user.
        params.put("userId", MyApplication.userId);
        xUtils.normalPostHttpNo(url, params, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                CommonUtils.newInstance().disposeJson(result);
                // Only the success code reloads; any other answer leaves the list as it was.
                if ("0".equals(code)) {
                    setData();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if the view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters through getContext(), the same activity the receiver was registered on in
        // onCreate.
        if (searchBroadcast != null) {
            getContext().unregisterReceiver(searchBroadcast);
        }
    }

    /**
     * A search in MyDynamicSearchActivity reloads page 1 with the new keyword.
     */
    public class MyDynamicSearchBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both are set only once the view is built; before that setData would have no adapter
            // or request helper, and onResume will load anyway.
            if (dynamicAdapter != null && mSwipeRefresh != null) {
                setData();
            }
        }
    }
}
