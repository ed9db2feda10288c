/*
 * Shows a customer's salary-payment records in a searchable list with pull-to-refresh and
 * load-more paging, and opens the salary approval detail for a tapped row. onCreateView inflates
 * and binds the layout once, then runs initView, setData and setListener in that order. setData
 * requests page 1 and replaces the rows; the load-more listener requests the next page and appends
 * it. Both send customerId, page and the search text as content, and both share mPage, mTotal and
 * mLoadGeneration. The generation counter lets a refresh or search invalidate load-more replies
 * still in flight.
 */
package com.example.zterp.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.SalaryApplyDetailActivity;
import com.example.zterp.adapter.CompanySalaryRecordAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CompanySalaryRecordModel;
import com.example.zterp.model.OfficeApproveModel;
import com.example.zterp.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class CompanySalaryRecordFragment extends BaseFragment {

    @BindView(R.id.companySalaryRecord_list_view)
    ListView listView;
    @BindView(R.id.companySalaryRecord_swipe_refresh)
    SwipeRefreshView swipeRefresh;
    @BindView(R.id.companySalaryRecord_search_edit)
    EditText searchEdit;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy, which nulls the bound
     * views.
     */
    Unbinder unbinder;
    /**
     * Cached root view, so inflating, binding and the first request happen only on the first
     * onCreateView.
     */
    private View viewInflate;
    private MyxUtilsHttp xUtils;
    private String mCustomerId;
    private CompanySalaryRecordAdapter mSalaryRecordAdapter;
    private List<CompanySalaryRecordModel.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Trimmed search text sent as content; it stays null until the first search.
     */
    private String mSearchValue;
    //请求的页数
    private int mPage = 1;
    /**
     * Total from the latest accepted reply. Load-more continues only while the next page number is
     * at most this value, and no page is fetched while it is still 0.
     */
    private int mTotal=0;
    /**
     * Bumped by every page-1 request, so load-more results started before it are ignored.
     */
    private int mLoadGeneration = 0;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (viewInflate == null) {
            viewInflate =LayoutInflater.from(getContext()).inflate(R.layout.frgament_company_salary_record, container, false);
            unbinder = ButterKnife.bind(this, viewInflate);
            initView();
            setData();
            setListener();
        }
        return viewInflate;
    }
    private void initView() {
        // getArguments() is null unless newInstance set it, so this fragment must be created
        // through newInstance.
        mCustomerId= getArguments().getString("customerId");
        xUtils=MyxUtilsHttp.getInstance();
        mSalaryRecordAdapter = new CompanySalaryRecordAdapter(getContext(), mDataList, R.layout.item_office_application);
        listView.setAdapter(mSalaryRecordAdapter);
        swipeRefresh.setItemCount(30);
    }

    /**
     * Requests page 1 with the current search text and replaces the rows. The first load,
     * pull-to-refresh and every search go through this method.
     */
    private void setData() {
        //下拉，重置加载页数
        mPage = 1;
        // Incrementing before the request is sent makes any load-more still waiting for a reply
        // see a different generation. Example: load-more captures generation 2 and asks for page
        // 3, then a search raises the generation to 3 and resets mPage to 1. When page 3 arrives
        // it is dropped, and if it fails, mPage is not stepped back to 0.
        mLoadGeneration++;
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", mCustomerId);
        map.put("page", mPage);
        map.put("content", mSearchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getSalaryRecordList(), map, CompanySalaryRecordModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String sSuccess) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // swipeRefresh is null once onDestroy has unbound the views, so the indicator is
                // only cleared while the screen exists.
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getDataList(Object object) {
                // mTotal comes from each page-1 reply, so a new search also resets the load-more
                // limit.
                mTotal = ((CompanySalaryRecordModel) object).getData().getTotal();
                List<CompanySalaryRecordModel.DataBean.ListBean> list = ((CompanySalaryRecordModel) object).getData().getList();
                // updateRes replaces the rows, which resets the list after a refresh or search.
                mSalaryRecordAdapter.updateRes(list);
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Needs no key event or a key-down event, and an unspecified or search action.
                // Returns false so the editor still does its default handling.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    // The text is stored before reloading so that later pages are requested with
                    // the same content filter.
                    mSearchValue = searchEdit.getText().toString().trim();
                    setData();
                }
                return false;
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses setData, which resets mPage to 1 and raises the
                // generation.
                setData();
            }
        });
        //上拉加载请求
        swipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the check. With mTotal 2 and mPage 2, mPage becomes
                // 3, fails the check, and the else branch restores it to 2.
                mPage++;
                if (mPage <= mTotal) {
                    // Captures the generation current when this page is requested; each callback
                    // compares it with mLoadGeneration.
                    final int generation = mLoadGeneration;
                    Map<String, Object> map = new HashMap<>();
                    map.put("customerId", mCustomerId);
                    map.put("page", mPage);
                    map.put("content", mSearchValue);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getSalaryRecordList(), map, CompanySalaryRecordModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String sSuccess) {

                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // The loading indicator is cleared for stale replies as well, so it
                            // never stays on.
                            if (swipeRefresh != null) {
                                swipeRefresh.setLoading(false);
                            }
                            // Only a failure from the current generation steps the page back.
                            // After a reset, stepping back would push mPage below the freshly set
                            // 1.
                            if (generation == mLoadGeneration) {
                                mPage--;
                            }
                        }

                        @Override
                        public void getDataList(Object object) {
                            // A page asked for before the last page-1 request is dropped.
                            if (generation == mLoadGeneration) {
                                mTotal = ((CompanySalaryRecordModel) object).getData().getTotal();
                                List<CompanySalaryRecordModel.DataBean.ListBean> list = ((CompanySalaryRecordModel) object).getData().getList();
                                mSalaryRecordAdapter.addRes(list);
                            }
                            // Loading stops whether the page was appended or dropped.
                            if (swipeRefresh != null) {
                                swipeRefresh.setLoading(false);
                            }
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    //没有数据，加载下一页请求码不变
                    mPage--;
                    // Stops the loading indicator and shows the no-more-data hint after mPage was
                    // restored.
                    swipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row supplies both the apply id and the send-salary id.
                CompanySalaryRecordModel.DataBean.ListBean listBean = (CompanySalaryRecordModel.DataBean.ListBean) mSalaryRecordAdapter.getItem(position);
                String applyId = listBean.getApplyId();
                String sendSalaryId = listBean.getSendSalaryId();
                // Builds the detail request on a freshly obtained Parcel, carrying the send-salary
                // id as forward id and the approve type "wages", then starts
                // SalaryApplyDetailActivity.
                OfficeApproveModel officeApproveModel = new OfficeApproveModel(Parcel.obtain());
                officeApproveModel.setStatusType("企业详情");
                officeApproveModel.setApplyId(applyId);
                officeApproveModel.setForwardId(sendSalaryId);
                officeApproveModel.setApproveType("wages");
                SalaryApplyDetailActivity.actionStart(getActivity(),officeApproveModel);
            }
        });

    }
    /**
     * Puts customerId into the arguments that initView reads.
     */
    public static CompanySalaryRecordFragment newInstance(String customerId){
        Bundle bundle = new Bundle();
        bundle.putString("customerId",customerId);
        CompanySalaryRecordFragment fragment = new CompanySalaryRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the cached root from its old parent, so the next onCreateView can add it to a
        // new container.
        if (viewInflate != null && viewInflate.getParent() != null) {
            ((ViewGroup)viewInflate.getParent()).removeView(viewInflate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits until onDestroy because the cached view outlives each onDestroyView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
