/*
 * Shows a form for creating or editing one roster person record. With a non-empty resumeId it
 * loads that record from the server into the form and saves through the update endpoint; otherwise
 * it starts blank and saves through the add endpoint. onCreate binds the views, then initView
 * fills the local sex, nation and education choices and starts server fetches for person types and
 * marriage options. After that, setData loads the record and setListener wires the title bar and
 * the name check. Picker clicks fill text views from those lists, and the skill picker returns its
 * result through onActivityResult; saving runs isSave, then disposePerson.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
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
import com.example.zterp.helper.MyPhoneState;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CommonCityModel;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.model.ResumeDictModel;
import com.example.zterp.model.ResumeFragmentMyModel;
import com.example.zterp.model.SelectSkillModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：新增人才
 */

public class AddPeopleActivity extends BaseActivity {

    @BindView(R.id.addPeople_top_title)
    TopTitleView mTopTitle;     /* 顶部标题 */
    @BindView(R.id.addPeople_peopleType_text)
    TextView mPeopleTypeText;   /* 人员类型 */
    @BindView(R.id.addPeople_name_edit)
    EditText mNameEdit;         /* 姓名 */
    @BindView(R.id.addPeople_accountOne_edit)
    EditText mAccountOneEdit;   /* 联系方式:电话 */
    @BindView(R.id.addPeople_card_edit)
    EditText mCardEdit;         /* 身份证 */
    @BindView(R.id.addPeople_interview_edit)
    EditText mInterviewEdit;    /* 面 试 */
    @BindView(R.id.addPeople_report_edit)
    EditText mReportEdit;       /* 报 到 */
    @BindView(R.id.addPeople_offline_edit)
    EditText mOfflineEdit;      /* 离职 */
    @BindView(R.id.addPeople_experienceWork_edit)
    EditText mExperienceWorkEdit;   /* 工作经验年限(年):*/
    @BindView(R.id.addPeople_skillShow_text)
    TextView mSkillShowText;        /*技能标签案例显示*/
    @BindView(R.id.addPeople_skill_text)
    TextView mSkillText;        /*选择标签*/
    @BindView(R.id.addPeople_accountTwo_edit)
    EditText mAccountTwoEdit;   /*备用联系人*/
    @BindView(R.id.addPeople_age_edit)
    EditText mAgeEdit;          /*年龄*/
    @BindView(R.id.addPeople_sex_text)
    TextView mSexText;          /*性别*/
    @BindView(R.id.addPeople_native_text)
    TextView mNativeText;       /*民族*/
    @BindView(R.id.addPeople_address_edit)
    EditText mAddressEdit;      /*户籍地址*/
    @BindView(R.id.addPeople_qq_edit)
    EditText mQqEdit;           /*QQ*/
    @BindView(R.id.addPeople_educationShow_text)
    TextView mEducationShow;    /*学历*/
    @BindView(R.id.addPeople_height_edit)
    EditText mHeightEdit;       /*身高*/
    @BindView(R.id.addPeople_weight_edit)
    EditText mWeightEdit;       /*体重*/
    @BindView(R.id.addPeople_school_edit)
    EditText mSchoolEdit;       /*毕业院校*/
    @BindView(R.id.addPeople_major_edit)
    EditText mMajorEdit;        /*所学专业*/
    @BindView(R.id.addPeople_home_edit)
    EditText mHomeEdit;         /*现住址*/
    @BindView(R.id.addPeople_marriageShow_text)
    TextView mMarriageShow;     /*子女状况*/
    /**
     * When this icon is selected, the base section below is collapsed; onViewClicked flips the
     * icon state and the section visibility together.
     */
    @BindView(R.id.addPeople_base_image)
    ImageView mBaseImage;       /*基础信息图标*/
    @BindView(R.id.addPeople_base_linear)
    LinearLayout mBaseLinear;   /*基础信息*/
    /**
     * Works the same way as the base icon, for the other-information section.
     */
    @BindView(R.id.addPeople_other_image)
    ImageView mOtherImage;      /*其他信息图标*/
    @BindView(R.id.addPeople_other_linear)
    LinearLayout mOtherLinear;  /*其他信息*/

