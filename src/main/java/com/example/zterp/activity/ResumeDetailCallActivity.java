/*
 * Loads one resume by resumeId each time the screen resumes, then fills the header, the info rows
 * and the visit records from the reply. That reply drives what is offered. The owner's buttons
 * show only when the resume is not invalid and its owner id equals the logged-in user. The
 * add-to-talents bar shows only for an unowned resume (owner "0") whose owner name is 公海. Pool and
 * black-list actions ask for a label or a reason in a dialog, post it, and close the screen on
 * success. The two tab pages are made once in initView and reused by DetailPageAdapter.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.RecyclerIntoCauseAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.IndicatorWidth;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ItemInfoModel;
import com.example.zterp.model.ResumeCallDetailModel;
import com.example.zterp.model.VisitLabelModel;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 呼叫中心-简历详情: a network resume with the post applied for, its details and visit records in
 * two tabs. The owner can call, add a visit, sign the person up for a post and pull the resume
 * into a pool or the black list; a resume of the network open sea can be added to my talents.
 */
public class ResumeDetailCallActivity extends BaseActivity {

    @BindView(R.id.resumeDetailCall_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.resumeDetailCall_post_text)
    TextView mPostText;
    @BindView(R.id.resumeDetailCall_deliverTime_text)
    TextView mDeliverTimeText;
    @BindView(R.id.resumeDetailCall_info_linear)
    LinearLayout mInfoLinear;
    @BindView(R.id.resumeDetailCall_name_text)
    TextView mNameText;
    @BindView(R.id.resumeDetailCall_sex_text)
    TextView mSexText;
    @BindView(R.id.resumeDetailCall_age_text)
    TextView mAgeText;
    @BindView(R.id.resumeDetailCall_education_text)
    TextView mEducationText;
    @BindView(R.id.resumeDetailCall_experience_text)
    TextView mExperienceText;
    @BindView(R.id.resumeDetailCall_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.resumeDetailCall_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.resumeDetailCall_addVisit_text)
    TextView mAddVisitText;
    @BindView(R.id.resumeDetailCall_report_image)
    ImageView mProjectImage;
    @BindView(R.id.resumeDetailCall_phone_image)
    ImageView mPhoneImage;
    @BindView(R.id.resumeDetailCall_addMore_image)
    ImageView mAddMoreImage;
    @BindView(R.id.resumeDetailCall_operationOne_linear)
    LinearLayout mOperationOneLinear;
    @BindView(R.id.resumeDetailCall_longPerson_text)
    TextView mLongPersonText;
    @BindView(R.id.resumeDetailCall_losePerson_text)
    TextView mLosePersonText;
    @BindView(R.id.resumeDetailCall_middlePerson_text)
    TextView mMiddlePersonText;
    @BindView(R.id.resumeDetailCall_blackList_title)
    TextView mBlackListTitle;
    @BindView(R.id.resumeDetailCall_operationTwo_linear)
    LinearLayout mOperationTwoLinear;
    @BindView(R.id.resumeDetailCall_addPerson_text)
    TextView mAddPersonText;

    private MyxUtilsHttp xUtils;
    private String resumeId;//简历ID
    private String status;//"invalid"：无效简历，不可操作
    private ItemInfoModel infoModel;//报名带入的人员信息
    private String userId;//所属人ID
    /**
     * name and phone come from the last load and feed the call, sign-up and add-to-talents
     * actions; they stay null until then.
     */
    private String name;
    private String phone;
    /**
     * mTitle and mPages are parallel: entry i of mTitle is the title of page i in mPages, and
     * DetailPageAdapter reads both.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<View> mPages = new ArrayList<>();
    /**
     * Rows of the info tab, each a {title, value} pair.
     */
    private TeachBaseAdapter<String[]> infoAdapter;
    private TeachBaseAdapter<ResumeCallDetailModel.DataBean.RecordListBean> recordAdapter;

