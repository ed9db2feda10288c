/*
 * Shows the sign-up records of one post, whose id and work type arrive as Intent extras, and lets
 * the user search, filter, page through and batch-process them. The search box, the sign-status
 * tabs and the filter screen result each write into shared filter fields and then call setData,
 * which reloads page one with those fields. Load-more posts the same fields with the next page
 * number and appends the results. Batch actions read each item's select flag, post the joined
 * enroll ids with a status code, and reload the list when the server answers with flag "0". The
 * "临时工" work type hides the tabs and the yes/no buttons and sends fromType "3" in place of "0".
 */
package com.example.zterp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.ReportRecordMinisterAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.FiltrateDialogModel;
import com.example.zterp.model.ReportRecordMinisterModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//报名记录
public class ReportRecordMinisterActivity extends BaseActivity {

    @BindView(R.id.recordMinister_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.recordMinister_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.recordMinister_tab_radio)
    RadioGroup mTabRadio;
    @BindView(R.id.recordMinister_list_view)
    ListView mListView;
    @BindView(R.id.recordMinister_manager_text)
    TextView mManagerText;
    @BindView(R.id.recordMinister_bottom_linear)
    LinearLayout mBottomLinear;
    @BindView(R.id.recordMinister_select_linear)
    LinearLayout mSelectLinear;
    @BindView(R.id.recordMinister_select_image)
    ImageView mSelectImage;
    @BindView(R.id.recordMinister_select_text)
    TextView mSelectText;
    @BindView(R.id.recordMinister_yes_text)
    TextView mYesText;
    @BindView(R.id.recordMinister_no_text)
    TextView mNoText;
    @BindView(R.id.recordMinister_yes_radio)
    RadioButton mYesRadio;
    @BindView(R.id.recordMinister_not_radio)
    RadioButton mNotRadio;
    @BindView(R.id.recordMinister_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    /**
     * Shared request helper, taken once in initView and used for both list loads and status
     * updates.
     */
    private MyxUtilsHttp xUtils;
    private ReportRecordMinisterAdapter ministerAdapter;
    /**
     * The list handed to the adapter at construction; the selection helpers below loop over this
     * list directly, while the batch actions read ministerAdapter.getAllData().
     */
    private List<ReportRecordMinisterModel.DataBean.ListBean> mData;
    //请求时需要携带的参数
    private String postId;
    private String sexValue;
    private String startTime;
    private String endTime;
    private String mPersonType;
    private String searchValue;
    /**
     * Current page, reset to 1 by setData and raised by load-more; it is stepped back whenever a
     * load-more is refused or fails, so the next attempt asks for the same page again.
     */
    private int page;
    /**
     * Upper bound for page, taken from the total field of the last page-one response; load-more
     * stops once page would pass it.
     */
    private int total;
    private String signStatus;//签到状态 0：否 1：是
    /**
     * Last filter list returned by the filter screen; it is passed back to that screen each time
     * it opens and is read by position in onActivityResult.
     */
    private List<FiltrateDialogModel> filtrateList;
    private String mWorkType;//工种
    private String mFromType;//请求来源类型，临时工为3，其他为0

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_record);
        // Binding must happen before initView because initView writes to the bound views.
        ButterKnife.bind(this);

        // initView has to run first: it fills the filter fields that setData sends and creates the
        // adapter that setListener registers callbacks on.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mData = new ArrayList<>();
        sexValue = "";
        startTime = "";
        endTime = "";
        mPersonType = "";
        searchValue = "";
        page = 1;
        // Starts on sign status "0", so the first load asks for the not-signed-in records.
        signStatus = "0";
        filtrateList = new ArrayList<>();
        mFromType = "0";
        mTopTitle.setTitleValue("报名记录");
        mTopTitle.setRightTextOneValue("历史记录");
        xUtils = MyxUtilsHttp.getInstance();

