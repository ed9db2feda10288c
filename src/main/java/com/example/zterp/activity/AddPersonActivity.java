/*
 * Runs the screen that adds a talent record or edits an existing one, choosing between those modes
 * from the intent extras read in initView. onCreate runs initView, setData and setListener in that
 * order; initView fills picker lists from the app-wide dictionary and from network requests, and
 * setData loads an existing record into the form in edit mode. Saving goes isSave, then a server
 * phone check, then an ID-card lookup in add mode (showAddResult), and finally disposePerson,
 * which posts the form to the add or update URL. The value fields are written by isSave and read
 * by disposePerson. The *Hint methods open the dialogs chosen by the server's opFlag for an ID
 * card that is already on record.
 */
package com.example.zterp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyCardJudge;
import com.example.zterp.helper.MyPhoneState;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.helper.XEditText;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.AddPersonRequestModel;
import com.example.zterp.model.CheckCardModel;
import com.example.zterp.model.CommonCityModel;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.model.NetworkDataModel;
import com.example.zterp.model.NormalModel;
import com.example.zterp.model.PostSelectModel;
import com.example.zterp.model.ResumeDictModel;
import com.example.zterp.model.ResumeFragmentModel;
import com.example.zterp.model.ResumeFragmentMyModel;
import com.example.zterp.model.SelectSkillModel;
import com.example.zterp.view.TopTitleView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/*
 * 新增人才
 * */
public class AddPersonActivity extends BaseActivity {

    @BindView(R.id.addPerson_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.addPerson_base_image)
    ImageView mBaseImage;
    @BindView(R.id.addPerson_base_linear)
    LinearLayout mBaseLinear;
    @BindView(R.id.addPerson_belong_text)
    TextView mBelongText;
    @BindView(R.id.addPerson_name_edit)
    EditText mNameEdit;
    @BindView(R.id.addPerson_card_edit)
    EditText mCardEdit;
    /**
     * Holds the talent's own mobile number: setData fills it from getPhone and disposePerson posts
     * it under "phone", with spaces removed by isSave.
     */
    @BindView(R.id.addPerson_counselor_edit)
    EditText mCounselorEdit;
    /**
     * Spare phone, posted as "sparePhone"; isSave only trims its ends and keeps inner spaces.
     */
    @BindView(R.id.addPerson_contactStandby_edit)
    EditText contactStandbyEdit;
    @BindView(R.id.addPerson_channelShow_text)
    TextView mChannelShow;
    @BindView(R.id.addPerson_middle_linear)
    LinearLayout mMiddleLinear;
    @BindView(R.id.addPerson_middleShow_text)
    TextView mMiddleText;
    @BindView(R.id.addPerson_nation_text)
    TextView mNationText;
    @BindView(R.id.addPerson_weiXin_edit)
    EditText mWeiXinEdit;
    @BindView(R.id.addPerson_sex_text)
    TextView mSexText;
    @BindView(R.id.addPerson_skill_text)
    TextView mSkillText;
    @BindView(R.id.addPerson_skillShow_text)
    TextView mSkillShowText;
    @BindView(R.id.addPerson_backMoney_image)
    ImageView mBackMoneyImage;
    @BindView(R.id.addPerson_backMoney_linear)
    LinearLayout mBackMoneyLinear;
    @BindView(R.id.addPerson_bankInfo_image)
    ImageView mBankInfoImage;
    @BindView(R.id.addPerson_bankInfo_linear)
    LinearLayout mBankInfoLinear;
    @BindView(R.id.addPerson_moneyName_edit)
    EditText mMoneyNameEdit;
    @BindView(R.id.addPerson_moneyCard_edit)
    EditText mMoneyCardEdit;
    /**
     * Bank card number, given a pattern of five groups of four in initView; every read of it
     * strips spaces before the value is used or posted.
     */
    @BindView(R.id.addPerson_bankNo_edit)
    XEditText mBankNoEdit;
    @BindView(R.id.addPerson_bankName_edit)
    EditText mBankNameEdit;
    @BindView(R.id.addPerson_other_image)
    ImageView mOtherImage;
    @BindView(R.id.addPerson_other_linear)
    LinearLayout mOtherLinear;
    @BindView(R.id.addPerson_qq_edit)
    EditText mQqEdit;
    @BindView(R.id.addPerson_educationShow_text)
    TextView mEducationShow;
    @BindView(R.id.addPerson_height_edit)
    EditText mHeightEdit;
    @BindView(R.id.addPerson_weight_edit)
    EditText mWeightEdit;
    @BindView(R.id.addPerson_school_edit)
    EditText mSchoolEdit;
    @BindView(R.id.addPerson_major_edit)
    EditText mMajorEdit;
    @BindView(R.id.addPerson_home_edit)
    EditText mHomeEdit;
    @BindView(R.id.addPerson_marriageShow_text)
    TextView mMarriageShow;
    @BindView(R.id.addPerson_minister_linear)
    LinearLayout mMinisterLinear;
    /**
     * Posted as "backup_phone", and only when type is "people"; its row is visible only in that
     * mode.
     */
    @BindView(R.id.addPerson_minister_edit)
    EditText mMinisterEdit;
    /**
     * Row with the share-money unit, method and count fields; it is hidden whenever the money flag
     * reads "无".
     */
    @BindView(R.id.addPerson_otherMoneyInfo_linear)
    LinearLayout mOtherMoneyLinear;
    @BindView(R.id.addPerson_moneyInfo_text)
    TextView mMoneyInfoText;
    @BindView(R.id.addPerson_moneyUnit_text)
    TextView mMoneyUnitText;
    @BindView(R.id.addPerson_moneyUnit_edit)
    EditText mMoneyUnitEdit;
    @BindView(R.id.addPerson_moneyHow_text)
    TextView mMoneyHowText;
    @BindView(R.id.addPerson_moneyHow_edit)
    EditText mMoneyHowEdit;
    @BindView(R.id.addPerson_moneyTime_text)
    TextView mMoneyTimeText;
    /**
     * Banner text loaded by getHintInfo; hidden when the server returns no content.
     */
    @BindView(R.id.addPerson_hint_text)
    TextView mHintText;
    /**
     * Second money row, shown or hidden together with mBackMoneyLinear according to type.
     */
    @BindView(R.id.addPerson_backMoneyOne_linear)
    LinearLayout mBackMoneyOneLinear;

    /**
     * Shared HTTP helper from MyxUtilsHttp.getInstance(); assigned in initView, so no request may
     * be made before initView runs.
     */
    private MyxUtilsHttp xUtils;
    /**
     * Loading dialog shown while disposePerson waits for the add or update response and dismissed
     * on success or error.
     */
    private CustomProgressDialog progressDialog;

    /**
     * A non-empty resumeId puts the screen in edit mode. networkId is set only when prefilling
     * from a network contact. registerId is set only from the network-detail response and posted
     * back with resumeType "register".
     */
    private String resumeId, networkId, registerId;
    /**
     * Compared only with "people"; that value reveals the money and backup-phone sections and
     * locks owner, card, phone, channel and agency.
     */
    private String type;//people：人才
    /**
     * Owner id posted as "belongUserId": the current user by default in add mode, the record's
     * owner in ordinary edit mode, or the id returned by the owner picker.
     */
    private String belongUserId;
    /**
     * Snapshot of the form taken by isSave and read by disposePerson, so disposePerson must only
     * run after a successful isSave; most values have every space removed.
     */
    private String belongValue, nameValue, cardValue, counselorValue, contractStandbyValue, middleValue, channelValue, nationValue, sexValue, weiXinValue, skillShowValue, qqValue,
            educationValue, heightValue, weightValue, schoolValue, majorValue, homeValue, marriageValue, ministerValue, moneyCardValue, moneyNameValue, bankNoValue, bankNameValue;//手机号不包含空格
    /**
     * Share-money values copied from the money section; posted only when type is "people".
     */
    private String moneyInfoValue, moneyUnitValue, moneyUnitOneValue, moneyHowValue, moneyHowOnwValue, moneyTimeValue;

    /**
     * Both ids come only from the ordinary edit-mode detail response and are posted back unchanged
     * in "people" mode, so they stay null in add mode.
     */
    private String scoreId;//分享金id
    private String talentPostId;//推荐单id

    public final String MIDDLE_VALUE = "中介";

