/*
 * Lists the adviser's full-time enrolments for one status, paged from the adviser-list address.
 * setData reloads page 1 and replaces the rows, while load-more asks for the next page and appends
 * it. A search, a pull-down, an OK return from the detail screen and a successful cancel all go
 * through setData. params() reads the shared fields mStatus, mSearchValue and mPage, so each
 * request carries whatever they hold at the moment it is sent.
 */
package com.example.zterp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.zterp.R;
import com.example.zterp.activity.ReportPersonDetailActivity;
import com.example.zterp.adapter.ReportRecordPartAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.AdviserManagerModel;
import com.example.zterp.model.ReportRecordAdviserModel;
import com.example.zterp.view.SwipeRefreshView;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报名记录-全职, one status: the adviser's full-time enrolments with the status of this page
 * ("status" argument, "0" 已报名 ... "5" 待确认), searchable, pulled down to refresh and up for more.
 * A row opens the enrolment's detail; its cancel icon cancels the enrolment.
 */
public class ReportRecordAdviserFragment extends BaseFragment {

    private View mInflate;
    private EditText mSearchEdit;
    private SwipeRefreshView mSwipeRefresh;
    private ListView mListView;

    private List<ReportRecordAdviserModel.DataBean.ListBean> mData = new ArrayList<>();
    private ReportRecordPartAdapter mAdapter;
    private MyxUtilsHttp xUtils;
    /**
     * Read once from the arguments in initView, and "0" when the argument is absent.
     */
    private String mStatus;
    /**
     * Empty means no keyword. Only the search key changes it, so refresh, load-more and reloads
     * after a cancel keep the last keyword.
     */
    private String mSearchValue = "";
    /**
     * mPage is the last page asked for; mTotal, the number of pages, comes from the page-1 reply.
     */
    private int mPage = 1, mTotal;

    /**
     * Keeps the status in the fragment's arguments, which the system restores when it recreates
     * the fragment.
     */
    public static ReportRecordAdviserFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        ReportRecordAdviserFragment fragment = new ReportRecordAdviserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated and loaded once; coming back to the page keeps the list and the keyword.
        if (mInflate == null) {
            mInflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_report_record_adviser, container, false);
            mSearchEdit = mInflate.findViewById(R.id.reportAdviser_search_edit);
            mSwipeRefresh = mInflate.findViewById(R.id.reportAdviser_swipe_refresh);
            mListView = mInflate.findViewById(R.id.reportAdviser_list_view);
            initView();
            // Must follow initView, because setData uses xUtils, mStatus and the adapter that
            // initView sets up.
            setData();
            setListener();
        }
        return mInflate;
    }

    private void initView() {
        // getArguments() must not be null here. A fragment built with the plain constructor has no
        // arguments and would throw.
        mStatus = getArguments().getString("status", "0");
        xUtils = MyxUtilsHttp.getInstance();
        mAdapter = new ReportRecordPartAdapter(getContext(), mData, R.layout.item_report_record_part);
        mListView.setAdapter(mAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * Reloads page 1 with the keyword and replaces the rows.
     */
    private void setData() {
        // Resetting the page before params() reads it makes every reload ask for page 1, even
        // after load-more has moved it.
        mPage = 1;
        xUtils.requestPostHttp(HttpUrl.getInstance().getAdviserList(), params(), ReportRecordAdviserModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                ReportRecordAdviserModel model = (ReportRecordAdviserModel) object;
                // Only page-1 replies set the page count, so load-more always checks against the
                // count from the last reload.
                mTotal = model.getData().getTotal();
                mAdapter.updateRes(model.getData().getList());
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // Stops the pull-down spinner on failure too, and the rows shown before stay as
                // they were.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Built fresh for each request from the current fields. fromType "0" is sent with every list
     * request.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", mStatus);
        map.put("keyValue", mSearchValue);
        map.put("page", mPage);
        map.put("fromType", "0");
        return map;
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
                // The page goes up first and back down when there is none or the request fails.
                mPage++;
                // Example: with mTotal 3 and pages 1 to 3 loaded, mPage becomes 4, fails this
                // check, goes back to 3 and the no-more hint shows. Before any page-1 reply mTotal
                // is 0, so load-more only shows the hint.
                if (mPage <= mTotal) {
                    xUtils.requestPostHttp(HttpUrl.getInstance().getAdviserList(), params(), ReportRecordAdviserModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object object) {
                            ReportRecordAdviserModel model = (ReportRecordAdviserModel) object;
                            // Appends the next page's rows after those already shown.
                            mAdapter.addRes(model.getData().getList());
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            mPage--;
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    mPage--;
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                    // Each branch ends the loading state, so the next pull-up can start another
                    // load.
                    mSwipeRefresh.setLoading(false);
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Handles both the soft keyboard's search action and an Enter key, which arrives
                // as IME_NULL with a non-null event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && actionId == EditorInfo.IME_NULL)) {
                    mSearchValue = mSearchEdit.getText().toString().trim();
                    setData();
                }
                // Returning false leaves the action to the default handling as well.
                return false;
            }
        });
        mAdapter.setViewClickListener(new ReportRecordPartAdapter.OnViewClickListener() {
            @Override
            public void itemClickListener(int position) {
                String enrollId = ((ReportRecordAdviserModel.DataBean.ListBean) mAdapter.getItem(position)).getEnrollId();
                ReportPersonDetailActivity.actionStartFragment(getActivity(), ReportRecordAdviserFragment.this, "顾问", enrollId, "", "全职");
            }

            @Override
            public void cancelClickListener(int position) {
                String enrollId = ((ReportRecordAdviserModel.DataBean.ListBean) mAdapter.getItem(position)).getEnrollId();
                cancelEnroll(enrollId);
            }
        });
    }

    /**
     * 取消报名: status "4" for the enrolment; the list reloads when it went through.
     */
    private void cancelEnroll(String enrollId) {
        Map<String, Object> map = new HashMap<>();
        // Cancelling is an update to status "4", the same code as the 取消报名 tab of
        // ReportRecordAllFragment.
        map.put("status", "4");
        map.put("enrollId", enrollId);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getAdviserManager(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                // The reply's msg shows whatever the code is. Only code "0" reloads the list, so a
                // refused cancel leaves the rows unchanged.
                AdviserManagerModel model = new Gson().fromJson(result, AdviserManagerModel.class);
                ToastUtil.showShort(model.getMsg());
                if ("0".equals(code)) {
                    setData();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // A failed request only shows the toast and leaves the list unchanged.
                ToastUtil.showShort("取消失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen answers OK on request code 3000 when it changed the enrolment.
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            setData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView returns this same kept view, so it has to leave its old container
        // first.
        if (mInflate != null && mInflate.getParent() != null) {
            ((ViewGroup) mInflate.getParent()).removeView(mInflate);
        }
    }
}
