/*
 * Shows a paged, searchable and filterable list of sign-up records from the adviser list endpoint,
 * sending status "0" and fromType "3" on every request. setData loads page one and replaces the
 * adapter contents, while the load-more listener fetches later pages and appends them. Both send
 * the same status, sex, date range and keyword fields. The filter screen's result, the search box
 * and a successful cancel each change or keep those fields and then call setData. Tapping a row
 * opens the person detail screen, and the row's cancel action posts a cancel request. The inflated
 * view is kept across view recreation and only rebound.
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
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jmessage.support.google.gson.Gson;

import com.example.zterp.R;
import com.example.zterp.activity.FiltrateDialogActivity;
import com.example.zterp.activity.ReportPersonDetailActivity;
import com.example.zterp.adapter.ReportRecordPartAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.AdviserManagerModel;
import com.example.zterp.model.FiltrateDialogModel;
import com.example.zterp.model.ReportRecordAdviserModel;
import com.example.zterp.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 报名记录-临时工
 */
public class ReportRecordPartFragment extends Fragment {

    @BindView(R.id.recordPart_list_view)
    ListView listView;
    @BindView(R.id.recordPart_search_edit)
    EditText searchEdit;
    @BindView(R.id.recordPart_swipe_refresh)
    SwipeRefreshView swipeRefresh;
    Unbinder unbinder;
    private View mInflate;

