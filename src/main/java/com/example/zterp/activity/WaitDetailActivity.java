/*
 * Shows one application passed in through the intent and, for an unhandled to-do, lets the user
 * refuse it with a reason or agree to it. initView fills every field from the bean. It picks which
 * rows and buttons show from the handler name, the refusal reason and the entry type. Refusing
 * goes through a reason dialog. Agreeing goes through a confirm dialog, preceded by a date picker
 * for a report or resignation. Both paths end in getHandleApply, which posts the decision and
 * closes the screen when the server answers code "0".
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.WaitThingModel;
import com.example.zterp.view.TopTitleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待办事宜详情: one application (owner change, report or resignation, 返费 change, interview) with
 * who filed it and, once handled, by whom and with what result. Opened from the to-do list
 * ("wait") it can be refused or agreed to; from the records ("record") or the user's own
 * applications ("apply") it is only shown.
 */
public class WaitDetailActivity extends BaseActivity {

    @BindView(R.id.waitDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.waitDetail_type_text)
    TextView mTypeText;
    @BindView(R.id.waitDetail_result_text)
    TextView mResultText;
    @BindView(R.id.waitDetail_content_text)
    TextView mContentText;
    @BindView(R.id.waitDetail_name_text)
    TextView mNameText;
    @BindView(R.id.waitDetail_card_text)
    TextView mCardText;
    @BindView(R.id.waitDetail_post_text)
    TextView mPostText;
    @BindView(R.id.waitDetail_from_text)
    TextView mFromText;
    @BindView(R.id.waitDetail_time_text)
    TextView mTimeText;
    @BindView(R.id.waitDetail_handle_linear)
    LinearLayout mHandleLinear;
    @BindView(R.id.waitDetail_handler_text)
    TextView mHandlerText;
    @BindView(R.id.waitDetail_endTime_text)
    TextView mEndTimeText;
    @BindView(R.id.waitDetail_reason_linear)
    LinearLayout mReasonLinear;
    @BindView(R.id.waitDetail_reason_text)
    TextView mReasonText;
    @BindView(R.id.waitDetail_button_linear)
    LinearLayout mButtonLinear;
    @BindView(R.id.waitDetail_refuse_text)
    TextView mRefuseText;
    @BindView(R.id.waitDetail_agree_text)
    TextView mAgreeText;

