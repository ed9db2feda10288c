/*
 * Shows an income ranking list for a date range and an optional set of departments and staff.
 * initView sets the default range from the first day of the current month to today and attaches
 * the adapter. setData posts startDate, endDate, departmentIds and searchUserIds and replaces the
 * list with the result. The date pickers and the selection screen's result update those filter
 * fields and then call setData again. Pull-to-refresh reloads with the same filters. The view is
 * inflated once and kept, so the filters survive view recreation.
 */
package com.example.zterp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.GroupPersonActivity;
import com.example.zterp.adapter.IncomeRankAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.JudgeDateSize;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.model.GroupPersonModel;
import com.example.zterp.model.IncomeRankModel;
import com.example.zterp.view.SwipeRefreshView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 收入排行榜Fragment
 */
public class IncomeRankFragment extends BaseFragment {

    private View inflate;
    Unbinder unbinder;

    @BindView(R.id.incomeRank_swipe_refresh)
    SwipeRefreshView swipeRefresh;
    @BindView(R.id.incomeRank_list_view)
    ListView listView;
    @BindView(R.id.incomeRank_timeStart_text)
    TextView timeStartText;
    @BindView(R.id.incomeRank_timeEnd_text)
    TextView timeEndText;
    @BindView(R.id.incomeRank_department_text)
    TextView departmentText;

    /**
     * Adapter
     */
    private IncomeRankAdapter mIncomeRankAdapter;
    /**
     * The people and departments picked on the selection screen. They are sent back to that screen
     * on the next visit and rebuilt from its result.
     */
    private List<GroupPersonModel.DataBean.CommonListBean> mSelectData = new ArrayList<>();
    private List<IncomeRankModel.DataBean.ListBean> mData = new ArrayList<>();

    /**
     * 网络请求
     */
    private MyxUtilsHttp xUtils;

    private CustomProgressDialog progressDialog;

