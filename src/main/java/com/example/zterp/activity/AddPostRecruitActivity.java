/*
 * Second step of creating or editing a job post: it reads a PostBaseModel and a list of skill ids
 * from the Intent, fills the form from the post-detail endpoint when the model carries a post id,
 * and on save checks the inputs and posts one map to the add or the update endpoint. One screen
 * holds two layouts. When the post type equals the contractor constant, a short form is shown with
 * work hours, a wage unit and a combined requirement picker; any other type gets the full form
 * with per-sex age ranges, shift, rest, medical-check and advance-pay rows. Radio groups and the
 * pay-month buttons write string codes into fields such as phoneState and payMoney, isSave copies
 * each widget's trimmed text into the *Value fields, and uploadNoPicture reads both sets. When the
 * picture list is not empty, the pictures are uploaded first and the returned result string is
 * sent as the environment value.
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.zterp.R;
import com.example.zterp.adapter.SelectAddressAdapter;
import com.example.zterp.adapter.SelectPictureAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.AndroidBug5497Workaround;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.http.UploadPictureInterface;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.model.PostBaseModel;
import com.example.zterp.model.PostDetailModel;
import com.example.zterp.model.PostWelfareModel;
import com.example.zterp.model.SelectAddressModel;
import com.example.zterp.model.SelectPictureModel;
import com.example.zterp.view.TopTitleView;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   :  新增职位-完善招聘信息
 * </pre>
 */
public class AddPostRecruitActivity extends BaseActivity {

    /**
     * Top标题栏
     */
    @BindView(R.id.addPostRecruit_top_title)
    TopTitleView mTopTitle;
    /**
     * 根布局
     */
    @BindView(R.id.addPostRecruit_root_view)
    LinearLayout mRootView;
    /**
     * 职位信息内容滑动布局
     */
    @BindView(R.id.addPostRecruit_scroll_view)
    ScrollView mScrollView;
    /**
     * 职位名称
     */
    @BindView(R.id.addPostRecruit_postName_edit)
    EditText mPostNameEdit;
    /**
     * 工作内容
     */
    @BindView(R.id.addPostRecruit_postContent_edit)
    EditText mPostContentEdit;
    /**
     * 接听电话 是否
     */
    @BindView(R.id.addPostRecruit_phoneJudge_linear)
    LinearLayout mPhoneJudgeLinear;
    /**
     * Its change listener in setListener keeps phoneState in step with the checked button. setData
     * checks a button from the stored takePhone value, and that check fires the same listener when
     * it changes the selection.
     */
    @BindView(R.id.addPostRecruit_phoneJudge_group)
    RadioGroup mPhoneJudgeGroup;
    @BindView(R.id.addPostRecruit_phoneYes_radio)
    RadioButton mPhoneYesRadio;
    @BindView(R.id.addPostRecruit_phoneNo_radio)
    RadioButton mPhoneNoRadio;
    /**
     * Sent as takePhone. The change listener writes "1" for the yes button and "0" for the no
     * button.
     */
    private String phoneState = "0";//默认为否
    /**
     * 站立或静坐
     */
    @BindView(R.id.addPostRecruit_workStateJudge_linear)
    LinearLayout mWorkStateJudgeLinear;
    @BindView(R.id.addPostRecruit_workStateJudge_group)
    RadioGroup mWorkStateJudgeGroup;
    @BindView(R.id.addPostRecruit_workStateAll_radio)
    RadioButton mWorkStateAllRadio;
    @BindView(R.id.addPostRecruit_workStateStand_radio)
    RadioButton mWorkStateStandRadio;
    @BindView(R.id.addPostRecruit_workStateSit_radio)
    RadioButton mWorkStateSitRadio;
    /**
     * Sent as pose. The work-state listener writes 0 for the all button, 1 for stand and 2 for
     * sit. setData maps a stored pose back the same way, and any non-empty value other than 0 or 1
     * checks the sit button.
     */
    private String standSitState = "0";//默认为不限
    /**
     * 工作时间
     */
    @BindView(R.id.addPostRecruit_workTimeStart_text)
    TextView mWorkTimeStartText;
    @BindView(R.id.addPostRecruit_workTimeEnd_text)
    TextView mWorkTimeEndText;
    /**
     * 工资标准
     */
    @BindView(R.id.addPostRecruit_salaryStandard_edit)
    EditText mSalaryStandardEdit;
    /**
     * Holds one entry of salaryStandardList, which is a prefix, a slash and a unit.
     * uploadNoPicture sends only the part after the slash, and setData rebuilds the full text from
     * a stored unit.
     */
    @BindView(R.id.addPostRecruit_salaryUnit_text)
    TextView mSalaryUnitText;
    @BindView(R.id.addPostRecruit_salaryBalance_text)
    TextView mSalaryBalanceText;
    /**
     * 结薪方式
     */
    @BindView(R.id.addPostRecruit_salaryArithmetic_text)
    TextView mSalaryArithmeticText;
    /**
     * 结薪日
     */
    @BindView(R.id.addPostRecruit_salaryDate_text)
    TextView mSalaryDateText;
    /**
     * 综合薪资
     */
    @BindView(R.id.addPostRecruit_salarySynthesize_text)
    TextView mSalarySynthesizeText;

    /**
     * 临时工样式
     */
    @BindView(R.id.addPostRecruit_contractor_linear)
    LinearLayout mContractorLinear;

    /**
     * 劳务派遣工样式
     */
    @BindView(R.id.addPostRecruit_requireAll_linear)
    LinearLayout mRequireAllLinear;
    /**
     * Holds one of the unlimited, man or woman constants. It chooses which age rows are visible,
     * which age fields isSave checks and which age keys uploadNoPicture sends on the full form.
     * setData also uses it for the combined sex text.
     */
    private String sexRequire = "不限";
    /**
     * 1 shows the fee row and the pay-month row, and it makes the fee required in isSave. 0 and 2
     * hide both rows. The value is sent as healthExamine.
     */
    private String physicalJudge = "1";//默认为需要体检
    /**
     * Month count sent as healthExamineClaim. The pay-month text buttons set it to 0, 1, 2, 3, 6
     * or 12 and select only their own view. initView selects the one-month view so the screen
     * matches this default.
     */
    private String payMoney = "1";//默认为1个月

    @BindView(R.id.addPostRecruit_sexQuire_group)
    RadioGroup mSexQuireGroup;
    @BindView(R.id.addPostRecruit_sexAll_radio)
    RadioButton mSexAllRadio;
    @BindView(R.id.addPostRecruit_sexMan_radio)
    RadioButton mSexManRadio;
    @BindView(R.id.addPostRecruit_sexWoman_radio)
    RadioButton mSexWomanRadio;
    @BindView(R.id.addPostRecruit_manAge_linear)
    LinearLayout mManAgeLinear;
    @BindView(R.id.addPostRecruit_manAgeStart_edit)
    EditText mManAgeStartEdit;
    @BindView(R.id.addPostRecruit_manAgeEnd_edit)
    EditText mManAgeEndEdit;
    @BindView(R.id.addPostRecruit_womanAge_linear)
    LinearLayout mWomanAgeLinear;
    @BindView(R.id.addPostRecruit_womanAgeStart_edit)
    EditText mWomanAgeStartEdit;
    @BindView(R.id.addPostRecruit_womanAgeEnd_edit)
    EditText mWomanAgeEndEdit;
    /**
     * 其他要求
     */
    @BindView(R.id.addPostRecruit_other_linear)
    LinearLayout mOtherLinear;
    @BindView(R.id.addPostRecruit_otherRequire_edit)
    EditText mOtherRequireEdit;
    /**
     * 招聘要求
     */
    @BindView(R.id.addPostRecruit_requirePart_linear)
    LinearLayout mRequirePartLinear;
    @BindView(R.id.addPostRecruit_requirePartAge_text)
    TextView mPartAgeText;
    @BindView(R.id.addPostRecruit_requirePartSex_text)
    TextView mPartSexText;
    @BindView(R.id.addPostRecruit_requirePartHeight_text)
    TextView mPartHeightText;
    @BindView(R.id.addPostRecruit_requirePartEducation_text)
    TextView mPartEducationText;

    /**
     * 倒班方式
     */
    @BindView(R.id.addPostRecruit_workShift_text)
    TextView mWorkShiftText;
    /**
     * 工作时长
     */
    @BindView(R.id.addPostRecruit_workLength_edit)
    EditText mWorkLengthEdit;
    /**
     * 休班模式
     */
    @BindView(R.id.addPostRecruit_workRest_text)
    TextView mWorkRestText;
    /**
     * 吃住情况
     */
    @BindView(R.id.addPostRecruit_eatHome_edit)
    EditText mEatHomeEdit;
    /**
     * 是否需要体检
     */
    @BindView(R.id.addPostRecruit_physicalJudge_group)
    RadioGroup mPhysicalJudgeGroup;
    @BindView(R.id.addPostRecruit_physicalYesYes_radio)
    RadioButton mPhysicalYesYesRadio;
    @BindView(R.id.addPostRecruit_physicalYesNo_radio)
    RadioButton mPhysicalYesNoRadio;
    @BindView(R.id.addPostRecruit_physicalNo_radio)
    RadioButton mPhysicalNoRadio;
    /**
     * 体检费用
     */
    @BindView(R.id.addPostRecruit_physicalMoney_linear)
    LinearLayout mPhysicalMoneyLinear;
    @BindView(R.id.addPostRecruit_physicalMoney_edit)
    EditText mPhysicalMoneyEdit;
    /**
     * 缴费要求
     */
    @BindView(R.id.addPostRecruit_payMoneyJudge_linear)
    LinearLayout mPayMoneyJudgeLinear;
    @BindView(R.id.addPostRecruit_payMoneyNo_text)
    TextView mPayMoneyNoText;
    @BindView(R.id.addPostRecruit_payMoneyOne_text)
    TextView mPayMoneyOneText;
    @BindView(R.id.addPostRecruit_payMoneyTwo_text)
    TextView mPayMoneyTwoText;
    @BindView(R.id.addPostRecruit_payMoneyThree_text)
    TextView mPayMoneyThreeText;
    @BindView(R.id.addPostRecruit_payMoneySix_text)
    TextView mPayMoneySixText;
    @BindView(R.id.addPostRecruit_payMoneyTwelve_text)
    TextView mPayMoneyTwelveText;
    /**
     * 是否预支工资
     */
    @BindView(R.id.addPostRecruit_advanceSalaryJudge_group)
    RadioGroup mAdvanceSalaryJudgeGroup;
    @BindView(R.id.addPostRecruit_advanceSalaryYes_radio)
    RadioButton mAdvanceSalaryYesRadio;
    @BindView(R.id.addPostRecruit_advanceSalaryNo_radio)
    RadioButton mAdvanceSalaryNoRadio;
    /**
     * 预支条件
     */
    @BindView(R.id.addPostRecruit_advanceSalaryCondition_linear)
    LinearLayout mAdvanceSalaryConditionLinear;
    @BindView(R.id.addPostRecruit_advanceSalaryCondition_edit)
    EditText mAdvanceSalaryConditionEdit;
    /**
     * 福利信息
     */
    @BindView(R.id.releaseDetail_otherWelfare_linear)
    LinearLayout mOtherWelfareLinear;
    /**
     * Opens the bottom dialog that adds a custom welfare tag, which is handled in onClick.
     */
    @BindView(R.id.addPostRecruit_customerWelfare_text)
    TextView mCustomerWelfareText;
    @BindView(R.id.addPostRecruit_tagWelfare_flow)
    TagFlowLayout mTagWelfareFlow;
    /**
     * Shows the first five selected tag names joined by ';'. mWelfareDetailText shows the rest.
     * Both the tag click listener and setData rebuild them.
     */
    @BindView(R.id.addPostRecruit_welfareList_text)
    TextView mWelfareListText;
    @BindView(R.id.addPostRecruit_welfareDetail_text)
    TextView mWelfareDetailText;
    @BindView(R.id.addPostRecruit_otherWelfare_edit)
    EditText mOtherWelfareEdit;
    //福利待遇
    private TagAdapter<PostWelfareModel> mWelfareAdapter;//福利待遇适配器
    /**
     * 工作环境
     */
    @BindView(R.id.releaseDetail_recyclerPicture_view)
    RecyclerView mRecyclerPictureView;
    //工作环境
    private SelectPictureAdapter pictureAdapter;//工作环境适配器
    /**
     * 职位工作地址
     */
    @BindView(R.id.addPostRecruit_addressList_view)
    ScrollViewWithListView mAddressList;
    //工作地址
    private SelectAddressAdapter addressAdapter;
    /**
     * Cap on real pictures. The list also ends with one empty entry whose click opens the picker,
     * so the adapter holds at most SELECT_COUNT + 1 items and the click handler compares against
     * that number.
     */
    public static final int SELECT_COUNT = 9;//限制最大可选图片数量

