/*
 * Shows either pending applications or handled records, depending on the "type" extra, as a paged
 * list loaded by POST requests. Each load sends the current filter and search text. setData
 * fetches page 1 and replaces the rows; it runs on every resume and after each filter, search,
 * refresh or batch action. Load-more appends later pages while page stays within total. The chosen
 * filter label in mWaitType decides which batch buttons appear and which flag is sent. The
 * selection helpers read per-row flags from mData, and getHandleApply posts the chosen ids and
 * reloads when the server answers "0".
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.WaitThingAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ParamsModel;
import com.example.zterp.model.WaitThingModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc: 待办事宜
 */
public class WaitThingActivity extends BaseActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.waitThing_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.waitThing_close_image)
    ImageView mCloseImage;
    @BindView(R.id.waitThing_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.waitThing_refresh_view)
    SwipeRefreshView mRefreshView;
    @BindView(R.id.waitThing_list_view)
    ListView mListView;
    /**
     * Set from the intent extra; "wait" means pending mode and any other value means record mode.
     * It picks the endpoint and title behaviour, is passed to the adapter and detail screens, and
     * gates the interview routing.
     */
    private String type;
    /**
     * Endpoint chosen once in initView and shared by the first-page request and every load-more
     * request.
     */
    private String url;

    private MyxUtilsHttp xUtils;
    private WaitThingAdapter thingAdapter;
    /**
     * The list handed to the adapter at construction; the selection helpers read each row's select
     * flag here, so its indexes must match the adapter positions.
     */
    private List<WaitThingModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Limit taken from the latest first-page response; load-more stops once page would exceed it.
     */
    private int total = 1;
    /**
     * Last page requested: setData resets it to 1, load-more increments it, and it is rolled back
     * when a load fails or runs past total.
     */
    private int page = 1;
    /**
     * Sent as "content"; it stays null until a search is submitted and changes only on submit or
     * when the box is cleared.
     */
    private String mSearchValue;
    /**
     * Label of the filter picked from the title; only the title picker sets it, and getFlag plus
     * the agree messages switch on it.
     */
    private String mWaitType;
    /**
     * Parallel to mStateUploadData: the same index holds the shown label and the value sent as
     * project_flag, e.g. index 2 shows "更改所属人" and uploads "change_suoshuren".
     */
    private List<String> mStateSelectData = new ArrayList<>();
    private List<String> mStateUploadData = new ArrayList<>();
    /**
     * Position the picker opens on, kept so the last choice stays highlighted.
     */
    private int mStateIndex = 0;
    /**
     * Sent as project_flag; it starts as "全部", the first entry of both lists, so the first load
     * matches index 0.
     */
    private String mStateValue = "全部";
    /**
     * Initial date shown by the date picker when agreeing to an arrival or resignation.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private CustomProgressDialog mProgressDialog;
    @BindView(R.id.waitThing_select_image)
    ImageView selectImage;
    @BindView(R.id.waitThing_select_text)
    TextView selectText;
    @BindView(R.id.waitThing_bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.waitThing_manager_text)
    TextView managerText;
    @BindView(R.id.waitThing_cancel_text)
    TextView cancelText;
    @BindView(R.id.waitThing_noQualified_text)
    TextView noQualifiedText;
    @BindView(R.id.waitThing_qualified_text)
    TextView qualifiedText;
    @BindView(R.id.waitThing_refuse_text)
    TextView refuseText;
    @BindView(R.id.waitThing_agree_text)
    TextView agreeText;
    @BindView(R.id.waitThing_select_linear)
    LinearLayout selectLinear;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_thing);
        // Binding must come before initView, which touches the bound views; setListener must
        // follow initView because it registers on the adapter created there.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground requests page 1 again with the current filter and search,
        // so the first load also happens here.
        setData();
    }

    /**
     * Starts with the manage button and batch bar hidden; they only appear after a filter is
     * chosen in pending mode.
     */
    private void initView() {
        managerText.setVisibility(View.GONE);
        bottomLinear.setVisibility(View.GONE);
        type = getIntent().getStringExtra("type");
        if ("wait".equals(type)) {
            mTopTitle.setTitleValue("待办事宜");
            url = HttpUrl.getInstance().getWaitThing();
            // In pending mode the title itself is the filter control and carries a down arrow;
            // record mode uses the right icon instead.
            mTopTitle.setTitleDrawable(
                    null,
                    null,
                    ContextCompat.getDrawable(this, R.drawable.down_big),
                    null);
        } else {
            mTopTitle.setTitleValue("办事记录");
            url = HttpUrl.getInstance().getThingRecord();
            mTopTitle.setRightImageOneValue(R.drawable.top_right_filtrate);
        }
        xUtils = MyxUtilsHttp.getInstance();
        mProgressDialog = new CustomProgressDialog(this);
        //状态筛选的数据值
        mStateSelectData.add("全部");
        mStateSelectData.add("处理面试申请");
        mStateSelectData.add("更改所属人");
        mStateSelectData.add("报到申请");
        mStateSelectData.add("离职申请");
        mStateSelectData.add("修改返费申请");
        mStateSelectData.add("工资预支申请");
        //状态筛选的上传数据值
        mStateUploadData.add("全部");
        mStateUploadData.add("apply_interview");
        mStateUploadData.add("change_suoshuren");
        mStateUploadData.add("baodao");
        mStateUploadData.add("lizhi");
        mStateUploadData.add("change_money_info");
        mStateUploadData.add("advanceSalary");

        //数据显示
        thingAdapter = new WaitThingAdapter(this, mData, R.layout.item_wait_thing, type);
        mListView.setAdapter(thingAdapter);
        //设置滑动到底部继续加载
        mRefreshView.setItemCount(30);
    }

    //获取数据
    private void setData() {
        // Page 1 always replaces the current rows; later pages are requested only by the load-more
        // listener.
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("content", mSearchValue);
        map.put("project_flag", mStateValue);
        xUtils.requestPostHttp(url, map, WaitThingModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                WaitThingModel model = (WaitThingModel) object;
                // total is refreshed only here, so load-more is bounded by the newest first-page
                // query.
                total = model.getData().getTotal();
                List<WaitThingModel.DataBean.ListBean> list = model.getData().getList();
                thingAdapter.updateRes(list);
                if (mRefreshView.isRefreshing()) {
                    mRefreshView.setRefreshing(false);
                }
                // After every reload the batch bar is hidden and the counter and select-all image
                // are reset.
                bottomLinear.setVisibility(View.GONE);
                selectText.setText("已选中（0人）");
                selectImage.setSelected(false);

            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                // On failure only the spinner stops; the previous rows stay on screen.
                if (mRefreshView.isRefreshing()) {
                    mRefreshView.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            @Override
            public void getSuccess(String s) {

            }
        });
    }

    private void setListener() {
        //back
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //title
        mTopTitle.setTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending-mode filter: picking a position sets the upload value, reloads, and
                // stores the label that later drives the batch buttons.
                CommonUtils.newInstance().conditionSelect( WaitThingActivity.this,
                        mStateSelectData, mStateIndex, new CommonUtils.OnConditionInterface() {
                            @Override
                            public void contentListener(int position) {
                                if (mStateSelectData.size() > 0) {
                                    mStateIndex = position;
                                    mStateValue = mStateUploadData.get(position);
                                    // setData does not read mWaitType, so reloading before the
                                    // label is stored does not change the request.
                                    setData();
                                    mWaitType=mStateSelectData.get(position);
                                    mTopTitle.setTitleValue(mWaitType);
                                    if ("wait".equals(type)) {
                                        // Manage is hidden for "全部" and "工资预支申请", so batch
                                        // handling is offered only for the other four types.
                                        if ("全部".equals(mWaitType)||"工资预支申请".equals(mWaitType)) {
                                            managerText.setVisibility(View.GONE);
                                        } else {
                                            managerText.setVisibility(View.VISIBLE);
                                        }
                                        // Interview applications get cancel/unqualified/qualified;
                                        // the other types get refuse/agree.
                                        if ("处理面试申请".equals(mWaitType)) {
                                            cancelText.setVisibility(View.VISIBLE);
                                            noQualifiedText.setVisibility(View.VISIBLE);
                                            qualifiedText.setVisibility(View.VISIBLE);
                                            refuseText.setVisibility(View.GONE);
                                            agreeText.setVisibility(View.GONE);
                                        } else {
                                            cancelText.setVisibility(View.GONE);
                                            noQualifiedText.setVisibility(View.GONE);
                                            qualifiedText.setVisibility(View.GONE);
                                            refuseText.setVisibility(View.VISIBLE);
                                            agreeText.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }


                            }
                        });
            }
        });
        //筛选
        mTopTitle.setRightImageOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Record-mode filter: same index mapping and reload, but it leaves mWaitType and
                // the batch buttons untouched.
                CommonUtils.newInstance().conditionSelect( WaitThingActivity.this,
                        mStateSelectData, mStateIndex, new CommonUtils.OnConditionInterface() {
                            @Override
                            public void contentListener(int position) {
                                if (mStateSelectData.size() > 0) {
                                    mStateIndex = position;
                                    mStateValue = mStateUploadData.get(position);
                                    setData();
                                    String title = mStateSelectData.get(position);
                                    mTopTitle.setTitleValue(title);
                                }

                            }
                        });
            }
        });
        //搜索
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts when a KeyEvent comes with the action or the keyboard reports the search
                // action. Returning false leaves the default editor handling in place. mSearchValue
                // changes only here and when the box is cleared, so typing alone does not alter the
                // query.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // With a hardware key event the action id is IME_NULL, so Enter and the
                    // keyboard's search key both submit.
                    if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {//回车键
                        mSearchValue = mSearchEdit.getText().toString();
                        setData();
                    }
                }

                return false;
            }
        });
        //搜索框监听
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a box holding only spaces keeps the clear icon hidden.
                String content = s.toString().trim();
                if (TextUtils.isEmpty(content)) {
                    mCloseImage.setVisibility(View.GONE);
                } else {
                    mCloseImage.setVisibility(View.VISIBLE);
                }
            }
        });
        //清空编辑框
        mCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchEdit.setText("");
                mCloseImage.setVisibility(View.GONE);
                // Cleared to an empty string rather than null, so the reload sends an empty
                // "content".
                mSearchValue = "";
                setData();

            }
        });
        //刷新
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        //滑动到底部时触发
        mRefreshView.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {


            @Override
            public void onLoadMore() {
                // Incremented before the check; e.g. with total 3 and page 3, page becomes 4,
                // fails the check, and is set back to 3 with the "no more" toast.
                page++;
                if (page <= total) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("page", page);
                    map.put("content", mSearchValue);
                    map.put("project_flag", mStateValue);
                    xUtils.requestPostHttp(url, map, WaitThingModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object o) {
                            WaitThingModel model = (WaitThingModel) o;
                            List<WaitThingModel.DataBean.ListBean> data = model.getData().getList();
                            // New rows are appended, then the counter is recomputed over mData so
                            // the select-all image clears if an added row is unselected.
                            thingAdapter.addRes(data);
                            disposeAllSelect();
                            mRefreshView.setLoading(false);

                        }

                        @Override
                        public void getSuccess(String s) {

                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Rolling back keeps page at the last loaded number, so the next
                            // scroll retries the same page.
                            page--;
                            mRefreshView.setLoading(false);

                        }
                    });
                } else {
                    page--;
                    mRefreshView.setLoading(false);
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                }
            }
        });
        //item点击
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WaitThingModel.DataBean.ListBean bean = (WaitThingModel.DataBean.ListBean) thingAdapter.getItem(position);
                // Rows are routed by their flag; the salary advance detail opens in both modes.
                switch (bean.getFlag()) {
                    case "advanceSalary":
                        //工资预支详情
                        WaitDetailSalaryActivity.actionStart(WaitThingActivity.this, type, bean.getRelationId(), bean.getPostId());
                        break;
                    case "apply_interview":
                        // Interview rows open the handling screen in pending mode and a record
                        // detail when type is "record"; any other type does nothing here.
                        if ("wait".equals(type)) {//待办事宜
                            //处理面试申请
                            HandleInterviewDetailActivity.actionStart(WaitThingActivity.this,
                                    bean.getId(), bean.getTalent_name(), bean.getRelationId(),
                                    bean.getFrom_name(), bean.getStart_time());
                        } else if ("record".equals(type)) {//办事记录
                            //面试记录详情
                            String state = "";
                            ParamsModel model = new ParamsModel(Parcel.obtain());
                            model.setId(bean.getRelationId());
                            model.setName(bean.getFrom_name());
                            model.setNameEnd(bean.getToName());
                            model.setTime(bean.getEnd_time());
                            model.setFlag(bean.getStatus());
                            // Status "2" maps to 面试不合格 and "1" to 面试合格; any other status leaves
                            // the state text empty.
                            if ("2".equals(bean.getStatus())) {
                                state = "面试不合格";
                            } else if ("1".equals(bean.getStatus())) {
                                state = "面试合格";
                            }
                            model.setState(state);
                            model.setReason(bean.getBack_reason());
                            InterviewRecordDetailActivity.actionStart(WaitThingActivity.this, model);
                        }
                        break;
                    // Every other flag opens the generic detail screen with the whole row and the
                    // mode.
                    default:
                        //待办事宜详情
                        WaitDetailActivity.actionStart(WaitThingActivity.this, bean, type);
                        break;
                }

            }
        });
        thingAdapter.setViewClickListener(new WaitThingAdapter.OnViewClickListener() {
            @Override
            public void selectClickListener(int position) {
                // Toggles the tapped row in mData, redraws, then recounts so the label and
                // select-all image follow single taps.
                mData.get(position).setSelect(!mData.get(position).isSelect());
                thingAdapter.notifyDataSetChanged();
                disposeAllSelect();
            }
        });

    }


    @OnClick({R.id.waitThing_manager_text, R.id.waitThing_cancel_text, R.id.waitThing_noQualified_text,
            R.id.waitThing_qualified_text, R.id.waitThing_refuse_text, R.id.waitThing_agree_text,
            R.id.waitThing_select_linear})
    public void onClick(View view) {
        // Each action first calls getApplyId, which shows a prompt and returns an empty list when
        // nothing is selected; in that case nothing is sent.
        switch (view.getId()) {
            case R.id.waitThing_select_linear://全选
                setIsAllSelect();
                break;
            case R.id.waitThing_manager_text://管理
                changeState();
                break;
            case R.id.waitThing_cancel_text://取消报名
                if (getApplyId().size() != 0) {
                    // Cancelling interview sign-ups sends opinion "cancel" with flag
                    // apply_interview after a confirmation.
                    setHintInfo("是否取消 " + getApplyName() + " 的报名",
                            getApplyId(), "apply_interview",
                            "cancel", "", "");
                }
                break;
            case R.id.waitThing_noQualified_text://不合格
                if (getApplyId().size() != 0) {
                    // Marking as unqualified needs a reason, so it goes through the reason dialog
                    // and sends opinion "no".
                    setRefuseValue(getApplyId(), "apply_interview", "请输入不合格原因");
                }
                break;
            case R.id.waitThing_qualified_text://合格
                if (getApplyId().size() != 0) {
                    setHintInfo("是否确认 " + getApplyName() + " 面试合格",
                            getApplyId(), "apply_interview",
                            "yes", "", "");
                }
                break;
            case R.id.waitThing_refuse_text://拒绝
                if (getApplyId().size() != 0) {
                    // Refusal uses the flag derived from the chosen filter label and also requires
                    // a reason.
                    setRefuseValue(getApplyId(), getFlag(), "请输入拒绝原因");
                }
                break;
            case R.id.waitThing_agree_text://同意
                if (getApplyId().size() != 0) {
                    // Arrival and resignation both map to change_project_status and need a date in
                    // "yyyy-MM-dd" form before confirmation; that date is sent as "time".
                    if ("change_project_status".equals(getFlag())) {//需要选择时间
                        ToastUtil.showShort("请先选择时间");
                        CommonUtils.newInstance().dateSelect(WaitThingActivity.this, mCalendar,
                                new boolean[]{true, true, true, false, false, false},
                                "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                                    @Override
                                    public void timeListener(String time) {
                                        String message = "";
                                        // Only "报到申请" and "离职申请" produce this flag, so one of
                                        // these two branches supplies the message.
                                        if (mWaitType.equals("报到申请")) {
                                            message = "是否同意 " + getApplyName() + " 的报到";
                                        } else if (mWaitType.equals("离职申请")) {
                                            message = "是否同意 " + getApplyName() + " 的离职";
                                        }
                                        setHintInfo(message,
                                                getApplyId(), getFlag(),
                                                "yes", "", time);
                                    }
                                });

                    } else {
                        String message = "";
                        // Owner changes and rebate changes are confirmed without a date, so "time"
                        // is sent empty.
                        if (mWaitType.equals("更改所属人")) {
                            message = "是否同意 " + getApplyName() + " 的所属人更改";
                        } else if (mWaitType.equals("修改返费申请")) {
                            message = "是否同意 " + getApplyName() + " 的返费修改";
                        }
                        setHintInfo(message,
                                getApplyId(), getFlag(),
                                "yes", "", "");
                    }

                }
                break;
        }
    }

    //拒绝原因填写框
    private void setRefuseValue(final List<String> idList, final String flag, final String title) {
        // Reason dialog shared by refuse and unqualified; the title doubles as the hint and as the
        // prompt toast when the reason is empty.
        MyShowDialog.getCustomDialog(this, 0, 0,
                R.layout.dialog_reason_edit, new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View layout, final Dialog dialog) {
                        //允许弹框内的输入框弹出软键盘
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        TextView titleText = layout.findViewById(R.id.dialogReasonEdit_title_text);
                        titleText.setText(title);
                        final EditText contentEdit = layout.findViewById(R.id.dialogReasonEdit_content_edit);
                        contentEdit.setHint(title);
                        //取消
                        TextView cancelText = layout.findViewById(R.id.dialogReasonEdit_cancel_text);
                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        //确定
                        TextView saveText = layout.findViewById(R.id.dialogReasonEdit_sure_text);
                        saveText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String content = contentEdit.getText().toString().trim();
                                // Only a non-blank trimmed reason closes the dialog and submits
                                // with opinion "no" and an empty time.
                                if (!TextUtils.isEmpty(content)) {
                                    dialog.dismiss();
                                    getHandleApply(idList, flag, "no", content, "");
                                } else {
                                    ToastUtil.showShort(title);
                                }

                            }
                        });

                    }
                });
    }

    //提醒内容框
    private void setHintInfo(String message, final List<String> idList, final String flag,
                             final String opinion, final String reasonValue,
                             final String time) {
        // Confirmation dialog: only the sure button forwards the prepared arguments to
        // getHandleApply; cancel just closes.
        MyShowDialog.chooseDialog(this, message, new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog dialog) {
                dialog.dismiss();
                getHandleApply(idList, flag, opinion, reasonValue, time);

            }

            @Override
            public void returnCancel(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    //同意、拒绝接口
    private void getHandleApply(List<String> list, String flag, String opinion,
                                String reasonValue, String time) {
        // The progress dialog is dismissed in both callbacks, so each outcome that reaches a
        // callback closes it.
        mProgressDialog.show();
        Map<String, Object> map = new HashMap<>();
        // The ids go as a list with flag, opinion ("yes", "no" or "cancel"), reason and time;
        // empty reason or time strings are sent as they are.
        map.put("ids", list);
        map.put("flag", flag);
        map.put("opinion", opinion);
        map.put("back_reason", reasonValue);
        map.put("time",time);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getHandleApply(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String type, String message) {
                // The server message is always passed to disposeJson, but only a type of "0"
                // reloads page 1, which also leaves batch mode.
                CommonUtils.newInstance().disposeJson(message);
                if ("0".equals(type)) {
                    setData();
                }
                mProgressDialog.dismissDialog();
            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                mProgressDialog.dismissDialog();
            }
        });

    }

    //获取名称
    private String getApplyName() {
        // Every selected name is prefixed with "；" and the first character is then cut, e.g. A and
        // B give "；A；B" and then "A；B"; callers invoke it only after getApplyId found a selection.
        String name = "";
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                name += "；" + mData.get(i).getTalent_name();
            }
        }
        name = name.substring(1);
        return name;
    }

    //获取选中的人
    private List<String> getApplyId() {
        // Collects the ids of selected rows in list order; an empty result also shows the "select
        // first" toast, so each guard call doubles as user feedback.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                list.add(mData.get(i).getId());
            }

        }
        if (list.size() == 0) {
            ToastUtil.showShort("请先选择要处理的申请");
        }
        return list;
    }

    //获取标记
    private String getFlag() {
        // Maps the filter label to the flag sent for refuse and agree; "全部", "处理面试申请" and "工资预支申请"
        // fall through and give "".
        String flag = "";
        switch (mWaitType) {
            case "报到申请":
            case "离职申请":
                flag = "change_project_status";
                break;
            case "更改所属人":
                flag = "change_suoshuren";
                break;
            case "修改返费申请":
                flag = "change_money_info";
                break;
        }
        return flag;
    }

    //管理
    private void changeState() {
        boolean currentState;
        // isShown is used to decide whether batch mode is currently on; it switches the mode off
        // when the bar is visible.
        if (bottomLinear.isShown()) {
            bottomLinear.setVisibility(View.GONE);
            currentState = false;
        } else {
            bottomLinear.setVisibility(View.VISIBLE);
            currentState = true;
        }
        // The new mode is copied into every row's show flag before redrawing, so all rows switch
        // together.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setShow(currentState);
        }
        thingAdapter.notifyDataSetChanged();


    }

    //单项改变是否全选
    private void disposeAllSelect() {
        // Starts as true, so an empty mData counts as all selected with a count of 0.
        boolean isAllSelect = true;
        int num = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isSelect()) {
                isAllSelect = false;
            } else {
                num++;
            }
        }
        selectText.setText("已选（" + num + "人）");
        if (isAllSelect) {
            selectImage.setSelected(true);
        } else {
            selectImage.setSelected(false);
        }
    }

    //全选
    private void setIsAllSelect() {
        for (int i = 0; i < mData.size(); i++) {
            // Every row gets the opposite of the image's current state before the image is
            // flipped, e.g. with the image off and 5 rows, all 5 become selected and the label
            // reads 5.
            mData.get(i).setSelect(!selectImage.isSelected());
        }
        thingAdapter.notifyDataSetChanged();
        selectImage.setSelected(!selectImage.isSelected());
        if (selectImage.isSelected()) {
            selectText.setText("已选（" + mData.size() + "人）");
        } else {
            selectText.setText("已选（0人）");
        }
    }

    /**
     * 启动当前activity
     *
     * @param context 上下文
     * @param type    判断办事记录(record)、待办事宜(wait)
     */
    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, WaitThingActivity.class);
        intent.putExtra("type", type);
        // NEW_TASK allows this call from a context that is not an activity; the type extra is read
        // back in initView.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