        //接收传递过来的id
        postId = getIntent().getStringExtra("postId");
        mWorkType = getIntent().getStringExtra("workType");
        // For this work type, sign status has no tab to change it and no yes/no buttons are
        // offered, and the server is told fromType "3".
        if ("临时工".equals(mWorkType)) {
            mFromType = "3";
            mTabRadio.setVisibility(View.GONE);
            mNoText.setVisibility(View.GONE);
            mYesText.setVisibility(View.GONE);
        }

        // The adapter also receives the work type, so its rows can depend on it.
        ministerAdapter = new ReportRecordMinisterAdapter(this, mData, R.layout.item_report_record_minister, mWorkType);
        mListView.setAdapter(ministerAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * Reloads the list from page one with every current filter field; search, tab switch,
     * pull-to-refresh, filter result, the 3000 result and a successful batch action all end here.
     */
    private void setData() {
        //显示下拉刷新
        mSwipeRefresh.setRefreshing(true);

        //请求数据
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("fromFlag", "approve");
        map.put("sex", sexValue);
        // The same start and end times are sent twice, under both the interview-date keys and the
        // plain date keys.
        map.put("startInterviewDate", startTime);
        map.put("endInterviewDate", endTime);
        map.put("keyValue", searchValue);
        map.put("page", page);
        map.put("signStatus", signStatus);
        map.put("personType", mPersonType);
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        map.put("fromType", mFromType);
        xUtils.requestPostHttp(HttpUrl.getInstance().getMinisterAndHistory(), map, ReportRecordMinisterModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            @Override
            public void getDataList(Object dataList) {
                ReportRecordMinisterModel model = (ReportRecordMinisterModel) dataList;
                ReportRecordMinisterModel.DataBean dataBean = model.getData();
                // total is refreshed on each page-one load, so load-more always checks against the
                // latest response.
                total = dataBean.getTotal();
                List<ReportRecordMinisterModel.DataBean.ListBean> list = dataBean.getList();
                // The fresh page goes through updateRes, while load-more uses addRes to append.
                ministerAdapter.updateRes(list);

                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }

                // After a reload the select-all icon, the "选中(0人)" counter and the bottom action
                // bar are reset, so no count from before the reload stays on screen.
                mSelectImage.setSelected(false);
                mSelectText.setText("选中(0人)");
                mBottomLinear.setVisibility(View.GONE);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure only the spinner and a toast change; the old rows stay as they were.
                mSwipeRefresh.setRefreshing(false);
                ToastUtil.showShort("加载失败");
            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //跳转到历史记录页面
        mTopTitle.setRightTextOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportHistoryActivity.actionStart(ReportRecordMinisterActivity.this, postId, mWorkType);
            }
        });

