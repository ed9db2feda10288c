/*
 * Shows a customer's pay-approval records in a searchable list with pull-to-refresh and load-more
 * paging, and opens a record's detail screen on tap. onCreateView inflates and binds the layout
 * once, then runs initView, setData and setListener in that order. setData and the load-more
 * listener post the same three parameters to the pay-list endpoint and share mPage, mTotal and
 * mSearchValue: page 1 replaces the adapter's rows, and later pages are appended. The fragment
 * must be created through newInstance, because initView reads the customer id from its arguments.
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
import com.example.zterp.activity.MoneyApplyDetailActivity;
import com.example.zterp.adapter.CompanyPayRecordAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CompanyPayRecordModel;
import com.example.zterp.model.OfficeApproveModel;
import com.example.zterp.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class CompanyPayRecordFragment extends BaseFragment {

    @BindView(R.id.companySalaryRecord_list_view)
    ListView listView;
    @BindView(R.id.companySalaryRecord_swipe_refresh)
    SwipeRefreshView swipeRefresh;
    @BindView(R.id.companySalaryRecord_search_edit)
    EditText searchEdit;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy, which nulls the three
     * bound views.
     */
    Unbinder unbinder;
    /**
     * Cached root view. Because it is kept while the view is re-created, onCreateView inflates,
     * binds and requests data only on its first call; later calls return this same view.
     */
    private View viewInflate;
    private MyxUtilsHttp xUtils;
    private String mCustomerId;
    private CompanyPayRecordAdapter mPayRecordAdapter;
    /**
     * Backing list handed to the adapter. Rows arrive through the adapter's updateRes and addRes,
     * and this class never edits the list directly.
     */
    private List<CompanyPayRecordModel.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Trimmed search text sent as keyValue on every request. It stays null until the first search,
     * so the first load puts a null keyValue into the map.
     */
    private String mSearchValue;
    //请求的页数
    private int mPage = 1;
    /**
     * Total from the latest reply. Load-more fetches only while the next page number is at most
     * this value, so while it is still 0 no further page is requested.
     */
    private int mTotal = 0;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (viewInflate == null) {
            viewInflate = LayoutInflater.from(getContext()).inflate(R.layout.frgament_company_salary_record, container, false);
            unbinder = ButterKnife.bind(this, viewInflate);
            initView();
            setData();
            setListener();
        }
        return viewInflate;
    }

    private void initView() {
        // getArguments() is null unless newInstance set it, so calling getString here requires the
        // fragment to have been created by newInstance.
        mCustomerId = getArguments().getString("customerId");
        xUtils = MyxUtilsHttp.getInstance();
        // The adapter is built on mDataList and uses item_office_application as its row layout.
        mPayRecordAdapter = new CompanyPayRecordAdapter(getContext(), mDataList, R.layout.item_office_application);
        listView.setAdapter(mPayRecordAdapter);
        swipeRefresh.setItemCount(30);
    }

    /**
     * Requests page 1 with the current search text and replaces the shown rows with the result.
     * The first load, pull-to-refresh and every search all go through this method.
     */
    private void setData() {
        //下拉，重置加载页数
        mPage = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("customerId", mCustomerId);
        map.put("keyValue", mSearchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getApprovePayList(), map, CompanyPayRecordModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String sSuccess) {
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // The reply can arrive after onDestroy has unbound the views. A null swipeRefresh
                // means the screen is gone, so nothing is touched.
                if (swipeRefresh == null) {
                    return;
                }
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getDataList(Object object) {
                if (swipeRefresh == null) {
                    return;
                }
                // mTotal is refreshed from each page-1 reply, so a search that narrows the results
                // also narrows how far load-more may go.
                mTotal = ((CompanyPayRecordModel) object).getData().getTotal();
                List<CompanyPayRecordModel.DataBean.ListBean> list = ((CompanyPayRecordModel) object).getData().getList();
                // updateRes replaces the rows instead of appending, which resets the list after a
                // refresh or a new search.
                mPayRecordAdapter.updateRes(list);
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Wires the search field, pull-to-refresh, load-more and row taps; onCreateView calls it once,
     * after setData has started the first request.
     */
    private void setListener() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts on the search action, or once on the Enter key press. Returning false
                // leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // The text is stored before reloading so that later load-more pages keep the
                    // same keyValue filter.
                    mSearchValue = searchEdit.getText().toString().trim();
                    setData();
                }
                return false;
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses setData, which resets mPage to 1 and keeps the current
                // search text.
                setData();
            }
        });
        //上拉加载请求
        swipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the check. For example, with mTotal 3 and mPage 3,
                // mPage becomes 4, fails the check, and the else branch steps it back to 3.
                mPage++;
                if (mPage <= mTotal) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("page", mPage);
                    map.put("customerId", mCustomerId);
                    map.put("keyValue", mSearchValue);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getApprovePayList(), map, CompanyPayRecordModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String sSuccess) {
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Steps back the page that failed, so the next load-more asks for that
                            // page again.
                            mPage--;
                            if (swipeRefresh != null) {
                                swipeRefresh.setLoading(false);
                            }
                        }

                        @Override
                        public void getDataList(Object object) {
                            // addRes appends this page to the rows already shown, and mTotal is
                            // updated from the reply.
                            mTotal = ((CompanyPayRecordModel) object).getData().getTotal();
                            List<CompanyPayRecordModel.DataBean.ListBean> list = ((CompanyPayRecordModel) object).getData().getList();
                            mPayRecordAdapter.addRes(list);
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
                    // Stops the loading indicator and shows the no-more-data hint; mPage was
                    // already restored on the line above.
                    swipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item at the tapped position supplies the apply id.
                CompanyPayRecordModel.DataBean.ListBean listBean = (CompanyPayRecordModel.DataBean.ListBean) mPayRecordAdapter.getItem(position);
                String applyId = listBean.getApplyId();
                // Builds the detail request on a freshly obtained Parcel, sets the status type,
                // apply id, the approve type "other" and isPay "Y", then starts
                // MoneyApplyDetailActivity with it.
                OfficeApproveModel officeApproveModel = new OfficeApproveModel(Parcel.obtain());
                officeApproveModel.setStatusType("企业详情");
                officeApproveModel.setApplyId(applyId);
                officeApproveModel.setApproveType("other");
                officeApproveModel.setIsPay("Y");
                MoneyApplyDetailActivity.actionStart(getActivity(), officeApproveModel);
            }
        });
    }

    /**
     * Puts customerId into the arguments that initView reads.
     */
    public static CompanyPayRecordFragment newInstance(String customerId) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        CompanyPayRecordFragment fragment = new CompanyPayRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the cached root from its old parent, so the next onCreateView can return it into
        // a new container; Android refuses to add a view that still has a parent.
        if (viewInflate != null && viewInflate.getParent() != null) {
            ((ViewGroup) viewInflate.getParent()).removeView(viewInflate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits until onDestroy because the cached view, and the bindings on it, outlive
        // each onDestroyView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