    /**
     * Server-supplied options string: empty on a first submit, set only when the user confirms the
     * code "3" dialog, and reset to empty after every successful response so a later save does not
     * resend it.
     */
    private String mOptions = "";

    /**
     * work_type holds semicolon-separated skill ids posted as "workTypeIds"; auto_work_type holds
     * the auto-matched ids and is only loaded from the record, never changed by the picker.
     */
    private String work_type, auto_work_type;//标签id
    /**
     * Skill selection handed to SkillLabelActivity and replaced wholesale by the list returned in
     * onActivityResult.
     */
    private List<SelectSkillModel> selectSkill = new ArrayList<>();//已选技能标签
    /**
     * Each list below feeds one picker, and its paired index stores the last chosen position so
     * the picker reopens on that entry; every index starts at 0.
     */
    private List<String> nationList = new ArrayList<>();//民族
    private int nationIndex = 0;
    private List<String> sexList = new ArrayList<>();//性别
    private int sexIndex = 0;
    private List<String> channelList = new ArrayList<>();//渠道
    private int channelIndex = 0;
    private List<String> educationList = new ArrayList<>();//学历
    private int educationIndex = 0;
    private List<String> marriageList = new ArrayList<>();//婚姻
    private int marriageIndex = 0;
    private List<String> moneySalaryUnitList = new ArrayList<>();//薪资单位
    private int moneySalaryUnitIndex = 0;
    private List<String> moneyBackUnitList = new ArrayList<>();//回款单位
    private int moneyBackUnitIndex = 0;
    private List<String> moneyTypeList = new ArrayList<>();//分享金类型
    private int moneyTypeIndex = 0;
    private List<String> moneyCountList = new ArrayList<>();//回款次数
    private int moneyCountIndex = 0;