        //关键字键盘点击事件
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //执行搜索（0：未指定动作，3：搜索）
                if (i == 3 || (keyEvent != null && i == 0)) {
                    // The typed text becomes the keyValue filter and stays in effect for later
                    // reloads and load-more until the next search.
                    searchValue = mSearchEdit.getText().toString();
                    setData();
                }
                return false;
            }
        });

        //切换顶部选项卡
        mTabRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the two known tab ids change signStatus; any other id leaves it as it was,
                // but the list still reloads.
                switch (i) {
                    case R.id.recordMinister_not_radio:
                        signStatus = "0";
                        break;

                    case R.id.recordMinister_yes_radio:
                        signStatus = "1";
                        break;
                }
                setData();
            }
        });

        //设置监听
        ministerAdapter.setViewClickListener(new ReportRecordMinisterAdapter.OnViewClickListener() {
            @Override
            public void itemClickListener(int position) {
                ReportRecordMinisterModel.DataBean.ListBean item = (ReportRecordMinisterModel.DataBean.ListBean) ministerAdapter.getItem(position);
                String enrollId = item.getEnrollId();
                ReportPersonDetailActivity.actionStart(ReportRecordMinisterActivity.this, "部长", enrollId, "", mWorkType);
            }

            @Override
            public void selectClickListener(int position) {
                // Flips this row's select flag in mData, redraws, then recounts so the counter and
                // select-all icon follow the change.
                mData.get(position).setSelect(!mData.get(position).isSelect());
                ministerAdapter.notifyDataSetChanged();
                disposeAllSelect();
            }

            @Override
            public void phoneClickListener(int position) {
                // Dials the phone number of the person in the record.
                ReportRecordMinisterModel.DataBean.ListBean item = (ReportRecordMinisterModel.DataBean.ListBean) ministerAdapter.getItem(position);
                String talentPhone = item.getTalentPhone();
                CommonUtils.newInstance().playPhone(talentPhone);
            }

            @Override
            public void phoneRClickListener(int position) {
                ReportRecordMinisterModel.DataBean.ListBean item = (ReportRecordMinisterModel.DataBean.ListBean) ministerAdapter.getItem(position);
                // The second phone button dials belongUserPhone from the same record.
                String belongUserPhone = item.getBelongUserPhone();
                CommonUtils.newInstance().playPhone(belongUserPhone);
            }

            @Override
            public void stateClickListener(int position) {
                ReportRecordMinisterModel.DataBean.ListBean item = (ReportRecordMinisterModel.DataBean.ListBean) ministerAdapter.getItem(position);
                String enrollId = item.getEnrollId();
                String signStatus = item.getSignStatus();
                Map<String, Object> map = new HashMap<>();
                map.put("enrollId", enrollId);
                // Sends the opposite sign status: "0" becomes "1", and any other value, including
                // null, becomes "0".
                if ("0".equals(signStatus)) {
                    map.put("signStatus", "1");
                } else {
                    map.put("signStatus", "0");
                }
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getMinisterRecordState(), map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String flag, String jsonRes) {
                        CommonUtils.newInstance().disposeJson(jsonRes);
                        // On flag "0" the row is removed locally instead of reloading, because
                        // with its status flipped it no longer belongs under the tab that fetched
                        // it.
                        if ("0".equals(flag)) {
                            ministerAdapter.deleteData(position);
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        ToastUtil.showShort("操作失败");
                    }
                });
            }
        });

        //下拉刷新
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });

        //上拉加载
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: total = 3 and page = 3; page becomes 4, which is greater than 3, so the
                // else branch steps it back to 3 and shows the end-of-list hint.
                page++;
                if (page <= total) {
                    //请求数据
                    Map<String, Object> map = new HashMap<>();
                    map.put("postId", postId);
                    map.put("fromFlag", "approve");
                    map.put("sex", sexValue);
                    map.put("startInterviewDate", startTime);
                    map.put("endInterviewDate", endTime);
                    map.put("keyValue", searchValue);
                    map.put("page", page);
                    map.put("signStatus", signStatus);
                    map.put("personType", mPersonType);
                    map.put("startDate", startTime);
                    map.put("endDate", endTime);
                    map.put("fromType", mFromType);
                    // Same parameters as setData except for the page number, so appended pages
                    // follow the same filters and tab.
                    xUtils.requestPostHttp(HttpUrl.getInstance().getMinisterAndHistory(), map, ReportRecordMinisterModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getCancelled(Callback.CancelledException e) {

                        }

                        @Override
                        public void getDataList(Object dataList) {
                            ReportRecordMinisterModel model = (ReportRecordMinisterModel) dataList;
                            ReportRecordMinisterModel.DataBean dataBean = model.getData();
                            List<ReportRecordMinisterModel.DataBean.ListBean> list = dataBean.getList();
                            ministerAdapter.addRes(list);
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Stepping page back on error makes the next pull-up ask for the same
                            // page again instead of skipping it.
                            page--;
                            mSwipeRefresh.setLoading(false);
                        }
                    });
                } else {
                    page--;
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                    mSwipeRefresh.setLoading(false);
                }
            }
        });
    }

    @OnClick({R.id.recordMinister_filtrate_img, R.id.recordMinister_manager_text, R.id.recordMinister_select_linear, R.id.recordMinister_yes_text, R.id.recordMinister_no_text, R.id.recordMinister_cancel_text})
    public void onViewClicked(View view) {
        // One flag is shared by the three button cases below; each case resets it to false before
        // scanning for a selected row.
        boolean flag;
        switch (view.getId()) {
            case R.id.recordMinister_filtrate_img:
                // The filter screen is opened with "5" for "临时工" and "1" otherwise, together with
                // the last filter list.
                if ("临时工".equals(mWorkType)) {
                    FiltrateDialogActivity.actionStart(this, "5", filtrateList);
                } else {
                    FiltrateDialogActivity.actionStart(this, "1", filtrateList);
                }
                break;

            case R.id.recordMinister_manager_text:
                // isShown is true only when the bar and all its ancestors are visible, so this
                // toggles between showing and hiding the selection controls.
                if (mBottomLinear.isShown()) {
                    changeState(false);
                } else {
                    changeState(true);
                }
                break;

            case R.id.recordMinister_select_linear:
                setIsAllSelect();
                break;

            case R.id.recordMinister_yes_text:
                //判断是否选择了人员
                flag = false;
                // Stops at the first selected row; the action is sent only if at least one row is
                // selected, which setMinisterManager needs to build a non-empty id list.
                List<ReportRecordMinisterModel.DataBean.ListBean> allData = ministerAdapter.getAllData();
                for (int i = 0; i < allData.size(); i++) {
                    if (allData.get(i).isSelect()) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    // The confirm button sends status "1" with an empty reason.
                    setMinisterManager("1", "");
                } else {
                    ToastUtil.showShort("请选择操作人员");
                }
                break;

            case R.id.recordMinister_no_text:
                //判断是否选择了人员
                flag = false;
                List<ReportRecordMinisterModel.DataBean.ListBean> noData = ministerAdapter.getAllData();
                for (int i = 0; i < noData.size(); i++) {
                    if (noData.get(i).isSelect()) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    // The reject button sends nothing yet; it opens a dialog that asks for a
                    // reason first.
                    setInterviewFail();
                } else {
                    ToastUtil.showShort("请选择操作人员");
                }
                break;

            case R.id.recordMinister_cancel_text:
                //判断是否选择了人员
                flag = false;
                List<ReportRecordMinisterModel.DataBean.ListBean> cancelData = ministerAdapter.getAllData();
                for (int i = 0; i < cancelData.size(); i++) {
                    if (cancelData.get(i).isSelect()) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    // The cancel button sends status "4" with an empty reason.
                    setMinisterManager("4", "");
                } else {
                    ToastUtil.showShort("请选择操作人员");
                }
                break;
        }
    }

    /**
     * Shows the rejection dialog; cancelling just closes it, while confirming needs a non-empty
     * reason and then sends status "2" with that reason.
     */
    private void setInterviewFail() {
        MyShowDialog.getCustomDialog(this, 0, 0, R.layout.dialog_interview_fail,
                new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, Dialog dialog) {
                        //允许Dialog中的输入框弹出软键盘
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                        EditText contentEdit = view.findViewById(R.id.dialogInterviewFail_content_edit);

                        TextView cancelText = view.findViewById(R.id.dialogInterviewFail_cancel_text);
                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        TextView sureText = view.findViewById(R.id.dialogInterviewFail_sure_text);
                        sureText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String reason = contentEdit.getText().toString();
                                // An empty reason keeps the dialog open with a hint, so status "2"
                                // is never sent without a reason.
                                if (TextUtils.isEmpty(reason)) {
                                    ToastUtil.showShort("请填写面试不合格原因");
                                } else {
                                    setMinisterManager("2", reason);
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Joins the enroll ids of all selected rows and posts them with the given status and reason;
     * callers must make sure at least one row is selected.
     */
    private void setMinisterManager(String status, String reason) {
        List<ReportRecordMinisterModel.DataBean.ListBean> allData = ministerAdapter.getAllData();
        String enrollIds = "";
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i).isSelect()) {
                // Each id is added with a leading ";", so ids 11 and 12 build ";11;12".
                enrollIds = enrollIds + ";" + allData.get(i).getEnrollId();
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("reason", reason);
        // substring(1) drops the first ";", turning ";11;12" into "11;12"; with no selected row
        // the string would be empty and this call would throw.
        map.put("enrollIds", enrollIds.substring(1));
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getMinisterManager(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String flag, String jsonRes) {
                CommonUtils.newInstance().disposeJson(jsonRes);
                if ("0".equals(flag)) {
                    // A successful batch action reloads page one, which also clears the selection
                    // counter and hides the bottom bar.
                    setData();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShort("操作失败");
            }
        });
    }

    /**
     * Counts selected rows in mData and marks the select-all icon only when no row is unselected;
     * for example 3 rows with 2 selected give "选中(2人)" and an unselected icon. An empty mData
     * leaves flag true, so the icon shows selected with a count of 0.
     */
    private void disposeAllSelect() {
        int select = 0;
        boolean flag = true;
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isSelect()) {
                flag = false;
            } else {
                select++;
            }
        }
        mSelectText.setText("选中(" + select + "人)");
        if (flag) {
            mSelectImage.setSelected(true);
        } else {
            mSelectImage.setSelected(false);
        }
    }

    /**
     * Sets the show flag on every row in mData and shows or hides the bottom action bar to match;
     * select flags are left unchanged.
     */
    private void changeState(boolean flag) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setShow(flag);
        }
        ministerAdapter.notifyDataSetChanged();
        if (flag) {
            mBottomLinear.setVisibility(View.VISIBLE);
        } else {
            mBottomLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Every row takes the opposite of the icon's current state, and the icon is then flipped too,
     * so both end up matching; with 5 rows and an unselected icon, all 5 become selected and the
     * text reads "选中(5人)".
     */
    private void setIsAllSelect() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(!mSelectImage.isSelected());
        }
        ministerAdapter.notifyDataSetChanged();
        mSelectImage.setSelected(!mSelectImage.isSelected());
        if (mSelectImage.isSelected()) {
            mSelectText.setText("选中(" + mData.size() + "人)");
        } else {
            mSelectText.setText("选中(0人)");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a dismissed screen leaves the filters
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2099:
                    // The returned list is read by position: index 0 holds the time range, index 1
                    // the sex options and index 2 the person-type options.
                    filtrateList = (List<FiltrateDialogModel>) data.getSerializableExtra("list");
                    //时间
                    startTime = filtrateList.get(0).getValueStart();
                    endTime = filtrateList.get(0).getValueEnd();
                    //性别
                    sexValue = "";
                    List<FiltrateDialogModel.ItemModel> listData1 = filtrateList.get(1).getListData();
                    for (int i = 0; i < listData1.size(); i++) {
                        if (listData1.get(i).isSelect()) {
                            sexValue = listData1.get(i).getValue();
                            break;
                        }
                    }
                    //人群类型
                    mPersonType = "";
                    List<FiltrateDialogModel.ItemModel> listData2 = filtrateList.get(2).getListData();
                    for (int i = 0; i < listData2.size(); i++) {
                        if (listData2.get(i).isSelect()) {
                            mPersonType = listData2.get(i).getValue();
                            break;
                        }
                    }

                    setData();
                    break;

                case 3000:
                    // This result code only triggers a reload with the current filters.
                    setData();
                    break;
            }
        }
    }

    /**
     * Starts this screen with the post id and work type that initView reads back under the same
     * extra keys.
     */
    public static void actionStart(Context mContext,  String postId, String workType) {
        Intent starter = new Intent(mContext, ReportRecordMinisterActivity.class);
        starter.putExtra("postId", postId);
        starter.putExtra("workType", workType);
        mContext.startActivity(starter);
    }

}
