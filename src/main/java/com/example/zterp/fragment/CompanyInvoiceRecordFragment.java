/*
 * Shows a customer's invoice records in a list with keyword search, pull-to-refresh and paged
 * load-more, and opens an invoice detail screen on tap. onCreateView inflates and binds the layout
 * once, then runs initView, setData and setListener in that order, since setData needs the HTTP
 * helper and adapter that initView creates. setData always fetches page 1 and replaces the list,
 * while the load-more listener fetches the next page and appends it. Both requests share
 * mCustomerId, mPage, mTotal and mSearchValue, so a search term stays in force for every later
 * page until it is changed.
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
import com.example.zterp.activity.InvoiceApplyDetailActivity;
import com.example.zterp.adapter.CompanyInvoiceRecordAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CompanyInvoiceRecordModel;
import com.example.zterp.model.OfficeApproveModel;
import com.example.zterp.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * <p>描述：(发票记录)</p>
 */
public class CompanyInvoiceRecordFragment extends BaseFragment {
    /**
     * Result of ButterKnife.bind; it is released in onDestroy, not onDestroyView, because the
     * bound view is cached and reused.
     */
    Unbinder unbinder;

    @BindView(R.id.companySalaryRecord_list_view)
    ListView listView;
    @BindView(R.id.companySalaryRecord_swipe_refresh)
    SwipeRefreshView swipeRefresh;
    @BindView(R.id.companySalaryRecord_search_edit)
    EditText searchEdit;

    /**
     * Cached root view; once set, onCreateView returns it again without rebinding, reinitialising
     * or refetching.
     */
    private View viewInflate;

    private String mCustomerId;
    private MyxUtilsHttp xUtils;
    /**
     * Backing list given to the adapter at construction; later changes go through the adapter's
     * updateRes and addRes.
     */
    private List<CompanyInvoiceRecordModel.DataBean.ListBean> mDataList = new ArrayList<>();
    private CompanyInvoiceRecordAdapter mInvoiceRecordAdapter;

    /**
     * Number of the last page requested; setData resets it to 1 and load-more moves it forward.
     */
    private int mPage = 1;
    /**
     * Total from the latest response, used as the upper bound for mPage. With mTotal 3 and mPage
     * 3, load-more raises mPage to 4, sees 4 > 3, sets it back to 3 and shows the hint.
     */
    private int mTotal = 0;
    /**
     * Null until the first search; sent as "keyValue" on both first-page and next-page requests.
     */
    private String mSearchValue;

    /**
     * Stores the id under "customerId", the key initView reads back, so the fragment should be
     * created here.
     */
    public static CompanyInvoiceRecordFragment newInstance(String customerId) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        CompanyInvoiceRecordFragment fragment = new CompanyInvoiceRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Skipped on later calls, when the cached view already holds its data and listeners.
        if(viewInflate == null){
            viewInflate = LayoutInflater.from(getContext()).inflate(R.layout.frgament_company_salary_record, container, false);
            unbinder = ButterKnife.bind(this, viewInflate);

            initView();
            setData();
            setListener();
        }
        return viewInflate;
    }

    private void initView()
    {
        // Assumes arguments were set by newInstance; getArguments returns null otherwise.
        mCustomerId = getArguments().getString("customerId");
        xUtils = MyxUtilsHttp.getInstance();
        mInvoiceRecordAdapter = new CompanyInvoiceRecordAdapter(getContext(), mDataList, R.layout.item_office_application);
        listView.setAdapter(mInvoiceRecordAdapter);
        swipeRefresh.setItemCount(30);
    }

    /**
     * Requests page 1 with the current search term; the response replaces the whole list, so a new
     * search or a refresh drops any appended pages.
     */
    private void setData() {
        mPage = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", mCustomerId);
        map.put("page", mPage);
        map.put("keyValue", mSearchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getInvoiceRecordList(), map, CompanyInvoiceRecordModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                CompanyInvoiceRecordModel model = (CompanyInvoiceRecordModel) object;
                mTotal = model.getData().getTotal();
                List<CompanyInvoiceRecordModel.DataBean.ListBean> list = model.getData().getList();
                mInvoiceRecordAdapter.updateRes(list);

                // The response can arrive after unbind has set the bound views to null, hence the
                // null check.
                if(swipeRefresh != null && swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String result) {
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure only the spinner stops; the list keeps its previous contents.
                if(swipeRefresh != null && swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    private void setListener() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts when the action arrives with a key event or as the search action. Returning
                // false leaves the event unconsumed.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A key event such as Enter arrives with IME_NULL; that and the search action
                    // both trigger a search.
                    if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Trimmed text replaces the stored term; an empty box sends an empty
                        // keyValue.
                        mSearchValue = searchEdit.getText().toString().trim();
                        setData();
                    }

                }
                return false;
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads page 1 and keeps the current search term.
                setData();
            }
        });

        swipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented first so mPage names the page being requested.
                mPage++;
                if (mPage <= mTotal) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("customerId", mCustomerId);
                    map.put("page", mPage);
                    map.put("keyValue", mSearchValue);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getInvoiceRecordList(), map, CompanyInvoiceRecordModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object object) {
                            CompanyInvoiceRecordModel model = (CompanyInvoiceRecordModel) object;
                            mTotal = model.getData().getTotal();
                            List<CompanyInvoiceRecordModel.DataBean.ListBean> list = model.getData().getList();
                            // Appends to the list instead of replacing it, unlike setData.
                            mInvoiceRecordAdapter.addRes(list);

                            if (swipeRefresh != null) {
                                swipeRefresh.setLoading(false);
                            }
                        }

                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            if (swipeRefresh != null) {
                                swipeRefresh.setLoading(false);
                            }
                            // Undoes the increment so the next load-more retries the same page.
                            mPage--;
                        }
                    });
                } else {
                    // Undoes the increment so mPage stays at the last page loaded.
                    mPage--;
                    swipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CompanyInvoiceRecordModel.DataBean.ListBean bean = (CompanyInvoiceRecordModel.DataBean.ListBean)mInvoiceRecordAdapter.getItem(position);
                String applyId = bean.getApplyId();
                // OfficeApproveModel is built from a freshly obtained empty Parcel, which is
                // recycled at once; the fields the detail screen receives are set explicitly
                // below.
                Parcel parcel = Parcel.obtain();
                OfficeApproveModel model = new OfficeApproveModel(parcel);
                parcel.recycle();
                model.setStatusType("企业详情");
                model.setApplyId(applyId);
                model.setApproveType("invoice");
                InvoiceApplyDetailActivity.actionStart(getActivity(), model);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view from its old parent so onCreateView can return it again;
        // Android throws when adding a view that already has a parent.
        if (viewInflate != null && viewInflate.getParent() != null) {
            ((ViewGroup) viewInflate.getParent()).removeView(viewInflate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, which is why the network callbacks check swipeRefresh for
        // null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