    /**
     * Filled by getAreaData with "全部" followed by the city names from the shared dictionary.
     */
    private List<String> mSelectAreaList = new ArrayList<>();
    private String mTimeStartValue;
    private String mTimeEndValue;
    /**
     * Index into mSelectAreaList, starting at the first entry, "全部".
     */
    private int mSelectAreaIndex = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflate == null) {
            inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_income_rank, container, false);
            unbinder = ButterKnife.bind(this, inflate);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        progressDialog = new CustomProgressDialog(getActivity());

        // The start value is the current month value with "-01" appended, giving the first day of
        // the month, while the end value is today.
        mTimeStartValue = CommonUtils.newInstance().getTodayMonth() + "-01";
        timeStartText.setText(mTimeStartValue);
        mTimeEndValue = CommonUtils.newInstance().getTodayDate();
        timeEndText.setText(mTimeEndValue);

        mIncomeRankAdapter = new IncomeRankAdapter(getActivity(), mData, R.layout.item_income_rank_fragment);
        listView.setAdapter(mIncomeRankAdapter);

        // Runs last in initView, after the adapter is set.
        getAreaData();
    }

    private void setData() {
        // The dialog is closed in the error, cancel and data callbacks.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", mTimeStartValue);
        params.put("endDate", mTimeEndValue);
        // Both start as empty strings, so the first load sends no department or staff filter.
        // onActivityResult later fills them with semicolon-joined ids.
        params.put("departmentIds", departmentIds);
        params.put("searchUserIds", userIds);
        xUtils.requestPostHttp(HttpUrl.getInstance().getIncomeRank(), params, IncomeRankModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismiss();
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
                progressDialog.dismiss();
            }

            @Override
            public void getDataList(Object obj) {
                progressDialog.dismissDialog();
                IncomeRankModel incomeRankModel = (IncomeRankModel) obj;
                List<IncomeRankModel.DataBean.ListBean> list = incomeRankModel.getData().getList();
                mIncomeRankAdapter.updateRes(list);
                // The null check covers callbacks that arrive after unbind has cleared
                // swipeRefresh.
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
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
    }

    @OnClick({R.id.incomeRank_timeStart_text, R.id.incomeRank_timeEnd_text, R.id.incomeRank_department_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.incomeRank_timeStart_text:
                // The same calendar field is passed to both pickers. The result arrives as a
                // yyyy-MM-dd string in timeListener.
                CommonUtils.newInstance().dateSelect(getActivity(), calendar, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String str) {
                        // A new start date is kept only if getTimeCompareSize(new start, end)
                        // returns true. Otherwise a toast is shown, and the old value and list
                        // stay unchanged. With no end date, any start is accepted.
                        if (!TextUtils.isEmpty(mTimeEndValue)) {
                            if (JudgeDateSize.getTimeCompareSize(str, mTimeEndValue)) {
                                mTimeStartValue = str;
                                timeStartText.setText(mTimeStartValue);
                                setData();
                            } else {
                                ToastUtil.showShort("开始时间不能大于结束时间");
                            }
                        } else {
                            mTimeStartValue = str;
                            timeStartText.setText(mTimeStartValue);
                            setData();
                        }
                    }
                });
                break;
            case R.id.incomeRank_timeEnd_text:
                CommonUtils.newInstance().dateSelect(getActivity(), calendar, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String str) {
                        if (!TextUtils.isEmpty(mTimeStartValue)) {
                            // Mirrors the start picker: the new end date is kept only if
                            // getTimeCompareSize(start, new end) returns true.
                            if (JudgeDateSize.getTimeCompareSize(mTimeStartValue, str)) {
                                mTimeEndValue = str;
                                timeEndText.setText(mTimeEndValue);
                                setData();
                            } else {
                                ToastUtil.showShort("结束时间不能小于开始时间");
                            }
                        } else {
                            mTimeEndValue = str;
                            timeEndText.setText(mTimeEndValue);
                            setData();
                        }
                    }
                });
                break;
            case R.id.incomeRank_department_text:
                // Passes the current label and mSelectData to the selection screen. Its result
                // returns through onActivityResult.
                GroupPersonActivity.actionStartFragment(getActivity(), this, departmentText.getText().toString(), mSelectData, "rank");
                break;
        }
    }

    /**
     * Semicolon-joined ids sent as the departmentIds and searchUserIds parameters. They stay empty
     * until a selection is returned.
     */
    private String departmentIds = "";
    private String userIds = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only results with request code 3011 update the filters. A result that is not
            // RESULT_OK leaves them as they were.
            if (requestCode == 3011) {
                data.getStringExtra("selectValue");
                mSelectData = (List<GroupPersonModel.DataBean.CommonListBean>) data.getSerializableExtra("mSelectData");
                LogUtil.getInstance().e(new Gson().toJson(mSelectData));
                StringBuilder departmentId = new StringBuilder();
                StringBuilder staffId = new StringBuilder();
                StringBuilder departmentName = new StringBuilder();
                // Example: picking department 5, staff 9 and department 7 builds ";5;7", ";9" and
                // three names, each joined with ";". Entries whose data type is anything other
                // than "department" count as staff.
                for (int i = 0; i < mSelectData.size(); i++) {
                    if ("department".equals(mSelectData.get(i).getDataType())) {
                        departmentId.append(";").append(mSelectData.get(i).getSelfId());
                    } else {
                        staffId.append(";").append(mSelectData.get(i).getSelfId());
                    }
                    departmentName.append(";").append(mSelectData.get(i).getName());
                }
                // substring(1) drops the leading ";", giving "5;7" and "9" in the example. An
                // empty builder resets the filter to "".
                if (!TextUtils.isEmpty(departmentId.toString())) {
                    departmentIds = departmentId.substring(1);
                } else {
                    departmentIds = "";
                }
                if (!TextUtils.isEmpty(staffId.toString())) {
                    userIds = staffId.substring(1);
                } else {
                    userIds = "";
                }
                if (!TextUtils.isEmpty(departmentName.toString())) {
                    departmentText.setText(departmentName.substring(1));
                } else {
                    departmentText.setText("");
                }
                // Reloads the ranking at once with the new department and staff filters and the
                // current dates.
                setData();
            }
        }
    }

    private void getAreaData() {
        // Runs only when the shared dictionary is loaded. Otherwise mSelectAreaList keeps its
        // previous contents. A null city list leaves just "全部".
        if (MyApplication.dictionary != null) {
            mSelectAreaList.clear();
            mSelectAreaList.add("全部");
            List<DictionaryModel.DataBean.UserCityBean> userCityBeans = MyApplication.dictionary.getUserCity();
            if (userCityBeans != null) {
                for (int i = 0; i < userCityBeans.size(); i++) {
                    mSelectAreaList.add(userCityBeans.get(i).getDictName());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the cached view from its old parent so onCreateView can return it into a new
        // container.
        if (inflate != null && inflate.getParent() != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits until onDestroy because the same bound view is reused after
        // onDestroyView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Created when the fragment is constructed and shared by both date pickers.
     */
    Calendar calendar = Calendar.getInstance();
}