    /**
     * Read once from the intent and never changed. initView dereferences it straight away, so the
     * screen must be started with a bean.
     */
    private WaitThingModel.DataBean.ListBean mBean;
    /**
     * One of "wait", "record" or "apply"; only "wait" changes the title and can show the buttons.
     */
    private String mType;
    private CustomProgressDialog mProgressDialog;
    /**
     * One calendar, handed to every date picker opened on this screen.
     */
    private Calendar mCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mBean = getIntent().getParcelableExtra("bean");
        mType = getIntent().getStringExtra("type");
        mProgressDialog = new CustomProgressDialog(this);
        // equals is called on the literal, so a missing type gives the 申请详情 title instead of
        // failing.
        mTopTitle.setTitleValue("wait".equals(mType) ? "待办事宜详情" : "申请详情");
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTypeText.setText(getTypeName());
        mResultText.setText(mBean.getMessage_status());
        mContentText.setText(mBean.getContent());
        mNameText.setText(mBean.getTalent_name());
        mCardText.setText(mBean.getTalent_ID_card());
        mPostText.setText(mBean.getCustomer_post());
        mFromText.setText(mBean.getFrom_name());
        mTimeText.setText(mBean.getStart_time());
        // The handling part shows once someone has handled the application.
        if (TextUtils.isEmpty(mBean.getToName())) {
            mHandleLinear.setVisibility(View.GONE);
        } else {
            mHandleLinear.setVisibility(View.VISIBLE);
            mHandlerText.setText(mBean.getToName());
            mEndTimeText.setText(mBean.getEnd_time());
        }
        // The refusal reason row is decided separately from the handler row, so either can show
        // without the other.
        if (TextUtils.isEmpty(mBean.getBack_reason())) {
            mReasonLinear.setVisibility(View.GONE);
        } else {
            mReasonLinear.setVisibility(View.VISIBLE);
            mReasonText.setText(mBean.getBack_reason());
        }
        // Only a to-do still waiting can be handled here.
        if ("wait".equals(mType) && TextUtils.isEmpty(mBean.getToName())) {
            mButtonLinear.setVisibility(View.VISIBLE);
        } else {
            mButtonLinear.setVisibility(View.GONE);
        }
    }

    /**
     * The label of the application's kind, as the to-do list shows it.
     */
    private String getTypeName() {
        // A null flag becomes "" so the switch on a String does not throw. An unknown flag, or "",
        // is shown as it is.
        String flag = mBean.getFlag() == null ? "" : mBean.getFlag();
        switch (flag) {
            case "change_money_info":
                return "修改返费申请";
            case "apply_interview":
                return "处理面试申请";
            case "change_project_status":
                // Example: flag change_project_status with project_flag "lizhi" gives 离职申请; any
                // other project_flag gives 报到申请.
                return "lizhi".equals(mBean.getProject_flag()) ? "离职申请" : "报到申请";
            case "advanceSalary":
                return "工资预支申请";
            case "change_suoshuren":
                return "更改所属人";
            default:
                return flag;
        }
    }

    @OnClick({R.id.waitDetail_refuse_text, R.id.waitDetail_agree_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.waitDetail_refuse_text:
                setRefuseValue();
                break;
            case R.id.waitDetail_agree_text:
                // A report or resignation takes effect on a date, which is asked for first.
                if ("change_project_status".equals(mBean.getFlag())) {
                    ToastUtil.showShort("请先选择时间");
                    // Only year, month and day can be picked, formatted yyyy-MM-dd. The picked
                    // text travels as time through the confirm dialog into the request.
                    CommonUtils.newInstance().dateSelect(this, mCalendar,
                            new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd",
                            new CommonUtils.OnTimeInterface() {
                                @Override
                                public void timeListener(String time) {
                                    setHintInfo("是否同意 " + mBean.getTalent_name() + " 的" + getTypeName(), time);
                                }
                            });
                } else {
                    // Other kinds need no date and send an empty time.
                    setHintInfo("是否同意 " + mBean.getTalent_name() + " 的" + getTypeName(), "");
                }
                break;
        }
    }

    //拒绝原因填写框
    private void setRefuseValue() {
        MyShowDialog.getCustomDialog(this, 0, 0, R.layout.dialog_reason_edit, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View layout, final Dialog dialog) {
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the EditText
                // inside this dialog.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                TextView titleText = layout.findViewById(R.id.dialogReasonEdit_title_text);
                titleText.setText("请输入拒绝原因");
                final EditText contentEdit = layout.findViewById(R.id.dialogReasonEdit_content_edit);
                contentEdit.setHint("请输入拒绝原因");
                layout.findViewById(R.id.dialogReasonEdit_cancel_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                layout.findViewById(R.id.dialogReasonEdit_sure_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reason is trimmed, so input of only spaces is refused and the dialog
                        // stays open for another try.
                        String content = contentEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.showShort("请输入拒绝原因");
                            return;
                        }
                        dialog.dismiss();
                        // Refusal sends opinion "no" with the reason and an empty time.
                        getHandleApply("no", content, "");
                    }
                });
            }
        });
    }

    //同意确认框
    private void setHintInfo(String message, final String time) {
        MyShowDialog.chooseDialog(this, message, new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog dialog) {
                dialog.dismiss();
                // Agreement sends opinion "yes" with an empty reason and the picked time, which is
                // "" for kinds without a date.
                getHandleApply("yes", "", time);
            }

            @Override
            public void returnCancel(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    //同意、拒绝接口
    private void getHandleApply(String opinion, String reasonValue, String time) {
        // The progress dialog is closed in both callbacks, so a failed request does not leave it
        // showing.
        mProgressDialog.show();
        List<String> ids = new ArrayList<>();
        // The request takes a list of ids; this screen always sends a list holding only this
        // application's id.
        ids.add(mBean.getId());
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("flag", mBean.getFlag());
        map.put("opinion", opinion);
        map.put("back_reason", reasonValue);
        map.put("time", time);
        MyxUtilsHttp.getInstance().normalPostHttpNo(HttpUrl.getInstance().getHandleApply(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                mProgressDialog.dismissDialog();
                // The reply is handed to disposeJson whatever the code. Only code "0" closes the
                // screen; otherwise it stays open with its buttons, so the user can try again.
                CommonUtils.newInstance().disposeJson(result);
                if ("0".equals(code)) {
                    finish();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                mProgressDialog.dismissDialog();
            }
        });
    }

    /**
     * @param bean the to-do, as the list shows it
     * @param type "wait" (to-do, can be handled), "record" or "apply" (shown only)
     */
    public static void actionStart(Context context, WaitThingModel.DataBean.ListBean bean, String type) {
        // The bean goes in as a Parcelable, matching getParcelableExtra in initView.
        Intent intent = new Intent(context, WaitDetailActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
