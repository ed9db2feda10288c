/*
 * Shows one enrolment record loaded by enrollId and lets the viewer act on it according to the
 * from extra that actionStart or actionStartFragment puts in the Intent. initView reads the
 * extras, creates the HTTP helper and the list adapter, and sets the first layout for the "部长" and
 * "部长历史" roles. setData posts enrollId, fills the views, the settings list and the talent fields
 * from the answer, and for "顾问" picks the visible buttons from the status code. Taps reach
 * onViewClicked, which calls setAdviserManager (with follow-up dialogs chosen by the returned
 * opFlag) or setMinisterManager. Successful changes set RESULT_OK for the caller, and several of
 * them reload through setData, so the fields it fills are shared state that later taps read.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jmessage.support.google.gson.Gson;

import com.example.zterp.R;
import com.example.zterp.adapter.ReportPersonAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.AdviserManagerModel;
import com.example.zterp.model.ItemInfoModel;
import com.example.zterp.model.NetworkDataModel;
import com.example.zterp.model.ReportPersonModel;
import com.example.zterp.view.TopTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 报名人员详情
 * enrollId 报名ID
 */
public class ReportPersonDetailActivity extends BaseActivity {
    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so nothing
     * may touch them before it runs.
     */
    @BindView(R.id.reportDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.reportDetail_state_text)
    TextView mStateText;
    @BindView(R.id.reportDetail_cause_linear)
    LinearLayout mCauseLinear;
    @BindView(R.id.reportDetail_cause_text)
    TextView mCauseText;
    /**
     * Shown for the "顾问" role only when the loaded status is "1"; every other status branch, the
     * "部长" setup and every successful minister action hide it.
     */
    @BindView(R.id.reportDetail_operation_linear)
    LinearLayout mOperationLinear;
    /**
     * Row of the minister's interview buttons; only the "部长" branch of initView shows it, and the
     * "临时工" block in setData hides it again.
     */
    @BindView(R.id.reportDetail_interview_linear)
    LinearLayout mInterviewLinear;
    /**
     * Visible only when the record's isAgency is "1"; it then shows the owner's name and phone,
     * and its image dials belongUserPhone.
     */
    @BindView(R.id.reportDetail_agencyPerson_linear)
    LinearLayout agencyPersonLinear;
    @BindView(R.id.reportDetail_agencyPerson_text)
    TextView agencyPersonText;
    /**
     * Pattern row that opens the pattern dialog; shown only for agency records.
     */
    @BindView(R.id.reportDetail_pattern_linear)
    LinearLayout patternLinear;
    @BindView(R.id.reportDetail_partReport_linear)
    LinearLayout partReportLinear;
    @BindView(R.id.reportDetail_post_text)
    TextView mPostText;
    @BindView(R.id.reportDetail_timeR_text)
    TextView mTimeRText;
    @BindView(R.id.reportDetail_phoneR_text)
    TextView mPhoneRText;
    @BindView(R.id.reportDetail_phoneR_image)
    ImageView phoneRImage;
    @BindView(R.id.reportDetail_pattern_text)
    TextView patternText;
    @BindView(R.id.reportDetail_timeI_text)
    TextView mTimeIText;
    @BindView(R.id.reportDetail_interviewOK_text)
    TextView mInterviewOkText;
    @BindView(R.id.reportDetail_interviewNo_text)
    TextView mInterviewNoText;
    /**
     * Shown for "顾问" when the status is "0", and for "临时工" work when statusName is "已报名"; its tap
     * posts status "4", the same as the orange cancel button.
     */
    @BindView(R.id.reportDetail_cancelBlue_text)
    TextView mCancelBlueText;
    @BindView(R.id.reportDetail_list_view)
    ScrollViewWithListView mListView;

    @BindView(R.id.reportDetail_add_text)
    TextView mAddText;
    @BindView(R.id.reportDetail_cancelOrange_text)
    TextView mCancelOrangeText;
    /**
     * Shown for "顾问" when the status is "2" or "4"; its tap starts a new enrolment in
     * PostSelectActivity with the stored talent fields.
     */
    @BindView(R.id.reportDetail_report_text)
    TextView mReportText;
    /**
     * Shown for "顾问" only when the status is "5"; its tap posts status "0".
     */
    @BindView(R.id.reportDetail_wait_text)
    TextView mWaitText;