    /**
     * 综合薪资
     */
    @BindView(R.id.addPostRecruit_salaryState_view)
    View mSalaryStateView;
    @BindView(R.id.addPostRecruit_salaryState_Linear)
    LinearLayout mSalaryStateLinear;

    //职位信息
    private PostBaseModel postBaseModel;
    /**
     * Read from the Intent and sent unchanged as postTypeList.
     */
    private List<String> selectSkillIdList;
    /**
     * Shown by uploadNoPicture just before the save request. It is dismissed in that request's
     * callbacks and in the picture-upload callbacks.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Shared HTTP helper, taken from getInstance in initView. It loads the post detail, uploads
     * pictures and posts the save request.
     */
    private MyxUtilsHttp xUtils;
    //输入框信息
    private String postNameValue;
    private String postContentValue;
    private String workTimeStartValue;
    private String workTimeEndValue;
    private String salaryStandardValue;
    private String salaryUnitValue;
    private String salaryBalanceValue;
    private String salaryArithmeticValue;
    private String salaryDateValue;
    private String salarySynthesizeValue;
    private String manAgeStartValue;
    private String manAgeEndValue;
    private String womanAgeStartValue;
    private String womanAgeEndValue;
    private String otherRequireValue;
    private String partAgeValue;
    private String partSexValue;
    private String partHeightValue;
    private String partEducationValue;
    private String workShiftValue;
    private String workLengthValue;
    private String workRestValue;
    private String eatHomeValue;
    private String physicalMoneyValue;
    private String advanceSalaryConditionValue;
    private String welfareListValue;
    private String welfareDetailValue;
    private String otherWelfareValue;

    //常量规定
    private final String contractor = "临时工";
    /**
     * These three are final fields with literal initializers, which makes them constant variables,
     * so the switch statements on sexRequire can use them as case labels.
     */
    private final String unlimited = "不限";
    private final String man = "男";
    private final String woman = "女";

    /**
     * Codes compared against flags from the server. judgeNo, holding 2, is used only for the
     * healthExamine value.
     */
    private final String judgeZero = "0";
    private final String judgeOne = "1";
    private final String judgeNo = "2";

    /**
     * Backing list for SelectAddressAdapter. setData and onActivityResult add to it and notify the
     * adapter. isSave replaces the reference with addressAdapter.getAllData() before
     * uploadNoPicture reads it.
     */
    private List<SelectAddressModel> selectAddressList = new ArrayList<>();//选择地址列表
    /**
     * Given to dateSelect for the pay-day picker, which is opened with only one column enabled and
     * the format dd.
     */
    private Calendar calendarSalary = Calendar.getInstance();//结薪日日期时间

    /**
     * 1 shows the advance-condition row and makes its text required in isSave. The value is sent
     * as advanceFlag.
     */
    private String advanceSalary = "1";
    //selector
    private List<String> salaryArithmeticList = new ArrayList<>();//工资核算周期下拉列表
    /**
     * Each *Index field remembers the last choice so that conditionSelect reopens on it. They
     * start at 0, and the loaded post data does not change them.
     */
    private int salaryArithmeticIndex = 0;//工资核算周期位置
    /**
     * Replaced by the dictionary's list in initView. Only the display names, copied into
     * salarySynthesizeList, are used afterwards.
     */
    private List<DictionaryModel.DataBean.AllMoneyBean> salarySynthesizeDict = new ArrayList<>();//综合薪资下拉列表
    private List<String> salarySynthesizeList = new ArrayList<>();//综合薪资周期下拉列表
    private int salarySynthesizeIndex = 0;//综合薪资周期位置
    private List<DictionaryModel.DataBean.PostClassBean> workShiftDict = new ArrayList<>();//倒班方式
    private List<String> workShiftList = new ArrayList<>();//倒班方式
    private int workShiftIndex = 0;//倒班方式位置
    /**
     * Filled with fixed entries in initView, but only when MyApplication.dictionary is not null.
     */
    private List<String> workRestList = new ArrayList<>();//休班模式
    private int workRestIndex = 0;//休班模式位置
    /**
     * Offered when the wage-unit text is clicked. The chosen text goes straight into
     * mSalaryUnitText.
     */
    private List<String> salaryStandardList = new ArrayList<>();//工资标准
    private int salaryStandardIndex = 0;//工资标准位置
    private List<String> salaryBalanceList = new ArrayList<>();//工资标准结薪方式
    private int salaryBalanceIndex = 0;//工资标准结薪方式

    /**
     * Collects entries removed from the picture grid whose text contains http.
     */
    private List<String> deleteList = new ArrayList<>();//删除的图片列表
    /**
     * Picture paths or URLs shown by SelectPictureAdapter. initView, setData and the picker
     * callback each leave an empty string as the last entry, and a click on that entry opens the
     * picture picker.
     */
    private List<String> mPicture = new ArrayList<>();//图片处理列表

    /**
     * 招聘要求 picker
     */
    private TextView mAgeText;//年龄
    private TextView mSexText;//性别
    private TextView mHeightText;//身高
    private TextView mEducationText;//学历

    /**
     * Selected tags in the order they were chosen. The first five go to the list text and the rest
     * to the detail text. mWelfareList holds every tag with its select flag: dictionary tags
     * first, then custom ones that were loaded or added.
     */
    private List<PostWelfareModel> mWelfareRecordList = new ArrayList<>();//选择的福利标签
    private List<PostWelfareModel> mWelfareList = new ArrayList<>();//福利标签

    /**
     * Active requirement tab and its slot in mIndexList: 0 is age, 1 is sex, 2 is education and 3
     * is height. mIndexTwo is the slot in mIndexTwoList for the second wheel: 0 is age end and 1
     * is height end.
     */
    private int mIndex = 0;//标记选中的位置
    private int mIndexTwo = 0;//标记选中的位置

    /**
     * mIndexList has four slots (age start, sex, education, height start) and mIndexTwoList has
     * two (age end, height end). Each holds an index into its option list. initView creates them
     * as zeros, and setData overwrites them from the loaded post.
     */
    private List<Integer> mIndexList = new ArrayList<>();//保存位置
    private List<Integer> mIndexTwoList = new ArrayList<>();//保存位置

    /**
     * Built again on every call to initCustomOptionPicker. The tab click handlers swap its wheel
     * data.
     */
    private OptionsPickerView<String> mPvCustomOptions;

    /**
     * 52 entries. Index 0 is the unlimited constant and index i is age 14 + i, which covers 15 to
     * 65. mAgeTwoList holds 52 copies of the same list, one for each first-wheel entry, as the
     * two-level picker expects.
     */
    private List<String> mAgeOneList = new ArrayList<>();//年龄
    private List<List<String>> mAgeTwoList = new ArrayList<>();//年龄

    private List<String> mSexList = new ArrayList<>();//性别

    private List<String> mEducationList = new ArrayList<>();//学历集合

    /**
     * 152 entries. Index 0 is the unlimited constant and index i is height 99 + i, which covers
     * 100 to 250. mHeightTwoList repeats the same list once for each first-wheel entry.
     */
    private List<String> mHeightOneList = new ArrayList<>();//身高
    private List<List<String>> mHeightTwoList = new ArrayList<>();//身高

    /**
     * 时间选择器
     */
    Calendar mCalendar = Calendar.getInstance();

