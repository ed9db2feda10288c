/*
 * Shows one talent's resume: a header filled from a detail request, a tab pager of fragments, and
 * action buttons that post ownership, blacklist and pool-status changes. actionStart passes the
 * resume id, a type and a source list type, and initView reads them to choose the tabs and
 * registers a call-state listener. onResume reloads the header each time the screen comes forward.
 * setData stores the owner id, owner name, record id, name, phone and ID card in fields that the
 * click handlers and isBelongPerson read later, so those actions depend on a completed detail
 * response. Each successful change request either reloads the header or closes the screen, and a
 * finished phone call makes the next onResume open the new visit screen.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.RecyclerIntoCauseAdapter;
import com.example.zterp.adapter.ResumeDetailPageAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.fragment.ResumeChangeFragment;
import com.example.zterp.fragment.ResumeDetailFragment;
import com.example.zterp.fragment.ResumeExperienceFragment;
import com.example.zterp.fragment.ResumeRecordFragment;
import com.example.zterp.fragment.ResumeRecordOldFragment;
import com.example.zterp.fragment.ResumeUpdateFragment;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.IndicatorWidth;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ItemInfoModel;
import com.example.zterp.model.ResumeFragmentModel;
import com.example.zterp.model.VisitLabelModel;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 人才-简历详情
 */

public class ResumeDetailActivity extends BaseActivity {


    @BindView(R.id.resumeDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.resumeDetail_name_text)
    TextView mlNameText;
    @BindView(R.id.resumeDetail_sex_text)
    TextView mSexText;
    @BindView(R.id.resumeDetail_card_text)
    TextView mCardText;
    @BindView(R.id.resumeDetail_agency_text)
    TextView agencyText;
    @BindView(R.id.resumeDetail_change_text)
    TextView mChangeText;
    @BindView(R.id.resumeDetail_operation_linear)
    LinearLayout mOperationLinear;
    @BindView(R.id.resumeDetail_operationShow_linear)
    LinearLayout mOperationShowLinear;
    @BindView(R.id.resumeDetail_explain_text)
    TextView mExplainText;
    @BindView(R.id.resumeDetail_addMore_image)
    ImageView mExplainImage;
    @BindView(R.id.resumeDetail_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.resumeDetail_view_pager)
    ViewPager mViewPager;
    /**
     * Built once in initView from mTitle and mFragment, so both lists must be complete before it
     * is created.
     */
    private ResumeDetailPageAdapter detailPageAdapter;//tab页适配器
    private List<String> mTitle = new ArrayList<>();//tab标题List
    private List<Fragment> mFragment = new ArrayList<>();//tab页内容List
    private String resumeId;//简历ID
    private String typeContent;//类型
    private String name;//姓名
    private String phone;//电话号码
    private String idCard;//身份证号
    private String userId;//所属人ID
    /**
     * Server id of the talent record, taken from the detail response as text. The add-to-my-talent
     * requests send it as talentIds, while the blacklist, owner-change and cause requests send
     * resumeId, which comes from the launching intent.
     */
    private String id;
    private MyxUtilsHttp xUtils;
    public static Activity context;//上下文
    private String mFromListType;//来自类型（所属人变更为本人、简历查询跳转）

    private String belongUserName;//所属人名称


    /**
     * Starts the screen for a result with request code 4051. The three extras are read back in
     * initView under the same keys, and RESULT_OK is set only after a successful add to my talent.
     */
    public static void actionStart(Activity context, String resumeId, String type, String fromListType) {
        Intent intent=new Intent(context, ResumeDetailActivity.class);
        intent.putExtra("resumeId",resumeId);
        intent.putExtra("type",type);
        intent.putExtra("fromListType",fromListType);
        context.startActivityForResult(intent, 4051);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_detail);
        ButterKnife.bind(this);

