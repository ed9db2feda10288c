/*
 * Loads one customer's advance records with a single POST per query and shows them in a ListView
 * through AdvanceRecordAdapter. The customer id comes from the arguments set by newInstance. The
 * search text, taken from the keyboard's search action, is sent with it as keyValue, and a
 * pull-down reruns the same query. The root view is inflated and bound once and kept across view
 * recreation, so setup and the first load happen only on the first onCreateView.
 */
package com.example.zterp.fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.adapter.AdvanceRecordAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.AdvanceRecordModel;
import com.example.zterp.view.SwipeRefreshView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The advance applications of one customer's staff (预支记录), on the record list layout: search
 * by name or ID card and pull to refresh.
 */
public class CompanyAdvanceRecordFragment extends BaseFragment {

    /**
     * The ids belong to the salary record layout, which this fragment inflates as well.
     */
    @BindView(R.id.companySalaryRecord_list_view)
    ListView listView;
    @BindView(R.id.companySalaryRecord_swipe_refresh)
    SwipeRefreshView swipeRefresh;
    @BindView(R.id.companySalaryRecord_search_edit)
    EditText searchEdit;
    Unbinder unbinder;

    private View viewInflate;
    private MyxUtilsHttp xUtils;
    private String mCustomerId;
    /**
     * Null until the first search, so the first request sends a null keyValue.
     */
    private String mSearchValue;
    private AdvanceRecordAdapter mRecordAdapter;
    /**
     * The adapter is given this list, and each response is handed to it through updateRes.
     */
    private List<AdvanceRecordModel.DataBean.ListBean> mDataList = new ArrayList<>();

    /**
     * The customer id travels in the arguments Bundle, so the fragment gets it back when the
     * system recreates it.
     */
    public static CompanyAdvanceRecordFragment newInstance(String customerId) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        CompanyAdvanceRecordFragment fragment = new CompanyAdvanceRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once. Later calls return the kept view, which onDestroyView has
        // detached from its old container.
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
        // getArguments is non-null only for fragments made through newInstance.
        mCustomerId = getArguments().getString("customerId");
        xUtils = MyxUtilsHttp.getInstance();
        searchEdit.setHint("搜索姓名、身份证号");
        mRecordAdapter = new AdvanceRecordAdapter(getContext(), mDataList, R.layout.item_advance_record);
        listView.setAdapter(mRecordAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", mCustomerId);
        map.put("keyValue", mSearchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyAdvanceRecord(), map, AdvanceRecordModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                // The whole result comes from one request; this screen does no paging.
                mRecordAdapter.updateRes(((AdvanceRecordModel) object).getData().getList());
                // The view fields are null after unbind, so swipeRefresh is checked before it is
                // used.
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the list keeps its current rows, and only the refresh spinner is
                // stopped.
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
                // Runs on the keyboard's search action, or on a key event with no action id, as
                // sent by an Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                    mSearchValue = searchEdit.getText().toString().trim();
                    setData();
                }
                // Returning false leaves the action to the editor's default handling.
                return false;
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the kept view lets the next onCreateView add it again without the "already has
        // a parent" error.
        if (viewInflate != null && viewInflate.getParent() != null) {
            ((ViewGroup) viewInflate.getParent()).removeView(viewInflate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set only once the view has been bound, so a fragment that never built its
        // view skips this step.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