    /**
     * Starts empty and is handed to the adapter in initView; the loaded rows reach the adapter
     * later through updateRes in setData.
     */
    private List<ReportPersonModel.DataBean.SettingsBean> mData = new ArrayList<>();
    /**
     * Value of the workType extra; only the value "临时工" changes anything, in the last step of
     * setData.
     */
    private String mWorkType;
    private ReportPersonAdapter personAdapter;
    private MyxUtilsHttp xUtils;
    /**
     * Caller role taken from the from extra. The values "顾问", "部长" and "部长历史" select branches. It
     * must not be null, because initView switches on it and switching on a null String throws
     * NullPointerException.
     */
    private String from;
    /**
     * Record id, sent by the load request, by setAdviserManager and, under the key enrollIds, by
     * setMinisterManager.
     */
    private String enrollId;
    /**
     * Server status code saved on each load; it is switched on only for the "顾问" role.
     */
    private String status;
    /**
     * These three are copied from the first three settings rows on each load and used by the
     * report button; before the first answer arrives they are null.
     */
    private String talentName;
    private String talentPhone;
    private String talentIdCard;
    /**
     * Saved on each load and passed on only when the "add" follow-up opens AddPersonActivity.
     */
    private String networkTalentId;
    /**
     * Owner's phone from the last load; both phone images dial it.
     */
    private String belongUserPhone;
    /**
     * Passed to the adapter constructor; initView sets it to false only for "顾问".
     */
    private boolean isImage;
    /**
     * Starts as an empty bean so the pattern dialog has an object to read before the first load
     * finishes; each successful load replaces it.
     */
    private ReportPersonModel.DataBean mDataBean = new ReportPersonModel.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_person_detail);
        // Order matters: views must be bound before initView uses them, and initView must run
        // before setData and setListener because it creates xUtils and personAdapter, which both
        // of them use.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        // The default of true covers every from value other than "顾问", including values that match
        // no case below.
        isImage = true;
        mTopTitle.setTitleValue("报名人员详情");
        xUtils = MyxUtilsHttp.getInstance();
        mWorkType = getIntent().getStringExtra("workType");
        from = getIntent().getStringExtra("from");
        enrollId = getIntent().getStringExtra("enrollId");
        // For "顾问" the buttons depend on the loaded status, so they are set in setData instead. A
        // value matching no case leaves the layout's own visibility.
        switch (from) {
            case "顾问":
                isImage = false;
                break;
            case "部长":
                isImage = true;
                // The "部长" view fixes the label to "已报名" without waiting for the load and shows
                // only the interview row among the action views.
                mStateText.setText("已报名");
                mOperationLinear.setVisibility(View.GONE);
                mInterviewLinear.setVisibility(View.VISIBLE);
                mCancelBlueText.setVisibility(View.GONE);
                mReportText.setVisibility(View.GONE);
                mWaitText.setVisibility(View.GONE);
                break;
            case "部长历史":
                isImage = true;
                // The history view shows the label the caller passed as statusNote and hides every
                // action view handled here; statusNote is read only in this branch.
                String statusNote = getIntent().getStringExtra("statusNote");
                mStateText.setText(statusNote);
                mOperationLinear.setVisibility(View.GONE);
                mInterviewLinear.setVisibility(View.GONE);
                mCancelBlueText.setVisibility(View.GONE);
                mReportText.setVisibility(View.GONE);
                mWaitText.setVisibility(View.GONE);
                break;
        }
        // Built after the switch so the adapter gets the isImage value for the current role.
        personAdapter = new ReportPersonAdapter(this, mData, R.layout.item_report_person_info, isImage);
        mListView.setAdapter(personAdapter);
    }

    private void setData() {
        // Runs on create and again after several successful changes; the request body holds only
        // enrollId, and the answer is handled in getDataList.
        HttpUrl mHttpUrl = HttpUrl.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("enrollId", enrollId);
        xUtils.requestPostHttp(mHttpUrl.getReportPerson(), map, ReportPersonModel.class,
                new HttpInterface() {
                    // The raw-string callback is left empty; all handling happens in getDataList,
                    // which receives the answer as the ReportPersonModel class passed above.
                    @Override
                    public void getSuccess(String result) {
                    }

                    @Override
                    public void getDataList(Object object) {
                        ReportPersonModel personModel = (ReportPersonModel) object;
                        mDataBean = personModel.getData();
                        // Kept for the "add" follow-up in setAdviserManager, which needs it after
                        // this callback has finished.
                        networkTalentId = mDataBean.getNetworkTalentId();
                        mPostText.setText(mDataBean.getPostInfo());
                        mTimeRText.setText(mDataBean.getCreateTime());
                        belongUserPhone = mDataBean.getBelongUserPhone();
                        // Shows the owner's name by default; the agency branch below replaces it
                        // with the agency name.
                        mPhoneRText.setText(mDataBean.getBelongUserName());
                        // "0" hides the agency and pattern rows, "1" shows them and moves the
                        // owner's name and phone into the agency row; any other value leaves these
                        // rows as they were.
                        if ("0".equals(mDataBean.getIsAgency())) {
                            agencyPersonLinear.setVisibility(View.GONE);
                            patternLinear.setVisibility(View.GONE);
                        } else if ("1".equals(mDataBean.getIsAgency())) {
                            // For agency records the phone icon next to the owner is hidden and
                            // the text loses its drawables, because that line now shows the agency
                            // name rather than a person to call.
                            phoneRImage.setVisibility(View.GONE);
                            mPhoneRText.setText(mDataBean.getAgency());
                            mPhoneRText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            agencyPersonLinear.setVisibility(View.VISIBLE);
                            // Joins name and phone with one space, so an owner "N" with phone "P"
                            // shows "N P".
                            agencyPersonText.setText(mDataBean.getBelongUserName() + " " + belongUserPhone);
                            patternLinear.setVisibility(View.VISIBLE);
                            patternText.setText(mDataBean.getPatternName());
                        }
                        status = mDataBean.getStatus();
                        mTimeIText.setText(mDataBean.getInterviewDate());
                        // Only the "顾问" role maps the status code here; each case sets all five
                        // action views so no button from an earlier load survives. A status
                        // matching no case leaves them as they were, and a null status throws
                        // NullPointerException.
                        if ("顾问".equals(from)) {
                            switch (status) {
                                case "0":
                                    mStateText.setText("已报名");
                                    mOperationLinear.setVisibility(View.GONE);
                                    mInterviewLinear.setVisibility(View.GONE);
                                    mCancelBlueText.setVisibility(View.VISIBLE);
                                    mReportText.setVisibility(View.GONE);
                                    mWaitText.setVisibility(View.GONE);
                                    break;
                                // Status "1" is the only case that shows the operation row.
                                case "1":
                                    mStateText.setText("面试成功");
                                    mOperationLinear.setVisibility(View.VISIBLE);
                                    mInterviewLinear.setVisibility(View.GONE);
                                    mCancelBlueText.setVisibility(View.GONE);
                                    mReportText.setVisibility(View.GONE);
                                    mWaitText.setVisibility(View.GONE);
                                    break;
                                // Status "2" also fills the reason row and offers the report
                                // button so the person can enrol again.
                                case "2":
                                    mStateText.setText("面试失败");
                                    mCauseLinear.setVisibility(View.VISIBLE);
                                    mCauseText.setText(mDataBean.getReason());
                                    mOperationLinear.setVisibility(View.GONE);
                                    mInterviewLinear.setVisibility(View.GONE);
                                    mCancelBlueText.setVisibility(View.GONE);
                                    mReportText.setVisibility(View.VISIBLE);
                                    mWaitText.setVisibility(View.GONE);
                                    break;
                                // Status "3" hides every action view, leaving the record with no
                                // action.
                                case "3":
                                    mStateText.setText("已完成");
                                    mOperationLinear.setVisibility(View.GONE);
                                    mInterviewLinear.setVisibility(View.GONE);
                                    mCancelBlueText.setVisibility(View.GONE);
                                    mReportText.setVisibility(View.GONE);
                                    mWaitText.setVisibility(View.GONE);
                                    break;
                                // Status "4" offers the report button, as status "2" does.
                                case "4":
                                    mStateText.setText("取消报名");
                                    mOperationLinear.setVisibility(View.GONE);
                                    mInterviewLinear.setVisibility(View.GONE);
                                    mCancelBlueText.setVisibility(View.GONE);
                                    mReportText.setVisibility(View.VISIBLE);
                                    mWaitText.setVisibility(View.GONE);
                                    break;
                                // Status "5" shows only the wait button, whose tap posts status
                                // "0".
                                case "5":
                                    mStateText.setText("待确认");
                                    mOperationLinear.setVisibility(View.GONE);
                                    mInterviewLinear.setVisibility(View.GONE);
                                    mCancelBlueText.setVisibility(View.GONE);
                                    mReportText.setVisibility(View.GONE);
                                    mWaitText.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                        // Reads the settings by position into talentName, talentPhone and
                        // talentIdCard, so the list needs at least three entries; with fewer, get
                        // throws IndexOutOfBoundsException and the rest of this callback does not
                        // run.
                        List<ReportPersonModel.DataBean.SettingsBean> mList = mDataBean.getSettings();
                        talentName = mList.get(0).getOptionValue();
                        talentPhone = mList.get(1).getOptionValue();
                        talentIdCard = mList.get(2).getOptionValue();
                        // Hands the loaded rows to the adapter, which replaces the empty list
                        // given in initView.
                        personAdapter.updateRes(mList);
                        String statusName = mDataBean.getStatusName();
                        // Runs after the role switch, so for "临时工" work it overrides what that
                        // switch set. For example, in the "部长" role the interview row shown by
                        // initView is hidden here, and the blue cancel button shows only when
                        // statusName is "已报名".
                        if ("临时工".equals(mWorkType)) {
                            partReportLinear.setVisibility(View.GONE);
                            mInterviewLinear.setVisibility(View.GONE);
                            mInterviewLinear.setVisibility(View.GONE);
                            mReportText.setVisibility(View.GONE);
                            mWaitText.setVisibility(View.GONE);
                            if ("已报名".equals(statusName)) {
                                mCancelBlueText.setVisibility(View.VISIBLE);
                            } else {
                                mCancelBlueText.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Cancelled and failed loads change nothing and show no message, so the views
                    // keep what initView or the previous load left.
                    @Override
                    public void getCancelled(Callback.CancelledException cex) {
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                    }
                });
    }

    private void setListener() {
        // The title bar's back action just closes the screen, returning whatever result was set
        // earlier.
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter reports taps by row index; the handler looks up that row and dials whatever
        // option value it holds.
        personAdapter.setViewClickListener(new ReportPersonAdapter.OnViewClickListener() {
            @Override
            public void imageClickListener(int index) {
                ReportPersonModel.DataBean.SettingsBean mBean = (ReportPersonModel.DataBean.SettingsBean) personAdapter.getItem(index);
                String optionValue = mBean.getOptionValue();
                CommonUtils.newInstance().playPhone(optionValue);
            }
        });
    }

    /**
     * ButterKnife routes taps on all eleven ids to this one method; the switch picks the action by
     * view id.
     */
    @OnClick({R.id.reportDetail_add_text, R.id.reportDetail_cancelOrange_text, R.id.reportDetail_report_text,
            R.id.reportDetail_wait_text, R.id.reportDetail_cancelBlue_text,
            R.id.reportDetail_agencyPerson_image, R.id.reportDetail_pattern_text,
            R.id.reportDetail_interviewOK_text, R.id.reportDetail_interviewNo_text,
            R.id.reportDetail_interviewCancel_text, R.id.reportDetail_phoneR_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Posts status "3", the code that setData's switch labels "已完成".
            case R.id.reportDetail_add_text:
                setAdviserManager("3", enrollId);
                break;
            // Both cancel buttons, orange and blue, post the same status "4".
            case R.id.reportDetail_cancelOrange_text://取消报名
            case R.id.reportDetail_cancelBlue_text:
                setAdviserManager("4", enrollId);
                break;
            // Posts status "0", the code that setData's switch labels "已报名".
            case R.id.reportDetail_wait_text://待确认
                setAdviserManager("0", enrollId);
                break;
            case R.id.reportDetail_report_text://我要报名
                // Builds the enrolment form data from the talent fields of the last load; if no
                // load has finished yet, they are still null.
                ItemInfoModel mInfoModel = new ItemInfoModel();
                mInfoModel.setName(talentName);
                mInfoModel.setPhone(talentPhone);
                mInfoModel.setCard(talentIdCard);
                PostSelectActivity.actionStart(this, "跳转", "", "我要报名", mInfoModel);
                break;
            case R.id.reportDetail_agencyPerson_image://拨打电话
            case R.id.reportDetail_phoneR_image:
                // Both the agency-row image and the owner's phone image dial belongUserPhone from
                // the last load.
                CommonUtils.newInstance().playPhone(belongUserPhone);
                break;
            case R.id.reportDetail_pattern_text://代报名模式
                // The dialog reads the pattern fields from mDataBean when it opens, so it shows
                // the data of the most recent load.
                MyShowDialog.getCustomDialog(this, 0, 0,
                        R.layout.dialog_pattern_content, new MyShowDialog.BottomDialogInterface() {
                            @Override
                            public void getLayout(View view, Dialog bottomDialog) {
                                ImageView closeImage = view.findViewById(R.id.patternContent_close_image);
                                closeImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        bottomDialog.dismiss();
                                    }
                                });
                                TextView patternText = view.findViewById(R.id.patternContent_title_text);
                                patternText.setText(mDataBean.getPatternName());
                                TextView allPriceText = view.findViewById(R.id.patternContent_allPrice_text);
                                allPriceText.setText(mDataBean.getPatternMoney());
                                TextView salaryText = view.findViewById(R.id.patternContent_salary_text);
                                salaryText.setText(mDataBean.getPersonMoney());
                                TextView policyText = view.findViewById(R.id.patternContent_policy_text);
                                policyText.setText(mDataBean.getPatternContent());
                                TextView remarkText = view.findViewById(R.id.patternContent_remark_text);
                                remarkText.setText(mDataBean.getPatternNote());
                            }
                        });
                break;
            case R.id.reportDetail_interviewOK_text://面试成功
                // Interview passed: state "1" with an empty reason.
                setMinisterManager("1", "");
                break;
            case R.id.reportDetail_interviewNo_text://面试不合格
                // A failed interview needs a reason, so it goes through a dialog before
                // setMinisterManager is called.
                setInterviewFail();
                break;
            case R.id.reportDetail_interviewCancel_text://取消面试
                // Cancelling the interview posts state "4" with an empty reason.
                setMinisterManager("4", "");
                break;
        }
    }

    /**
     * 顾问操作报名人员
     * enrollId:报名ID
     */
    private void setAdviserManager(String type, String enroll) {
        // Posts the new status with the given enrollment id. The answer's status decides what
        // follows: "0" refreshes the screen, "2" starts a follow-up chosen by opFlag, and any
        // other status only shows the message.
        HttpUrl mHttpUrl = HttpUrl.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("status", type);
        map.put("enrollId", enroll);
        xUtils.normalPostHttpNo(mHttpUrl.getAdviserManager(), map,
                new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String status, String result) {
                        // The answer is parsed with Gson for every status; msg is shown as a toast
                        // in every case and is reused below as the text of the follow-up dialogs.
                        AdviserManagerModel adviserManagerModel = new Gson().fromJson(result, AdviserManagerModel.class);
                        String msg = adviserManagerModel.getMsg();
                        ToastUtil.showShort(msg);
                        // Marks the result as changed for the opener and reloads so the buttons
                        // match the new status.
                        if ("0".equals(status)) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            setData();
                        } else if ("2".equals(status)) {
                            AdviserManagerModel.EnrollInfoBean enrollInfo = adviserManagerModel.getEnrollInfo();
                            String opFlag = enrollInfo.getOpFlag();
                            // Maps opFlag to an integer flag; an unlisted opFlag leaves -1, and a
                            // null opFlag throws NullPointerException in the switch.
                            int flag = -1;
                            switch (opFlag) {
                                case "enrollBelong":
                                    flag = 0;
                                    break;
                                case "add"://网申人员
                                    flag = 1;
                                    break;
                                case "black"://黑名单
                                    flag = 2;
                                    break;
                                case "agency":
                                    flag = 3;
                                    break;
                                case "talentBelong":
                                    flag = 4;
                                    break;
                                case "openSea":
                                    flag = 5;
                                    break;
                                case "outOfContact":
                                    flag = 6;
                                    break;
                                case "longTimeY":
                                    flag = 7;
                                    break;
                                case "longTimeN":
                                    flag = 8;
                                    break;
                                case "inPostIng"://在岗人员
                                    flag = 9;
                                    break;
                                case "inPostGo":
                                    flag = 10;
                                    break;
                            }
                            // Only flags 1, 4, 5, 6, 7, 8, 9 and 10 have a follow-up; flags 0, 2,
                            // 3 and -1 stop after the toast.
                            switch (flag) {
                                case 5://添加到我的人才
                                    // Flag 5 ("openSea") asks for confirmation, then posts the
                                    // talent id to the resume-to-person address.
                                    addPerson(enrollInfo.getTalentName(), enrollInfo.getTalentId());
                                    break;
                                case 1://网申人员
                                    // Flag 1 prefills a list bean for AddPersonActivity from
                                    // enrollInfo, and marks where it came from with the
                                    // fromActivity value "ReportRecordAdviser".
                                    NetworkDataModel.DataBean.ListBean mBean = new NetworkDataModel.DataBean.ListBean();
                                    mBean.setFromActivity("ReportRecordAdviser");
                                    // Adding "" turns the id into a String whatever its type, e.g.
                                    // 7 becomes "7".
                                    mBean.setBelongUserId(enrollInfo.getNowUserId() + "");
                                    mBean.setBelongUserName(enrollInfo.getNewBelongUserName());
                                    mBean.setName(enrollInfo.getTalentName());
                                    mBean.setMobile(enrollInfo.getTalentPhone());
                                    mBean.setIdCard(enrollInfo.getTalentIdcard());
                                    // Uses the networkTalentId saved by the last load, not a value
                                    // from enrollInfo.
                                    mBean.setNetworkTalentId(networkTalentId);
                                    AddPersonActivity.actionStart(ReportPersonDetailActivity.this, "", mBean, "");
                                    break;
                                case 4://立即申请
                                    // Flag 4 shows the server message, and its button opens
                                    // ResumeInquireActivity for the talent's name with the
                                    // "talentBelong" flag.
                                    MyShowDialog.getCustomDialog(ReportPersonDetailActivity.this, 0, 0,
                                            R.layout.dialog_dispose_hint, new MyShowDialog.BottomDialogInterface() {
                                                @Override
                                                public void getLayout(View view, Dialog bottomDialog) {
                                                    ImageView closeImage = view.findViewById(R.id.dialogDisposeHint_close_image);
                                                    closeImage.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            bottomDialog.dismiss();
                                                        }
                                                    });
                                                    // Every hint dialog in this method hides the
                                                    // sign-person row and uses only the close image, the
                                                    // message and one action button.
                                                    LinearLayout signPersonLinear = view.findViewById(R.id.dialogDisposeHint_signPerson_linear);
                                                    signPersonLinear.setVisibility(View.GONE);
                                                    TextView contentText = view.findViewById(R.id.dialogDisposeHint_content_text);
                                                    contentText.setText(msg);
                                                    TextView disposeText = view.findViewById(R.id.dialogDisposeHint_dispose_text);
                                                    disposeText.setText("立即申请");
                                                    disposeText.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            bottomDialog.dismiss();
                                                            ResumeInquireActivity.actionStart(ReportPersonDetailActivity.this, true,
                                                                    "talentBelong", enrollInfo.getTalentName());
                                                        }
                                                    });
                                                }
                                            });
                                    break;
                                // Flag 8 shows the message first; its button then opens the same
                                // reason dialog that flag 7 opens directly.
                                case 8://确认后填写拉出理由
                                    MyShowDialog.getCustomDialog(ReportPersonDetailActivity.this, 0, 0,
                                            R.layout.dialog_dispose_hint, new MyShowDialog.BottomDialogInterface() {
                                                @Override
                                                public void getLayout(View view, Dialog bottomDialog) {
                                                    ImageView closeImage = view.findViewById(R.id.dialogDisposeHint_close_image);
                                                    closeImage.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            bottomDialog.dismiss();
                                                        }
                                                    });
                                                    LinearLayout signPersonLinear = view.findViewById(R.id.dialogDisposeHint_signPerson_linear);
                                                    signPersonLinear.setVisibility(View.GONE);
                                                    TextView contentText = view.findViewById(R.id.dialogDisposeHint_content_text);
                                                    contentText.setText(msg);
                                                    TextView disposeText = view.findViewById(R.id.dialogDisposeHint_dispose_text);
                                                    disposeText.setText("立即拉出");
                                                    disposeText.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            bottomDialog.dismiss();
                                                            addPersonFromLongTime(enrollInfo.getTalentId());
                                                        }
                                                    });
                                                }
                                            });
                                    break;
                                case 7://直接填写拉出理由
                                    // Flag 7 skips the hint and asks for the reason at once.
                                    addPersonFromLongTime(enrollInfo.getTalentId());
                                    break;
                                case 6://填写手机号后拉出
                                    // Flag 6 is a three-step chain: the hint dialog, then a
                                    // phone-number dialog, then a phone check; only a passing
                                    // check sends the transfer request with the new phone.
                                    MyShowDialog.getCustomDialog(ReportPersonDetailActivity.this, 0, 0,
                                            R.layout.dialog_dispose_hint, new MyShowDialog.BottomDialogInterface() {
                                                @Override
                                                public void getLayout(View view, Dialog bottomDialog) {
                                                    ImageView closeImage = view.findViewById(R.id.dialogDisposeHint_close_image);
                                                    closeImage.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            bottomDialog.dismiss();
                                                        }
                                                    });
                                                    LinearLayout signPersonLinear = view.findViewById(R.id.dialogDisposeHint_signPerson_linear);
                                                    signPersonLinear.setVisibility(View.GONE);
                                                    TextView contentText = view.findViewById(R.id.dialogDisposeHint_content_text);
                                                    contentText.setText(msg);
                                                    TextView disposeText = view.findViewById(R.id.dialogDisposeHint_dispose_text);
                                                    disposeText.setText("立即拉出");
                                                    disposeText.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            bottomDialog.dismiss();
                                                            MyShowDialog.getCustomDialog(ReportPersonDetailActivity.this, 0,
                                                                    0, R.layout.dialog_perfect_phone,
                                                                    new MyShowDialog.BottomDialogInterface() {
                                                                        @Override
                                                                        public void getLayout(View view, Dialog bottomDialogs) {
                                                                            // Clearing FLAG_ALT_FOCUSABLE_IM on the dialog
                                                                            // window lets the phone EditText work with the soft
                                                                            // keyboard.
                                                                            bottomDialogs.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                                                            EditText phoneEdit = view.findViewById(R.id.perfectPhone_phone_edit);
                                                                            TextView hintText = view.findViewById(R.id.perfectPhone_hint_text);
                                                                            TextView cancelText = view.findViewById(R.id.perfectPhone_cancel_text);
                                                                            cancelText.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    bottomDialogs.dismiss();
                                                                                }
                                                                            });
                                                                            TextView sureText = view.findViewById(R.id.perfectPhone_sure_text);
                                                                            sureText.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    String phone = phoneEdit.getText().toString().trim();
                                                                                    // An empty phone shows the hint inside the dialog
                                                                                    // and sends nothing; the dialog stays open.
                                                                                    if (TextUtils.isEmpty(phone)) {
                                                                                        hintText.setVisibility(View.VISIBLE);
                                                                                        hintText.setText("手机号不能为空");
                                                                                    } else {
                                                                                        HttpUrl httpUrls = HttpUrl.getInstance();
                                                                                        Map<String, Object> maps = new HashMap<>();
                                                                                        maps.put("phone", phone);
                                                                                        // The phone is checked with checkFlag "checkAll"
                                                                                        // before it is used.
                                                                                        maps.put("checkFlag", "checkAll");
                                                                                        xUtils.normalPostHttpNo(httpUrls.getCheckPhone(), maps,
                                                                                                new MyxUtilsHttp.NormalNoInterface() {
                                                                                                    @Override
                                                                                                    public void getSuccess(String status, String result) {
                                                                                                        // On status "0" the phone dialog closes and the
                                                                                                        // transfer is posted with fromFlag "outOfContact"
                                                                                                        // and the checked phone. mHttpUrl is the instance
                                                                                                        // captured from setAdviserManager.
                                                                                                        if ("0".equals(status)) {
                                                                                                            bottomDialogs.dismiss();
                                                                                                            Map<String, Object> map = new HashMap<>();
                                                                                                            map.put("talentIds", enrollInfo.getTalentId());
                                                                                                            map.put("fromFlag", "outOfContact");
                                                                                                            map.put("phone", phone);
                                                                                                            xUtils.normalPostHttpNo(mHttpUrl.getResumeToPerson(), map,
                                                                                                                    new MyxUtilsHttp.NormalNoInterface() {
                                                                                                                        @Override
                                                                                                                        public void getSuccess(String status, String result) {
                                                                                                                            CommonUtils mCommonUtils = CommonUtils.newInstance();
                                                                                                                            // The answer goes to disposeJson; this branch does
                                                                                                                            // not reload the screen.
                                                                                                                            mCommonUtils.disposeJson(result);
                                                                                                                        }

                                                                                                                        @Override
                                                                                                                        public void getError(Throwable ex, boolean isOnCallback) {
                                                                                                                        }
                                                                                                                    });
                                                                                                        } else {
                                                                                                            // Any other status reads msg from the JSON answer;
                                                                                                            // when it is present and not empty, the input is
                                                                                                            // cleared and the message appears in the hint so the
                                                                                                            // user can try another number. A parse failure is
                                                                                                            // only printed.
                                                                                                            try {
                                                                                                                JSONObject object = new JSONObject(result);
                                                                                                                if (object.has("msg")) {
                                                                                                                    // This msg shadows the toast message of the outer
                                                                                                                    // callback, which the hint dialog already showed.
                                                                                                                    String msg = object.getString("msg");
                                                                                                                    if (!TextUtils.isEmpty(msg)) {
                                                                                                                        phoneEdit.setText("");
                                                                                                                        hintText.setVisibility(View.VISIBLE);
                                                                                                                        hintText.setText(msg);
                                                                                                                    }
                                                                                                                }
                                                                                                            } catch (JSONException e) {
                                                                                                                e.printStackTrace();
                                                                                                            }
                                                                                                        }
                                                                                                    }

                                                                                                    @Override
                                                                                                    public void getError(Throwable ex, boolean isOnCallback) {
                                                                                                    }
                                                                                                });
                                                                                    }
                                                                                }
                                                                            });
                                                                        }
                                                                    });
                                                        }
                                                    });
                                                }
                                            });
                                    break;
                                // Flag 9 asks the server to change the project status with
                                // post_flag "lizhi".
                                case 9://在岗，申请离职
                                    MyShowDialog.getCustomDialog(ReportPersonDetailActivity.this, 0, 0,
                                            R.layout.dialog_dispose_hint, new MyShowDialog.BottomDialogInterface() {
                                                @Override
                                                public void getLayout(View view, Dialog bottomDialog) {
                                                    ImageView closeImage = view.findViewById(R.id.dialogDisposeHint_close_image);
                                                    closeImage.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            bottomDialog.dismiss();
                                                        }
                                                    });
                                                    LinearLayout signPersonLinear = view.findViewById(R.id.dialogDisposeHint_signPerson_linear);
                                                    signPersonLinear.setVisibility(View.GONE);
                                                    TextView contentText = view.findViewById(R.id.dialogDisposeHint_content_text);
                                                    contentText.setText(msg);
                                                    TextView disposeText = view.findViewById(R.id.dialogDisposeHint_dispose_text);
                                                    disposeText.setText("申请离职");
                                                    disposeText.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            bottomDialog.dismiss();
                                                            // talentIds is sent here as a one-element List,
                                                            // while the other requests in this file send a
                                                            // single id string.
                                                            List<String> list = new ArrayList<>();
                                                            list.add(enrollInfo.getTalentId());
                                                            Map<String, Object> map = new HashMap<>();
                                                            map.put("flag", "change_project_status");
                                                            map.put("talentIds", list);
                                                            map.put("post_flag", "lizhi");
                                                            xUtils.normalPostHttpNo(HttpUrl.getInstance().getApplyHandle(), map,
                                                                    new MyxUtilsHttp.NormalNoInterface() {
                                                                        @Override
                                                                        public void getSuccess(String status, String result) {
                                                                            CommonUtils mCommonUtils = CommonUtils.newInstance();
                                                                            mCommonUtils.disposeJson(result);
                                                                            // Reloads only when the answer's status is "0";
                                                                            // disposeJson handles the answer in every case.
                                                                            if ("0".equals(status)) {
                                                                                setData();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void getError(Throwable ex, boolean isOnCallback) {
                                                                        }
                                                                    });
                                                        }
                                                    });
                                                }
                                            });
                                    break;
                                case 10://立即召回
                                    // Flag 10 posts the talent id to the person-back address and
                                    // reloads when the status is "0".
                                    MyShowDialog.getCustomDialog(ReportPersonDetailActivity.this, 0, 0,
                                            R.layout.dialog_dispose_hint, new MyShowDialog.BottomDialogInterface() {
                                                @Override
                                                public void getLayout(View view, Dialog bottomDialog) {
                                                    ImageView closeImage = view.findViewById(R.id.dialogDisposeHint_close_image);
                                                    closeImage.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            bottomDialog.dismiss();
                                                        }
                                                    });
                                                    LinearLayout signPersonLinear = view.findViewById(R.id.dialogDisposeHint_signPerson_linear);
                                                    signPersonLinear.setVisibility(View.GONE);
                                                    TextView contentText = view.findViewById(R.id.dialogDisposeHint_content_text);
                                                    contentText.setText(msg);
                                                    TextView disposeText = view.findViewById(R.id.dialogDisposeHint_dispose_text);
                                                    disposeText.setText("立即召回");
                                                    disposeText.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            bottomDialog.dismiss();
                                                            Map<String, Object> map = new HashMap<>();
                                                            map.put("talentIds", enrollInfo.getTalentId());
                                                            xUtils.normalPostHttpNo(HttpUrl.getInstance().getPersonBack(), map,
                                                                    new MyxUtilsHttp.NormalNoInterface() {
                                                                        @Override
                                                                        public void getSuccess(String status, String result) {
                                                                            CommonUtils mCommonUtils = CommonUtils.newInstance();
                                                                            mCommonUtils.disposeJson(result);
                                                                            if ("0".equals(status)) {
                                                                                setData();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void getError(Throwable ex, boolean isOnCallback) {
                                                                        }
                                                                    });
                                                        }
                                                    });
                                                }
                                            });
                                    break;
                            }
                        }
                    }

                    // A failed request changes nothing and shows no message.
                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                    }
                });
    }

    //确认后将人员添加到我的人才
    private void addPerson(String name, String talentId) {
        // Shows a confirmation with the name in the text; for a name "N" the message reads
        // "您确定将N添加到\n我的人才吗？", with a line break after "添加到".
        MyShowDialog.chooseDialog(this, "您确定将" + name + "添加到\n我的人才吗？",
                new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog dialog) {
                        dialog.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        // Only talentIds is sent, with no fromFlag; the answer goes to disposeJson
                        // and the screen is not reloaded.
                        map.put("talentIds", talentId);
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeToPerson(), map,
                                new MyxUtilsHttp.NormalNoInterface() {
                                    @Override
                                    public void getSuccess(String status, String result) {
                                        CommonUtils mCommonUtils = CommonUtils.newInstance();
                                        mCommonUtils.disposeJson(result);
                                    }

                                    @Override
                                    public void getError(Throwable ex, boolean isOnCallback) {
                                    }
                                });
                    }

                    @Override
                    public void returnCancel(AlertDialog dialog) {
                        // Cancelling only closes the confirmation and sends nothing.
                        dialog.dismiss();
                    }
                });
    }

    //填写拉出理由后将人员转为我的人才
    public void addPersonFromLongTime(String id) {
        // Asks for a reason in a dialog, then posts the talent id with fromFlag "longTime" and the
        // reason as opReason; it is called by both the flag 7 and flag 8 follow-ups.
        MyShowDialog.getCustomDialog(this, 0, 0,
                R.layout.dialog_reason_edit, new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, Dialog bottomDialog) {
                        // As in the phone dialog, clearing this flag lets the reason EditText use
                        // the soft keyboard.
                        bottomDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        EditText contentEdit = view.findViewById(R.id.dialogReasonEdit_content_edit);
                        TextView cancelText = view.findViewById(R.id.dialogReasonEdit_cancel_text);
                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomDialog.dismiss();
                            }
                        });
                        TextView sureText = view.findViewById(R.id.dialogReasonEdit_sure_text);
                        sureText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomDialog.dismiss();
                                String content = contentEdit.getText().toString().trim();
                                // The reason is trimmed first, so a reason made only of spaces
                                // counts as empty and nothing is sent.
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtil.showShort("请输入拉出理由");
                                } else {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("talentIds", id);
                                    map.put("fromFlag", "longTime");
                                    map.put("opReason", content);
                                    xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeToPerson(), map,
                                            new MyxUtilsHttp.NormalNoInterface() {
                                                @Override
                                                public void getSuccess(String status, String result) {
                                                    CommonUtils mCommonUtils = CommonUtils.newInstance();
                                                    mCommonUtils.disposeJson(result);
                                                    // status is the callback parameter; a status of "0"
                                                    // reloads the record.
                                                    if (status.equals("0")) {
                                                        setData();
                                                    }
                                                }

                                                @Override
                                                public void getError(Throwable ex, boolean isOnCallback) {
                                                }
                                            });
                                }
                            }
                        });
                    }
                });
    }

    private void setInterviewFail() {
        // Collects the reason for a failed interview. The dialog stays open while the field is
        // empty, and closes once setMinisterManager has been started with state "2".
        MyShowDialog.getCustomDialog(this, 0, 0,
                R.layout.dialog_interview_fail, new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, Dialog bottomDialog) {
                        bottomDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        EditText contentEdit = view.findViewById(R.id.dialogInterviewFail_content_edit);
                        TextView cancelText = view.findViewById(R.id.dialogInterviewFail_cancel_text);
                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomDialog.dismiss();
                            }
                        });
                        TextView sureText = view.findViewById(R.id.dialogInterviewFail_sure_text);
                        sureText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String content = contentEdit.getText().toString();
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtil.showShort("请填写面试不合格原因");
                                } else {
                                    setMinisterManager("2", content);
                                    bottomDialog.dismiss();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 部长操作报名人员
     * status:1-面试通过 2-面试未通过 4-取消面试
     * enrollIds:报名ID
     * reason:失败原因
     */
    private void setMinisterManager(String state, String content) {
        // Sends the minister's decision: status, reason (empty for "1" and "4") and this screen's
        // enrollId under the key enrollIds.
        HttpUrl mHttpUrl = HttpUrl.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("status", state);
        map.put("reason", content);
        map.put("enrollIds", enrollId);
        xUtils.normalPostHttpNo(mHttpUrl.getMinisterManager(), map,
                new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String status, String result) {
                        CommonUtils mCommonUtils = CommonUtils.newInstance();
                        mCommonUtils.disposeJson(result);
                        // On status "0" the opener gets RESULT_OK. States "1" and "2" relabel the
                        // status, while "4" keeps the current label; all five action views are
                        // hidden so no further action can be taken. No reload follows.
                        if ("0".equals(status)) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            switch (state) {
                                case "1":
                                    mStateText.setText("面试通过");
                                    break;
                                case "2":
                                    mStateText.setText("面试未通过");
                                    break;
                            }
                            mOperationLinear.setVisibility(View.GONE);
                            mInterviewLinear.setVisibility(View.GONE);
                            mCancelBlueText.setVisibility(View.GONE);
                            mReportText.setVisibility(View.GONE);
                            mWaitText.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                    }
                });
    }

    /**
     * 跳转到报名详情界面
     * <p>
     * from：跳转页面
     * enrollId：报名ID
     */
    public static void actionStart(Activity activity, String from, String enrollId, String statusNote, String workType) {
        // Starts the screen with request code 3000, so the opener's onActivityResult sees 3000
        // with RESULT_OK after a successful change; statusNote matters only for "部长历史" and
        // workType only for "临时工".
        Intent intent = new Intent(activity, ReportPersonDetailActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("enrollId", enrollId);
        intent.putExtra("statusNote", statusNote);
        intent.putExtra("workType", workType);
        activity.startActivityForResult(intent, 3000);
    }

    /**
     * Same extras and request code as actionStart, but started through the fragment, so the result
     * goes to that fragment's onActivityResult; the activity is used only as the Intent's context.
     */
    public static void actionStartFragment(Activity activity, Fragment fragment, String from, String enrollId, String statusNote, String workType) {
        Intent intent = new Intent(activity, ReportPersonDetailActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("enrollId", enrollId);
        intent.putExtra("statusNote", statusNote);
        intent.putExtra("workType", workType);
        fragment.startActivityForResult(intent, 3000);
    }
}