    /**
     * ButterKnife must bind before the workaround and initView, which both use bound views.
     * initView must run before setData because the load callback fills the lists and adapters that
     * initView creates. setListener needs pictureAdapter from initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post_recruit);
        ButterKnife.bind(this);
        //解决输入法遮挡布局问题
        AndroidBug5497Workaround.assistActivity(mRootView);
        initView();
        setData();
        setListener();

    }

    /**
     * 初始化界面
     */
    private void initView() {
        mTopTitle.setTitleValue("新增职位-完善招聘信息");
        mTopTitle.setRightTextOneValue("保存");
        // xUtils and progressDialog must exist before setData sends its request and before any
        // save.
        xUtils = MyxUtilsHttp.getInstance();
        progressDialog = new CustomProgressDialog(this);
        //获取intent传递的信息
        postBaseModel = getIntent().getParcelableExtra("postBaseModel");
        // Unchecked cast of the list that actionStart put in as a Serializable extra.
        selectSkillIdList = (List<String>) getIntent().getSerializableExtra("selectSkillIdList");

        // Matches payMoney's default of 1, so the one-month button shows as selected before any
        // data loads.
        mPayMoneyOneText.setSelected(true);
        // The interleaved adds leave mIndexList as [0,0,0,0] and mIndexTwoList as [0,0], one slot
        // for each requirement wheel. The set calls in setData and in the picker listener depend
        // on these sizes.
        mIndexList.add(0);
        mIndexTwoList.add(0);
        mIndexList.add(0);
        mIndexTwoList.add(0);
        mIndexList.add(0);
        mIndexList.add(0);

        //年龄 不限+15-65岁
        for (int i = 14; i < 66; i++) {
            if (i == 14) {
                mAgeOneList.add(unlimited);
            } else {
                mAgeOneList.add(i + "");
            }
            List<String> ageAdd = new ArrayList<>();
            for (int j = 14; j < 66; j++) {
                if (j == 14) {
                    ageAdd.add(unlimited);
                } else {
                    ageAdd.add(j + "");
                }
            }
            mAgeTwoList.add(ageAdd);
        }

        //性别
        mSexList.add(unlimited);
        mSexList.add(man);
        mSexList.add(woman);

        //学历
        mEducationList.add(unlimited);
        mEducationList.add("小学及以下");
        mEducationList.add("初中");
        mEducationList.add("高中");
        mEducationList.add("中专");
        mEducationList.add("大专");
        mEducationList.add("本科");
        mEducationList.add("硕士");

        //身高 不限+100-250
        for (int i = 99; i < 251; i++) {
            if (i == 99) {
                mHeightOneList.add(unlimited);
            } else {
                mHeightOneList.add(i + "");
            }
            List<String> ageAdd = new ArrayList<>();
            for (int j = 99; j < 251; j++) {
                if (j == 99) {
                    ageAdd.add(unlimited);
                } else {
                    ageAdd.add(j + "");
                }
            }
            mHeightTwoList.add(ageAdd);
        }

        //工资核算周期---数据库
        if (MyApplication.dictionary != null) {
            List<DictionaryModel.DataBean.SalaryModeBean> salaryMode = MyApplication.dictionary.getSalaryMode();
            if (salaryMode != null) {
                for (int i = 0; i < salaryMode.size(); i++) {
                    salaryArithmeticList.add(salaryMode.get(i).getDictName());
                }
            }
        }
        //综合薪资
        if (MyApplication.dictionary != null) {
            salarySynthesizeDict = MyApplication.dictionary.getAllMoney();
            if (salarySynthesizeDict != null) {
                for (int i = 0; i < salarySynthesizeDict.size(); i++) {
                    salarySynthesizeList.add(salarySynthesizeDict.get(i).getDictName());
                }
            }
        }
        //休班模式---不变
        if (MyApplication.dictionary != null) {
            workRestList.add("上六休一");
            workRestList.add("上五休二");
            workRestList.add("上四休一");
            workRestList.add("上三休一");
            workRestList.add("上二休一");
            workRestList.add("上一休一");
        }
        //倒班方式--数据库
        if (MyApplication.dictionary != null) {
            workShiftDict = MyApplication.dictionary.getPostClass();
            if (workShiftDict != null) {
                for (int i = 0; i < workShiftDict.size(); i++) {
                    workShiftList.add(workShiftDict.get(i).getDictName());
                }
            }
        }
        //员工福利--数据库
        if (MyApplication.dictionary != null) {
            // Rebuilds mWelfareList from the dictionary tag names, all unselected. setData later
            // marks the tags the post already has.
            List<DictionaryModel.DataBean.PostBrightBean> postBright = MyApplication.dictionary.getPostBright();
            mWelfareList.clear();
            for (int i = 0; i < postBright.size(); i++) {
                PostWelfareModel postWelfareModel = new PostWelfareModel();
                postWelfareModel.setName(postBright.get(i).getDictName());
                mWelfareList.add(postWelfareModel);
            }
        }
        //工资标准---不变
        salaryStandardList.add("元/小时");
        salaryStandardList.add("元/天");
        //工资标准结薪方式
        salaryBalanceList.add("日结");
        salaryBalanceList.add("两天一结");
        salaryBalanceList.add("三天一结");
        salaryBalanceList.add("月结");

        //职位类型---临时工 和 劳务派遣工 不同界面
        if (contractor.equals(postBaseModel.getPostType())) {
            mPhoneJudgeLinear.setVisibility(View.GONE);//接听电话
            mWorkStateJudgeLinear.setVisibility(View.GONE);//站立或者静坐工作
            mSalaryStateLinear.setVisibility(View.GONE);//综合薪资
            mSalaryStateView.setVisibility(View.GONE);//综合薪资
            mOtherLinear.setVisibility(View.GONE);//其他要求
            mOtherWelfareLinear.setVisibility(View.GONE);//其他福利
            mRequireAllLinear.setVisibility(View.GONE);//招聘要求 全部
        } else {
            mContractorLinear.setVisibility(View.GONE);//临时工
            mRequirePartLinear.setVisibility(View.GONE);//招聘要求 部分临时工
        }

        //福利标签的设置
        mWelfareAdapter = new TagAdapter<PostWelfareModel>(mWelfareList) {

            @Override
            public View getView(FlowLayout parent, int position, PostWelfareModel t) {
                TextView tv = (TextView) LayoutInflater.from(AddPostRecruitActivity.this).inflate(R.layout.item_welfare_selector,
                        parent, false);
                tv.setText(mWelfareList.get(position).getName());
                //设置选中的标签
                if (mWelfareList.get(position).isSelect()) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                            AddPostRecruitActivity.this, R.drawable.select_press), null, null, null);
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(
                            AddPostRecruitActivity.this, R.drawable.select_normal), null, null, null);
                }
                return tv;
            }
        };
        mTagWelfareFlow.setAdapter(mWelfareAdapter);
        // Starting entry: the empty slot whose click opens the picture picker before any picture
        // is chosen.
        mPicture.add("");
        //设置选择图片管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerPictureView.setLayoutManager(layoutManager);
        pictureAdapter = new SelectPictureAdapter(mPicture, this, mPicture.size());
        pictureAdapter.setHasStableIds(true);//Item不被替换 不执行动画
        ((DefaultItemAnimator) mRecyclerPictureView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerPictureView.setAdapter(pictureAdapter);

        // Gets the same list object that setData and onActivityResult add to, so
        // notifyDataSetChanged shows their additions.
        addressAdapter = new SelectAddressAdapter(this, selectAddressList, R.layout.item_select_address);
        mAddressList.setAdapter(addressAdapter);
    }

    /**
     * @Description: 填充数据
     */
    private void setData() {
        // Only an edit carries a post id. When the id is empty no request is sent and the form
        // keeps the defaults set in initView.
        final String postId = postBaseModel.getPostId();
        if (!TextUtils.isEmpty(postId)) {
            Map<String, Object> postMap = new HashMap<>();
            postMap.put("postId", postId);
            xUtils.requestPostHttp(HttpUrl.getInstance().getPostDetail(), postMap,
                    PostDetailModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object data) {
                            // Writes each loaded value into both its widget and its state field,
                            // so a save without touching a control sends back the loaded value.
                            PostDetailModel postDetailModel = (PostDetailModel) data;
                            PostDetailModel.DataBean.PostInfoBean postInfo
                                    = postDetailModel.getData().getPostInfo();
                            //公用属性
                            mPostNameEdit.setText(postInfo.getPost_name());
                            mPostContentEdit.setText(postInfo.getWork_content());
                            // Any non-empty value other than 1 checks the no button. phoneState
                            // first takes the raw server value, and the group listener rewrites it
                            // to 1 or 0 only if the check changes the selection.
                            if (!TextUtils.isEmpty(postInfo.getTakePhone())) {
                                phoneState = postInfo.getTakePhone();
                                if (judgeOne.equals(postInfo.getTakePhone())) {
                                    mPhoneYesRadio.setChecked(true);
                                } else {
                                    mPhoneNoRadio.setChecked(true);
                                }
                            }
                            if (!TextUtils.isEmpty(postInfo.getPose())) {
                                standSitState = postInfo.getPose();
                                if (judgeZero.equals(postInfo.getPose())) {
                                    mWorkStateAllRadio.setChecked(true);
                                } else if (judgeOne.equals(postInfo.getPose())) {
                                    mWorkStateStandRadio.setChecked(true);
                                } else {
                                    mWorkStateSitRadio.setChecked(true);
                                }
                            }
                            if (!TextUtils.isEmpty(postInfo.getWork_time())) {
                                // Splits on '-'. For example, "08:00-17:00" gives a start of
                                // "08:00" and an end of "17:00". A value with no dash sets only
                                // the start.
                                String[] timeSplit = postInfo.getWork_time().split("[-]");
                                mWorkTimeStartText.setText(timeSplit[0]);
                                if (timeSplit.length > 1) {
                                    mWorkTimeEndText.setText(timeSplit[1]);
                                }
                            }
                            mSalaryStandardEdit.setText(postInfo.getDay_work_money());
                            if (!TextUtils.isEmpty(postInfo.getDay_work_money_unit())) {
                                // The server stores the unit without the prefix, so a stored unit
                                // u is shown as the prefix, a slash and u. This is the reverse of
                                // the split in uploadNoPicture.
                                mSalaryUnitText.setText("元/" + postInfo.getDay_work_money_unit());
                            }
                            if (!TextUtils.isEmpty(postInfo.getDay_work_money_time())) {
                                mSalaryBalanceText.setText(postInfo.getDay_work_money_time());
                            }
                            mSalaryArithmeticText.setText(postInfo.getSalaryMode());
                            mSalaryDateText.setText(postInfo.getPayDay());
                            mSalarySynthesizeText.setText(postInfo.getAll_money());

                            // Checking a radio also fires the sex listener, which sets the same
                            // row visibility. Each case fills only the age fields of the rows that
                            // stay visible.
                            if (!TextUtils.isEmpty(postInfo.getSex())) {
                                sexRequire = postInfo.getSex();
                                switch (postInfo.getSex()) {
                                    case unlimited:
                                        mSexAllRadio.setChecked(true);
                                        mManAgeStartEdit.setText(postInfo.getMan_age_begin());
                                        mManAgeEndEdit.setText(postInfo.getMan_age_end());
                                        mWomanAgeStartEdit.setText(postInfo.getWoman_age_begin());
                                        mWomanAgeEndEdit.setText(postInfo.getWoman_age_end());
                                        break;
                                    case man:
                                        mSexManRadio.setChecked(true);
                                        mWomanAgeLinear.setVisibility(View.GONE);
                                        mManAgeStartEdit.setText(postInfo.getMan_age_begin());
                                        mManAgeEndEdit.setText(postInfo.getMan_age_end());
                                        break;
                                    case woman:
                                        mSexWomanRadio.setChecked(true);
                                        mManAgeLinear.setVisibility(View.GONE);
                                        mWomanAgeStartEdit.setText(postInfo.getWoman_age_begin());
                                        mWomanAgeEndEdit.setText(postInfo.getWoman_age_end());
                                        break;
                                }
                            }
                            mOtherRequireEdit.setText(postInfo.getOther_requirement());
                            //招聘信息处理
                            String postManAgeStart = postInfo.getMan_age_begin();
                            String postManAgeEnd = postInfo.getMan_age_end();
                            if ("0".equals(postInfo.getMan_age_begin())) {
                                postManAgeStart = unlimited;
                            }
                            if ("100".equals(postInfo.getMan_age_end())) {
                                postManAgeEnd = unlimited;
                            }
                            mPartAgeText.setText(postManAgeStart + "-" + postManAgeEnd);
                            switch (sexRequire) {
                                case unlimited:
                                    mPartSexText.setText(unlimited);
                                    break;
                                case man:
                                    mPartSexText.setText(man);
                                    break;
                                case woman:
                                    mPartSexText.setText(woman);
                                    break;
                            }
                            mPartEducationText.setText(postInfo.getEducation());
                            String postHeightStart = postInfo.getHeight1();
                            String postHeightEnd = postInfo.getHeight2();
                            // Heights use 0 and 500 as their unlimited markers, which is the
                            // reverse of the mapping in uploadNoPicture.
                            if ("0".equals(postInfo.getHeight1())) {
                                postHeightStart = unlimited;
                            }
                            if ("500".equals(postInfo.getHeight2())) {
                                postHeightEnd = unlimited;
                            }
                            mPartHeightText.setText(postHeightStart + "-" + postHeightEnd);
                            //记录picker上次显示内容
                            for (int i = 0; i < mAgeOneList.size(); i++) {
                                if (mAgeOneList.get(i).equals(postManAgeStart)) {
                                    mIndexList.set(0, i);
                                    break;
                                }
                            }
                            // Every second-wheel list is identical, so searching row 0 finds the
                            // same index that any row would give.
                            for (int i = 0; i < mAgeTwoList.get(0).size(); i++) {
                                if (mAgeTwoList.get(0).get(i).equals(postManAgeEnd)) {
                                    mIndexTwoList.set(0, i);
                                    break;
                                }
                            }
                            for (int i = 0; i < mSexList.size(); i++) {
                                if (mSexList.get(i).equals(mPartSexText.getText().toString())) {
                                    mIndexList.set(1, i);
                                    break;
                                }
                            }
                            for (int i = 0; i < mEducationList.size(); i++) {
                                if (mEducationList.get(i).equals(mPartEducationText.getText().toString())) {
                                    mIndexList.set(2, i);
                                    break;
                                }
                            }
                            for (int i = 0; i < mHeightOneList.size(); i++) {
                                if (mHeightOneList.get(i).equals(postHeightStart)) {
                                    mIndexList.set(3, i);
                                    break;
                                }
                            }
                            for (int i = 0; i < mHeightTwoList.get(0).size(); i++) {
                                if (mHeightTwoList.get(0).get(i).equals(postHeightEnd)) {
                                    mIndexTwoList.set(1, i);
                                    break;
                                }
                            }
                            //其他信息
                            mWorkShiftText.setText(postInfo.getPost_classes());
                            // The same work_time field filled the start and end texts above. The
                            // full form stores a work length in it, and the contractor form stores
                            // a start-end pair, so each form reads back its own meaning.
                            mWorkLengthEdit.setText(postInfo.getWork_time());
                            mWorkRestText.setText(postInfo.getBeOffMode());
                            mEatHomeEdit.setText(postInfo.getEatAndLive());
                            // 2 checks the middle radio, 1 checks the paid option and shows the
                            // fee, and any other non-empty value checks the not-needed radio. The
                            // physical listener also sets the same visibility when the check
                            // changes.
                            if (!TextUtils.isEmpty(postInfo.getHealthExamine())) {
                                physicalJudge = postInfo.getHealthExamine();
                                if (judgeNo.equals(postInfo.getHealthExamine())) {
                                    mPhysicalYesNoRadio.setChecked(true);
                                    mPhysicalMoneyLinear.setVisibility(View.GONE);
                                    mPayMoneyJudgeLinear.setVisibility(View.GONE);
                                } else if (judgeOne.equals(postInfo.getHealthExamine())) {
                                    mPhysicalYesYesRadio.setChecked(true);
                                    mPhysicalMoneyLinear.setVisibility(View.VISIBLE);
                                    mPhysicalMoneyEdit.setText(postInfo.getHealthExamineMoney());
                                    mPayMoneyJudgeLinear.setVisibility(View.VISIBLE);
                                } else {
                                    mPhysicalNoRadio.setChecked(true);
                                    mPhysicalMoneyLinear.setVisibility(View.GONE);
                                    mPayMoneyJudgeLinear.setVisibility(View.GONE);
                                }
                            }
                            // Clears every pay-month view and then selects the one that matches. A
                            // value outside the six cases leaves none selected, while payMoney
                            // still keeps the raw value.
                            if (!TextUtils.isEmpty(postInfo.getHealthExamineClaim())) {
                                mPayMoneyNoText.setSelected(false);
                                mPayMoneyOneText.setSelected(false);
                                mPayMoneyTwoText.setSelected(false);
                                mPayMoneyThreeText.setSelected(false);
                                mPayMoneySixText.setSelected(false);
                                mPayMoneyTwelveText.setSelected(false);
                                payMoney = postInfo.getHealthExamineClaim();
                                switch (postInfo.getHealthExamineClaim()) {
                                    case "0":
                                        mPayMoneyNoText.setSelected(true);
                                        break;
                                    case "1":
                                        mPayMoneyOneText.setSelected(true);
                                        break;
                                    case "2":
                                        mPayMoneyTwoText.setSelected(true);
                                        break;
                                    case "3":
                                        mPayMoneyThreeText.setSelected(true);
                                        break;
                                    case "6":
                                        mPayMoneySixText.setSelected(true);
                                        break;
                                    case "12":
                                        mPayMoneyTwelveText.setSelected(true);
                                        break;
                                }
                            }
                            // 1 shows the condition row filled with the stored requirement. Any
                            // other non-empty value hides the row.
                            if (!TextUtils.isEmpty(postInfo.getAdvanceFlag())) {
                                advanceSalary = postInfo.getAdvanceFlag();
                                if (judgeOne.equals(postInfo.getAdvanceFlag())) {
                                    mAdvanceSalaryYesRadio.setChecked(true);
                                    mAdvanceSalaryConditionLinear.setVisibility(View.VISIBLE);
                                    mAdvanceSalaryConditionEdit.setText(postInfo.getAdvanceRequire());
                                } else {
                                    mAdvanceSalaryNoRadio.setChecked(true);
                                    mAdvanceSalaryConditionLinear.setVisibility(View.GONE);
                                }
                            }
                            //福利信息
                            List<String> welfareList = postInfo.getWelfareList();
                            StringBuilder listBuilder = new StringBuilder();
                            StringBuilder detailBuilder = new StringBuilder();
                            if (welfareList.size() > 5) {
                                for (int i = 0; i < 5; i++) {
                                    listBuilder.append(";");
                                    listBuilder.append(welfareList.get(i));
                                }
                                for (int i = 5; i < welfareList.size(); i++) {
                                    detailBuilder.append(";");
                                    detailBuilder.append(welfareList.get(i));
                                }
                            } else {
                                for (int i = 0; i < welfareList.size(); i++) {
                                    listBuilder.append(";");
                                    listBuilder.append(welfareList.get(i));
                                }
                            }
                            if (listBuilder.length() > 1) {
                                mWelfareListText.setText(listBuilder.substring(1));//标签
                            }
                            if (detailBuilder.length() > 1) {
                                mWelfareDetailText.setText(detailBuilder.substring(1));//标签详情
                            }
                            //福利标签选中
                            for (int i = 0; i < mWelfareList.size(); i++) {
                                for (int j = 0; j < welfareList.size(); j++) {
                                    if (mWelfareList.get(i).getName().equals(welfareList.get(j))) {
                                        mWelfareList.get(i).setSelect(true);
                                        mWelfareRecordList.add(mWelfareList.get(i));
                                        break;
                                    }
                                }
                            }
                            //自定义福利标签
                            for (int j = 0; j < welfareList.size(); j++) {
                                boolean exists = false;
                                for (int i = 0; i < mWelfareList.size(); i++) {
                                    if (mWelfareList.get(i).getName().equals(welfareList.get(j))) {
                                        exists = true;
                                        break;
                                    }
                                }
                                if (!exists) {
                                    PostWelfareModel postWelfareModel = new PostWelfareModel();
                                    postWelfareModel.setName(welfareList.get(j));
                                    postWelfareModel.setSelect(true);
                                    mWelfareList.add(postWelfareModel);
                                    mWelfareRecordList.add(postWelfareModel);
                                }
                            }
                            mWelfareAdapter.notifyDataChanged();
                            //工作环境
                            mPicture.clear();
                            if (!TextUtils.isEmpty(postInfo.getEnvironment())) {
                                String environment = postInfo.getEnvironment();
                                String[] split = environment.split("[;]");
                                for (int i = 0; i < split.length; i++) {
                                    mPicture.add(split[i]);
                                }
                            }
                            mPicture.add("");
                            pictureAdapter.notifyDataSetChanged();
                            mOtherWelfareEdit.setText(postInfo.getOtherWelfare());
                            //工作地点
                            selectAddressList.clear();
                            List<PostDetailModel.DataBean.PostInfoBean.AddressListBean> addressList = postInfo.getAddressList();
                            for (int i = 0; i < addressList.size(); i++) {
                                SelectAddressModel selectAddressModel = new SelectAddressModel();
                                selectAddressModel.setAddress(addressList.get(i).getWork_address());
                                selectAddressModel.setLat(addressList.get(i).getLat());
                                selectAddressModel.setLng(addressList.get(i).getLng());
                                selectAddressModel.setCity(addressList.get(i).getCity());
                                selectAddressModel.setDistrict(addressList.get(i).getDistrict());
                                selectAddressModel.setProvince(addressList.get(i).getProvince());
                                selectAddressList.add(selectAddressModel);
                            }
                            addressAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // A failed load closes the screen rather than leave an edit form
                            // without its data.
                            ToastUtil.showShort("获取职位信息失败");
                            finish();
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void getSuccess(String data) {

                        }
                    });
        }

    }

    /**
     * 添加事件监听器
     */
    private void setListener() {
        // The back button closes the screen without saving.
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //福利事件
        mTagWelfareFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Flips the tag's flag before updating the record list. Deselecting removes the
                // first record with the same name.
                mWelfareList.get(position).setSelect(!mWelfareList.get(position).isSelect());
                mWelfareAdapter.notifyDataChanged();
                //取消选中--移除，选中--添加
                if (!mWelfareList.get(position).isSelect()) {
                    // 剔除取消的福利标签
                    for (int i = 0; i < mWelfareRecordList.size(); i++) {
                        if (mWelfareList.get(position).getName().equals(mWelfareRecordList.get(i).getName())) {
                            mWelfareRecordList.remove(i);
                            break;
                        }
                    }
                } else {
                    mWelfareRecordList.add(mWelfareList.get(position));
                }
                // Rebuilds both texts from the record list. For example, seven selected tags a to
                // g give the list text a;b;c;d;e and the detail text f;g. Five or fewer clear the
                // detail text.
                if (mWelfareRecordList.size() > 0) {
                    if (mWelfareRecordList.size() <= 5) {
                        StringBuilder listBuilder = new StringBuilder();
                        for (int i = 0; i < mWelfareRecordList.size(); i++) {
                            listBuilder.append(";");
                            listBuilder.append(mWelfareRecordList.get(i).getName());
                        }
                        mWelfareListText.setText(listBuilder.substring(1));//标签
                        mWelfareDetailText.setText("");//标签详情
                    } else {
                        StringBuilder listBuilder = new StringBuilder();
                        for (int i = 0; i < 5; i++) {
                            listBuilder.append(";");
                            listBuilder.append(mWelfareRecordList.get(i).getName());
                        }
                        mWelfareListText.setText(listBuilder.substring(1));//标签
                        StringBuilder detailBuilder = new StringBuilder();
                        for (int i = 5; i < mWelfareRecordList.size(); i++) {
                            detailBuilder.append(";");
                            detailBuilder.append(mWelfareRecordList.get(i).getName());
                        }
                        mWelfareDetailText.setText(detailBuilder.substring(1));//标签详情
                    }

                } else {
                    mWelfareListText.setText("");//标签
                }
                return false;
            }
        });
        //图片选择回调
        pictureAdapter.setImageClickListener(new SelectPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClick(int position) {
                // getItemCount counts the add slot, so fewer than SELECT_COUNT + 1 items means
                // room for more pictures. At the cap, a click on any cell only shows the limit
                // toast. Below the cap, only the last cell opens the picker.
                if (pictureAdapter.getItemCount() < SELECT_COUNT + 1) {
                    /**
                     * 选择图片
                     */
                    if (position == pictureAdapter.getItemCount() - 1) {
                        // Asks the picker only for the free room. For example, three pictures plus
                        // the slot give mPicture.size() 4, so the request is for 9 - 3 = 6.
                        selectPic(SELECT_COUNT - (mPicture.size() - 1), new OnSelectPicInterface() {
                            @Override
                            public void selectPic(List<LocalMedia> photoList) {
                                LogUtil.getInstance().e("选择的图片=" + new Gson().toJson(photoList));
                                // Removes the slot by the adapter's count, which depends on that
                                // count matching mPicture. Then it appends paths up to
                                // SELECT_COUNT, uses the compressed path when the picker
                                // compressed a file, and adds the slot back.
                                mPicture.remove(pictureAdapter.getItemCount() - 1);
                                for (int i = 0; i < photoList.size(); i++) {
                                    if (mPicture.size() < SELECT_COUNT) {
                                        if (photoList.get(i).isCompressed()) {
                                            mPicture.add(photoList.get(i).getCompressPath());
                                        } else {
                                            mPicture.add(photoList.get(i).getPath());
                                        }
                                    }
                                }
                                mPicture.add("");
                                pictureAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    ToastUtil.showShort("最多选择" + SELECT_COUNT + "张图片");
                }
            }

            @Override
            public void closeImage(int position) {
                // Removes the entry from the adapter. An entry whose text contains http is first
                // recorded in deleteList.
                String picture = pictureAdapter.getItem(position);
                if (picture.contains("http")) {
                    deleteList.add(picture);
                }
                pictureAdapter.removeItem(position);
            }
        });
        //长按删除地址
        mAddressList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // The address is removed only after the user confirms the dialog. Cancel only
                // closes it.
                MyShowDialog.chooseDialog(AddPostRecruitActivity.this, "是否删除该地址？", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog dialog) {
                        dialog.dismiss();
                        addressAdapter.deleteData(position);
                    }

                    @Override
                    public void returnCancel(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
                return false;
            }
        });

        // Keeps phoneState in step with the phone radios, writing 1 for yes and 0 for no.
        mPhoneJudgeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.addPostRecruit_phoneYes_radio:
                        phoneState = "1";
                        break;
                    case R.id.addPostRecruit_phoneNo_radio:
                        phoneState = "0";
                        break;
                }
            }
        });
        mWorkStateJudgeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.addPostRecruit_workStateAll_radio:
                        standSitState = "0";
                        break;
                    case R.id.addPostRecruit_workStateStand_radio:
                        standSitState = "1";
                        break;
                    case R.id.addPostRecruit_workStateSit_radio:
                        standSitState = "2";
                        break;
                }
            }
        });
        // Keeps sexRequire in step with the radios and shows only the age rows that isSave will
        // check for that choice.
        mSexQuireGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.addPostRecruit_sexAll_radio:
                        sexRequire = "不限";
                        mManAgeLinear.setVisibility(View.VISIBLE);
                        mWomanAgeLinear.setVisibility(View.VISIBLE);
                        break;
                    case R.id.addPostRecruit_sexMan_radio:
                        sexRequire = "男";
                        mManAgeLinear.setVisibility(View.VISIBLE);
                        mWomanAgeLinear.setVisibility(View.GONE);
                        break;
                    case R.id.addPostRecruit_sexWoman_radio:
                        sexRequire = "女";
                        mManAgeLinear.setVisibility(View.GONE);
                        mWomanAgeLinear.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Only the paid option, code 1, shows the fee and pay-month rows. Codes 0 and 2 hide them,
        // so isSave skips the fee check.
        mPhysicalJudgeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.addPostRecruit_physicalYesYes_radio:
                        physicalJudge = "1";//支付 走缴费要求
                        mPhysicalMoneyLinear.setVisibility(View.VISIBLE);
                        mPayMoneyJudgeLinear.setVisibility(View.VISIBLE);
                        break;
                    case R.id.addPostRecruit_physicalNo_radio:
                        physicalJudge = "0";//不需要 都不走
                        mPhysicalMoneyLinear.setVisibility(View.GONE);
                        mPayMoneyJudgeLinear.setVisibility(View.GONE);
                        break;
                    case R.id.addPostRecruit_physicalYesNo_radio:
                        physicalJudge = "2";//不支付 都不走
                        mPhysicalMoneyLinear.setVisibility(View.GONE);
                        mPayMoneyJudgeLinear.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // The yes button sets 1 and shows the condition row, which isSave then requires. The no
        // button sets 0 and hides it.
        mAdvanceSalaryJudgeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.addPostRecruit_advanceSalaryYes_radio:
                        advanceSalary = "1";
                        mAdvanceSalaryConditionLinear.setVisibility(View.VISIBLE);
                        break;
                    case R.id.addPostRecruit_advanceSalaryNo_radio:
                        advanceSalary = "0";
                        mAdvanceSalaryConditionLinear.setVisibility(View.GONE);
                        break;
                }
            }
        });
        //保存
        mTopTitle.setRightTextOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSave must run first because it fills the *Value fields that uploadNoPicture
                // sends. A non-empty picture list goes through the upload, which calls
                // uploadNoPicture itself. Otherwise the environment is empty.
                if (isSave()) {
                    if (mPicture.size() != 0) {
                        uploadWithPicture();
                    } else {
                        uploadNoPicture("");
                    }
                }
            }
        });
    }

    /**
     * @Description: 上传职位信息
     */
    private void uploadNoPicture(String environment) {
        // Builds one map from shared fields taken from postBaseModel, fields specific to the form
        // type, the selected tag names, the environment string and the addresses. It posts the map
        // to the add endpoint, or adds postId and posts to the update endpoint.
        Map<String, Object> recruitMap = new HashMap<>();
        recruitMap.put("customer_id", postBaseModel.getCompanyId());
        recruitMap.put("postTypeList", selectSkillIdList);
        //公共参数
        recruitMap.put("score", postBaseModel.getPostCoefficient());//系数
        recruitMap.put("job_category", postBaseModel.getPostType());//职位类别
        recruitMap.put("ensure_days", postBaseModel.getGuaranteeDay());//保证天数
        recruitMap.put("commission_days", postBaseModel.getMoneyStopDay());//暂停提成天数
        recruitMap.put("continue_days", postBaseModel.getContinueDay());//持续天数
        recruitMap.put("autoSwitchFlag", postBaseModel.getOfflineState());//离线状态
        //输入的内容
        recruitMap.put("post_name", postNameValue);
        recruitMap.put("work_content", postContentValue);
        recruitMap.put("takePhone", phoneState);
        recruitMap.put("pose", standSitState);
        if (contractor.equals(postBaseModel.getPostType())) {
            recruitMap.put("work_time", workTimeStartValue + "-" + workTimeEndValue);
            recruitMap.put("day_work_money", salaryStandardValue);
            // Sends only the text after the first slash of the chosen unit. A unit with no slash
            // sends no day_work_money_unit key.
            if (salaryUnitValue.contains("/")) {
                String unit = salaryUnitValue.split("[/]")[1];
                recruitMap.put("day_work_money_unit", unit);
            }
            recruitMap.put("day_work_money_time", salaryBalanceValue);
            // partAgeValue is "start-end" taken from the combined text. An unlimited start becomes
            // 0 and an unlimited end becomes 100, and the same range goes to both the man and
            // woman keys. For example, unlimited-40 sends a begin of 0 and an end of 40.
            String[] age = partAgeValue.split("[-]");
            if (unlimited.equals(age[0])) {
                recruitMap.put("man_age_begin", "0");
                recruitMap.put("woman_age_begin", "0");
            } else {
                recruitMap.put("man_age_begin", age[0]);
                recruitMap.put("woman_age_begin", age[0]);
            }
            if (unlimited.equals(age[1])) {
                recruitMap.put("man_age_end", "100");
                recruitMap.put("woman_age_end", "100");
            } else {
                recruitMap.put("man_age_end", age[1]);
                recruitMap.put("woman_age_end", age[1]);
            }
            recruitMap.put("sex", partSexValue);
            recruitMap.put("education", partEducationValue);
            // An unlimited height start is sent as 0 and an unlimited end as 500. For example,
            // 160-unlimited sends 160 and 500.
            String[] height = partHeightValue.split("[-]");
            if (unlimited.equals(height[0])) {
                recruitMap.put("height1", "0");
            } else {
                recruitMap.put("height1", height[0]);
            }
            if (unlimited.equals(height[1])) {
                recruitMap.put("height2", "500");
            } else {
                recruitMap.put("height2", height[1]);
            }
        } else {
            recruitMap.put("salaryMode", salaryArithmeticValue);
            recruitMap.put("payDay", salaryDateValue);
            recruitMap.put("all_money", salarySynthesizeValue);
            recruitMap.put("sex", sexRequire);
            // Sends only the age keys of the chosen sex. The unlimited choice sends all four keys.
            switch (sexRequire) {
                case unlimited:
                    recruitMap.put("man_age_begin", manAgeStartValue);
                    recruitMap.put("man_age_end", manAgeEndValue);
                    recruitMap.put("woman_age_begin", womanAgeStartValue);
                    recruitMap.put("woman_age_end", womanAgeEndValue);
                    break;
                case man:
                    recruitMap.put("man_age_begin", manAgeStartValue);
                    recruitMap.put("man_age_end", manAgeEndValue);
                    break;
                case woman:
                    recruitMap.put("woman_age_begin", womanAgeStartValue);
                    recruitMap.put("woman_age_end", womanAgeEndValue);
                    break;
            }
            recruitMap.put("other_requirement", otherRequireValue);
            recruitMap.put("post_classes", workShiftValue);
            recruitMap.put("work_time", workLengthValue);
            recruitMap.put("beOffMode", workRestValue);
            recruitMap.put("eatAndLive", eatHomeValue);
            recruitMap.put("healthExamine", physicalJudge);
            recruitMap.put("healthExamineMoney", physicalMoneyValue);
            recruitMap.put("healthExamineClaim", payMoney);
            recruitMap.put("advanceFlag", advanceSalary);
            recruitMap.put("advanceRequire", advanceSalaryConditionValue);
            recruitMap.put("otherWelfare", otherWelfareValue);
        }
        //福利标签
        List<String> welfareListMap = new ArrayList<>();
        for (int i = 0; i < mWelfareList.size(); i++) {
            if (mWelfareList.get(i).isSelect()) {
                welfareListMap.add(mWelfareList.get(i).getName());
            }
        }
        recruitMap.put("welfareList", welfareListMap);
        recruitMap.put("environment", environment);
        //添加工作地址
        List<Map<String, String>> addressList = new ArrayList<>();
        for (int i = 0; i < selectAddressList.size(); i++) {
            SelectAddressModel selectAddressModel = selectAddressList.get(i);
            Map<String, String> addressMap = new HashMap<>();
            addressMap.put("province", selectAddressModel.getProvince());
            addressMap.put("city", selectAddressModel.getCity());
            addressMap.put("district", selectAddressModel.getDistrict());
            addressMap.put("work_address", selectAddressModel.getAddress());
            addressMap.put("lat", selectAddressModel.getLat());
            addressMap.put("lng", selectAddressModel.getLng());
            addressList.add(addressMap);
        }
        recruitMap.put("addressList", addressList);
        String savePostUrl;
        // An empty post id means a new post. An existing id picks the update endpoint and is also
        // sent as postId.
        if (TextUtils.isEmpty(postBaseModel.getPostId())) {
            //添加
            savePostUrl = HttpUrl.getInstance().getAddPostChange();
        } else {
            //编辑
            recruitMap.put("postId", postBaseModel.getPostId());
            savePostUrl = HttpUrl.getInstance().getUpdatePostChange();
        }
        progressDialog.show();
        xUtils.normalPostHttpNo(savePostUrl, recruitMap,
                new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String msg) {
                        progressDialog.dismiss();
                        CommonUtils.newInstance().disposeJson(msg);
                        // Code 0 means success. The screen closes together with the earlier
                        // AddPostBaseActivity, reached through its static context when that is
                        // set. Any other code leaves the form open.
                        if ("0".equals(code)) {
                            if (AddPostBaseActivity.context != null) {
                                AddPostBaseActivity.context.finish();
                            }
                            finish();
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // A failed request only dismisses the dialog, so the form stays open and
                        // can be saved again.
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * @Description: 将图片上传到服务器
     */
    private void uploadWithPicture() {
        // Uploads the current picture list under the tag ERP. The success callback decides whether
        // the save request follows.
        xUtils.uploadPicture(mPicture, "ERP", new UploadPictureInterface() {

            @Override
            public void onSuccess(String result, SelectPictureModel selectPictureModel, String pathCode) {
                // A pathCode of 0 passes the result string as the environment value and starts the
                // save request. Any other code stops here.
                if ("0".equals(pathCode)) {
                    uploadNoPicture(result);
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shows a toast and stops without saving the post.
                ToastUtil.showShort("图片上传失败");
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick({R.id.addPostRecruit_addressAdd_text, R.id.addPostRecruit_salaryUnit_text,
            R.id.addPostRecruit_workTimeStart_text, R.id.addPostRecruit_workTimeEnd_text,
            R.id.addPostRecruit_salaryArithmetic_text, R.id.addPostRecruit_salaryDate_text,
            R.id.addPostRecruit_salaryBalance_text, R.id.addPostRecruit_salarySynthesize_text,
            R.id.addPostRecruit_workShift_text, R.id.addPostRecruit_workRest_text,
            R.id.addPostRecruit_customerWelfare_text, R.id.addPostRecruit_payMoneyOne_text,
            R.id.addPostRecruit_payMoneyTwo_text, R.id.addPostRecruit_payMoneyThree_text,
            R.id.addPostRecruit_payMoneySix_text, R.id.addPostRecruit_payMoneyTwelve_text,
            R.id.addPostRecruit_payMoneyNo_text, R.id.addPostRecruit_requirePartClick_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens address selection. The chosen address comes back through onActivityResult.
            case R.id.addPostRecruit_addressAdd_text:
                //添加地址
                SelectAddressActivity.actionStart(AddPostRecruitActivity.this, "",
                        "", "", "add");
                break;
            case R.id.addPostRecruit_customerWelfare_text:
                //自定义福利标签
                MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_customer_welfare, 0, new MyShowDialog.BottomDialogInterface() {

                    @Override
                    public void getLayout(View bottomLayout, final Dialog dialog) {
                        final TextView countText = bottomLayout.findViewById(R.id.dialogCustomerWelfare_count_text);
                        final EditText welfareEdit = bottomLayout.findViewById(R.id.dialogCustomerWelfare_welfare_edit);
                        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's EditText interact with
                        // the soft keyboard opened just below.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        TextView cancelText = bottomLayout.findViewById(R.id.dialogCustomerWelfare_cancel_text);
                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //隐藏键盘
                                CommonUtils.newInstance().hideInput(AddPostRecruitActivity.this);
                                dialog.dismiss();
                            }
                        });
                        //EditText获取焦点并显示软键盘
                        CommonUtils.newInstance().showInput(welfareEdit);
                        welfareEdit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // Trimmed text longer than six characters is cut to the first six
                                // and the cursor is moved to the end. That setText triggers
                                // afterTextChanged again, which then finds length 6 and shows 6/6.
                                String wel = editable.toString().trim();
                                if (wel.length() > 6) {
                                    welfareEdit.setText(wel.substring(0, 6));
                                    welfareEdit.setSelection(6);
                                    countText.setText("6/6");
                                } else {
                                    countText.setText(wel.length() + "/6");
                                }
                            }
                        });
                        TextView sureText = bottomLayout.findViewById(R.id.dialogCustomerWelfare_sure_text);
                        sureText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String customerWelfare = welfareEdit.getText().toString().trim();
                                // Rejects empty text and any name already in mWelfareList,
                                // dictionary or custom. A new tag is added unselected and joins
                                // the record list only when it is tapped.
                                if (TextUtils.isEmpty(customerWelfare)) {
                                    ToastUtil.showShort("请填写福利标签");
                                    return;
                                }
                                //不能与之前福利标签重名
                                for (int i = 0; i < mWelfareList.size(); i++) {
                                    if (customerWelfare.equals(mWelfareList.get(i).getName())) {
                                        ToastUtil.showShort("该福利标签已存在");
                                        return;
                                    }
                                }
                                dialog.dismiss();
                                //隐藏键盘
                                CommonUtils.newInstance().hideInput(AddPostRecruitActivity.this);
                                PostWelfareModel postWelfareModel = new PostWelfareModel();
                                postWelfareModel.setName(customerWelfare);
                                mWelfareList.add(postWelfareModel);//添加到福利标签中
                                mWelfareAdapter.notifyDataChanged();
                            }
                        });

                    }
                });
                break;
            // Each pay-month button sets payMoney to its month count and leaves only its own view
            // selected.
            case R.id.addPostRecruit_payMoneyNo_text:
                payMoney = "0";
                mPayMoneyNoText.setSelected(true);
                mPayMoneyOneText.setSelected(false);
                mPayMoneyTwoText.setSelected(false);
                mPayMoneyThreeText.setSelected(false);
                mPayMoneySixText.setSelected(false);
                mPayMoneyTwelveText.setSelected(false);
                break;
            case R.id.addPostRecruit_payMoneyOne_text:
                payMoney = "1";
                mPayMoneyNoText.setSelected(false);
                mPayMoneyOneText.setSelected(true);
                mPayMoneyTwoText.setSelected(false);
                mPayMoneyThreeText.setSelected(false);
                mPayMoneySixText.setSelected(false);
                mPayMoneyTwelveText.setSelected(false);
                break;
            case R.id.addPostRecruit_payMoneyTwo_text:
                payMoney = "2";
                mPayMoneyNoText.setSelected(false);
                mPayMoneyOneText.setSelected(false);
                mPayMoneyTwoText.setSelected(true);
                mPayMoneyThreeText.setSelected(false);
                mPayMoneySixText.setSelected(false);
                mPayMoneyTwelveText.setSelected(false);
                break;
            case R.id.addPostRecruit_payMoneyThree_text:
                payMoney = "3";
                mPayMoneyNoText.setSelected(false);
                mPayMoneyOneText.setSelected(false);
                mPayMoneyTwoText.setSelected(false);
                mPayMoneyThreeText.setSelected(true);
                mPayMoneySixText.setSelected(false);
                mPayMoneyTwelveText.setSelected(false);
                break;
            case R.id.addPostRecruit_payMoneySix_text:
                payMoney = "6";
                mPayMoneyNoText.setSelected(false);
                mPayMoneyOneText.setSelected(false);
                mPayMoneyTwoText.setSelected(false);
                mPayMoneyThreeText.setSelected(false);
                mPayMoneySixText.setSelected(true);
                mPayMoneyTwelveText.setSelected(false);
                break;
            case R.id.addPostRecruit_payMoneyTwelve_text:
                payMoney = "12";
                mPayMoneyNoText.setSelected(false);
                mPayMoneyOneText.setSelected(false);
                mPayMoneyTwoText.setSelected(false);
                mPayMoneyThreeText.setSelected(false);
                mPayMoneySixText.setSelected(false);
                mPayMoneyTwelveText.setSelected(true);
                break;
            case R.id.addPostRecruit_requirePartClick_linear:
                //招聘要求
                initCustomOptionPicker();
                break;
            case R.id.addPostRecruit_salaryUnit_text:
                //工资标准
                CommonUtils.newInstance().hideInput(AddPostRecruitActivity.this);
                // Each list picker hides the keyboard, opens on the remembered index, and on
                // selection stores the index and shows the text. An empty list does nothing.
                CommonUtils.newInstance().conditionSelect(AddPostRecruitActivity.this, salaryStandardList, salaryStandardIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        if (salaryStandardList.size() > 0) {
                            //记录位置
                            salaryStandardIndex = index;
                            mSalaryUnitText.setText(salaryStandardList.get(index));

                        }
                    }
                });
                break;
            case R.id.addPostRecruit_salaryBalance_text:
                //工资标准结薪方式
                CommonUtils.newInstance().hideInput(AddPostRecruitActivity.this);
                CommonUtils.newInstance().conditionSelect(AddPostRecruitActivity.this, salaryBalanceList, salaryBalanceIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        if (salaryBalanceList.size() > 0) {
                            //记录位置
                            salaryBalanceIndex = index;
                            mSalaryBalanceText.setText(salaryBalanceList.get(index));

                        }
                    }
                });
                break;
            case R.id.addPostRecruit_salaryArithmetic_text:
                //工资核算周期
                CommonUtils.newInstance().hideInput(AddPostRecruitActivity.this);
                CommonUtils.newInstance().conditionSelect(AddPostRecruitActivity.this, salaryArithmeticList, salaryArithmeticIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        if (salaryArithmeticList.size() > 0) {
                            //记录位置
                            salaryArithmeticIndex = index;
                            mSalaryArithmeticText.setText(salaryArithmeticList.get(index));

                        }
                    }
                });
                break;
            case R.id.addPostRecruit_salaryDate_text:
                //结薪日
                CommonUtils.newInstance().hideInput(AddPostRecruitActivity.this);
                // Only the third column flag is set and the format is dd, so the pay-day text
                // receives a day value.
                CommonUtils.newInstance().dateSelect(AddPostRecruitActivity.this,
                        calendarSalary, new boolean[]{false, false, true,
                                false, false, false}, "dd", new CommonUtils.OnTimeInterface() {
                            @Override
                            public void timeListener(String data) {
                                mSalaryDateText.setText(data);
                            }
                        });
                break;
            case R.id.addPostRecruit_salarySynthesize_text:
                //综合薪资
                CommonUtils.newInstance().hideInput(AddPostRecruitActivity.this);
                CommonUtils.newInstance().conditionSelect(AddPostRecruitActivity.this, salarySynthesizeList, salarySynthesizeIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        if (salarySynthesizeList.size() > 0) {
                            //记录位置
                            salarySynthesizeIndex = index;
                            mSalarySynthesizeText.setText(salarySynthesizeList.get(index));

                        }
                    }
                });
                break;
            case R.id.addPostRecruit_workShift_text:
                //倒班方式
                CommonUtils.newInstance().hideInput(AddPostRecruitActivity.this);
                CommonUtils.newInstance().conditionSelect(AddPostRecruitActivity.this, workShiftList, workShiftIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        if (workShiftList.size() > 0) {
                            //记录位置
                            workShiftIndex = index;
                            mWorkShiftText.setText(workShiftList.get(index));
                        }
                    }
                });
                break;
            case R.id.addPostRecruit_workRest_text:
                //休班模式
                CommonUtils.newInstance().hideInput(AddPostRecruitActivity.this);
                CommonUtils.newInstance().conditionSelect(AddPostRecruitActivity.this, workRestList, workRestIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        if (workRestList.size() > 0) {
                            //记录位置
                            workRestIndex = index;
                            mWorkRestText.setText(workRestList.get(index));

                        }
                    }
                });
                break;
            case R.id.addPostRecruit_workTimeStart_text:
                //开始工作时间点击事件
                CommonUtils.newInstance().hideInput(AddPostRecruitActivity.this);
                // Both work-time pickers share mCalendar and set only the fourth and fifth column
                // flags with the HH:mm format. Start and end are not compared here.
                CommonUtils.newInstance().dateSelect(AddPostRecruitActivity.this, mCalendar,
                        new boolean[]{false, false, false, true, true, false}, "HH:mm", new CommonUtils.OnTimeInterface() {
                            @Override
                            public void timeListener(String data) {
                                mWorkTimeStartText.setText(data);
                            }
                        });
                break;
            case R.id.addPostRecruit_workTimeEnd_text:
                //结束工作时间点击事件
                CommonUtils.newInstance().hideInput(AddPostRecruitActivity.this);
                CommonUtils.newInstance().dateSelect(AddPostRecruitActivity.this, mCalendar,
                        new boolean[]{false, false, false, true, true, false}, "HH:mm", new CommonUtils.OnTimeInterface() {
                            @Override
                            public void timeListener(String data) {
                                mWorkTimeEndText.setText(data);
                            }
                        });
                break;
        }
    }

    /**
     * 信息完善保存验证
     */
    private boolean isSave() {
        //公用数据---
        postNameValue = mPostNameEdit.getText().toString().trim();
        // Reads every widget, hidden ones included, so all the *Value fields are refreshed
        // whichever form is shown.
        postContentValue = mPostContentEdit.getText().toString().trim();
        workTimeStartValue = mWorkTimeStartText.getText().toString().trim();
        workTimeEndValue = mWorkTimeEndText.getText().toString().trim();
        salaryStandardValue = mSalaryStandardEdit.getText().toString().trim();
        salaryUnitValue = mSalaryUnitText.getText().toString().trim();
        salaryBalanceValue = mSalaryBalanceText.getText().toString().trim();
        salaryArithmeticValue = mSalaryArithmeticText.getText().toString().trim();
        salaryDateValue = mSalaryDateText.getText().toString().trim();
        salarySynthesizeValue = mSalarySynthesizeText.getText().toString().trim();
        manAgeStartValue = mManAgeStartEdit.getText().toString().trim();
        manAgeEndValue = mManAgeEndEdit.getText().toString().trim();
        womanAgeStartValue = mWomanAgeStartEdit.getText().toString().trim();
        womanAgeEndValue = mWomanAgeEndEdit.getText().toString().trim();
        otherRequireValue = mOtherRequireEdit.getText().toString().trim();
        partAgeValue = mPartAgeText.getText().toString().trim();
        partSexValue = mPartSexText.getText().toString().trim();
        partHeightValue = mPartHeightText.getText().toString().trim();
        partEducationValue = mPartEducationText.getText().toString().trim();
        workShiftValue = mWorkShiftText.getText().toString().trim();
        workLengthValue = mWorkLengthEdit.getText().toString().trim();
        workRestValue = mWorkRestText.getText().toString().trim();
        eatHomeValue = mEatHomeEdit.getText().toString().trim();
        physicalMoneyValue = mPhysicalMoneyEdit.getText().toString().trim();
        advanceSalaryConditionValue = mAdvanceSalaryConditionEdit.getText().toString().trim();
        welfareListValue = mWelfareListText.getText().toString().trim();
        welfareDetailValue = mWelfareDetailText.getText().toString().trim();
        otherWelfareValue = mOtherWelfareEdit.getText().toString().trim();

        //判断标准
        if (TextUtils.isEmpty(postNameValue)) {
            ToastUtil.showShort("职位名称没有值");
            return false;
        }
        if (TextUtils.isEmpty(postContentValue)) {
            ToastUtil.showShort("工作内容没有值");
            return false;
        }
        // The contractor form requires only the two work times and the wage amount among its own
        // fields.
        if (contractor.equals(postBaseModel.getPostType())) {
            if (TextUtils.isEmpty(workTimeStartValue)) {
                ToastUtil.showShort("工作时间没有值");
                return false;
            }
            if (TextUtils.isEmpty(workTimeEndValue)) {
                ToastUtil.showShort("工作时间没有值");
                return false;
            }
            if (TextUtils.isEmpty(salaryStandardValue)) {
                ToastUtil.showShort("工资标准没有值");
                return false;
            }
        } else {
            switch (sexRequire) {
                case unlimited:
                    if (TextUtils.isEmpty(manAgeStartValue)) {
                        ToastUtil.showShort("男性起始年龄没有值");
                        return false;
                    }
                    if (TextUtils.isEmpty(manAgeEndValue)) {
                        ToastUtil.showShort("男性结束年龄没有值");
                        return false;
                    }
                    if (TextUtils.isEmpty(womanAgeStartValue)) {
                        ToastUtil.showShort("女性起始年龄没有值");
                        return false;
                    }
                    if (TextUtils.isEmpty(womanAgeEndValue)) {
                        ToastUtil.showShort("女性结束年龄没有值");
                        return false;
                    }
                    // Compares the end and start as numbers. For example, 30 to 25 is rejected,
                    // while 30 to 30 passes.
                    if (Integer.valueOf(manAgeEndValue) < Integer.valueOf(manAgeStartValue)) {
                        ToastUtil.showShort("男性年龄范围填写不正确");
                        return false;
                    }
                    if (Integer.valueOf(womanAgeEndValue) < Integer.valueOf(womanAgeStartValue)) {
                        ToastUtil.showShort("女性年龄范围填写不正确");
                        return false;
                    }
                    break;
                case man:
                    if (TextUtils.isEmpty(manAgeStartValue)) {
                        ToastUtil.showShort("男性起始年龄没有值");
                        return false;
                    }
                    if (TextUtils.isEmpty(manAgeEndValue)) {
                        ToastUtil.showShort("男性结束年龄没有值");
                        return false;
                    }
                    if (Integer.valueOf(manAgeEndValue) < Integer.valueOf(manAgeStartValue)) {
                        ToastUtil.showShort("男性年龄范围填写不正确");
                        return false;
                    }
                    break;
                case woman:
                    if (TextUtils.isEmpty(womanAgeStartValue)) {
                        ToastUtil.showShort("女性性起始年龄没有值");
                        return false;
                    }
                    if (TextUtils.isEmpty(womanAgeEndValue)) {
                        ToastUtil.showShort("女性性结束年龄没有值");
                        return false;
                    }
                    if (Integer.valueOf(womanAgeEndValue) < Integer.valueOf(womanAgeStartValue)) {
                        ToastUtil.showShort("女性年龄范围填写不正确");
                        return false;
                    }
                    break;
            }
            if (TextUtils.isEmpty(salaryArithmeticValue)) {
                ToastUtil.showShort("工资模式没有值");
                return false;
            }
            if (TextUtils.isEmpty(salaryDateValue)) {
                ToastUtil.showShort("结薪日没有值");
                return false;
            }
            if (TextUtils.isEmpty(salarySynthesizeValue)) {
                ToastUtil.showShort("综合薪资没有值");
                return false;
            }
            if (TextUtils.isEmpty(workShiftValue)) {
                ToastUtil.showShort("倒班方式没有值");
                return false;
            }
            if (TextUtils.isEmpty(workLengthValue)) {
                ToastUtil.showShort("工作时长没有值");
                return false;
            }
            if (TextUtils.isEmpty(workRestValue)) {
                ToastUtil.showShort("休班模式没有值");
                return false;
            }
            if (TextUtils.isEmpty(eatHomeValue)) {
                ToastUtil.showShort("吃住情况没有值");
                return false;
            }
            // The fee is required only when physicalJudge is 1. The advance condition is required
            // only when advanceSalary is 1.
            if (judgeOne.equals(physicalJudge) && TextUtils.isEmpty(physicalMoneyValue)) {
                ToastUtil.showShort("体检费用没有值");
                return false;
            }

            if (judgeOne.equals(advanceSalary) && TextUtils.isEmpty(advanceSalaryConditionValue)) {
                ToastUtil.showShort("预支条件没有值");
                return false;
            }

        }
        // At least one address is required for both forms. The list reference is replaced with the
        // adapter's data before the upload reads it.
        selectAddressList = addressAdapter.getAllData();
        if (selectAddressList.size() == 0) {
            ToastUtil.showShort("工作地址没有值");
            return false;
        }
        return true;
    }

    /**
     * @Description: 招聘要求picker
     */
    private void initCustomOptionPicker() {
        //条件选择器
        mPvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Called through returnData from the confirm button. It ignores its option arguments
            // and rebuilds all four summary texts from the saved slots, because the wheels show
            // only the active tab while the slots hold every tab.
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                //取记录的各项位置
                String manStart = mAgeOneList.get(mIndexList.get(0));
                String manEnd = mAgeTwoList.get(mIndexList.get(0)).get(mIndexTwoList.get(0));
                mPartAgeText.setText(manStart + "-" + manEnd);
                String sex = mSexList.get(mIndexList.get(1));
                mPartSexText.setText(sex);
                String education = mEducationList.get(mIndexList.get(2));
                mPartEducationText.setText(education);
                String heightStart = mHeightOneList.get(mIndexList.get(3));
                String heightEnd = mHeightTwoList.get(mIndexList.get(3)).get(mIndexTwoList.get(1));
                mPartHeightText.setText(heightStart + "-" + heightEnd);
            }
        }).setLayoutRes(R.layout.picker_customer_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Fills the tab labels from the saved slots so a reopened picker shows the
                // previous choice.
                TextView sureText = v.findViewById(R.id.customerPicker_sure_text);
                TextView cancelText = v.findViewById(R.id.customerPicker_cancel_text);
                final LinearLayout ageLinear = v.findViewById(R.id.customerPicker_age_linear);
                mAgeText = v.findViewById(R.id.customerPicker_age_text);
                final LinearLayout sexLinear = v.findViewById(R.id.customerPicker_sex_linear);
                mSexText = v.findViewById(R.id.customerPicker_sex_text);
                final LinearLayout educationLinear = v.findViewById(R.id.customerPicker_education_linear);
                mEducationText = v.findViewById(R.id.customerPicker_education_text);
                final LinearLayout heightLinear = v.findViewById(R.id.customerPicker_height_linear);
                mHeightText = v.findViewById(R.id.customerPicker_height_text);
                String manStart = mAgeOneList.get(mIndexList.get(0));
                String manEnd = mAgeTwoList.get(mIndexList.get(0)).get(mIndexTwoList.get(0));
                mAgeText.setText(manStart + "-" + manEnd);
                String sex = mSexList.get(mIndexList.get(1));
                mSexText.setText(sex);
                String education = mEducationList.get(mIndexList.get(2));
                mEducationText.setText(education);
                String heightStart = mHeightOneList.get(mIndexList.get(3));
                String heightEnd = mHeightTwoList.get(mIndexList.get(3)).get(mIndexTwoList.get(1));
                mHeightText.setText(heightStart + "-" + heightEnd);
                //年龄
                ageLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Swaps the wheels to the two-level age lists and restores the saved
                        // positions. The white background marks the active tab.
                        mIndex = 0;
                        mIndexTwo = 0;
                        mPvCustomOptions.setPicker(mAgeOneList, mAgeTwoList);
                        mPvCustomOptions.setSelectOptions(mIndexList.get(mIndex), mIndexTwoList.get(mIndexTwo));
                        //设置背景
                        ageLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.white));
                        sexLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.gray_search));
                        educationLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.gray_search));
                        heightLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.gray_search));
                    }
                });
                //性别
                sexLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sex and education use a single wheel, so only mIndex changes and the
                        // second-wheel slot is left alone.
                        mIndex = 1;
                        mPvCustomOptions.setPicker(mSexList);
                        mPvCustomOptions.setSelectOptions(mIndexList.get(mIndex));
                        //设置背景
                        ageLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.gray_search));
                        sexLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.white));
                        educationLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.gray_search));
                        heightLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.gray_search));
                    }
                });
                //学历
                educationLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIndex = 2;
                        mPvCustomOptions.setPicker(mEducationList);
                        mPvCustomOptions.setSelectOptions(mIndexList.get(mIndex));
                        //设置背景
                        ageLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.gray_search));
                        sexLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.gray_search));
                        educationLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.white));
                        heightLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.gray_search));
                    }
                });
                //身高
                heightLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Swaps the wheels to the height lists and restores both saved positions.
                        mIndex = 3;
                        mIndexTwo = 1;
                        mPvCustomOptions.setPicker(mHeightOneList, mHeightTwoList);
                        mPvCustomOptions.setSelectOptions(mIndexList.get(mIndex), mIndexTwoList.get(mIndexTwo));
                        //设置背景
                        ageLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.gray_search));
                        sexLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.gray_search));
                        educationLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.gray_search));
                        heightLinear.setBackgroundColor(ContextCompat.getColor(AddPostRecruitActivity.this, R.color.white));
                    }
                });

                sureText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks the saved ranges and skips the check when either end is
                        // unlimited. For example, 40-30 is blocked, while unlimited-30 passes.
                        // Only a valid choice reaches returnData and dismiss.
                        String manStart = mAgeOneList.get(mIndexList.get(0));
                        String manEnd = mAgeTwoList.get(mIndexList.get(0)).get(mIndexTwoList.get(0));
                        if (!unlimited.equals(manStart) && !unlimited.equals(manEnd)) {
                            if (Integer.valueOf(manEnd) < Integer.valueOf(manStart)) {
                                ToastUtil.showShort("年龄范围选择不准确");
                                return;
                            }
                        }
                        String heightStart = mHeightOneList.get(mIndexList.get(3));
                        String heightEnd = mHeightTwoList.get(mIndexList.get(3)).get(mIndexTwoList.get(1));
                        if (!unlimited.equals(heightStart) && !unlimited.equals(heightEnd)) {
                            if (Integer.valueOf(heightEnd) < Integer.valueOf(heightStart)) {
                                ToastUtil.showShort("身高范围选择不准确");
                                return;
                            }
                        }
                        mPvCustomOptions.returnData();
                        mPvCustomOptions.dismiss();
                    }
                });
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPvCustomOptions.dismiss();
                    }
                });
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int option1, int option2, int option3) {
                // Stores the wheel positions into the active tab's slots and updates its label as
                // the wheels move. For example, on the height tab, positions 70 and 80 set the
                // third mIndexList slot and the second mIndexTwoList slot and show 169-179.
                switch (mIndex) {
                    case 0:
                        mIndexList.set(mIndex, option1);
                        mIndexTwoList.set(mIndexTwo, option2);
                        mAgeText.setText(mAgeOneList.get(option1) + "-"
                                + mAgeTwoList.get(option1).get(option2));
                        break;
                    case 1:
                        mIndexList.set(mIndex, option1);
                        mSexText.setText(mSexList.get(option1));
                        break;
                    case 2:
                        mIndexList.set(mIndex, option1);
                        mEducationText.setText(mEducationList.get(option1));
                        break;
                    case 3:
                        mIndexList.set(mIndex, option1);
                        mIndexTwoList.set(mIndexTwo, option2);
                        mHeightText.setText(mHeightOneList.get(option1) + "-"
                                + mHeightTwoList.get(option1).get(option2));
                        break;

                }

            }
        }).setSelectOptions(mIndexList.get(0), mIndexTwoList.get(0))
                .setOutSideCancelable(false)//点击屏幕不消失
                .build();
        // A new picker is built on each opening and starts on age data, so the active tab is
        // reset to age.
        mIndex = 0;
        mIndexTwo = 0;
        // Loads the age lists into the wheels to match the age tab. The builder's setSelectOptions
        // has already given the saved age positions.
        mPvCustomOptions.setPicker(mAgeOneList, mAgeTwoList);
        mPvCustomOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 2002 is read. The extras become a new address model
        // at the end of the list.
        if (resultCode == RESULT_OK && requestCode == 2002) {
            //添加的地址
            String address = data.getStringExtra("address");
            String lat = data.getStringExtra("lat");
            String lng = data.getStringExtra("lng");
            String locationCity = data.getStringExtra("locationCity");
            String locationDistrict = data.getStringExtra("locationDistrict");
            String locationProvince = data.getStringExtra("locationProvince");
            SelectAddressModel selectAddressModel = new SelectAddressModel();
            selectAddressModel.setAddress(address);
            selectAddressModel.setLat(lat);
            selectAddressModel.setLng(lng);
            selectAddressModel.setCity(locationCity);
            selectAddressModel.setDistrict(locationDistrict);
            selectAddressModel.setProvince(locationProvince);
            selectAddressList.add(selectAddressModel);
            addressAdapter.notifyDataSetChanged();
            //ScrollView作用域中执行滑动到底部
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });

        }

    }

    /**
     * 开启活动
     */
    public static void actionStart(Context context, PostBaseModel postBaseModel
            , List<String> selectSkillList) {
        // The Serializable cast selects that putExtra overload, so the list's runtime class must
        // be serializable. The other extra name must match what initView reads.
        Intent intent = new Intent(context, AddPostRecruitActivity.class);
        intent.putExtra("postBaseModel", postBaseModel);
        intent.putExtra("selectSkillIdList", (Serializable) selectSkillList);
        context.startActivity(intent);
    }
}
