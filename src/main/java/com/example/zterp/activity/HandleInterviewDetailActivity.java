/*
 * Shows one pending interview application and lets the user act on it. The application's ids and
 * labels arrive as intent extras, and the registration details for enrollId are fetched from the
 * server and spread over the views and the settings list. The user can dial the registrant's
 * phone, cancel the registration, or mark the interview as failed or passed. Each decision path
 * first shows a dialog and then calls getHandleApply. That call posts the one-element id list with
 * flag "apply_interview" and an opinion of "cancel", "no" or "yes", and it closes the screen when
 * the server answers with code "0".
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
import com.example.zterp.adapter.HandleInterviewDetailAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ReportPersonModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandleInterviewDetailActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter in initView; the detail response later replaces its rows
     * through updateRes.
     */
    private List<ReportPersonModel.DataBean.SettingsBean> mData = new ArrayList<>();
    private HandleInterviewDetailAdapter mHandleInterviewDetailAdapter;
    @BindView(R.id.handleInterviewDetail_top_title)
    TopTitleView topTitle;
    @BindView(R.id.handleInterviewDetail_type_text)
    TextView typeText;
    @BindView(R.id.handleInterviewDetail_person_text)
    TextView personText;
    @BindView(R.id.handleInterviewDetail_time_text)
    TextView timeText;
    @BindView(R.id.handleInterviewDetail_list_view)
    ScrollViewWithListView listView;
    @BindView(R.id.handleInterviewDetail_bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.handleInterviewDetail_reportPost_text)
    TextView reportPostText;
    @BindView(R.id.handleInterviewDetail_reportTime_text)
    TextView reportTimeText;
    @BindView(R.id.handleInterviewDetail_intermediaryTitle_text)
    TextView intermediaryTitleText;
    @BindView(R.id.handleInterviewDetail_reportPerson_linear)
    LinearLayout reportPersonLinear;
    @BindView(R.id.handleInterviewDetail_reportPerson_text)
    TextView reportPersonText;
    @BindView(R.id.handleInterviewDetail_intermediary_text)
    TextView intermediaryText;
    @BindView(R.id.handleInterviewDetail_intermediary_linear)
    LinearLayout intermediaryLinear;
    @BindView(R.id.handleInterviewDetail_state_text)
    TextView stateText;
    @BindView(R.id.handleInterviewDetail_interviewTime_text)
    TextView interviewTimeText;
    /**
     * Key for the detail request in setData; it comes from the intent extra of the same name.
     */
    private String enrollId;
    /**
     * Filled from the detail response. It is both appended to the name shown in intermediaryText
     * and dialled when that view is tapped.
     */
    private String mBelongUserPhone;
    private MyxUtilsHttp xUtils;
    /**
     * Holds the single "id" extra so the batch endpoint, which takes an "ids" list, can be used
     * for this one application.
     */
    private List<String> mIdList = new ArrayList<>();
    /**
     * Inserted into the cancel and pass confirmation prompts.
     */
    private String mName;
    /**
     * Shown while a decision request is in flight and dismissed by both of its callbacks.
     */
    private CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_interview_detail);
        // Views must be bound before initView touches them. setData must follow initView because
        // its callback uses xUtils and the adapter created there.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        // These keys must match those written by actionStart. A missing extra yields null.
        enrollId = getIntent().getStringExtra("enrollId");
        String applyPerson = getIntent().getStringExtra("applyPerson");
        String applyTime = getIntent().getStringExtra("applyTime");
        String id = getIntent().getStringExtra("id");
        mIdList.add(id);
        mName = getIntent().getStringExtra("name");
        // Fixed header labels; only the person and time come from the caller.
        topTitle.setTitleValue("待办事宜详情");
        typeText.setText("处理面试申请");
        personText.setText(applyPerson);
        timeText.setText(applyTime);
        xUtils = MyxUtilsHttp.getInstance();
        mProgressDialog = new CustomProgressDialog(this);
        mHandleInterviewDetailAdapter = new HandleInterviewDetailAdapter(this, mData, R.layout.item_handle_interview_detail);
        listView.setAdapter(mHandleInterviewDetailAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enrollId", enrollId);
        // POSTs enrollId. On success the response arrives already parsed as a ReportPersonModel in
        // getDataList.
        xUtils.requestPostHttp(HttpUrl.getInstance().getReportPerson(), map, ReportPersonModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object response) {
                ReportPersonModel model = (ReportPersonModel) response;
                ReportPersonModel.DataBean data = model.getData();
                reportPostText.setText(data.getPostInfo());
                reportTimeText.setText(data.getCreateTime());
                mBelongUserPhone = data.getBelongUserPhone();
                // isAgency "0" hides the report-person row and relabels the intermediary title.
                // "1" fills in the agency name. Any other value leaves the report-person and
                // intermediary views untouched.
                if ("0".equals(data.getIsAgency())) {
                    reportPersonLinear.setVisibility(View.GONE);
                    intermediaryTitleText.setText("报名人");
                    intermediaryText.setText(data.getBelongUserName() + mBelongUserPhone);
                } else if ("1".equals(data.getIsAgency())) {
                    reportPersonText.setText(data.getAgency());
                    intermediaryText.setText(data.getBelongUserName() + mBelongUserPhone);
                }
                // The state label is fixed and is not read from the response.
                stateText.setText("已报名");
                interviewTimeText.setText(data.getInterviewDate());
                List<ReportPersonModel.DataBean.SettingsBean> settings = data.getSettings();
                // The settings list from the response becomes the adapter's rows.
                mHandleInterviewDetailAdapter.updateRes(settings);
            }

            // Errors and cancellation are not handled here, so the views keep their layout
            // defaults.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String result) {

            }
        });
    }

    private void setListener() {
        // Back arrow closes the screen without sending any decision.
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Four views share this handler, and the binding class forwards their clicks here. The view id
     * selects the action.
     */
    @OnClick({R.id.handleInterviewDetail_intermediary_text, R.id.handleInterviewDetail_cancel_text,
            R.id.handleInterviewDetail_noQualified_text, R.id.handleInterviewDetail_qualified_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.handleInterviewDetail_intermediary_text:
                // Dials the phone taken from the detail response.
                CommonUtils.newInstance().playPhone(mBelongUserPhone);
                break;
            case R.id.handleInterviewDetail_cancel_text:
                // Asks for confirmation, then sends opinion "cancel" with an empty reason and
                // time.
                setHintInfo("是否取消 " + mName + " 的报名", mIdList, "apply_interview", "cancel", "", "");
                break;
            case R.id.handleInterviewDetail_noQualified_text:
                // Opens a reason dialog instead of a yes/no prompt because a failed interview
                // needs a reason sent as back_reason.
                setRefuseValue(mIdList, "apply_interview", "请输入不合格原因");
                break;
            case R.id.handleInterviewDetail_qualified_text:
                // Asks for confirmation, then sends opinion "yes" with an empty reason and time.
                setHintInfo("是否确认 " + mName + " 面试合格", mIdList, "apply_interview", "yes", "", "");
                break;
        }
    }

    /**
     * The title string serves as the dialog title, the input hint and the toast shown when the
     * reason is empty. Only a non-empty reason reaches getHandleApply with opinion "no".
     */
    private void setRefuseValue(final List<String> idList, final String flag, final String title) {
        MyShowDialog.getCustomDialog(this, 0, 0, R.layout.dialog_reason_edit, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in this dialog bring up the
                // soft keyboard.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                TextView titleText = view.findViewById(R.id.dialogReasonEdit_title_text);
                titleText.setText(title);
                final EditText contentEdit = view.findViewById(R.id.dialogReasonEdit_content_edit);
                contentEdit.setHint(title);
                //取消
                TextView cancelText = view.findViewById(R.id.dialogReasonEdit_cancel_text);
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                //确认
                TextView sureText = view.findViewById(R.id.dialogReasonEdit_sure_text);
                sureText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimming makes whitespace-only input count as empty. For example, "  "
                        // becomes "", so the toast appears and the dialog stays open.
                        String content = contentEdit.getText().toString().trim();
                        if (!TextUtils.isEmpty(content)) {
                            // The dialog is dismissed before the request so the progress dialog is
                            // not stacked under it.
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

    //是否提示
    private void setHintInfo(String hint, final List<String> idList, final String flag, final String opinion,
                             final String reasonValue, final String time) {
        // Yes/no prompt. Only the sure button forwards every argument unchanged to getHandleApply;
        // cancel just closes the prompt.
        MyShowDialog.chooseDialog(this, hint, new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog materialDialog) {
                materialDialog.dismiss();
                getHandleApply(idList, flag, opinion, reasonValue, time);
            }

            @Override
            public void returnCancel(AlertDialog materialDialog) {
                materialDialog.dismiss();
            }
        });
    }

    //批量处理申请
    private void getHandleApply(List<String> idList, String flag, String opinion, String backReason,
                                String time) {
        // Shown before the request. The success and error callbacks both dismiss it.
        mProgressDialog.show();
        Map<String, Object> map = new HashMap<>();
        // Sent as a List, with empty strings for back_reason and time when the action has none.
        map.put("ids", idList);
        map.put("flag", flag);
        map.put("opinion", opinion);
        map.put("back_reason", backReason);
        map.put("time", time);
        // The callback receives the server code and the raw body. disposeJson runs for any code,
        // but the screen only closes on "0", so on any other code the user stays and can try
        // again.
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getHandleApply(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                CommonUtils.newInstance().disposeJson(result);
                if ("0".equals(code)) {
                    finish();
                }
                // Runs even after finish() because finish does not return early from this
                // callback.
                mProgressDialog.dismissDialog();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                mProgressDialog.dismissDialog();
            }
        });
    }

    /**
     * The only place these extras are written. The keys must match the getStringExtra calls in
     * initView.
     */
    public static void actionStart(Context context, String id, String name, String enrollId,
                                   String applyPerson, String applyTime) {
        Intent intent = new Intent(context, HandleInterviewDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("enrollId", enrollId);
        intent.putExtra("applyPerson", applyPerson);
        intent.putExtra("applyTime", applyTime);
        context.startActivity(intent);
    }
}