    /**
     * infoModel may be null; the sign-up action then builds one from the loaded name and phone.
     */
    public static void actionStart(Activity context, String resumeId, String fromListType, String status, ItemInfoModel infoModel) {
        Intent intent = new Intent(context, ResumeDetailCallActivity.class);
        intent.putExtra("resumeId", resumeId);
        intent.putExtra("fromListType", fromListType);
        intent.putExtra("status", status);
        intent.putExtra("infoModel", infoModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_detail_call);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a visit added on the next screen shows in the records.
        setData();
    }

    private void initView() {
        resumeId = getIntent().getStringExtra("resumeId");
        status = getIntent().getStringExtra("status");
        infoModel = (ItemInfoModel) getIntent().getSerializableExtra("infoModel");
        mTopTitle.setTitleValue("简历详情");
        xUtils = MyxUtilsHttp.getInstance();

        // Nothing is shown or offered until the resume is loaded.
        mInfoLinear.setVisibility(View.INVISIBLE);
        setOwnerOperation(false);
        mOperationTwoLinear.setVisibility(View.GONE);

        infoAdapter = new TeachBaseAdapter<String[]>(this, new ArrayList<String[]>(), R.layout.item_resume_detail_call_info) {
            @Override
            protected void bindData(ViewHolder holder, String[] row, int position) {
                holder.setText(R.id.itemResumeDetailCallInfo_title_text, row[0]);
                holder.setText(R.id.itemResumeDetailCallInfo_value_text, row[1]);
            }
        };
        recordAdapter = new TeachBaseAdapter<ResumeCallDetailModel.DataBean.RecordListBean>(this,
                new ArrayList<ResumeCallDetailModel.DataBean.RecordListBean>(), R.layout.item_resume_detail_call_record) {
            @Override
            protected void bindData(ViewHolder holder, ResumeCallDetailModel.DataBean.RecordListBean record, int position) {
                holder.setText(R.id.itemResumeDetailCallRecord_type_text, record.getType());
                holder.setText(R.id.itemResumeDetailCallRecord_time_text, record.getTime());
                holder.setText(R.id.itemResumeDetailCallRecord_content_text, record.getContent());
                // The recorder's name gets the 记录人 prefix; type, time and content are shown as
                // they come.
                holder.setText(R.id.itemResumeDetailCallRecord_name_text, "记录人：" + record.getUserName());
            }
        };
        // Titles and pages are added in the same order, so tab 0 is the info list and tab 1 the
        // records.
        mTitle.add("简历信息");
        mPages.add(listPage(infoAdapter, "暂无信息"));
        mTitle.add("约访记录");
        mPages.add(listPage(recordAdapter, "暂无约访记录"));
        mViewPager.setAdapter(new DetailPageAdapter());
        mTabLayout.setupWithViewPager(mViewPager);
        IndicatorWidth.setIndicatorWidth(mTabLayout, 20);
    }