    /**
     * An empty or null resumeId means add mode; otherwise it is sent as registerId to load,
     * name-check and update the record. work_type holds the skill ids as one string, which setData
     * splits on semicolons, and it is sent as workTypeIds on save.
     */
    private String resumeId, work_type;    /*人才项目id*/
    private MyxUtilsHttp xUtils;
    /**
     * These hold a copy of the form taken by isSave, with spaces removed. disposePerson reads only
     * these strings, so they hold old input until isSave runs again.
     */
    private String peopleTypeValue, nameValue, accountOneValue, cardValue, interviewValue, reportValue,
        offlineValue, experienceWorkValue, accountTwoValue, ageValue, sexValue, nativeValue,
        addressValue, qqValue, educationValue, heightValue, weightValue, schoolValue, majorValue, homeValue, marriageValue;
    private CustomProgressDialog progressDialog;
    public final String MIDDLE_VALUE = "中介";
    /**
     * getOrderData fills this list asynchronously. It stays empty if that request fails or has not
     * returned yet, and the picker callback checks for that before indexing.
     */
    private List<String> peopleTypeList = new ArrayList<>();/*人员类型*/
    /**
     * Index last picked in the person-type picker. It starts at 0 and is handed back into the
     * picker the next time it opens.
     */
    private int peopleTypeIndex = 0;/*人员类型*/
    /**
     * Skill selections handed to the skill picker. setData rebuilds this list from the loaded
     * record, and onActivityResult replaces it wholesale with the picker's result.
     */
    private List<SelectSkillModel> selectSkill = new ArrayList<>();/*所选技能*/

    /**
     * Nation and sex choices are fixed locally in initView, education comes from the app-wide
     * dictionary, and marriage comes from getIntermediaryAndMarriage. Each index works the same
     * way as peopleTypeIndex.
     */
    private List<String> nationList = new ArrayList<>();
    private int nationIndex = 0;    /*民族*/
    private List<String> sexList = new ArrayList<>();
    private int sexIndex = 0;   /*性别*/
    private List<String> educationList = new ArrayList<>();
    private int educationIndex = 0; /*学历*/
    private List<String> marriageList = new ArrayList<>();
    private int marriageIndex = 0;  /*婚姻*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_people);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    /**
     * Reads the launch extra, sets the title and the choice lists, and starts the two dictionary
     * requests. Lists filled by requests arrive later, so a picker opened before they return finds
     * them empty.
     */
    private void initView() {
        resumeId = getIntent().getStringExtra("resumeId");
        if (!TextUtils.isEmpty(resumeId)) {
            mTopTitle.setTitleValue("编辑花名册人才");
        } else {
            mTopTitle.setTitleValue("新增花名册人才");
        }
        mTopTitle.setRightLinearOneValue("保存");
        xUtils = MyxUtilsHttp.getInstance();
        progressDialog = new CustomProgressDialog(this);
        String[] nation = this.getResources().getStringArray(R.array.nation);
        for (int i = 0; i < nation.length; i++) {
            nationList.add(nation[i]);
        }
        sexList.add("男");
        sexList.add("女");
        // If the app-wide dictionary has not been loaded, the education list stays empty and the
        // education picker sets nothing.
        if (MyApplication.dictionary != null) {
            List<DictionaryModel.DataBean.EducationBean> education = MyApplication.dictionary.getEducation();
            if (education != null) {
                for (int i = 0; i < education.size(); i++) {
                    educationList.add(education.get(i).getDictName());
                }
            }
        }
        getIntermediaryAndMarriage();
        getOrderData();
    }