    /**
     * Replaced in initView by the "item" extra, which is null when the caller passed none; every
     * later use checks for null.
     */
    private NetworkDataModel.DataBean.ListBean item = new NetworkDataModel.DataBean.ListBean();//网络人脉
    /**
     * Handed to IntermediarySelectActivity when the agency field is tapped.
     */
    private List<PostSelectModel> intermediaryList = new ArrayList<>();//中介
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first because setData reads resumeId, item and xUtils, which it sets;
        // listeners are attached last, after the fields have been prefilled.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_person);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    //TODO - 初始化
    private void initView() {
        // An absent extra leaves resumeId null, which TextUtils.isEmpty treats as add mode
        // throughout the class.
        resumeId = getIntent().getStringExtra("resumeId");
        type = getIntent().getStringExtra("type");
        // getSerializableExtra returns null when no item was passed; null and non-null item decide
        // which detail request, resumeType and URL are used.
        item = (NetworkDataModel.DataBean.ListBean) getIntent().getSerializableExtra("item");
        // Title switches between edit and add according to whether a record id was passed.
        if(!TextUtils.isEmpty(resumeId)) {
            mTopTitle.setTitleValue("编辑人才");
        }else {
            mTopTitle.setTitleValue("新增人才");
        }
        // The right-hand title action is the save button; its click handler is attached in
        // setListener.
        mTopTitle.setRightLinearOneValue("保存");
        xUtils = MyxUtilsHttp.getInstance();
        progressDialog = new CustomProgressDialog(AddPersonActivity.this);
        //银行卡
        mBankNoEdit.setPattern(new int[]{4, 4, 4, 4, 4});
        // In "people" mode the owner, card, phone, channel and agency fields are greyed, and the
        // card and phone edits cannot take focus; the click handlers for owner, channel and agency
        // also do nothing in this mode.
        if ("people".equals(type)) {
            mBackMoneyLinear.setVisibility(View.VISIBLE);
            mBackMoneyOneLinear.setVisibility(View.VISIBLE);
            mMinisterLinear.setVisibility(View.VISIBLE);
            mBelongText.setTextColor(getResources().getColor(R.color.gray_normal));
            mCardEdit.setTextColor(getResources().getColor(R.color.gray_normal));
            mCardEdit.setFocusable(false);
            mCardEdit.setFocusableInTouchMode(false);
            mCounselorEdit.setTextColor(getResources().getColor(R.color.gray_normal));
            mCounselorEdit.setFocusable(false);
            mCounselorEdit.setFocusableInTouchMode(false);
            mChannelShow.setTextColor(getResources().getColor(R.color.gray_normal));
            mMiddleText.setTextColor(getResources().getColor(R.color.gray_normal));
        } else {
            mBackMoneyLinear.setVisibility(View.GONE);
            mBackMoneyOneLinear.setVisibility(View.GONE);
            mMinisterLinear.setVisibility(View.GONE);
        }
        //设置默认值
        if(TextUtils.isEmpty(resumeId)) {//TODO - 新增时默认自己为所属人
            // In add mode the current user is the default owner, both shown and posted; edit mode
            // takes the owner from the loaded record instead.
            mBelongText.setText(MyApplication.userName);
            belongUserId = MyApplication.userId;
        }
        //获取字典及逻辑解析
        String[] array = getResources().getStringArray(R.array.nation);
        // Nation options come from a string-array resource, in resource order.
        for(int i=0;i<array.length;i++) {
            nationList.add(array[i]);
        }
        // Sex has two fixed options; the ID-card watcher in setListener also overwrites this field
        // whenever the card text changes.
        sexList.add("男");
        sexList.add("女");
        // Channel and education options come from the dictionary cached in MyApplication; if it or
        // a sub-list is null the list stays empty and the picker callback returns without doing
        // anything.
        if(MyApplication.dictionary != null) {
            List<DictionaryModel.DataBean.RecruitmentChannelBean> recruitmentChannel = MyApplication.dictionary.getRecruitmentChannel();
            if(recruitmentChannel != null)
                for(int i=0;i<recruitmentChannel.size();i++) {
                    channelList.add(recruitmentChannel.get(i).getDictName());
                }
            List<DictionaryModel.DataBean.EducationBean> education = MyApplication.dictionary.getEducation();
            if(education != null)
                for(int i=0;i<education.size();i++) {
                    educationList.add(education.get(i).getDictName());
                }
        }
        // Marriage, money-type, salary-unit, back-unit and count lists load asynchronously, so a
        // picker opened before its response arrives shows an empty or partial list.
        getIntermediaryAndMarriage();
        getDictData();

        // Fetches the optional banner text shown above the form.
        getHintInfo();
    }
    //TODO - 设置数据
    private void setData() {
        // Edit mode has two sources: with an item, the record is read from the network-talent
        // detail by registerId; without one, from the talent detail by talentId. In both, resumeId
        // is the key.
        if(!TextUtils.isEmpty(resumeId)) {//编辑模式
            // Network edit mode: the id passed as resumeId is sent as "registerId".
            if(item != null) {//网络编辑模式
                Map<String,Object> map = new HashMap<>();
                map.put("registerId",resumeId);
                // The parsed ResumeFragmentMyModel arrives in getDataList; the other callbacks are
                // empty, so a failed request leaves the form blank.
                xUtils.requestPostHttp(HttpUrl.getInstance().getMyPeopleDetail(), map, ResumeFragmentMyModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String errorCode) {

                    }

                    @Override
                    public void getDataList(Object obj) {
                        ResumeFragmentMyModel model = (ResumeFragmentMyModel) obj;
                        ResumeFragmentMyModel.DataBean.InfoBean info = model.getData().getInfo();
                        // Kept for disposePerson, which posts it with resumeType "register"; the
                        // "" concatenation turns a non-string id into text.
                        registerId = info.getRegisterId()+"";
                        // In this branch the owner posted on save is the current user, while the
                        // text shows the record's owner name.
                        belongUserId = MyApplication.userId+"";
                        mBelongText.setText(info.getBelongUserName());
                        mNameEdit.setText(info.getName());
                        mCardEdit.setText(info.getIDCard());
                        mCounselorEdit.setText(info.getPhone());
                        // When the server marks the phone as verified with "Y", the name, card,
                        // phone and backup-phone edits are made unfocusable and grey so they
                        // cannot be changed.
                        String checkPhoneFlag = info.getCheckPhoneFlag();
                        //手机号校验标识
                        if("Y".equals(checkPhoneFlag)) {
                            mCounselorEdit.setFocusable(false);
                            mCounselorEdit.setFocusableInTouchMode(false);
                            mCounselorEdit.setTextColor(Color.GRAY);
                            mMinisterEdit.setFocusable(false);
                            mMinisterEdit.setFocusableInTouchMode(false);
                            mMinisterEdit.setTextColor(Color.GRAY);
                            mCardEdit.setFocusable(false);
                            mCardEdit.setFocusableInTouchMode(false);
                            mCardEdit.setTextColor(Color.GRAY);
                            mNameEdit.setFocusable(false);
                            mNameEdit.setFocusableInTouchMode(false);
                            mNameEdit.setTextColor(Color.GRAY);
                        }

                        // This branch has no channel, agency, WeChat, bank or money fields, so
                        // those stay empty or at their defaults.
                        contactStandbyEdit.setText(info.getSparePhone());//备用电话
                        mNationText.setText(info.getNation());
                        mSexText.setText(info.getSex());
                        mSkillShowText.setText(info.getWorkTypeNames());
                        // Keeps the raw id strings to post back unchanged if the user does not
                        // reopen the skill picker.
                        work_type = info.getWorkTypeIds();
                        auto_work_type = info.getAutoWorkTypeIds();
                        // Empty default so the inner loop below simply does not run when there are
                        // no auto-matched ids.
                        String[] auto = new String[0];
                        if(!TextUtils.isEmpty(info.getAutoWorkTypeIds()))
                            auto = info.getAutoWorkTypeIds().split(";");
                        // Rebuilds selectSkill from the id string. parentIds is read by the same
                        // index, so it must hold at least one entry per id. Example: workTypeIds
                        // "3;7" and autoWorkTypeIds "7" give id 3 unselected and id 7 marked
                        // selected.
                        if (!TextUtils.isEmpty(info.getWorkTypeIds()) && info.getParentIds().size() > 0) {
                            String[] split = info.getWorkTypeIds().split(";");
                            for (int i = 0; i < split.length; i++) {//获取已选择的类型展示
                                SelectSkillModel selectSkillModel = new SelectSkillModel();
                                selectSkillModel.setId(split[i]);
                                selectSkillModel.setParentId(info.getParentIds().get(i));
                                //判断是否与自动匹配的相同
                                for(int j=0;j<auto.length;j++) {
                                    // A skill is marked selected only when its id exactly equals
                                    // one of the auto-matched ids.
                                    if(split[i].equals(auto[j])) {
                                        selectSkillModel.setSelect(true);
                                        break;
                                    }
                                }
                                selectSkill.add(selectSkillModel);
                            }
                        }
                        mQqEdit.setText(info.getQQ());
                        mEducationShow.setText(info.getDegree());
                        mHeightEdit.setText(info.getHeight() + "");
                        mWeightEdit.setText(info.getWeight() + "");
                        mSchoolEdit.setText(info.getGraduateSchool());
                        mMajorEdit.setText(info.getProfession());
                        mHomeEdit.setText(info.getCurrentAddress());
                        mMarriageShow.setText(info.getMarryChild());
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });
            }else {
                // Ordinary edit mode: the same id is sent as "talentId", and disposePerson later
                // also uses it as "talentId" for the update URL.
                Map<String,Object> map = new HashMap<>();
                map.put("talentId",resumeId);
                // This detail carries the full record, including channel, agency, bank, backup
                // phone and share-money fields.
                xUtils.requestPostHttp(HttpUrl.getInstance().getResumeDetail(), map, ResumeFragmentModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String errorCode) {

                    }

                    @Override
                    public void getDataList(Object obj) {
                        ResumeFragmentModel model = (ResumeFragmentModel) obj;
                        ResumeFragmentModel.DataBean.InfoBean info = model.getData().getInfo();
                        // Owner id comes from the record here, unlike the network branch, which
                        // uses the current user.
                        belongUserId = info.getUser_id()+"";
                        mBelongText.setText(info.getBelongUserName());
                        mNameEdit.setText(info.getName());
                        mCardEdit.setText(info.getID_card());
                        mCounselorEdit.setText(info.getPhone());
                        String checkPhoneFlag = info.getCheckPhoneFlag();
                        //手机号校验标识
                        if("Y".equals(checkPhoneFlag)) {
                            mCounselorEdit.setFocusable(false);
                            mCounselorEdit.setFocusableInTouchMode(false);
                            mCounselorEdit.setTextColor(Color.GRAY);
                            mMinisterEdit.setFocusable(false);
                            mMinisterEdit.setFocusableInTouchMode(false);
                            mMinisterEdit.setTextColor(Color.GRAY);
                            mCardEdit.setFocusable(false);
                            mCardEdit.setFocusableInTouchMode(false);
                            mCardEdit.setTextColor(Color.GRAY);
                            mNameEdit.setFocusable(false);
                            mNameEdit.setFocusableInTouchMode(false);
                            mNameEdit.setTextColor(Color.GRAY);
                        }
                        contactStandbyEdit.setText(info.getSparePhone());//备用电话
                        mChannelShow.setText(info.getRecruitment_channel());
                        // The posted agency value and the displayed agency text are different
                        // fields; onActivityResult keeps the same split with "name" and
                        // "showName".
                        middleValue = info.getAgency();
                        mMiddleText.setText(info.getShowAgency());
                        mNationText.setText(info.getNation());
                        mWeiXinEdit.setText(info.getWechat());
                        mSexText.setText(info.getSex());
                        mSkillShowText.setText(info.getWorkTypeNames());
                        work_type = info.getWorkTypeIds();
                        auto_work_type = info.getAutoWorkTypeIds();
                        String[] auto = new String[0];
                        if(!TextUtils.isEmpty(info.getAutoWorkTypeIds()))
                            auto = info.getAutoWorkTypeIds().split(";");
                        if (!TextUtils.isEmpty(info.getWorkTypeIds()) && info.getParentIds().size() > 0) {
                            String[] split = info.getWorkTypeIds().split(";");
                            for (int i = 0; i < split.length; i++) {
                                SelectSkillModel selectSkillModel = new SelectSkillModel();
                                selectSkillModel.setId(split[i]);
                                selectSkillModel.setParentId(info.getParentIds().get(i));
                                //判断是否与自动匹配的相同
                                for(int j=0;j<auto.length;j++) {
                                    if(split[i].equals(auto[j])) {
                                        selectSkillModel.setSelect(true);
                                        break;
                                    }
                                }
                                selectSkill.add(selectSkillModel);
                            }
                        }
                        // The agency row is shown only when the loaded channel text contains "中介";
                        // the channel picker applies the same rule.
                        if (mChannelShow.getText().toString().trim().contains("中介")) {
                            mMiddleLinear.setVisibility(View.VISIBLE);
                        } else {
                            mMiddleLinear.setVisibility(View.GONE);
                        }
                        mQqEdit.setText(info.getQQ());
                        mEducationShow.setText(info.getDegree());
                        mHeightEdit.setText(info.getHeight() + "");
                        mWeightEdit.setText(info.getWeight() + "");
                        mSchoolEdit.setText(info.getGraduate_school());
                        mMajorEdit.setText(info.getProfession());
                        mHomeEdit.setText(info.getCurrent_address());
                        mMarriageShow.setText(info.getMarry_child());

                        // Payee name, ID card, bank card and bank name; the bank card goes through
                        // the grouped XEditText.
                        mMoneyNameEdit.setText(info.getSkName());
                        mMoneyCardEdit.setText(info.getSkCard());
                        mBankNoEdit.setText(info.getSkBankCard());
                        mBankNameEdit.setText(info.getSkBankName());

                        // Loaded into the backup-phone field that is posted as "backup_phone" in
                        // "people" mode.
                        mMinisterEdit.setText(info.getBackup_phone());//备用电话
                        mMoneyInfoText.setText(info.getMoneyFlag());
                        mMoneyUnitText.setText(info.getMoneyPrice());
                        mMoneyUnitEdit.setText(info.getMoneyPriceNum());
                        mMoneyHowText.setText(info.getMoneyType());
                        mMoneyHowEdit.setText(info.getMoneyTypeNum());
                        mMoneyTimeText.setText(info.getMoneyNumber());
                        // Stored for disposePerson to send back in "people" mode.
                        scoreId = info.getScoreId();
                        talentPostId = info.getTalentPostId();
                        // A money flag of "无" hides the money row and blanks its fields, so isSave
                        // snapshots empty strings for unit, method and count.
                        if ("无".equals(info.getMoneyFlag())) {
                            mOtherMoneyLinear.setVisibility(View.GONE);
                            mMoneyUnitEdit.setText("");
                            mMoneyUnitText.setText("");
                            mMoneyHowEdit.setText("");
                            mMoneyHowText.setText("");
                            mMoneyTimeText.setText("");
                        } else {
                            mOtherMoneyLinear.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });
            }
        }else {
            // Add mode with an item: a prefill from another screen, chosen by the item's
            // fromActivity.
            if(item != null) {//非编辑模式
                // From a network contact: name and mobile are copied, and networkId is kept so
                // disposePerson can post resumeType "network".
                if(!"ReportRecordAdviser".equals(item.getFromActivity())) {//网络列表点击
                    mNameEdit.setText(item.getName());
                    mCounselorEdit.setText(item.getMobile());
                    networkId = item.getId();
                }else if("ReportRecordAdviser".equals(item.getFromActivity())) {//报单记录建议条件点击
                    // From the report-record suggestion: owner, name, ID card and mobile are
                    // prefilled, and no networkId or resumeType is sent.
                    belongUserId = item.getBelongUserId();
                    mBelongText.setText(item.getBelongUserName());
                    mNameEdit.setText(item.getName());
                    mCardEdit.setText(item.getIdCard());
                    mCounselorEdit.setText(item.getMobile());
                }
            }
        }
    }

    //TODO - 添加监听
    private void setListener() {
        // Back closes the screen without saving; nothing typed is kept.
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Save runs isSave first; if any check fails nothing is sent.
        mTopTitle.setRightLinearOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSave()) {
                    // For a non-agency channel the phone is checked server-side before anything
                    // else; an agency channel, which may have no phone, skips that check.
                    if (!mChannelShow.getText().toString().contains("中介")) {
                        // Same space-stripped value isSave stored in counselorValue; for example
                        // "138 0013 8000" becomes "13800138000".
                        final String counselor = mCounselorEdit.getText().toString().replaceAll(" ", "");
                        Map<String, Object> map = new HashMap<>();
                        map.put("phone", counselor);
                        map.put("checkFlag", "checkAll");
                        // "checkAll" is the check mode sent with the phone; only code "0" lets the
                        // save continue.
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getCheckPhone(), map, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String code, String content) {
                                if ("0".equals(code)) {
                                    // Add mode goes through the ID-card lookup with isAdd "0",
                                    // which calls disposePerson only when the card is unknown;
                                    // edit mode submits directly.
                                    if(TextUtils.isEmpty(resumeId))
                                        showAddResult("0",cardValue);//请求判断人才
                                    else
                                        disposePerson();//请求直接添加
                                } else {
                                    //手机号校验不通过提示
                                    CommonUtils.newInstance().disposeJson(content);
                                    // A rejected phone is cleared, so the next save fails in
                                    // isSave until a new number is typed.
                                    mCounselorEdit.setText("");
                                }
                            }

                            @Override
                            public void getError(Throwable ex, boolean isOnCallback) {

                            }
                        });
                    } else {
                        // Agency channel: same branching as above, without the phone check.
                        if(TextUtils.isEmpty(resumeId))
                            showAddResult("0",cardValue);//请求判断人才
                        else
                            disposePerson();//请求直接添加
                    }
                }
            }
        });
        //获取身份证失去焦点事件
        mCardEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // On leaving the ID card field in add mode, a non-empty card is looked up with isAdd
            // "1", so a known card opens the matching dialog but an unknown one never triggers a
            // save.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 此处为失去焦点时的处理内容
                    //身份证号获取人才
                    if (TextUtils.isEmpty(resumeId)) {
                        final String ID_card = mCardEdit.getText().toString().trim();
                        // Trimmed only at the ends here, while isSave removes every space.
                        if (!TextUtils.isEmpty(ID_card)) {
                            showAddResult("1",ID_card);//请求判断人才
                        }
                    }
                }
            }
        });
        // 银行卡失去焦点事件
        mBankNoEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // On leaving the bank card field in add mode, a non-empty number is sent to the
            // bank-name lookup to fill the bank name.
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (!isFocus) {
                    if (TextUtils.isEmpty(resumeId)) {
                        // The spaces from the grouped display are removed before the number is
                        // sent as "bankCode".
                        final String cardNo = mBankNoEdit.getText().toString().replaceAll(" ", "");
                        if (!TextUtils.isEmpty(cardNo)) {
                            //获取银行卡所属银行
                            Map<String,Object> map = new HashMap<>();
                            map.put("bankCode",cardNo);
                            xUtils.normalPostHttpNo(HttpUrl.getInstance().getBankName(), map, new MyxUtilsHttp.NormalNoInterface() {
                                @Override
                                public void getSuccess(String code, String str) {
                                    // Any code other than "0" leaves the bank name field
                                    // unchanged.
                                    if("0".equals(code)) {
                                        try {
                                            // The name is nested: a "bankName" object holding a
                                            // "bankName" string, as in
                                            // {"bankName":{"bankName":"..."}}.
                                            JSONObject json = new JSONObject(str);
                                            JSONObject bankName = json.getJSONObject("bankName");
                                            String bankName1 = bankName.getString("bankName");
                                            mBankNameEdit.setText(bankName1);
                                        } catch (JSONException e) {
                                            // A body without that shape only prints the stack
                                            // trace, and the field keeps whatever it held.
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
                }
            }
        });
        //顾问电话失去焦点事件
        mCounselorEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Checks the phone as soon as the field loses focus, with the same request as the save
            // path, but only reports and clears; it never continues to a save.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 此处为失去焦点时的处理内容
                    if (!mChannelShow.getText().toString().contains("中介")) {
                        // An empty field is sent too; the request is made whenever the channel is
                        // not an agency.
                        final String counselor = mCounselorEdit.getText().toString().replaceAll(" ", "");
                        Map<String, Object> map = new HashMap<>();
                        map.put("phone", counselor);
                        map.put("checkFlag", "checkAll");
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getCheckPhone(), map, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String code, String content) {
                                // Only a failure code is acted on; success leaves the field as
                                // typed.
                                if (!"0".equals(code)) {
                                    //手机号校验不通过提示
                                    CommonUtils.newInstance().disposeJson(content);
                                    mCounselorEdit.setText("");
                                }
                            }

                            @Override
                            public void getError(Throwable ex, boolean isOnCallback) {

                            }
                        });
                    }
                }
            }
        });
        //证件号码编辑监听
        mCardEdit.addTextChangedListener(new TextWatcher() {
            // The watcher only reacts after a change; the other two callbacks are empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText calls in setData, so the sex text
                // follows the card and replaces any manual pick.
                String isSex = CommonUtils.newInstance().isSex(s.toString());
                mSexText.setText(isSex);
            }
        });
    }
    //TODO - 解析是否保存人才
    private void disposePerson() {
        // Shown only if not already visible, because the code "3" dialog calls disposePerson again
        // for a resubmit.
        if(!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Every value comes from the snapshot taken by the last isSave, so a resubmit from the
        // code "3" dialog sends the same form as the first try.
        Map<String,Object> map = new HashMap<>();
        map.put("belongUserId",belongUserId);
        map.put("name",nameValue);
        map.put("ID_card",cardValue);
        map.put("skName",moneyNameValue);
        map.put("skCard",moneyCardValue);
        map.put("skBankCard",bankNoValue);
        map.put("skBankName",bankNameValue);
        // counselorValue has its spaces removed, matching what was sent to the phone check.
        map.put("phone",counselorValue);
        map.put("nation",nationValue);
        map.put("sex",sexValue);
        map.put("recruitment_channel",channelValue);
        // The stored agency value, which may differ from the agency text on screen.
        map.put("agency",middleValue);
        map.put("wechat",weiXinValue);
        map.put("QQ",qqValue);
        map.put("degree",educationValue);
        map.put("height",heightValue);
        map.put("weight",weightValue);
        map.put("graduate_school",schoolValue);
        map.put("profession",majorValue);
        map.put("current_address",homeValue);
        map.put("marry_child",marriageValue);
        // Raw semicolon-separated ids, either as loaded or as returned by the skill picker.
        map.put("workTypeIds",work_type);
        map.put("workTypeNames",skillShowValue);
        map.put("autoWorkTypeIds",auto_work_type);
        // Empty unless the user confirmed the code "3" dialog.
        map.put("options",mOptions);
        map.put("sparePhone",contractStandbyValue);//备用电话
        // Sent for any item source, whether edit or add mode.
        if(item != null) {
            map.put("networkTalentId",item.getNetworkTalentId());
        }

        // Leader mode adds the share-money fields, the backup phone and the ids kept from the
        // loaded record.
        if("people".equals(type)) {
            map.put("fromFlag","leader");
            map.put("scoreId",scoreId);
            map.put("talentPostId",talentPostId);
            map.put("moneyFlag",moneyInfoValue);
            map.put("moneyPrice",moneyUnitValue);
            map.put("moneyPriceNum",moneyUnitOneValue);
            map.put("moneyType",moneyHowValue);
            map.put("moneyTypeNum",moneyHowOnwValue);
            map.put("moneyNumber",moneyTimeValue);
            map.put("backup_phone",ministerValue);
        }

        // resumeType tells the server the record's source: "register" with registerId when editing
        // a network record, "network" with networkId when adding from a network contact; ordinary
        // edits and report-record prefills send neither.
        if(!TextUtils.isEmpty(resumeId)) {
            if(item != null) {
                map.put("resumeType","register");
                map.put("registerId",registerId);
            }
        }else {
            if(item != null) {
                if (!"ReportRecordAdviser".equals(item.getFromActivity())) {
                    map.put("resumeType", "network");
                    map.put("networkId", networkId);
                }
            }
        }
        //请求
        String url;
        // Add mode always posts to the add URL.
        if(TextUtils.isEmpty(resumeId)) {
            url = HttpUrl.getInstance().getAddPerson();
        }else {
            // Editing a network record also posts to the add URL; only an ordinary edit, with no
            // item, adds "talentId" and uses the update URL.
            if(item != null)//网络编辑判定为新增
                url = HttpUrl.getInstance().getAddPerson();
            else {
                //普通编辑
                map.put("talentId", resumeId);
                url = HttpUrl.getInstance().getUpdatePerson();
            }
        }
        // Second show call; when the dialog is already visible from the check above, it is shown
        // again.
        progressDialog.show();
        // The response code decides the outcome: "0" closes the screen, "3" asks for confirmation,
        // and any other code leaves the form open after the message handling.
        xUtils.normalPostHttpNo(url, map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String content) {
                // The dialog is dismissed and the options reset before looking at the code, so
                // every successful response leaves the screen ready for a fresh save.
                progressDialog.dismiss();
                mOptions = "";
                // The raw body goes to disposeJson whatever the code, before it is parsed.
                CommonUtils.newInstance().disposeJson(content);
                Gson gson = new Gson();
                // Parsed unconditionally, so the code "3" branch can read the message and the
                // options from it.
                AddPersonRequestModel addPersonRequestModel = gson.fromJson(content, AddPersonRequestModel.class);
                if ("0".equals(code)) {
                    finish();
                } else if("3".equals(code)) {//弹窗提示，确认后带options重新提交
                    // Code "3": the layout shows the server message; "change" just closes, and
                    // "save" stores the returned options and runs disposePerson again with the
                    // earlier snapshot.
                    MyShowDialog.getCustomDialog(AddPersonActivity.this, 0, 0, R.layout.dialog_add_person_reward, new MyShowDialog.BottomDialogInterface() {
                        @Override
                        public void getLayout(View v, final Dialog dialog) {
                            TextView title = v.findViewById(R.id.dialogAddReward_title_text);
                            title.setText(addPersonRequestModel.getMsg());
                            TextView change = v.findViewById(R.id.dialogAddReward_change_text);
                            change.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            TextView save = v.findViewById(R.id.dialogAddReward_save_text);
                            save.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //记录值
                                    mOptions = addPersonRequestModel.getData().getOptions();
                                    // Recursive resubmit; it shows the loading dialog again and
                                    // may lead to another code "3" round.
                                    disposePerson();
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // A network error only hides the loading dialog; the form and mOptions are kept.
                progressDialog.dismiss();
            }
        });
    }
    //TODO - 展示添加结果
    private void showAddResult(String isAdd,String ID_card) {
        // isAdd is "0" on the save path and "1" from the card focus listener; only the save path
        // may submit the form.
        Map<String,Object> map = new HashMap<>();
        map.put("ID_card",ID_card);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getJudgePersonCard(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String content) {
                // Parsed before the switch so the "2" branch can read msg and data; codes other
                // than "0" and "2" do nothing.
                Gson gson = new Gson();
                CheckCardModel checkCardModel = gson.fromJson(content, CheckCardModel.class);
                CheckCardModel.DataBean data = checkCardModel.getData();
                switch (code) {
                    case "0":
                        // Code "0": no record uses this card, so the save path submits and the
                        // focus path does nothing.
                        if("0".equals(isAdd))
                            disposePerson();//直接添加
                        break;
                    case "2":
                        // A message containing "不合法" is shown as-is; otherwise, with data present,
                        // the opFlag picks the dialog.
                        if(checkCardModel.getMsg().contains("不合法"))
                            ToastUtil.showShort(checkCardModel.getMsg());
                        else if(data != null) {
                            // hrIndustry and black go to a dialog that only shows its reason; the
                            // three out-of-contact or long-time flags ask for a new phone;
                            // changeUser offers an owner-change request; add offers to move the
                            // record into my talents. Other flags show nothing.
                            switch (data.getOpFlag()) {
                                case "hrIndustry":
                                    invalidAddHint(data,"同行中介，不可添加");
                                    break;
                                case "black":
                                    invalidAddHint(data,"启明黑名单，不可添加");
                                    break;
                                // These three flags share one path: the record can be taken over
                                // only by supplying a phone that passes the phone check.
                                case "outOfContact":
                                case "longTime":
                                case "outOfContactNo":
                                    missAddHint(data);
                                    break;
                                case "changeUser":
                                    changeAddHint(data);
                                    break;
                                case "add":
                                    normalAddHint(data);
                                    break;
                            }
                        }
                        break;
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }
    //TODO - 可添加人才弹窗
    private void normalAddHint(final CheckCardModel.DataBean data) {
        // Each result dialog uses the same layout, showing card, name and current owner from the
        // lookup response.
        MyShowDialog.getCustomDialog(AddPersonActivity.this, 0, 0, R.layout.dialog_add_person_result, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View v, final Dialog dialog) {
                ImageView closeImage = v.findViewById(R.id.dialogAddResult_close_image);
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView cardHint = v.findViewById(R.id.dialogAddResult_card_text);
                cardHint.setText("身份证号："+data.getID_card());
                TextView nameHint = v.findViewById(R.id.dialogAddResult_name_text);
                nameHint.setText("姓名："+data.getTalentName());
                TextView belongHint = v.findViewById(R.id.dialogAddResult_belong_text);
                belongHint.setText("所属人："+data.getNowUserName());

                TextView change = v.findViewById(R.id.dialogAddResult_change_text);
                // The button text is set in code here; in changeAddHint the layout's own text is
                // kept.
                change.setText("添加到我的人才");
                change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //入我的人才
                        Map<String,Object> map = new HashMap<>();
                        // The found record's id is posted as "talentIds" to the resume-to-person
                        // endpoint.
                        map.put("talentIds",data.getTalentId());
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeToPerson(), map, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String code, String content) {
                                CommonUtils.newInstance().disposeJson(content);
                                // On code "0" the dialog is closed and the screen finishes, since
                                // the record now exists and nothing is left to save; other codes
                                // leave the dialog open.
                                if("0".equals(code)) {
                                    dialog.dismiss();
                                    finish();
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
    }
    //TODO - 请求转入所属弹窗
    private void changeAddHint(final CheckCardModel.DataBean data) {
        // Owner-change dialog: nothing is sent if the record already belongs to the current user.
        MyShowDialog.getCustomDialog(AddPersonActivity.this, 0, 0, R.layout.dialog_add_person_result, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View v, final Dialog dialog) {
                ImageView closeImage = v.findViewById(R.id.dialogAddResult_close_image);
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView cardHint = v.findViewById(R.id.dialogAddResult_card_text);
                cardHint.setText("身份证号："+data.getID_card());
                TextView nameHint = v.findViewById(R.id.dialogAddResult_name_text);
                nameHint.setText("姓名："+data.getTalentName());
                TextView belongHint = v.findViewById(R.id.dialogAddResult_belong_text);
                belongHint.setText("所属人："+data.getNowUserName());

                TextView change = v.findViewById(R.id.dialogAddResult_change_text);
                change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares the owner id from the lookup with MyApplication.userId; a match
                        // only shows a message and closes the dialog.
                        if(data.getNowUserId().equals(MyApplication.userId)) {//所属人是本人
                            ToastUtil.showShort("该人才所属人为本人");
                            dialog.dismiss();
                        }else {
                            //申请变更所属人
                            List<String> talentIds = new ArrayList<>();
                            // Unlike the resume-to-person calls, talentIds is sent here as a
                            // one-element list.
                            talentIds.add(data.getTalentId());
                            Map<String, Object> map = new HashMap<>();
                            // "change_suoshuren" is the request flag sent to the apply-handle
                            // endpoint, along with an empty "post_flag".
                            map.put("flag", "change_suoshuren");
                            map.put("talentIds", talentIds);
                            map.put("post_flag", "");
                            xUtils.normalPostHttpNo(HttpUrl.getInstance().getApplyHandle(), map, new MyxUtilsHttp.NormalNoInterface() {
                                @Override
                                public void getSuccess(String code, String content) {
                                    CommonUtils.newInstance().disposeJson(content);
                                    if ("0".equals(code)) {
                                        dialog.dismiss();
                                        finish();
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
    //TODO - 失联或超期人才添加弹窗
    private void missAddHint(final CheckCardModel.DataBean data) {
        // Two-step flow: the result dialog closes before a second dialog asks for a phone number.
        MyShowDialog.getCustomDialog(AddPersonActivity.this, 0, 0, R.layout.dialog_add_person_result, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View v, final Dialog dialog1) {
                ImageView closeImage = v.findViewById(R.id.dialogAddResult_close_image);
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                TextView cardHint = v.findViewById(R.id.dialogAddResult_card_text);
                cardHint.setText("身份证号："+data.getID_card());
                TextView nameHint = v.findViewById(R.id.dialogAddResult_name_text);
                nameHint.setText("姓名："+data.getTalentName());
                TextView belongHint = v.findViewById(R.id.dialogAddResult_belong_text);
                belongHint.setText("所属人："+data.getNowUserName());

                TextView change = v.findViewById(R.id.dialogAddResult_change_text);
                change.setText("添加到我的人才");
                change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //弹窗完善手机号
                        dialog1.dismiss();
                        // The phone dialog validates locally, then with the server phone check,
                        // and only then sends the takeover request.
                        MyShowDialog.getCustomDialog(AddPersonActivity.this, 0, 0, R.layout.dialog_perfect_phone, new MyShowDialog.BottomDialogInterface() {
                            @Override
                            public void getLayout(View v, final Dialog dialog) {
                                // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for
                                // the phone field inside the dialog.
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                final EditText phoneEdit = v.findViewById(R.id.perfectPhone_phone_edit);
                                TextView hintText = v.findViewById(R.id.perfectPhone_hint_text);
                                TextView cancel = v.findViewById(R.id.perfectPhone_cancel_text);
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                TextView sure = v.findViewById(R.id.perfectPhone_sure_text);
                                sure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The number is trimmed only at the ends, unlike the main
                                        // form's phone, which has every space removed.
                                        final String phoneValue = phoneEdit.getText().toString().trim();
                                        // An empty number shows an inline hint and sends nothing.
                                        if(TextUtils.isEmpty(phoneValue)) {
                                            hintText.setVisibility(View.VISIBLE);
                                            hintText.setText("手机号不能为空");
                                        }else {
                                            //手机号校验
                                            Map<String,Object> map = new HashMap<>();
                                            map.put("phone", phoneValue);
                                            map.put("checkFlag", "checkAll");
                                            xUtils.normalPostHttpNo(HttpUrl.getInstance().getCheckPhone(), map, new MyxUtilsHttp.NormalNoInterface() {
                                                @Override
                                                public void getSuccess(String code, String content) {
                                                    // Code "0": the phone dialog closes, and the record
                                                    // is moved with fromFlag "outOfContact" and the new
                                                    // phone; the screen finishes only if that second
                                                    // call also returns "0".
                                                    if("0".equals(code)) {
                                                        dialog.dismiss();
                                                        Map<String,Object> map = new HashMap<>();
                                                        map.put("talentIds",data.getTalentId());
                                                        map.put("fromFlag","outOfContact");
                                                        map.put("phone",phoneValue);
                                                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeToPerson(), map, new MyxUtilsHttp.NormalNoInterface() {
                                                            @Override
                                                            public void getSuccess(String code, String content) {
                                                                CommonUtils.newInstance().disposeJson(content);
                                                                if("0".equals(code)) {
                                                                    finish();
                                                                }
                                                            }

                                                            @Override
                                                            public void getError(Throwable ex, boolean isOnCallback) {

                                                            }
                                                        });
                                                    }else {//检验不通过提示
                                                        try {
                                                            // On a failed check the message is read from the
                                                            // body's "msg"; the field is cleared and the message
                                                            // shown in the dialog only when msg is non-empty.
                                                            JSONObject json = new JSONObject(content);
                                                            if(json.has("msg")) {
                                                                String msg = json.getString("msg");
                                                                if(!TextUtils.isEmpty(msg)) {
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
    }
    //TODO - 不可添加人才弹窗
    private void invalidAddHint(final CheckCardModel.DataBean data,final String content) {
        // Blocked-card dialog: the button looks like the add action, but it only shows the reason
        // passed in (peer agency or blacklist) and closes.
        MyShowDialog.getCustomDialog(AddPersonActivity.this, 0, 0, R.layout.dialog_add_person_result, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View v, final Dialog dialog) {
                ImageView closeImage = v.findViewById(R.id.dialogAddResult_close_image);
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView cardHint = v.findViewById(R.id.dialogAddResult_card_text);
                cardHint.setText("身份证号："+data.getID_card());
                TextView nameHint = v.findViewById(R.id.dialogAddResult_name_text);
                nameHint.setText("姓名："+data.getTalentName());
                TextView belongHint = v.findViewById(R.id.dialogAddResult_belong_text);
                belongHint.setText("所属人："+data.getNowUserName());

                TextView change = v.findViewById(R.id.dialogAddResult_change_text);
                change.setText("添加到我的人才");
                change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text shown is the fixed reason chosen in showAddResult, not a server
                        // message.
                        ToastUtil.showShort(content);

                        dialog.dismiss();
                    }
                });
            }
        });
    }
    //TODO - 校验保存
    private boolean isSave() {
        // Snapshot of every form field for disposePerson, taken before validation so it exists
        // even when a check fails; the values are kept only when this method returns true.
        belongValue = mBelongText.getText().toString().replaceAll(" ", "");
        nameValue = mNameEdit.getText().toString().replaceAll(" ", "");
        cardValue = mCardEdit.getText().toString().replaceAll(" ", "");
        counselorValue = mCounselorEdit.getText().toString().replaceAll(" ", "");
        // The spare phone is only trimmed; every other field has all its spaces removed, e.g. "张
        // 三" becomes "张三".
        contractStandbyValue = contactStandbyEdit.getText().toString().trim();//备用电话
        channelValue = mChannelShow.getText().toString().replaceAll(" ", "");
        nationValue = mNationText.getText().toString().replaceAll(" ", "");
        sexValue = mSexText.getText().toString().replaceAll(" ", "");
        weiXinValue = mWeiXinEdit.getText().toString().replaceAll(" ", "");
        skillShowValue = mSkillShowText.getText().toString().replaceAll(" ", "");
        moneyNameValue = mMoneyNameEdit.getText().toString().replaceAll(" ", "");
        moneyCardValue = mMoneyCardEdit.getText().toString().replaceAll(" ", "");
        // The grouped bank number comes back as plain digits, e.g. "6222 0200 0000" gives
        // "62220200000".
        bankNoValue = mBankNoEdit.getText().toString().replaceAll(" ", "");
        bankNameValue = mBankNameEdit.getText().toString().replaceAll(" ", "");
        qqValue = mQqEdit.getText().toString().replaceAll(" ", "");
        educationValue = mEducationShow.getText().toString().replaceAll(" ", "");
        heightValue = mHeightEdit.getText().toString().replaceAll(" ", "");
        weightValue = mWeightEdit.getText().toString().replaceAll(" ", "");
        schoolValue = mSchoolEdit.getText().toString().replaceAll(" ", "");
        majorValue = mMajorEdit.getText().toString().replaceAll(" ", "");
        homeValue = mHomeEdit.getText().toString().replaceAll(" ", "");
        marriageValue = mMarriageShow.getText().toString().replaceAll(" ", "");
        ministerValue = mMinisterEdit.getText().toString().replaceAll(" ", "");
        moneyInfoValue = mMoneyInfoText.getText().toString().replaceAll(" ", "");
        moneyUnitValue = mMoneyUnitText.getText().toString().replaceAll(" ", "");
        moneyUnitOneValue = mMoneyUnitEdit.getText().toString().replaceAll(" ", "");
        moneyHowValue = mMoneyHowText.getText().toString().replaceAll(" ", "");
        moneyHowOnwValue = mMoneyHowEdit.getText().toString().replaceAll(" ", "");
        moneyTimeValue = mMoneyTimeText.getText().toString().replaceAll(" ", "");

        // Checks run in order and stop at the first failure with its message: owner, name, card
        // present, card valid, payee card valid if given, phone required, channel present, agency
        // chosen, phone format.
        if (TextUtils.isEmpty(belongValue)) {
            ToastUtil.showShort("所属人没有值");
            return false;
        }else if (TextUtils.isEmpty(nameValue)) {
            ToastUtil.showShort("姓名没有值");
            return false;
        } else if (TextUtils.isEmpty(cardValue)) {
            ToastUtil.showShort("身份证号没有值");
            return false;
        } else if (!MyCardJudge.IDCard(cardValue)) {
            // The payee card is optional: it is validated only when non-empty.
            ToastUtil.showShort("身份证号不合法");
            return false;
        } else if(!TextUtils.isEmpty(moneyCardValue) && !MyCardJudge.IDCard(moneyCardValue)) {
            ToastUtil.showShort("收款人身份证号不合法");
            return false;
        }else if (TextUtils.isEmpty(counselorValue) && !channelValue.contains("中介")) {
            // The phone is required unless the channel text contains "中介". An empty channel does
            // not contain it, so empty channel plus empty phone shows this message before the
            // channel check.
            ToastUtil.showShort("顾问录入没有值");
            return false;
        } else if (TextUtils.isEmpty(channelValue)) {
            ToastUtil.showShort("招聘渠道没有值");
            return false;
        } else if(channelValue.contains("中介") && TextUtils.isEmpty(middleValue)) {
            // An agency channel needs an agency value from the detail load or the agency picker;
            // the displayed text alone does not count.
            ToastUtil.showShort("中介机构没有值");
            return false;
        } else if (!channelValue.contains("中介") && !TextUtils.isEmpty(counselorValue)) {
            // Format is checked only for a non-empty phone on a non-agency channel; a valid number
            // falls through to true.
            if(!MyPhoneState.isPhone(counselorValue)) {
                ToastUtil.showShort("手机号码格式不正确");
                return false;
            }
        }
        // Reached when every check passes; the value fields now hold the snapshot disposePerson
        // posts.
        return true;
    }

    //TODO - ActionStart
    public static void actionStart(Context context,String id,NetworkDataModel.DataBean.ListBean item,String type) {
        // A null or empty id opens add mode; item may be null, and type "people" switches to
        // leader mode, as read back in initView.
        Intent intent = new Intent(context, AddPersonActivity.class);
        intent.putExtra("resumeId",id);
        intent.putExtra("item",item);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    //TODO - 点击
    @OnClick({R.id.addPerson_base_image, R.id.addPerson_belong_text, R.id.addPerson_nation_text, R.id.addPerson_skill_text, R.id.addPerson_backMoney_image, R.id.addPerson_bankInfo_image, R.id.addPerson_other_image,R.id.addPerson_channelShow_text,R.id.addPerson_middleShow_text, R.id.addPerson_educationShow_text, R.id.addPerson_marriageShow_text, R.id.addPerson_moneyInfo_text,R.id.addPerson_moneyUnit_text,R.id.addPerson_moneyHow_text,R.id.addPerson_moneyTime_text, R.id.addPerson_sex_text})
    public void onViewClicked(View view) {
        // Section toggles use the image's selected state: selected means the section is collapsed.
        // Pickers store the chosen index so the next opening starts there.
        switch (view.getId()) {
            case R.id.addPerson_base_image:
                // Tapping again flips the state, so each tap alternates between showing and hiding
                // the section below.
                if (mBaseImage.isSelected()) {
                    mBaseImage.setSelected(false);
                    mBaseLinear.setVisibility(View.VISIBLE);
                } else {
                    mBaseImage.setSelected(true);
                    mBaseLinear.setVisibility(View.GONE);
                }
                break;
            case R.id.addPerson_belong_text:
                // The owner can be changed only outside "people" mode; the picked owner returns
                // through onActivityResult.
                if (!"people".equals(type)) {
                    PeopleListActivity.actionStart(AddPersonActivity.this,"section",mBelongText.getText().toString());
                }
                break;
            case R.id.addPerson_backMoney_image:
                if (mBackMoneyImage.isSelected()) {
                    mBackMoneyImage.setSelected(false);
                    mBackMoneyLinear.setVisibility(View.VISIBLE);
                } else {
                    mBackMoneyImage.setSelected(true);
                    mBackMoneyLinear.setVisibility(View.GONE);
                }
                break;
            case R.id.addPerson_bankInfo_image:
                if (mBankInfoImage.isSelected()) {
                    mBankInfoImage.setSelected(false);
                    mBankInfoLinear.setVisibility(View.VISIBLE);
                } else {
                    mBankInfoImage.setSelected(true);
                    mBankInfoLinear.setVisibility(View.GONE);
                }
                break;
            case R.id.addPerson_other_image:
                if (mOtherImage.isSelected()) {
                    mOtherImage.setSelected(false);
                    mOtherLinear.setVisibility(View.VISIBLE);
                } else {
                    mOtherImage.setSelected(true);
                    mOtherLinear.setVisibility(View.GONE);
                }
                break;
            case R.id.addPerson_nation_text://民族
                CommonUtils.newInstance().conditionSelect(AddPersonActivity.this, nationList, nationIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        // An empty list, such as one whose request has not returned yet, leaves
                        // the field and the index untouched.
                        if (nationList.size() == 0) {
                            return;
                        }
                        nationIndex = index;
                        String educationValue = nationList.get(index);
                        mNationText.setText(educationValue);
                    }
                });
                break;
            case R.id.addPerson_sex_text://性别
                CommonUtils.newInstance().conditionSelect(AddPersonActivity.this, sexList, sexIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        if (sexList.size() == 0) {
                            return;
                        }
                        sexIndex = index;
                        String sex = sexList.get(index);
                        mSexText.setText(sex);
                    }
                });
                break;
            case R.id.addPerson_channelShow_text://招聘渠道
                // The keyboard is hidden before the channel is chosen, even in "people" mode,
                // where the picker itself is not opened.
                CommonUtils.newInstance().hideInput(AddPersonActivity.this);
                if (!"people".equals(type)) {
                    CommonUtils.newInstance().conditionSelect(AddPersonActivity.this, channelList, channelIndex, new CommonUtils.OnConditionInterface() {
                        @Override
                        public void contentListener(int index) {
                            if (channelList.size() == 0) {
                                return;
                            }
                            channelIndex = index;
                            String channelValue = channelList.get(index);
                            mChannelShow.setText(channelValue);
                            // An agency channel reveals the agency row; choosing another channel
                            // hides it, but the stored agency value is kept.
                            if (channelValue.contains("中介")) {
                                mMiddleLinear.setVisibility(View.VISIBLE);
                            } else {
                                mMiddleLinear.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                break;
            case R.id.addPerson_educationShow_text:
                CommonUtils.newInstance().conditionSelect(AddPersonActivity.this, educationList, educationIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        if (educationList.size() == 0) {
                            return;
                        }
                        educationIndex = index;
                        String educationValue = educationList.get(index);
                        mEducationShow.setText(educationValue);
                    }
                });
                break;
            case R.id.addPerson_marriageShow_text:
                CommonUtils.newInstance().conditionSelect(AddPersonActivity.this, marriageList, marriageIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        if (marriageList.size() == 0) {
                            return;
                        }
                        marriageIndex = index;
                        String marriageValue = marriageList.get(index);
                        mMarriageShow.setText(marriageValue);
                    }
                });
                break;
            case R.id.addPerson_moneyInfo_text:
                // The money-type choice drives the visibility of the money details row, as in
                // setData.
                CommonUtils.newInstance().conditionSelect(AddPersonActivity.this, moneyTypeList, moneyTypeIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        if (moneyTypeList.size() == 0) {
                            return;
                        }
                        moneyTypeIndex = index;
                        String type = moneyTypeList.get(index);
                        mMoneyInfoText.setText(type);
                        // Choosing "无" only hides the row; unlike setData it does not blank the
                        // hidden fields, so their text is still posted.
                        if ("无".equals(type)) {
                            mOtherMoneyLinear.setVisibility(View.GONE);
                        } else {
                            mOtherMoneyLinear.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case R.id.addPerson_moneyUnit_text:
                CommonUtils.newInstance().conditionSelect(AddPersonActivity.this, moneySalaryUnitList, moneySalaryUnitIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        if (moneySalaryUnitList.size() == 0) {
                            return;
                        }
                        moneySalaryUnitIndex = index;
                        String moneyUnitValue = moneySalaryUnitList.get(index);
                        mMoneyUnitText.setText(moneyUnitValue);
                    }
                });
                break;
            case R.id.addPerson_moneyHow_text:
                CommonUtils.newInstance().conditionSelect(AddPersonActivity.this, moneyBackUnitList, moneyBackUnitIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        if (moneyBackUnitList.size() == 0) {
                            return;
                        }
                        moneyBackUnitIndex = index;
                        String moneyHowValue = moneyBackUnitList.get(index);
                        mMoneyHowText.setText(moneyHowValue);
                    }
                });
                break;
            case R.id.addPerson_moneyTime_text:
                CommonUtils.newInstance().conditionSelect(AddPersonActivity.this, moneyCountList, moneyCountIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        if (moneyCountList.size() == 0) {
                            return;
                        }
                        moneyCountIndex = index;
                        String moneyTimeValue = moneyCountList.get(index);
                        mMoneyTimeText.setText(moneyTimeValue);
                    }
                });
                break;
            case R.id.addPerson_skill_text:
                // Opens the skill picker with the current selection list; the result comes back as
                // request code 2005.
                SkillLabelActivity.actionStart(AddPersonActivity.this,selectSkill,9,"");
                break;
            case R.id.addPerson_middleShow_text://中介选择
                // The agency picker opens only outside "people" mode; its result comes back as
                // request code 2029.
                if(!"people".equals(type)) {
                    IntermediarySelectActivity.actionStart(AddPersonActivity.this,false,intermediaryList);
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled pickers change nothing; each handled code expects a non-null data intent.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                // Skill result: the display text, the id string and the selection list are
                // replaced together so the next picker opening matches what will be posted.
                case 2005://技能标签
                    String selectContent = data.getStringExtra("selectContent");
                    work_type = data.getStringExtra("work_type");
                    // Unchecked cast from the serialized extra; auto_work_type is left as loaded.
                    selectSkill = (List<SelectSkillModel>) data.getSerializableExtra("selectSkill");
                    mSkillShowText.setText(selectContent);
                    break;
                case 2029://中介选择
                    // The agency name is kept as the posted value, while showName is only
                    // displayed.
                    middleValue = data.getStringExtra("name");
                    String showName = data.getStringExtra("showName");
                    mMiddleText.setText(showName);
                    break;
                case 2004://所属人选择
                    String type = data.getStringExtra("type");
                    String name = data.getStringExtra("name");
                    String phone = data.getStringExtra("phone");
                    // The owner id returned by the picker becomes the posted owner, and the name
                    // is shown.
                    belongUserId = data.getStringExtra("id");
                    mBelongText.setText(name);
                    break;
            }
        }
    }
    //TODO - 请求获取人才婚姻
    private void getIntermediaryAndMarriage() {
        // Requests the marriage dictionary in ascending order.
        Map<String,Object> map = new ArrayMap<>();
        map.put("dictType","marry");
        map.put("orderType","ASC");
        // Names are appended in response order; nothing clears the list first, so it relies on
        // this running once, from initView.
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeDict(), map, ResumeDictModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String errorCode) {

            }

            @Override
            public void getDataList(Object obj) {
                ResumeDictModel dictModel = (ResumeDictModel) obj;
                List<ResumeDictModel.DataBean> data = dictModel.getData();
                // No null check on the data list: an empty list simply leaves the picker empty.
                for(int i=0;i<data.size();i++) {
                    marriageList.add(data.get(i).getDictName());
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }
    //TODO - 获取字典
    private void getDictData() {
        // Four independent dictionary requests, each filling one picker list: money type, salary
        // unit, back unit and payment count, by dictType.
        Map<String,Object> map = new HashMap<>();
        map.put("dictType","addPostMoneyFlag");
        // The responses may arrive in any order; each list is touched only by its own callback.
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommonCity(), map, CommonCityModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String errorCode) {

            }

            @Override
            public void getDataList(Object obj) {
                CommonCityModel model = (CommonCityModel) obj;
                List<CommonCityModel.DataBean> data = model.getData();
                // An empty response leaves the list empty, and the matching picker then does
                // nothing.
                if(data.size() != 0) {
                    for(int i=0;i<data.size();i++) {
                        moneyTypeList.add(data.get(i).getDictName());
                    }
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
        // Salary-unit options for the money unit picker.
        Map<String,Object> map1 = new HashMap<>();
        map1.put("dictType","addPostMoneyPrice");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommonCity(), map1, CommonCityModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String errorCode) {

            }

            @Override
            public void getDataList(Object obj) {
                CommonCityModel model = (CommonCityModel) obj;
                List<CommonCityModel.DataBean> data = model.getData();
                if(data.size() != 0) {
                    for(int i=0;i<data.size();i++) {
                        moneySalaryUnitList.add(data.get(i).getDictName());
                    }
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
        // Back-unit options for the money method picker.
        Map<String,Object> map2 = new HashMap<>();
        map2.put("dictType","addPostMoney");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommonCity(), map2, CommonCityModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String errorCode) {

            }

            @Override
            public void getDataList(Object obj) {
                CommonCityModel model = (CommonCityModel) obj;
                List<CommonCityModel.DataBean> data = model.getData();
                if(data.size() != 0) {
                    for(int i=0;i<data.size();i++) {
                        moneyBackUnitList.add(data.get(i).getDictName());
                    }
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
        // Count options for the payment count picker.
        Map<String,Object> map3 = new HashMap<>();
        map3.put("dictType","addPostMoneyNumber");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommonCity(), map3, CommonCityModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String errorCode) {

            }

            @Override
            public void getDataList(Object obj) {
                CommonCityModel model = (CommonCityModel) obj;
                List<CommonCityModel.DataBean> data = model.getData();
                if(data.size() != 0) {
                    for(int i=0;i<data.size();i++) {
                        moneyCountList.add(data.get(i).getDictName());
                    }
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }
    //TODO - 获取提示信息
    private void getHintInfo() {
        // Fetches the banner text stored under the key "addTalentHead".
        Map<String,Object> map = new HashMap<>();
        map.put("keyName","addTalentHead");
        // On error or cancel nothing changes, and the banner keeps its layout visibility.
        xUtils.requestPostHttp(HttpUrl.getInstance().getInfoByKey(), map, NormalModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String errorCode) {

            }

            @Override
            public void getDataList(Object obj) {
                NormalModel normalModel = (NormalModel) obj;
                String content = normalModel.getData().getContent();
                // Empty content hides the banner; otherwise it is shown with the text.
                if(TextUtils.isEmpty(content)) {
                    mHintText.setVisibility(View.GONE);
                }else {
                    mHintText.setVisibility(View.VISIBLE);
                    mHintText.setText(content);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }
}