        initView();
        setListener();
    }


    /**
     * Runs on first show and again on every return from another screen, so the header and the
     * owner fields are reloaded after edits made elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setData();

        // The flag is raised by the call-state listener when a call goes back to idle. It is
        // cleared before navigating so the visit screen opens once per finished call.
        if (isPhoneCancel){
            isPhoneCancel=false;
            AddVisitNewActivity.actionStart(ResumeDetailActivity.this,resumeId,"0", "");
        }
    }


    private void initView() {
        // The static field holds the most recently created instance of this screen until it is
        // destroyed.
        context=this;
        // Selected marks the collapsed state of the operation row; the addMore toggle flips it
        // back and forth together with that row's visibility.
        mExplainImage.setSelected(true);
        // Any missing extra is null here. String comparisons below put the literal first, so a
        // null type or source falls into the default branches without throwing.
        resumeId=getIntent().getStringExtra("resumeId");
        typeContent=getIntent().getStringExtra("type");
        mFromListType=getIntent().getStringExtra("fromListType");
        mTopTitle.setTitleValue("简历详情");
        mTopTitle.setLineGone(View.GONE);
        mTopTitle.setTitleColor(R.color.white);
        mTopTitle.setTopBackground(R.color.transparent);
        mTopTitle.setBackValue(R.drawable.white_back);
        mTopTitle.setRightImageOneValue(R.drawable.resume_edit);
        xUtils=MyxUtilsHttp.getInstance();

        // These three tabs are always present. The branches below may append more, and each title
        // must be added in the same order as its fragment because the adapter pairs the two lists
        // by index.
        mTitle.add("详情");
        mTitle.add("约访记录-新");
        mTitle.add("约访记录");

        //第一个页面数据
        mFragment.add(new ResumeDetailFragment());

        //约访记录
        mFragment.add(new ResumeRecordFragment());
        mFragment.add(new ResumeRecordOldFragment());

        // Tab sets by case: type 我的离职人才 gives the 3 base tabs in fixed mode. Any other type gives
        // scrollable mode, with 5 tabs when the source is 所属人变更为本人 or 简历查询 (change history and
        // work experience), and 6 tabs otherwise (the edit-record tab is added as well).
        if (!"我的离职人才".equals(typeContent)){
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        //是否是来自（所属人变更为本人、简历查询跳转）
        if (!"我的离职人才".equals(typeContent) && ("所属人变更为本人".equals(mFromListType) || "简历查询".equals(mFromListType))){
            //不显示修改记录，只显示 -变更履历   -工作经历
            mTitle.add("变更履历");
            mTitle.add("工作经历");

            //简历变更
            mFragment.add(new ResumeChangeFragment());
            mFragment.add(new ResumeExperienceFragment());
        }else {
            if (!"我的离职人才".equals(typeContent)){
                //变更履历-工作经历-修改记录
                mTitle.add("变更履历");

                mTitle.add("工作经历");

                mTitle.add("修改记录");

                //简历变更
                mFragment.add(new ResumeChangeFragment());

                //工作经历
                mFragment.add(new ResumeExperienceFragment());

                //修改记录
                mFragment.add(new ResumeUpdateFragment());
            }
        }


        // The telephony listener registered after this keeps running until onDestroy switches it
        // to LISTEN_NONE.
        detailPageAdapter=new ResumeDetailPageAdapter(getSupportFragmentManager(),mTitle,mFragment);
        mViewPager.setAdapter(detailPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        //设置tab指示器的宽度
        IndicatorWidth.setIndicatorWidth(mTabLayout,20);


        //获取系统电话服务
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // 创建一个通话状态监听器
        myPhoneStateListener = new MyPhoneStateListener();
        // 给系统电话的服务设置监听
        mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }


    /**
     * Posts the resume id and fills the header from the response. Only getDataList does any work,
     * so a failed or cancelled request leaves the previous header and the owner fields unchanged.
     */
    private void setData() {

        Map<String,Object> map=new HashMap<>();
        map.put("talentId",resumeId);

        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeDetail(), map, ResumeFragmentModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object o) {
                ResumeFragmentModel resumeFragmentModel= (ResumeFragmentModel) o;
                ResumeFragmentModel.DataBean.InfoBean infoBean=resumeFragmentModel.getData().getInfo();

                // userId and belongUserName drive the change-text label here and the branches of
                // the change-text click handler later.
                userId=infoBean.getUser_id();
                belongUserName=infoBean.getBelongUserName();
                // Only 0 and 1 are handled; any other value leaves the agency label as the layout
                // or the previous load left it.
                if ("0".equals(infoBean.getIsAgency())){
                    agencyText.setVisibility(View.GONE);
                }else if ("1".equals(infoBean.getIsAgency())){
                    agencyText.setVisibility(View.VISIBLE);
                }

                // When the logged-in user owns the record, the operation row is shown instead of
                // the change link. For others, an owner id of 0 offers adding to my talent, and
                // any other id offers a request to take over ownership.
                if (MyApplication.userId.equals(userId)) {
                    mChangeText.setVisibility(View.GONE);
                    mOperationShowLinear.setVisibility(View.VISIBLE);
                }else {
                    mChangeText.setVisibility(View.VISIBLE);
                    mOperationShowLinear.setVisibility(View.GONE);
                    if ("0".equals(userId)){
                        mChangeText.setText("添加到我的人才");
                    }else {
                        mChangeText.setText("申请变更所属人为本人");
                    }
                }
                // These checks run after the owner check and override it. An invalid type hides
                // both the row and the link, and an outFlag of N hides the operation row even for
                // the owner.
                if ("invalid".equals(typeContent)) {
                    mOperationShowLinear.setVisibility(View.GONE);
                    mChangeText.setVisibility(View.GONE);
                }

                if ("N".equals(infoBean.getOutFlag())) {
                    mOperationShowLinear.setVisibility(View.GONE);
                }

                // These values are kept for the click handlers: name fills the confirmation texts,
                // and phone and idCard feed the call action and the sign-up model.
                name=infoBean.getName();
                id=infoBean.getId()+"";
                mlNameText.setText(name);
                mSexText.setText(infoBean.getSex());
                idCard=infoBean.getID_card();
                mCardText.setText(idCard);
                phone=infoBean.getPhone();
                // Null parts become the text null when concatenated and are then stripped. For
                // example, 2 entries and no type names gives 入职2次；null, which shows as 入职2次；.
                mExplainText.setText(("入职"+infoBean.getInPostNum() + "次；" + infoBean.getTypeNames()).replaceAll("null",""));



            }

            @Override
            public void getSuccess(String s) {

            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            @Override
            public void getError(Throwable e, boolean b) {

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

        // The edit icon in the title bar does the same owner check as the edit text in the
        // operation row.
        mTopTitle.setRightImageOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isBelongPerson()) {
                    AddPersonActivity.actionStart(ResumeDetailActivity.this,resumeId, null,typeContent);
                }
            }
        });
    }

    //电话挂断后返回时打开约访
    private boolean isPhoneCancel=false;

    /**
     * 操作按钮点击
     */
    @OnClick({R.id.resumeDetail_addMore_image, R.id.resumeDetail_addPost_text, R.id.resumeDetail_phone_image,
            R.id.resumeDetail_edit_text, R.id.resumeDetail_add_text, R.id.resumeDetail_change_text,
            R.id.resumeDetail_project_image, R.id.resumeDetail_losePerson_text, R.id.resumeDetail_longPerson_text,
            R.id.resumeDetail_middlePerson_text,R.id.resumeDetail_blackList_title})
    public void onViewClicked(View view) {
        // Most handlers read fields that setData fills, so actions taken before the first detail
        // response arrives use null name, id, phone and owner values.
        switch (view.getId()) {

            // Blacklist flow: a dialog asks for a reason and posts it with the resume id.
            case R.id.resumeDetail_blackList_title:
                MyShowDialog.getCustomDialog(this, 0, 0,
                        R.layout.dialog_add_black_list, new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, Dialog dialog) {
                        // Clearing this window flag allows the soft keyboard to appear for the
                        // dialog's EditText.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                        EditText reasonEdit=view.findViewById(R.id.addBlackList_blackList_edit);
                        TextView cancelText=view.findViewById(R.id.addBlackList_cancel_text);
                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        TextView sureText=view.findViewById(R.id.addBlackList_sure_text);
                        sureText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The reason is trimmed, so input made only of spaces counts as
                                // empty and the dialog stays open with a toast.
                                String blackListValue=reasonEdit.getText().toString().trim();
                                if (TextUtils.isEmpty(blackListValue)){
                                    ToastUtil.showShort("拉入理由不能为空");
                                }else {
                                    dialog.dismiss();

                                    Map<String,Object> map=new HashMap<>();
                                    map.put("talentId",resumeId);
                                    map.put("blackReason",blackListValue);
                                    // The screen closes on every success callback after the
                                    // response is handed to disposeJson; the code value is not
                                    // checked in this handler.
                                    xUtils.normalPostHttpNo(HttpUrl.getInstance().getAddBlackList(), map, new MyxUtilsHttp.NormalNoInterface() {
                                        @Override
                                        public void getSuccess(String code, String object) {
                                            CommonUtils.newInstance().disposeJson(object);
                                            finish();
                                        }

                                        @Override
                                        public void getError(Throwable throwable, boolean b) {

                                        }
                                    });


                                }

                            }
                        });
                    }
                });
                break;
            // The first split is on the owner id: 0 means the record can be added directly, and
            // any other owner leads to an ownership change request.
            case R.id.resumeDetail_change_text:
                if ("0".equals(userId)){
                    // The owner-name label picks the dialog. 失联 records need a phone number,
                    // 长期不找工作 records need a reason, and any other label gets a plain confirmation.
                    if ("失联".equals(belongUserName)) {
                        MyShowDialog.getCustomDialog(this, 0, 0,
                                R.layout.dialog_perfect_phone, new MyShowDialog.BottomDialogInterface() {
                            @Override
                            public void getLayout(View view, Dialog dialog) {
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                                EditText phoneEdit = view.findViewById(R.id.perfectPhone_phone_edit);
                                TextView hintText = view.findViewById(R.id.perfectPhone_hint_text);
                                TextView cancelText = view.findViewById(R.id.perfectPhone_cancel_text);
                                cancelText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                TextView sureText = view.findViewById(R.id.perfectPhone_sure_text);
                                sureText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The phone is first checked with checkFlag checkAll. Only
                                        // when that check returns code 0 is the dialog closed and
                                        // the record added with the new phone.
                                        String phoneStr = phoneEdit.getText().toString().trim();
                                        if (TextUtils.isEmpty(phoneStr)) {
                                            hintText.setVisibility(View.VISIBLE);
                                            hintText.setText("手机号不能为空");
                                        } else {
                                            Map<String,Object> map=new HashMap<>();
                                            map.put("phone",phoneStr);
                                            map.put("checkFlag","checkAll");
                                            xUtils.normalPostHttpNo(HttpUrl.getInstance().getCheckPhone(), map, new MyxUtilsHttp.NormalNoInterface() {
                                                @Override
                                                public void getSuccess(String code, String object) {
                                                    if ("0".equals(code)){
                                                        dialog.dismiss();
                                                        Map<String,Object> map=new HashMap<>();
                                                        // The inner map shadows the outer one; this request
                                                        // sends the record id and the checked phone.
                                                        map.put("talentIds",id);
                                                        map.put("phone",phoneStr);

                                                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeToPerson(), map, new MyxUtilsHttp.NormalNoInterface() {
                                                            @Override
                                                            public void getSuccess(String code, String object) {
                                                                CommonUtils.newInstance().disposeJson(object);
                                                                // The header is reloaded only on code 0, which
                                                                // updates the owner fields and swaps the change link
                                                                // for the operation row when the user now owns the
                                                                // record.
                                                                if ("0".equals(code)){
                                                                    setData();
                                                                }
                                                            }

                                                            @Override
                                                            public void getError(Throwable throwable, boolean b) {

                                                            }
                                                        });
                                                    }else {
                                                        // For a non-zero check code, the msg field from the
                                                        // response body is shown in the hint and the phone
                                                        // input is cleared. If there is no msg or it is
                                                        // empty, the dialog stays as it was.
                                                        try {
                                                            JSONObject jsonObject=new JSONObject(object);
                                                            if (jsonObject.has("msg")){
                                                                String msgStr=jsonObject.getString("msg");
                                                                if (!TextUtils.isEmpty(msgStr)){
                                                                    phoneEdit.setText("");
                                                                    hintText.setVisibility(View.VISIBLE);
                                                                    hintText.setText(msgStr);
                                                                }
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void getError(Throwable throwable, boolean b) {

                                                }
                                            });



                                        }
                                    }
                                });
                            }
                        });
                    }else if ("长期不找工作".equals(belongUserName)){
                        MyShowDialog.getCustomDialog(this, 0, 0,
                                R.layout.dialog_reason_edit, new MyShowDialog.BottomDialogInterface() {
                            @Override
                            public void getLayout(View view, Dialog dialog) {
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                                EditText contentEdit = view.findViewById(R.id.dialogReasonEdit_content_edit);

                                TextView cancelText = view.findViewById(R.id.dialogReasonEdit_cancel_text);
                                cancelText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                TextView sureText = view.findViewById(R.id.dialogReasonEdit_sure_text);
                                sureText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // An empty reason keeps the dialog open with a toast. A
                                        // filled reason is sent with fromFlag longTime together
                                        // with the record id.
                                        String contentStr = contentEdit.getText().toString().trim();
                                        if (!TextUtils.isEmpty(contentStr)) {
                                            dialog.dismiss();

                                            Map<String, Object> map = new HashMap<>();
                                            map.put("talentIds", id);
                                            map.put("fromFlag", "longTime");
                                            map.put("opReason", contentStr);

                                            xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeToPerson(), map, new MyxUtilsHttp.NormalNoInterface() {
                                                @Override
                                                public void getSuccess(String code, String object) {
                                                    CommonUtils.newInstance().disposeJson(object);
                                                    if ("0".equals(code)){
                                                        setData();
                                                    }
                                                }

                                                @Override
                                                public void getError(Throwable throwable, boolean b) {

                                                }
                                            });
                                        } else {
                                            ToastUtil.showShort("请输入拉出理由");
                                        }
                                    }
                                });
                            }
                        });
                    }else {
                        MyShowDialog.chooseDialog(this, "您确定将" + name + "添加到\n我的人才吗？", new MyShowDialog.SureAndCancelInterface() {
                            @Override
                            public void returnSure(AlertDialog dialog) {
                                dialog.dismiss();

                                Map<String, Object> map = new HashMap<>();
                                map.put("talentIds", id);
                                // Only the 公海 label adds the openSea flag; other labels post the
                                // record id alone.
                                if ("公海".equals(belongUserName)){
                                    //来自公海
                                    map.put("fromFlag", "openSea");
                                }
                                xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeToPerson(), map, new MyxUtilsHttp.NormalNoInterface() {
                                    @Override
                                    public void getSuccess(String code, String object) {
                                        CommonUtils.newInstance().disposeJson(object);
                                        if ("0".equals(code)) {
                                            setData();

                                            // RESULT_OK goes back to the activity that called
                                            // actionStart with 4051, but only after code 0.
                                            Intent intent = new Intent();
                                            setResult(RESULT_OK, intent);

                                        }
                                    }

                                    @Override
                                    public void getError(Throwable throwable, boolean b) {

                                    }
                                });


                            }

                            @Override
                            public void returnCancel(AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                }else {
                    // The ownership request uses the resume id from the intent, wrapped in a
                    // one-element list. It is sent with flag change_suoshuren and an empty
                    // post_flag.
                    MyShowDialog.chooseDialog(this, "是否申请将" + name + "所属人变更为本人?", new MyShowDialog.SureAndCancelInterface() {
                        @Override
                        public void returnSure(AlertDialog dialog) {
                            dialog.dismiss();

                            List<String> list=new ArrayList<>();
                            list.add(resumeId);

                            Map<String, Object> params = new HashMap<>();
                            params.put("flag", "change_suoshuren");
                            params.put("talentIds", list);
                            params.put("post_flag", "");
                            xUtils.normalPostHttpNo(HttpUrl.getInstance().getApplyHandle(), params, new MyxUtilsHttp.NormalNoInterface() {
                                @Override
                                public void getSuccess(String code, String object) {
                                    CommonUtils.newInstance().disposeJson(object);

                                    if ("0".equals(code)){
                                        setData();
                                    }
                                }

                                @Override
                                public void getError(Throwable throwable, boolean b) {

                                }
                            });
                        }

                        @Override
                        public void returnCancel(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            // isShown is true only when the row and all its ancestors are visible, so a hidden
            // parent makes this branch expand the row.
            case R.id.resumeDetail_addMore_image:
                if (mOperationLinear.isShown()) {
                    mOperationLinear.setVisibility(View.GONE);
                    mExplainImage.setSelected(true);
                } else {
                    mOperationLinear.setVisibility(View.VISIBLE);
                    mExplainImage.setSelected(false);
                }
                break;
            // Editing, calling, adding a visit and signing up all require ownership through
            // isBelongPerson, while adding a post does not.
            case R.id.resumeDetail_edit_text:
                if (isBelongPerson()) {
                    AddPersonActivity.actionStart(this,resumeId, null,typeContent);
                }
                break;
            // Passes the record id and name, with 我的人才 as the source label and no model.
            case R.id.resumeDetail_addPost_text:
                PostSelectActivity.actionStart(this, name, id,"我的人才",null);
                break;
            // The call goes to the phone stored by setData. When it ends, the listener marks it so
            // that onResume opens the visit screen.
            case R.id.resumeDetail_phone_image:
                if (isBelongPerson()) {
                    CommonUtils.newInstance().playPhone(phone);
                }
                break;
            case R.id.resumeDetail_add_text:
                if (isBelongPerson()) {
                 AddVisitNewActivity.actionStart(this,resumeId,"0", "");
                }
                break;
            // The sign-up path sends no id and a 跳转 label instead; the candidate's name, phone and
            // ID card travel in the model.
            case R.id.resumeDetail_project_image:
                if (isBelongPerson()) {
                    ItemInfoModel model=new ItemInfoModel();
                    model.setName(name);
                    model.setPhone(phone);
                    model.setCard(idCard);
                    PostSelectActivity.actionStart(this, "跳转","", "我要报名" ,model);
                }
                break;

            // Each pool action pairs a label type with a status: long-term no job uses 2 and
            // longTime, lost contact uses 1 and outOfContact, and HR industry uses 3 and
            // hrIndustry.
            case R.id.resumeDetail_longPerson_text:
                setCauseDialog("2", "longTime");

                break;
            case R.id.resumeDetail_losePerson_text:
                setCauseDialog("1", "outOfContact");

                break;
            case R.id.resumeDetail_middlePerson_text:
                setCauseDialog("3", "hrIndustry");

        }


    }


    /**
     * 获取标签列表数据
     */
    private void setCauseDialog(String type, String state) {

        // Loads the cause labels for the given type, then opens a dialog that lets the user pick
        // one label and posts it with the given status. On code 0 the screen closes.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        xUtils.requestPostHttp(HttpUrl.getInstance().getVisitLabel(), map, VisitLabelModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object o) {
                VisitLabelModel visitLabelModel = (VisitLabelModel) o;
                List<VisitLabelModel.DataBean> data = visitLabelModel.getData();
                // The first label is preselected, so confirming without a tap sends label 0. The
                // list needs at least one entry for this and the initial values below.
                data.get(0).setSelect(true);
                MyShowDialog.getCustomDialog(ResumeDetailActivity.this, 0, 0,
                        R.layout.dialog_into_cause, new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, Dialog dialog) {
                        // One-element arrays act as mutable holders, because the anonymous
                        // listeners below can only capture effectively final locals. The item
                        // click writes the current choice into them, and the confirm button reads
                        // it.
                        String[] labelKeyId = {data.get(0).getId() + ""};
                        String[] interview_content = {data.get(0).getName()};

                        RecyclerView recyclerView = view.findViewById(R.id.dialogIntoCause_recycler_view);
                        TextView dayText = view.findViewById(R.id.dialogIntoCause_day_text);
                        // The hint depends on the type. Type 2 shows the selected label's period
                        // in days and is refreshed on each pick; types 1 and 3 show fixed
                        // warnings.
                        switch (type) {
                            case "1":
                                dayText.setText("拉入后再拉出去需完善手机号，请谨慎操作");
                                break;
                            case "3":
                                dayText.setText("拉入后不可拉出，请谨慎操作");
                                break;
                            case "2":
                                dayText.setText("可拉出时间：" + data.get(0).getPeriod_day() + "天");
                                break;
                        }

                        // A two-column vertical grid; the adapter reads the same data list whose
                        // select flags the click handler changes.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(ResumeDetailActivity.this, 2);
                        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        RecyclerIntoCauseAdapter causeAdapter = new RecyclerIntoCauseAdapter(data, ResumeDetailActivity.this);
                        recyclerView.setAdapter(causeAdapter);
                        causeAdapter.setItemClick(new RecyclerIntoCauseAdapter.OnItemClickListener() {
                            @Override
                            public void itemClickListener(int position) {

                                // This keeps a single selection: only the tapped index is flagged,
                                // and all others are cleared. For example, tapping position 1 of 3
                                // leaves only item 1 selected and copies its id and name into the
                                // holders.
                                for (int i = 0; i < data.size(); i++) {
                                    if (position == i) {
                                        data.get(i).setSelect(true);
                                        if ("2".equals(type)) {
                                            dayText.setText("可拉出时间：" + data.get(i).getPeriod_day() + "天");
                                        }

                                        labelKeyId[0] = data.get(i).getId() + "";
                                        interview_content[0] = data.get(i).getName();
                                    } else {
                                        data.get(i).setSelect(false);
                                    }
                                }
                                causeAdapter.notifyDataSetChanged();
                            }
                        });

                        TextView sureText = view.findViewById(R.id.dialogIntoCause_sure_text);
                        sureText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();

                                // The request sends the resume id from the intent, the logged-in
                                // user name, the status passed by the caller, and the chosen
                                // label's id and name.
                                Map<String, Object> params = new HashMap<>();
                                params.put("userName", MyApplication.userName);
                                params.put("talentIds", resumeId);
                                params.put("status", state);
                                params.put("labelKeyId", labelKeyId[0]);
                                params.put("interview_content", interview_content[0]);

                                xUtils.normalPostHttpNo(HttpUrl.getInstance().getChangeVisitLabel(), params, new MyxUtilsHttp.NormalNoInterface() {
                                    @Override
                                    public void getSuccess(String code, String object) {
                                        CommonUtils.newInstance().disposeJson(object);
                                        if ("0".equals(code)){
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void getError(Throwable throwable, boolean b) {

                                    }
                                });

                            }
                        });

                        TextView cancelText = view.findViewById(R.id.dialogIntoCause_cancel_text);
                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                    }
                });
            }

            @Override
            public void getSuccess(String s) {

            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            @Override
            public void getError(Throwable e, boolean b) {

            }
        });
    }


    //用于记录最近一次的电话状态
    private int lastCallState = 0;
    /**
     * Obtained and used for registration in initView; onDestroy uses it again to unregister the
     * same listener.
     */
    private TelephonyManager mTelephonyManager;
    private MyPhoneStateListener myPhoneStateListener;
    //自定义一个类继承phoneStateListener类
    class MyPhoneStateListener extends PhoneStateListener {
        /**
         * Runs on the main thread's looper because it was created there. Any transition from
         * ringing or off-hook back to idle sets isPhoneCancel.
         */
        @Override
        //刷写onCallStateChanged方法返回incomingNumber
        //来电号码
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                //电话初始化
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtil.getInstance().e("挂断-" + lastCallState);
                    // lastCallState starts at 0, the value of CALL_STATE_IDLE, so the idle state
                    // reported when the listener is registered does not raise the flag; only a
                    // real call followed by idle does.
                    if (lastCallState != TelephonyManager.CALL_STATE_IDLE) {
                        isPhoneCancel=true;
                    }
                    lastCallState = TelephonyManager.CALL_STATE_IDLE;
                    break;
                //电话摘机
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtil.getInstance().e("接听");
                    // Off-hook is recorded for both outgoing and answered calls, so either kind
                    // raises the flag when the call ends.
                    lastCallState = TelephonyManager.CALL_STATE_OFFHOOK;
                    break;
                //来电
                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtil.getInstance().e("响铃:" + incomingNumber);

                    lastCallState = TelephonyManager.CALL_STATE_RINGING;
                    break;
            }
        }
    }

    //获取广播返回的数据
    class InnerOutCallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getResultData returns the current result data of an ordered broadcast, and it is
            // only logged here.
            String outPhone = getResultData();
            LogUtil.getInstance().e("outPhone:" + outPhone);
        }
    }


    /**
     * Public getters for the resume id and type that came in the launching intent.
     */
    public String getResumeId() {
        return resumeId;
    }

    public String getType() {
        return typeContent;
    }

    //是否为所属人在判断
    public boolean isBelongPerson() {
        // The type people skips the owner check. Otherwise the stored owner id must equal the
        // logged-in user id; before the detail response arrives, userId is null, so the check
        // fails with a toast.
        if ("people".equals(typeContent)){
            return true;
        }else{
            if (!MyApplication.userId.equals(userId)) {
                ToastUtil.showShort("所属人非登录用户，无法操作");
                return false;
            } else {
                return true;
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is switched off before the static reference is released, so call-state
        // callbacks stop once this screen is gone.
        mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        // The reference is cleared only when it still points to this instance, so a newer instance
        // that set it later is kept.
        if (context == this) {
            context = null;
        }
    }
}