    /**
     * Runs only in edit mode. It posts registerId to the detail endpoint and copies the returned
     * info into every form field when getDataList fires. The other callbacks are empty, so on
     * failure the form keeps the state initView left it in.
     */
    private void setData() {
        if (!TextUtils.isEmpty(resumeId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("registerId", resumeId);
            xUtils.requestPostHttp(HttpUrl.getInstance().getMyPeopleDetail(), map, ResumeFragmentMyModel.class, new HttpInterface() {
                @Override
                public void getSuccess(String json) {

                }

                @Override
                public void getError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void getCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void getDataList(Object object) {
                    // The cast relies on the response being parsed as ResumeFragmentMyModel, the
                    // class passed to requestPostHttp above.
                    ResumeFragmentMyModel.DataBean.InfoBean info = ((ResumeFragmentMyModel) object).getData().getInfo();
                    mPeopleTypeText.setText(info.getRegisterType());
                    mNameEdit.setText(info.getName());
                    mAccountOneEdit.setText(info.getPhone());
                    mCardEdit.setText(info.getIDCard());
                    mInterviewEdit.setText(info.getMianShi());
                    mReportEdit.setText(info.getBaoDao());
                    mOfflineEdit.setText(info.getLiZhi());
                    mExperienceWorkEdit.setText(info.getWorkExperience());
                    mSkillShowText.setText(info.getWorkTypeNames());
                    work_type = info.getWorkTypeIds();
                    // Rebuilds selectSkill by pairing each id with the parent id at the same
                    // index, so parentIds must have at least as many entries as there are ids. For
                    // example, ids "12;15" with parentIds [3, 4] give the pairs (12, 3) and (15,
                    // 4).
                    if (!TextUtils.isEmpty(info.getWorkTypeIds()) && info.getParentIds().size() > 0) {
                        String[] split = info.getWorkTypeIds().split(";");
                        for (int i = 0; i < split.length; i++) {
                            SelectSkillModel selectSkillModel = new SelectSkillModel();
                            selectSkillModel.setId(split[i]);
                            selectSkillModel.setParentId(info.getParentIds().get(i));
                            selectSkill.add(selectSkillModel);
                        }
                    }
                    mAccountTwoEdit.setText(info.getBackupPhone());
                    mAgeEdit.setText(info.getAge());
                    mSexText.setText(info.getSex());
                    mNativeText.setText(info.getNation());
                    mAddressEdit.setText(info.getAddress());
                    mQqEdit.setText(info.getQQ());
                    mEducationShow.setText(info.getDegree());
                    // Appending an empty string turns the height and weight values into text for
                    // setText.
                    mHeightEdit.setText(info.getHeight() + "");
                    mWeightEdit.setText(info.getWeight() + "");
                    mSchoolEdit.setText(info.getGraduateSchool());
                    mMajorEdit.setText(info.getProfession());
                    mHomeEdit.setText(info.getCurrentAddress());
                    mMarriageShow.setText(info.getMarryChild());
                }
            });
        }
    }

    /**
     * Fetches the person-type options (dictType registerType) and appends each dictName to
     * peopleTypeList. The list is never cleared, so each call adds another full copy; initView
     * calls this once.
     */
    private void getOrderData() {
        Map<String, Object> map = new HashMap<>();
        map.put("dictType", "registerType");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommonCity(), map, CommonCityModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String json) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object object) {
                // The object is the CommonCityModel requested above.
                List<CommonCityModel.DataBean> data = ((CommonCityModel) object).getData();
                if (data.size() != 0) {
                    for (int i = 0; i < data.size(); i++) {
                        peopleTypeList.add(data.get(i).getDictName());
                    }
                }
            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Save runs isSave before disposePerson because isSave fills the value strings that
        // disposePerson sends; a failed check stops the request entirely.
        mTopTitle.setRightLinearOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSave()) {
                    disposePerson();
                }
            }
        });
        //姓名焦点判断
        mNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {  //只有失去焦点的时候才去验证
                    String s_name = mNameEdit.getText().toString().trim();//获取输入框内容
                    if (!TextUtils.isEmpty(s_name)) {
                        // resumeId is sent along as registerId; in add mode it carries whatever
                        // the launch extra held, which may be null.
                        Map<String, Object> map = new HashMap<>();
                        map.put("name", s_name);
                        map.put("registerId", resumeId);
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getCheckName(), map, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String code, String json) {
                                // Any code other than "0" counts as a rejected name. disposeJson
                                // handles the server's response and the field is emptied, so
                                // isSave refuses to save until a new name is typed.
                                if (!"0".equals(code)) {
                                    CommonUtils.newInstance().disposeJson(json);
                                    mNameEdit.setText("");  //不合法清空数据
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
    }

    /*处理人员*/
    private void disposePerson() {
        // Sends every value string as a POST form. Because these come from getText, empty fields
        // go out as empty strings rather than being left out; work_type is the only entry that can
        // be null.
        Map<String, Object> map = new HashMap<>();
        map.put("registerType", peopleTypeValue);
        map.put("name", nameValue);
        map.put("phone", accountOneValue);
        map.put("IDCard", cardValue);
        map.put("mianShi", interviewValue);
        map.put("baoDao", reportValue);
        map.put("liZhi", offlineValue);
        map.put("workExperience", experienceWorkValue);
        // work_type is assigned when an existing record is loaded and in onActivityResult for
        // request 2005.
        map.put("workTypeIds", work_type);
        map.put("backupPhone", accountTwoValue);
        map.put("age", ageValue);
        map.put("sex", sexValue);
        map.put("nation", nativeValue);
        map.put("address", addressValue);
        map.put("QQ", qqValue);
        map.put("degree", educationValue);
        map.put("height", heightValue);
        map.put("weight", weightValue);
        map.put("graduateSchool", schoolValue);
        map.put("profession", majorValue);
        map.put("currentAddress", homeValue);
        map.put("marryChild", marriageValue);
        String url;
        // An empty resumeId picks the add endpoint; otherwise the update endpoint is used, which
        // also needs registerId to identify the record.
        if (TextUtils.isEmpty(resumeId)) {
            url = HttpUrl.getInstance().getMyPeopleAdd();
        } else {
            url = HttpUrl.getInstance().getMyPeopleUpdate();
            map.put("registerId", resumeId);
        }
        // The dialog is dismissed in both callbacks. disposeJson handles every successful
        // response, but the screen closes only on code "0"; any other code leaves the form open so
        // the user can correct it.
        progressDialog.show();
        xUtils.normalPostHttpNo(url, map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String json) {
                progressDialog.dismiss();
                CommonUtils.newInstance().disposeJson(json);
                if ("0".equals(code)) {
                    finish();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Copies every field into its value string, then checks in order: person type and name are
     * required, and each phone number is optional but must pass MyPhoneState.isPhone when given.
     * The first failure shows a toast and returns false.
     */
    private boolean isSave() {
        // replaceAll removes every ASCII space, including inner ones, so "138 0013 8000" becomes
        // "13800138000" before the phone check. Other whitespace, such as tabs, is kept.
        peopleTypeValue = mPeopleTypeText.getText().toString().replaceAll(" ", "");
        nameValue = mNameEdit.getText().toString().replaceAll(" ", "");
        accountOneValue = mAccountOneEdit.getText().toString().replaceAll(" ", "");
        cardValue = mCardEdit.getText().toString().replaceAll(" ", "");
        interviewValue = mInterviewEdit.getText().toString().replaceAll(" ", "");
        reportValue = mReportEdit.getText().toString().replaceAll(" ", "");
        offlineValue = mOfflineEdit.getText().toString().replaceAll(" ", "");
        experienceWorkValue = mExperienceWorkEdit.getText().toString().replaceAll(" ", "");
        accountTwoValue = mAccountTwoEdit.getText().toString().replaceAll(" ", "");
        ageValue = mAgeEdit.getText().toString().replaceAll(" ", "");
        sexValue = mSexText.getText().toString().replaceAll(" ", "");
        nativeValue = mNativeText.getText().toString().replaceAll(" ", "");
        addressValue = mAddressEdit.getText().toString().replaceAll(" ", "");
        qqValue = mQqEdit.getText().toString().replaceAll(" ", "");
        educationValue = mEducationShow.getText().toString().replaceAll(" ", "");
        heightValue = mHeightEdit.getText().toString().replaceAll(" ", "");
        weightValue = mWeightEdit.getText().toString().replaceAll(" ", "");
        schoolValue = mSchoolEdit.getText().toString().replaceAll(" ", "");
        majorValue = mMajorEdit.getText().toString().replaceAll(" ", "");
        homeValue = mHomeEdit.getText().toString().replaceAll(" ", "");
        marriageValue = mMarriageShow.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(peopleTypeValue)) {
            ToastUtil.showShort("人员类型没有值");
            return false;
        } else if (TextUtils.isEmpty(nameValue)) {
            ToastUtil.showShort("姓名没有值");
            return false;
        } else if (!TextUtils.isEmpty(accountOneValue) && !MyPhoneState.isPhone(accountOneValue)) {
            ToastUtil.showShort("联系方式格式不正确");
            return false;
        } else if (!TextUtils.isEmpty(accountTwoValue) && !MyPhoneState.isPhone(accountTwoValue)) {
            ToastUtil.showShort("备用联系方式格式不正确");
            return false;
        } else {
            return true;
        }
    }

    /**
     * A null or empty resumeId opens the screen in add mode; any other value opens it in edit mode
     * for that record.
     */
    public static void actionStart(Context context, String resumeId) {
        Intent intent = new Intent(context, AddPeopleActivity.class);
        intent.putExtra("resumeId", resumeId);
        context.startActivity(intent);
    }

    /**
     * Handles the two section toggles and every picker. Each picker callback stores the chosen
     * index and shows that item's text, and the size check skips the update while the list is
     * still empty.
     */
    @OnClick({R.id.addPeople_base_image, R.id.addPeople_other_image, R.id.addPeople_peopleType_text, R.id.addPeople_skill_text, R.id.addPeople_sex_text, R.id.addPeople_native_text, R.id.addPeople_educationShow_text, R.id.addPeople_marriageShow_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicking while the icon is unselected hides the section and marks the icon selected;
            // clicking again shows the section and clears the mark.
            case R.id.addPeople_base_image:
                if (mBaseImage.isSelected()) {
                    mBaseImage.setSelected(false);
                    mBaseLinear.setVisibility(View.VISIBLE);
                } else {
                    mBaseImage.setSelected(true);
                    mBaseLinear.setVisibility(View.GONE);
                }
                break;
            case R.id.addPeople_other_image:
                if (mOtherImage.isSelected()) {
                    mOtherImage.setSelected(false);
                    mOtherLinear.setVisibility(View.VISIBLE);
                } else {
                    mOtherImage.setSelected(true);
                    mOtherLinear.setVisibility(View.GONE);
                }
                break;
            //人员类型选择
            case R.id.addPeople_peopleType_text:
                CommonUtils.newInstance().hideInput(this);
                CommonUtils.newInstance().conditionSelect(this, peopleTypeList, peopleTypeIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        if (peopleTypeList.size() != 0) {
                            peopleTypeIndex = position;
                            mPeopleTypeText.setText(peopleTypeList.get(position));
                        }
                    }
                });
                break;
            //技能标签选择
            case R.id.addPeople_skill_text:
                // Hands the current selectSkill list to the skill picker. The 2005 branch of
                // onActivityResult reads back selectContent, work_type and selectSkill.
                SkillLabelActivity.actionStart(AddPeopleActivity.this, selectSkill, 9, "");
                break;
            //性别选择
            case R.id.addPeople_sex_text:
                CommonUtils.newInstance().conditionSelect(this, sexList, sexIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        if (sexList.size() != 0) {
                            sexIndex = position;
                            String s = sexList.get(position);
                            mSexText.setText(s);
                        }
                    }
                });
                break;
            //民族选择
            case R.id.addPeople_native_text:
                CommonUtils.newInstance().conditionSelect(this, nationList, nationIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        if (nationList.size() != 0) {
                            nationIndex = position;
                            mNativeText.setText(nationList.get(position));
                        }
                    }
                });
                break;
            //学历选择
            case R.id.addPeople_educationShow_text:
                CommonUtils.newInstance().conditionSelect(this, educationList, educationIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        if (educationList.size() != 0) {
                            educationIndex = position;
                            mEducationShow.setText(educationList.get(position));
                        }
                    }
                });
                break;
            //婚姻选择
            case R.id.addPeople_marriageShow_text:
                CommonUtils.newInstance().conditionSelect(this, marriageList, marriageIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        if (marriageList.size() != 0) {
                            marriageIndex = position;
                            mMarriageShow.setText(marriageList.get(position));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2004:
                    String type = data.getStringExtra("type");
                    String name = data.getStringExtra("name");
                    String phone = data.getStringExtra("phone");
                    break;
                case 2005:
                    // Request 2005 updates the skill state in three places at once: the displayed
                    // names, the id string sent on save, and the list handed to the picker next
                    // time. This keeps all three in step.
                    String selectContent = data.getStringExtra("selectContent");
                    work_type = data.getStringExtra("work_type");
                    selectSkill = (List<SelectSkillModel>) data.getSerializableExtra("selectSkill");
                    mSkillShowText.setText(selectContent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fetches the marriage options (dictType marry, in ascending order) and appends each dictName
     * to marriageList for the marriage picker. If the request fails, the list stays empty.
     */
    private void getIntermediaryAndMarriage() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("dictType", "marry");
        map.put("orderType", "ASC");
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeDict(), map, ResumeDictModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String json) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object object) {
                List<ResumeDictModel.DataBean> dataList = ((ResumeDictModel) object).getData();
                for (int i = 0; i < dataList.size(); i++) {
                    ResumeDictModel.DataBean bean = dataList.get(i);
                    marriageList.add(bean.getDictName());
                }
            }
        });
    }
}