    /**
     * One tab: a list with the adapter, and the hint shown while it is empty.
     */
    private View listPage(TeachBaseAdapter<?> adapter, String emptyHint) {
        // Inflated with the pager as parent only for its layout parameters; attachToRoot is false
        // because instantiateItem adds the page itself.
        View page = LayoutInflater.from(this).inflate(R.layout.layout_resume_detail_call_page, mViewPager, false);
        ListView listView = page.findViewById(R.id.resumeDetailCallPage_list_view);
        TextView emptyText = page.findViewById(R.id.resumeDetailCallPage_empty_text);
        emptyText.setText(emptyHint);
        // ListView hides itself and shows this hint while the adapter is empty, e.g. before the
        // first load or for a resume with no visits.
        listView.setEmptyView(emptyText);
        listView.setAdapter(adapter);
        return page;
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        // The resume id is sent as talentId here; the other requests send the same id as talentId
        // or talentIds.
        map.put("talentId", resumeId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeCallDetail(), map, ResumeCallDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object o) {
                ResumeCallDetailModel detailModel = (ResumeCallDetailModel) o;
                ResumeCallDetailModel.DataBean.InfoBean info = detailModel.getData().getInfo();
                // Kept for isBelongPerson, which compares it with the logged-in user.
                userId = info.getUser_id();
                name = info.getName();
                phone = info.getPhone();

                mInfoLinear.setVisibility(View.VISIBLE);
                mNameText.setText(name);
                mSexText.setText(info.getSex());
                mAgeText.setText(info.getAge() + "岁");
                mEducationText.setText(info.getDegree());
                mExperienceText.setText(info.getExperience());
                mPostText.setText("投递职位：" + info.getPostName());
                mDeliverTimeText.setText("投递时间：" + info.getDeliverTime());

                // The owner gets the operations; a resume of the network open sea can only be
                // added to my talents. From the invalid resumes nothing is offered.
                boolean invalid = "invalid".equals(status);
                // E.g. a valid resume owned by the logged-in user gives mine = true; opened from
                // the invalid list it is false even for the owner.
                boolean mine = !invalid && MyApplication.userId.equals(userId);
                setOwnerOperation(mine);
                // Non-owners get the pool panel closed and the switch marked closed; for the
                // owner, the panel keeps the state it had.
                if (!mine) {
                    mOperationOneLinear.setVisibility(View.GONE);
                    mAddMoreImage.setSelected(true);
                }
                if (!invalid && "0".equals(userId) && "公海".equals(info.getBelongUserName())) {
                    mOperationTwoLinear.setVisibility(View.VISIBLE);
                } else {
                    mOperationTwoLinear.setVisibility(View.GONE);
                }

                // Six rows, or seven when a pool reason is present, in which case 拉入原因 comes just
                // before 录入时间.
                List<String[]> rows = new ArrayList<>();
                rows.add(new String[]{"手机号", info.getPhone()});
                rows.add(new String[]{"身份证号", info.getIdCard()});
                rows.add(new String[]{"现居住地", info.getCurrentAddress()});
                rows.add(new String[]{"工作经历", info.getWorkExperience()});
                rows.add(new String[]{"所属人", info.getBelongUserName()});
                if (!TextUtils.isEmpty(info.getPoolReason())) {
                    rows.add(new String[]{"拉入原因", info.getPoolReason()});
                }
                rows.add(new String[]{"录入时间", info.getCreateTime()});
                infoAdapter.updateRes(rows);
                recordAdapter.updateRes(detailModel.getData().getRecordList());
            }

            @Override
            public void getSuccess(String s) {

            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            // A failed load leaves the screen as it was; before the first load that means the info
            // stays hidden and no operation is offered.
            @Override
            public void getError(Throwable e, boolean b) {

            }
        });
    }

    /**
     * Shows or hides the owner's operations: add a visit, sign up, call, and the pool panel's
     * switch.
     */
    private void setOwnerOperation(boolean show) {
        // GONE rather than INVISIBLE, so hidden buttons leave no gap.
        int visibility = show ? View.VISIBLE : View.GONE;
        mAddVisitText.setVisibility(visibility);
        mProjectImage.setVisibility(visibility);
        mPhoneImage.setVisibility(visibility);
        mAddMoreImage.setVisibility(visibility);
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.resumeDetailCall_addVisit_text, R.id.resumeDetailCall_report_image, R.id.resumeDetailCall_phone_image,
            R.id.resumeDetailCall_addMore_image, R.id.resumeDetailCall_longPerson_text, R.id.resumeDetailCall_losePerson_text,
            R.id.resumeDetailCall_middlePerson_text, R.id.resumeDetailCall_blackList_title, R.id.resumeDetailCall_addPerson_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resumeDetailCall_addVisit_text:
                // Checked again at the click, although non-owners also have these buttons hidden.
                if (isBelongPerson()) {
                    AddVisitCallActivity.actionStart(this, resumeId);
                }
                break;
            case R.id.resumeDetailCall_report_image:
                if (isBelongPerson()) {
                    // The person passed by the caller is used as is; otherwise one is made from
                    // the loaded name and phone with an empty ID card.
                    ItemInfoModel model = infoModel;
                    if (model == null) {
                        model = new ItemInfoModel();
                        model.setName(name);
                        model.setPhone(phone);
                        model.setCard("");
                    }
                    PostSelectActivity.actionStart(this, "跳转", "", "我要报名", model);
                }
                break;
            case R.id.resumeDetailCall_phone_image:
                if (isBelongPerson()) {
                    CommonUtils.newInstance().playPhone(phone);
                }
                break;
            case R.id.resumeDetailCall_addMore_image:
                // The image is selected while the pool panel is closed.
                if (mOperationOneLinear.isShown()) {
                    mOperationOneLinear.setVisibility(View.GONE);
                    mAddMoreImage.setSelected(true);
                } else {
                    mOperationOneLinear.setVisibility(View.VISIBLE);
                    mAddMoreImage.setSelected(false);
                }
                break;
            // The label type and the pool: "2" longTime, "1" outOfContact, "3" hrIndustry.
            case R.id.resumeDetailCall_longPerson_text:
                setCauseDialog("2", "longTime");
                break;
            case R.id.resumeDetailCall_losePerson_text:
                setCauseDialog("1", "outOfContact");
                break;
            case R.id.resumeDetailCall_middlePerson_text:
                setCauseDialog("3", "hrIndustry");
                break;
            case R.id.resumeDetailCall_blackList_title:
                setBlackListDialog();
                break;
            case R.id.resumeDetailCall_addPerson_text:
                // No owner check here, because this bar is shown only for an unowned open-sea
                // resume.
                MyShowDialog.chooseDialog(this, "您确定将" + name + "添加到\n我的人才吗？", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog dialog) {
                        dialog.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        map.put("talentIds", resumeId);
                        // Marks the request as taking the resume from the open sea.
                        map.put("fromFlag", "openSea");
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeToPerson(), map, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String code, String object) {
                                CommonUtils.newInstance().disposeJson(object);
                                // Other codes leave the screen unchanged once the reply has been
                                // handled.
                                if ("0".equals(code)) {
                                    // Reloaded so the owner's operations appear.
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
                break;
        }
    }

    /**
     * Asks for the reason of pulling the resume into the black list and sends it; the screen closes
     * once it is done.
     */
    private void setBlackListDialog() {
        MyShowDialog.getCustomDialog(this, 0, 0, R.layout.dialog_add_black_list, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, Dialog dialog) {
                // Cleared so the reason field can bring up the soft keyboard inside this dialog.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                EditText reasonEdit = view.findViewById(R.id.addBlackList_blackList_edit);
                TextView cancelText = view.findViewById(R.id.addBlackList_cancel_text);
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                TextView sureText = view.findViewById(R.id.addBlackList_sure_text);
                sureText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String reason = reasonEdit.getText().toString().trim();
                        // An empty or all-space reason keeps the dialog open and shows a hint.
                        if (TextUtils.isEmpty(reason)) {
                            ToastUtil.showShort("拉入理由不能为空");
                            return;
                        }
                        // The dialog closes before the request, so a failed request leaves only
                        // this screen open.
                        dialog.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        map.put("talentId", resumeId);
                        map.put("blackReason", reason);
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getAddBlackList(), map, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String code, String object) {
                                CommonUtils.newInstance().disposeJson(object);
                                if ("0".equals(code)) {
                                    finish();
                                }
                            }

                            @Override
                            public void getError(Throwable throwable, boolean b) {

                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Loads the reasons of the pool type, lets one be chosen (the first one to start with) and
     * pulls the resume into the pool with it; the screen closes once it is done.
     */
    private void setCauseDialog(String type, String state) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        xUtils.requestPostHttp(HttpUrl.getInstance().getVisitLabel(), map, VisitLabelModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object o) {
                List<VisitLabelModel.DataBean> data = ((VisitLabelModel) o).getData();
                // With no labels, no dialog opens, so a resume cannot be pulled in without a
                // label.
                if (data == null || data.isEmpty()) {
                    ToastUtil.showShort("暂无拉入原因");
                    return;
                }
                // The first label starts selected, matching the initial labelKeyId and
                // interviewContent below; confirming at once sends the first label.
                data.get(0).setSelect(true);
                MyShowDialog.getCustomDialog(ResumeDetailCallActivity.this, 0, 0, R.layout.dialog_into_cause, new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, Dialog dialog) {
                        // One-element arrays, so the label click can change what the confirm sends.
                        String[] labelKeyId = {data.get(0).getId() + ""};
                        String[] interviewContent = {data.get(0).getName()};
                        TextView dayText = view.findViewById(R.id.dialogIntoCause_day_text);
                        // Only the three known types set a hint; any other type leaves the text as
                        // the layout defines it.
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
                        RecyclerView recyclerView = view.findViewById(R.id.dialogIntoCause_recycler_view);
                        // Labels are laid out in two columns.
                        recyclerView.setLayoutManager(new GridLayoutManager(ResumeDetailCallActivity.this, 2));
                        RecyclerIntoCauseAdapter causeAdapter = new RecyclerIntoCauseAdapter(data, ResumeDetailCallActivity.this);
                        recyclerView.setAdapter(causeAdapter);
                        causeAdapter.setItemClick(new RecyclerIntoCauseAdapter.OnItemClickListener() {
                            @Override
                            public void itemClickListener(int position) {
                                // Only the tapped label stays selected; all others are cleared.
                                for (int i = 0; i < data.size(); i++) {
                                    data.get(i).setSelect(i == position);
                                }
                                if ("2".equals(type)) {
                                    // Only type "2" shows the chosen label's period_day, e.g.
                                    // 可拉出时间：30天 for 30.
                                    dayText.setText("可拉出时间：" + data.get(position).getPeriod_day() + "天");
                                }
                                labelKeyId[0] = data.get(position).getId() + "";
                                interviewContent[0] = data.get(position).getName();
                                causeAdapter.notifyDataSetChanged();
                            }
                        });
                        TextView cancelText = view.findViewById(R.id.dialogIntoCause_cancel_text);
                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        TextView sureText = view.findViewById(R.id.dialogIntoCause_sure_text);
                        sureText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Map<String, Object> params = new HashMap<>();
                                params.put("userName", MyApplication.userName);
                                params.put("talentIds", resumeId);
                                // status carries the pool name, e.g. "longTime" for type "2"; type
                                // itself went only to the label request.
                                params.put("status", state);
                                params.put("labelKeyId", labelKeyId[0]);
                                // The chosen label's name is sent as the visit content.
                                params.put("interview_content", interviewContent[0]);
                                xUtils.normalPostHttpNo(HttpUrl.getInstance().getChangeVisitLabel(), params, new MyxUtilsHttp.NormalNoInterface() {
                                    @Override
                                    public void getSuccess(String code, String object) {
                                        CommonUtils.newInstance().disposeJson(object);
                                        if ("0".equals(code)) {
                                            // The screen closes once the server accepts; a refusal
                                            // keeps it open.
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void getError(Throwable throwable, boolean b) {

                                    }
                                });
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

    /**
     * Only the owner may operate on the resume.
     */
    public boolean isBelongPerson() {
        // Before the first load userId is null, so every guarded action is refused with the toast.
        if (!MyApplication.userId.equals(userId)) {
            ToastUtil.showShort("所属人非登录用户，无法操作");
            return false;
        }
        return true;
    }

    /**
     * The two tabs' pages, made once in initView.
     */
    private class DetailPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Two after initView, since pages are added nowhere else.
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page view is its own key, because instantiateItem returns the view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same view objects are reused, and destroyItem only detaches them, so a re-added
            // page keeps its list and adapter.
            View page = mPages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Read by setupWithViewPager to label the tabs.
            return mTitle.get(position);
        }
    }
}