    /**
     * Backing list handed to the adapter when it is built; this class changes it only through the
     * adapter's updateRes and addRes.
     */
    private List<ReportRecordAdviserModel.DataBean.ListBean> mData = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    private ReportRecordPartAdapter mPartAdapter;
    /**
     * Sent as status on every list request; nothing in this class changes it.
     */
    private String mStatus = "0";
    /**
     * Empty strings are sent as they are when no filter or search is set. mSearchValue keeps the
     * last submitted text, so a refresh or filter change still searches by it.
     */
    private String mSexValue = "", mStartTime = "", mEndTime = "", mSearchValue = "";
    /**
     * mPage is the last page requested, and mTotal comes from the latest first-page response.
     * Load-more compares the two, so mTotal acts as a page count.
     */
    private int mPage = 1, mTotal;
    /**
     * Last list returned by the filter screen, passed back to it on each open; entry 0 holds the
     * date range and entry 1 the sex options.
     */
    private List<FiltrateDialogModel> mFiltrateList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first fetch and the listeners run only on the first call; later calls bind the kept
        // view again. Coming back to this fragment keeps the list and filters instead of reloading.
        if (mInflate == null) {
            mInflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_report_record_part, container, false);
            // Binding must come before initView, because initView uses the bound listView and
            // swipeRefresh.
            unbinder = ButterKnife.bind(this, mInflate);
            initView();
            setData();
            setListener();
        } else {
            // onDestroyView unbinds, which nulls the bound fields, so they are bound to the kept
            // view again here.
            unbinder = ButterKnife.bind(this, mInflate);
        }
        return mInflate;
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        mPartAdapter = new ReportRecordPartAdapter(getContext(), mData, R.layout.item_report_record_part);
        listView.setAdapter(mPartAdapter);
        swipeRefresh.setItemCount(30);
    }

    private void setData() {
        // Resetting the page here keeps load-more counting from page one after any refresh,
        // search, filter change or cancel.
        mPage = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("status", mStatus);
        map.put("sex", mSexValue);
        map.put("startDate", mStartTime);
        map.put("endDate", mEndTime);
        map.put("keyValue", mSearchValue);
        map.put("page", mPage);
        map.put("fromType", "3");
        xUtils.requestPostHttp(HttpUrl.getInstance().getAdviserList(), map, ReportRecordAdviserModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                ReportRecordAdviserModel model = (ReportRecordAdviserModel) object;
                // Only this first-page response updates mTotal, so the load-more limit follows the
                // current filters.
                mTotal = model.getData().getTotal();
                List<ReportRecordAdviserModel.DataBean.ListBean> list = model.getData().getList();
                mPartAdapter.updateRes(list);
                // The null check covers a reply that arrives after onDestroyView has unbound the
                // view fields.
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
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
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        swipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the check and undone on both the over-limit path and
                // the error path. With mTotal 3 and mPage 3, this makes 4, the check fails, and
                // mPage returns to 3 with the hint shown.
                mPage++;
                if (mPage <= mTotal) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("status", mStatus);
                    map.put("sex", mSexValue);
                    map.put("startDate", mStartTime);
                    map.put("endDate", mEndTime);
                    map.put("keyValue", mSearchValue);
                    map.put("page", mPage);
                    map.put("fromType", "3");
                    xUtils.requestPostHttp(HttpUrl.getInstance().getAdviserList(), map, ReportRecordAdviserModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object object) {
                            ReportRecordAdviserModel model = (ReportRecordAdviserModel) object;
                            List<ReportRecordAdviserModel.DataBean.ListBean> list = model.getData().getList();
                            mPartAdapter.addRes(list);
                            if (swipeRefresh != null) {
                                swipeRefresh.setLoading(false);
                            }
                        }

                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Stepping back lets the next load-more ask for the same page again.
                            mPage--;
                            if (swipeRefresh != null) {
                                swipeRefresh.setLoading(false);
                            }
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    mPage--;
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                    swipeRefresh.setLoading(false);
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // A search runs on the search action, or on an IME_NULL action that comes with a
                // KeyEvent. Returning false leaves the event to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && actionId == EditorInfo.IME_NULL)) {
                    mSearchValue = searchEdit.getText().toString();
                    setData();
                }
                return false;
            }
        });
        mPartAdapter.setViewClickListener(new ReportRecordPartAdapter.OnViewClickListener() {
            @Override
            public void itemClickListener(int position) {
                // The position indexes the adapter's current items, which have the same element
                // type as mData.
                String enrollId = ((ReportRecordAdviserModel.DataBean.ListBean) mPartAdapter.getItem(position)).getEnrollId();
                ReportPersonDetailActivity.actionStartFragment(getActivity(),ReportRecordPartFragment.this,"顾问",enrollId,"","临时工");
            }

            @Override
            public void cancelClickListener(int position) {
                String enrollId = ((ReportRecordAdviserModel.DataBean.ListBean) mPartAdapter.getItem(position)).getEnrollId();
                setAdviserManager(enrollId);
            }
        });
    }

    /**
     * 取消顾问报名
     */
    private void setAdviserManager(final String enrollId) {
        Map<String,Object> map = new HashMap<>();
        // Status "4" is sent together with the row's enrollId, and nothing else is sent.
        map.put("status","4");
        map.put("enrollId",enrollId);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getAdviserManager(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String result, String resultJson) {
                // The raw JSON is parsed only to read its message, which is shown whatever the
                // result code is.
                AdviserManagerModel model = new Gson().fromJson(resultJson, AdviserManagerModel.class);
                ToastUtil.showShort(model.getMsg());
                // Only a result of "0" reloads page one with the current filters and search text.
                if ("0".equals(result)) {
                    setData();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShort("取消失败");
            }
        });
    }

    @OnClick({R.id.recordPart_filtrate_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recordPart_filtrate_img:
                // The last returned filter list is handed over, so the filter screen receives the
                // selection state it produced before.
                FiltrateDialogActivity.actionStartFragment(getActivity(),ReportRecordPartFragment.this,"6",mFiltrateList);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // For the filter result, the date range comes from entry 0 and the sex value from the
            // first selected option in entry 1.
            if (requestCode == 2099) {
                mFiltrateList = (List<FiltrateDialogModel>) data.getSerializableExtra("list");
                mStartTime = mFiltrateList.get(0).getValueStart();
                mEndTime = mFiltrateList.get(0).getValueEnd();
                // Cleared first so that, with no option selected, an empty sex value is sent. For
                // options [unselected, selected with value v], the loop stops at index 1 and sends
                // v.
                mSexValue = "";
                List<FiltrateDialogModel.ItemModel> listData = mFiltrateList.get(1).getListData();
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).isSelect()) {
                        mSexValue = listData.get(i).getValue();
                        break;
                    }
                }
                setData();
            } else if (requestCode == 3000) {
                // Request 3000 reloads page one with the filters unchanged.
                setData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls searchEdit, listView and swipeRefresh, which is why the request
        // callbacks check swipeRefresh for null.
        unbinder.unbind();
        // The kept view is detached from its old parent so that onCreateView can return it again;
        // Android refuses to add a view that still has a parent.
        if (mInflate != null && mInflate.getParent() != null) {
            ((ViewGroup) mInflate.getParent()).removeView(mInflate);
        }
    }
}
