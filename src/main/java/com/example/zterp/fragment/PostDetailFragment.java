/*
 * Shows one job post's details inside PostDetailActivity and lets the user act on it. onCreateView
 * inflates the layout once. initView reads the argument model and the host activity's post id and
 * person info. setData posts the id to the post-detail endpoint, fills the views from the returned
 * PostInfoBean, and saves company, contact and post-name values for later clicks. onViewClicked
 * opens company or contact screens, broadcasts a remark event, or starts the apply flow. When the
 * person info carries the talent-pool tag, that flow goes through DialogPostActivity and
 * onActivityResult; addPerson then asks for confirmation and addPersonToPost submits the
 * assignment.
 */
package com.example.zterp.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.AdviserApplyActivity;
import com.example.zterp.activity.BigPictureActivity;
import com.example.zterp.activity.CompanyDetailActivity;
import com.example.zterp.activity.DialogPostActivity;
import com.example.zterp.activity.PeopleDetailActivity;
import com.example.zterp.activity.PostDetailActivity;
import com.example.zterp.adapter.RecyclerPictureAdapter;
import com.example.zterp.adapter.SelectAddressAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.DialogPostModel;
import com.example.zterp.model.ItemInfoModel;
import com.example.zterp.model.MyPersonModel;
import com.example.zterp.model.PostDetailModel;
import com.example.zterp.model.SelectAddressModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class PostDetailFragment extends BaseFragment {

    @BindView(R.id.postDetailFragment_salaryArithmetic_text)
    TextView salaryArithmeticText;
    @BindView(R.id.postDetailFragment_salaryAll_text)
    TextView salaryAllText;
    @BindView(R.id.postDetailFragment_workTime_text)
    TextView mWorkTimeText;
    @BindView(R.id.postDetailFragment_salaryStandard_text)
    TextView mSalaryStandardText;
    @BindView(R.id.postDetailFragment_salaryBalance_text)
    TextView mSalaryBalanseText;
    @BindView(R.id.postDetailFragment_agePart_text)
    TextView agePartText;
    @BindView(R.id.postDetailFragment_sexPart_text)
    TextView sexPartText;
    @BindView(R.id.postDetailFragment_educationPart_text)
    TextView educationPartText;
    @BindView(R.id.postDetailFragment_heightPart_text)
    TextView heightPartText;
    @BindView(R.id.postDetailFragment_postName_text)
    TextView mPostNameText;
    @BindView(R.id.postDetailFragment_postSalary_text)
    TextView mPostSalaryText;
    @BindView(R.id.postDetailFragment_postType_text)
    TextView mPostTypeText;
    @BindView(R.id.postDetailFragment_postCoefficient_text)
    TextView mPostCoefficientText;
    @BindView(R.id.postDetailFragment_postTime_text)
    TextView mPostTimeText;
    @BindView(R.id.postDetailFragment_workContent_text)
    TextView mWorkContentText;
    @BindView(R.id.postDetailFragment_phoneJudge_text)
    TextView mPhoneJudgeText;
    @BindView(R.id.postDetailFragment_sitStand_text)
    TextView mSitStandText;
    @BindView(R.id.postDetailFragment_salaryDay_text)
    TextView mSalaryDayText;
    @BindView(R.id.postDetailFragment_sexRequire_text)
    TextView mSexRequireText;
    @BindView(R.id.postDetailFragment_otherRequire_text)
    TextView mOtherRequireText;
    @BindView(R.id.postDetailFragment_workShift_text)
    TextView mWorkShiftText;
    @BindView(R.id.postDetailFragment_workLength_text)
    TextView mWorkLengthText;
    @BindView(R.id.postDetailFragment_workRest_text)
    TextView mWorkRestText;
    @BindView(R.id.postDetailFragment_eatHome_text)
    TextView mEatHomeText;
    @BindView(R.id.postDetailFragment_physicalMoney_text)
    TextView mPhysicalMoneyText;
    @BindView(R.id.postDetailFragment_physicalJudge_text)
    TextView mPhysicalJudgeText;
    @BindView(R.id.postDetailFragment_payMoneyJudge_text)
    TextView mPayMoneyJudgeText;
    @BindView(R.id.postDetailFragment_advanceSalaryJudge_text)
    TextView mAdvanceSalaryJudgeText;
    @BindView(R.id.postDetailFragment_advanceSalaryCondition_text)
    TextView mAdvanceSalaryConditionText;
    @BindView(R.id.postDetailFragment_addressList_view)
    ScrollViewWithListView mAddressList;
    @BindView(R.id.postDetailFragment_header_image)
    ImageView mCompanyHeaderImage;
    @BindView(R.id.postDetailFragment_company_text)
    TextView mCompanyNameText;
    @BindView(R.id.postDetailFragment_staff_text)
    TextView mCompanyStaffText;
    @BindView(R.id.postDetailFragment_typeCompany_text)
    TextView mCompanyTypeText;
    @BindView(R.id.postDetailFragment_contentCompany_text)
    TextView mCompanyContentText;
    @BindView(R.id.postDetailFragment_section_text)
    TextView mSectionText;
    @BindView(R.id.postDetailFragment_phone_text)
    TextView mPhoneText;
    @BindView(R.id.postDetailFragment_otherAll_linear)
    LinearLayout otherAllLinear;
    @BindView(R.id.postDetailFragment_sexAll_linear)
    LinearLayout sexAllLinear;
    @BindView(R.id.postDetailFragment_physicalDetail_linear)
    LinearLayout mPhysicalDetailLinear;
    @BindView(R.id.postDetailFragment_report_linear)
    LinearLayout mReportPostLinear;
    @BindView(R.id.postDetailFragment_salary_linar)
    LinearLayout mSalaryLinear;
    @BindView(R.id.postDetailFragment_invitePart_linear)
    LinearLayout invitePartLinear;
    @BindView(R.id.postDetailFragment_phoneJudge_linear)
    LinearLayout mPhoneJudgeLinear;
    @BindView(R.id.postDetailFragment_sitStand_linear)
    LinearLayout mSitStandLinear;
    @BindView(R.id.postDetailFragment_other_linear)
    LinearLayout mOtherLinear;
    @BindView(R.id.postDetailFragment_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.postDetailFragment_nameShort_text)
    TextView shortText;
    @BindView(R.id.postDetailFragment_short_linear)
    LinearLayout mShortLinear;
    @BindView(R.id.postDetailFragment_address_text)
    TextView addressText;
    @BindView(R.id.postDetailFragment_business_text)
    TextView businessText;
    @BindView(R.id.postDetailFragment_titleWelfare_text)
    TextView titleWelfareText;
    @BindView(R.id.postDetailFragment_tagWelfare_flow)
    TagFlowLayout tagWelfareFlow;
    @BindView(R.id.postDetailFragment_sectionSecond_text)
    TextView mSectionSecondText;
    @BindView(R.id.postDetailFragment_phoneSecond_text)
    TextView mPhoneSecondText;
    @BindView(R.id.postDetailFragment_remark_text)
    TextView mRenarkText;
    @BindView(R.id.postDetailFragment_remark_linear)
    LinearLayout mRemarkLinear;
    @BindView(R.id.postDetailFragment_advanceSalaryCondition_linear)
    LinearLayout mAdvanceSalaryConditionLinear;
    @BindView(R.id.postDetailFragment_reportOrPost_text)
    TextView mReportOrPostText;
    /**
     * Candidate passed in through newInstance; it is used as the applicant whenever personInfo
     * cannot supply one.
     */
    private ItemInfoModel mInfoModel;
    /**
     * Post id from the host activity; it is sent with the detail request, the apply screens and
     * addPersonToPost.
     */
    private String postId;
    private MyxUtilsHttp xUtils;
    /**
     * This id and the two contact ids below stay null until getDataList runs, and the company and
     * contact clicks pass them on as they are.
     */
    private String companyId;
    private String contactsId;
    private String contactsSecId;
    /**
     * Root view kept across onCreateView calls, so the layout is inflated, bound and loaded only
     * once per fragment instance.
     */
    private View inflate;
    public static final String TYPE_NORMAL = "正常";
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Post name from the response; the confirmation text uses it, and addPersonToPost sends it as
     * customerPost.
     */
    private String postName;
    /**
     * Dash-separated string from the host activity, read by index. Field 0 is the name shown in
     * the dialog, 1 is sent as talentIds, 2 is the phone, 3 is the card, and 4 is compared with
     * the talent-pool tag.
     */
    private String personInfo;

    /**
     * These codes are compared against server fields. Because they are constant Strings
     * initialised with literals, they can also serve as case labels in setData's switch.
     */
    private final String judgeZero = "0";
    private final String judgeOne = "1";
    private final String judgeTwo = "2";
    private final String judgeThree = "3";
    private final String judgeSix = "6";
    private final String judgeTwelve = "12";

    /**
     * Puts the index and the candidate model into the arguments bundle so they survive fragment
     * recreation; this class reads back only infoModel.
     */
    public static PostDetailFragment newInstance(int index, ItemInfoModel model) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putSerializable("infoModel", model);
        PostDetailFragment fragment = new PostDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the cached root when it exists and skips rebinding and reloading. Otherwise it
     * inflates with attachToRoot false, so the fragment manager attaches the view. initView must
     * run before setData, because setData needs xUtils, postId and addressAdapter.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflate == null) {
            inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_post_detail, container, false);
            unbinder = ButterKnife.bind(this, inflate);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    /**
     * Backing list shared with addressAdapter; getDataList appends to it and then notifies the
     * adapter.
     */
    private List<SelectAddressModel> mAddress = new ArrayList<>();
    private SelectAddressAdapter addressAdapter;
    Unbinder unbinder;

    /**
     * Casts the host to PostDetailActivity, so this fragment only works when attached to that
     * activity.
     */
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        mInfoModel = (ItemInfoModel) getArguments().getSerializable("infoModel");
        personInfo = ((PostDetailActivity) getActivity()).getPersonInfo();
        if (!TextUtils.isEmpty(personInfo)) {
            // Relabels the report button only when personInfo has a fifth field equal to the
            // talent-pool tag. For example, "name-7-phone-card-中介人才库" splits into five parts and
            // matches.
            if (personInfo.split("-").length > 4) {
                if ("中介人才库".equals(personInfo.split("-")[4])) {
                    mReportOrPostText.setText("添加到职位");
                }
            }
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        postId = ((PostDetailActivity) getActivity()).getPostId();
        ((PostDetailActivity) getActivity()).getType();
        addressAdapter = new SelectAddressAdapter(getActivity(),
                mAddress,
                R.layout.item_select_address);
        mAddressList.setAdapter(addressAdapter);
    }

    /**
     * Sends postId to the post-detail URL. getSuccess receives the raw text, and getDataList
     * receives the response as a PostDetailModel.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostDetail(), map, PostDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A code other than "0" hides the report/apply row. A body that is not JSON or
                    // has no code field only prints the stack trace and leaves the row visible.
                    if (!"0".equals(jsonObject.getString("code"))) {
                        mReportPostLinear.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getDataList(Object o) {
                PostDetailModel postDetailModel = (PostDetailModel) o;
                final PostDetailModel.DataBean.PostInfoBean postInfo = postDetailModel.getData().getPostInfo();
                // Concatenating with "" turns the customer id into the String that
                // CompanyDetailActivity.actionStart takes.
                companyId = "" + postInfo.getCustomerId();
                contactsId = postInfo.getContacts_id();
                contactsSecId = postInfo.getContactsSec_id();
                // Temporary-worker posts hide the phone, posture, salary, sex and
                // other-requirement blocks. Every other category hides the short-name and invite
                // blocks instead. Nothing here sets these blocks VISIBLE, so the layout decides
                // what is shown otherwise.
                if ("临时工".equals(postInfo.getJob_category())) {
                    mPhoneJudgeLinear.setVisibility(View.GONE);
                    mSitStandLinear.setVisibility(View.GONE);
                    mSalaryLinear.setVisibility(View.GONE);
                    sexAllLinear.setVisibility(View.GONE);
                    otherAllLinear.setVisibility(View.GONE);
                    mOtherLinear.setVisibility(View.GONE);
                } else {
                    mShortLinear.setVisibility(View.GONE);
                    invitePartLinear.setVisibility(View.GONE);
                }
                shortText.setText(postInfo.getShort_name());
                addressText.setText(postInfo.getAddress());
                businessText.setText(postInfo.getType());
                // The title shows the welfare count; for example, three items give "我能享受的福利(3)".
                titleWelfareText.setText("我能享受的福利(" + postInfo.getWelfareList().size() + ")");
                List<String> welfareList = postInfo.getWelfareList();
                // Each welfare string becomes one TextView inflated from the tag item layout, and
                // TagFlowLayout wraps these views into rows.
                TagAdapter mTagAdapter = new TagAdapter<String>(welfareList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_welfare_share_long_picture,
                                parent, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                tagWelfareFlow.setAdapter(mTagAdapter);
                salaryArithmeticText.setText(postInfo.getSalaryMode());
                salaryAllText.setText(postInfo.getAll_money());
                mWorkTimeText.setText(postInfo.getWork_time());
                // Shows the amount, "元/", then the unit; for example, 200 and 天 give "200元/天".
                mSalaryStandardText.setText(postInfo.getDay_work_money() + "元/" + postInfo.getDay_work_money_unit());
                mSalaryBalanseText.setText(postInfo.getDay_work_money_time());
                String agePartFront = postInfo.getMan_age_begin();
                String agePartBack = postInfo.getMan_age_end();
                // A lower bound of 0 and an upper bound of 100 count as no limit, and the 岁 suffix
                // is dropped when the upper end is unlimited. So 18/100 shows "18-不限", 18/45 shows
                // "18-45岁", and 0/45 shows "不限-45岁".
                if ("0".equals(postInfo.getMan_age_begin())) {
                    agePartFront = "不限";
                }
                if ("100".equals(postInfo.getMan_age_end())) {
                    agePartBack = "不限";
                }
                String ageSuffix = "不限".equals(agePartBack) ? "" : "岁";
                agePartText.setText(agePartFront + "-" + agePartBack + ageSuffix);
                sexPartText.setText(postInfo.getSex());
                educationPartText.setText(postInfo.getEducation());
                String heightFront = postInfo.getHeight1();
                String heightBack = postInfo.getHeight2();
                // Same rule as the age range, with 0 and 500 as the open bounds and CM as the
                // suffix; for example, 160/500 shows "160-不限" and 160/180 shows "160-180CM".
                if ("0".equals(postInfo.getHeight1())) {
                    heightFront = "不限";
                }
                if ("500".equals(postInfo.getHeight2())) {
                    heightBack = "不限";
                }
                String heightSuffix = "不限".equals(heightBack) ? "" : "CM";
                heightPartText.setText(heightFront + "-" + heightBack + heightSuffix);
                postName = postInfo.getPost_name();
                // The heading shows the customer's post title, while postName keeps post_name for
                // the add-person flow.
                mPostNameText.setText(postInfo.getCustomerPost());
                // An empty level clears the start icon. A level outside the four named cases
                // leaves the drawables as the layout set them.
                if (TextUtils.isEmpty(postInfo.getCustomerLevel())) {
                    mPostNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                } else {
                    switch (postInfo.getCustomerLevel()) {
                        case "一般":
                            mPostNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.level_normal), null, null, null);
                            break;
                        case "VIP":
                            mPostNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.level_vip), null, null, null);
                            break;
                        case "战略重点":
                            mPostNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.level_strategy_important), null, null, null);
                            break;
                        case "区域重点":
                            mPostNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.level_area_important), null, null, null);
                            break;
                    }
                }
                mPostSalaryText.setText(postInfo.getAll_money());
                mPostTypeText.setText(postInfo.getJob_category());
                mPostCoefficientText.setText(postInfo.getScore());
                mPostTimeText.setText(postInfo.getUpdate_date());
                mWorkContentText.setText(postInfo.getWork_content());
                // Only the code "1" means a phone may be carried. Any other value, including null,
                // shows the not-allowed text.
                if (judgeOne.equals(postInfo.getTakePhone())) {
                    mPhoneJudgeText.setText("可以带");
                } else {
                    mPhoneJudgeText.setText("不可以带");
                }
                // Any pose other than 0 or 1, including null, falls through to the seated text.
                if (judgeZero.equals(postInfo.getPose())) {//0:可坐可站，1：可要求站立，2：可要求坐下
                    mSitStandText.setText("可坐可站");
                } else if (judgeOne.equals(postInfo.getPose())) {
                    mSitStandText.setText("站式工作");
                } else {
                    mSitStandText.setText("坐式工作");
                }
                mSalaryDayText.setText(postInfo.getPayDay());
                // Unlike agePartText, this shows the raw age bounds, so 0 and 100 appear as
                // numbers; for example, "男：0-100". A sex value other than the three listed leaves
                // the text unchanged.
                if ("不限".equals(postInfo.getSex())) {
                    mSexRequireText.setText("男：" + postInfo.getMan_age_begin() + "-" + postInfo.getMan_age_end() + "\n女：" +
                            postInfo.getWoman_age_begin() + "-" + postInfo.getWoman_age_end());
                } else if ("男".equals(postInfo.getSex())) {
                    mSexRequireText.setText("男：" + postInfo.getMan_age_begin() + "-" + postInfo.getMan_age_end());
                } else if ("女".equals(postInfo.getSex())) {
                    mSexRequireText.setText("女：" + postInfo.getWoman_age_begin() + "-" + postInfo.getWoman_age_end());
                }
                mOtherRequireText.setText(postInfo.getOther_requirement());
                mWorkShiftText.setText(postInfo.getPost_classes());
                mWorkLengthText.setText(postInfo.getWork_time());
                mWorkRestText.setText(postInfo.getBeOffMode());
                mEatHomeText.setText(postInfo.getEatAndLive());
                // Exam code 2 or 1 shows the fee detail row, and any other value hides it.
                if (judgeTwo.equals(postInfo.getHealthExamine())) {//2：免费体检，1：收费体检，0：不需要体检
                    mPhysicalJudgeText.setText("体检免费");
                    mPhysicalDetailLinear.setVisibility(View.VISIBLE);
                } else if (judgeOne.equals(postInfo.getHealthExamine())) {
                    mPhysicalJudgeText.setText("体检收费");
                    mPhysicalDetailLinear.setVisibility(View.VISIBLE);
                } else {
                    mPhysicalJudgeText.setText("不需要体检");
                    mPhysicalDetailLinear.setVisibility(View.GONE);
                }
                mPhysicalMoneyText.setText(postInfo.getHealthExamineMoney());
                // A switch on a null String throws, which is why the empty check comes first.
                // Codes other than the six listed leave the reimbursement text unchanged.
                if (!TextUtils.isEmpty(postInfo.getHealthExamineClaim())) {
                    switch (postInfo.getHealthExamineClaim()) {
                        case judgeZero:
                            mPayMoneyJudgeText.setText("不报销");
                            break;
                        case judgeOne:
                            mPayMoneyJudgeText.setText("满月报销");
                            break;
                        case judgeTwo:
                            mPayMoneyJudgeText.setText("满2月报销");
                            break;
                        case judgeThree:
                            mPayMoneyJudgeText.setText("满3月报销");
                            break;
                        case judgeSix:
                            mPayMoneyJudgeText.setText("满6月报销");
                            break;
                        case judgeTwelve:
                            mPayMoneyJudgeText.setText("满12月报销");
                            break;
                    }
                }
                // Only the flag "1" shows the advance-condition row; the condition text below is
                // filled in either way.
                if ("1".equals(postInfo.getAdvanceFlag())) {
                    mAdvanceSalaryJudgeText.setText("可以预支");
                    mAdvanceSalaryConditionLinear.setVisibility(View.VISIBLE);
                } else {
                    mAdvanceSalaryJudgeText.setText("不可预支");
                    mAdvanceSalaryConditionLinear.setVisibility(View.GONE);
                }
                mAdvanceSalaryConditionText.setText(postInfo.getAdvanceRequire());
                // Environment photo URLs arrive as one ";"-joined string, so "a.jpg;b.jpg" becomes
                // two grid cells. A null or empty string leaves the list empty and the grid blank.
                final List<String> pictureList = new ArrayList<>();
                if (!TextUtils.isEmpty(postInfo.getEnvironment())) {
                    String[] environment = postInfo.getEnvironment().split(";");
                    for (int i = 0; i < environment.length; i++) {
                        pictureList.add(environment[i]);
                    }
                }
                // Three-column grid. Nested scrolling is off so the grid moves with the enclosing
                // page instead of scrolling by itself.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                RecyclerPictureAdapter adapter = new RecyclerPictureAdapter(pictureList, getActivity(), 3);
                recyclerView.setAdapter(adapter);
                // Passes the tapped position and the whole list, so the viewer opens at the tapped
                // photo and can page through the rest.
                adapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
                    @Override
                    public void imageClickListener(int position) {
                        BigPictureActivity.actionStart(getActivity(), position, pictureList);
                    }
                });
                // Copies each work address, with its coordinates and province, city and district,
                // into a SelectAddressModel. Items are appended to mAddress, never replaced.
                List<PostDetailModel.DataBean.PostInfoBean.AddressListBean> addressList = postInfo.getAddressList();
                for (int i = 0; i < addressList.size(); i++) {
                    SelectAddressModel model = new SelectAddressModel();
                    model.setAddress(addressList.get(i).getWork_address());
                    model.setLat(addressList.get(i).getLat());
                    model.setLng(addressList.get(i).getLng());
                    model.setCity(addressList.get(i).getCity());
                    model.setDistrict(addressList.get(i).getDistrict());
                    model.setProvince(addressList.get(i).getProvince());
                    mAddress.add(model);
                }
                // Without this call the list view keeps showing its old, empty contents.
                addressAdapter.notifyDataSetChanged();
                CommonUtils.newInstance().setHeaderPicture(postInfo.getImage_path(), mCompanyHeaderImage);
                mCompanyNameText.setText(postInfo.getName());
                // Adds the 人 suffix to the staff count; for example, 50 shows "50人".
                mCompanyStaffText.setText(postInfo.getStaff_number() + "人");
                mCompanyTypeText.setText(postInfo.getType());
                mCompanyContentText.setText(postInfo.getWork_content());
                mSectionText.setText(postInfo.getContacts());
                mPhoneText.setText(postInfo.getContacts_phone());
                mSectionSecondText.setText(postInfo.getContactsSec());
                mPhoneSecondText.setText(postInfo.getContactsSec_phone());
                // Comment-count label; for example, 4 comments give "评论（4）".
                mRenarkText.setText("评论（" + postInfo.getCommentCount() + "）");
            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }
        });
    }

    /**
     * Four company views share one target and open the company screen with the id saved from the
     * response.
     */
    @OnClick({R.id.postDetailFragment_company_linear, R.id.postDetailFragment_company_text,
            R.id.postDetailFragment_staff_text, R.id.postDetailFragment_typeCompany_text,
            R.id.postDetailFragment_remark_linear, R.id.postDetailFragment_report_linear,
            R.id.postDetailFragment_sectionSecond_Linear, R.id.postDetailFragment_section_Linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.postDetailFragment_company_linear:
            case R.id.postDetailFragment_company_text:
            case R.id.postDetailFragment_staff_text:
            case R.id.postDetailFragment_typeCompany_text:
                CompanyDetailActivity.actionStart(getActivity(), companyId, "");
                break;
            // The remark row sends a local broadcast with action com.zt.post_detail_remark. Only
            // receivers registered with the same LocalBroadcastManager inside this app process
            // receive it.
            case R.id.postDetailFragment_remark_linear:
                Intent intent = new Intent();
                intent.setAction("com.zt.post_detail_remark");
                localBroadcastManager.sendBroadcast(intent);
                break;
            // When personInfo has at least four fields, an applicant is built from the name, phone
            // and card. If a fifth field equals the talent-pool tag, the post dialog opens instead
            // and that applicant is not used. With fewer fields, or an empty personInfo,
            // mInfoModel is submitted.
            case R.id.postDetailFragment_report_linear://两种状态
                if (!TextUtils.isEmpty(personInfo)) {
                    if (personInfo.split("-").length > 3) {
                        String[] data = personInfo.split("-");
                        ItemInfoModel model = new ItemInfoModel();
                        model.setName(data[0]);
                        model.setPhone(data[2]);
                        model.setCard(data[3]);
                        //中介人才库
                        if (data.length > 4 && "中介人才库".equals(data[4])) {//从对话框返回的信息
                            Intent intentDialog = new Intent(getContext(), DialogPostActivity.class);
                            // onActivityResult matches request code 2019 to handle the dialog's
                            // result.
                            startActivityForResult(intentDialog, 2019);
                        } else {
                            AdviserApplyActivity.actionStart(getActivity(), postId, model);
                        }
                    } else {
                        AdviserApplyActivity.actionStart(getActivity(), postId, mInfoModel);
                    }
                } else {
                    AdviserApplyActivity.actionStart(getActivity(), postId, mInfoModel);
                }
                break;
            // The secondary and primary contact rows open the person screen with the contact ids
            // saved from the response.
            case R.id.postDetailFragment_sectionSecond_Linear:
                PeopleDetailActivity.actionStart(getActivity(), contactsSecId);
                break;
            case R.id.postDetailFragment_section_Linear:
                PeopleDetailActivity.actionStart(getActivity(), contactsId);
                break;
        }
    }

    /**
     * Detaches the cached root from its old container. A view can have only one parent, so this
     * lets the next onCreateView return it for a new container.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.getInstance().w("职位详情-onDestroyView()");
        if (inflate != null && inflate.getParent() != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }

    /**
     * ButterKnife is unbound here, in onDestroy, because the cached view and its bindings are
     * reused when the view is recreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setListener() {

    }

    /**
     * Handles only an OK result for request 2019 from DialogPostActivity. The "model" extra
     * carries the chosen pay terms. salaryDetail stays empty when the money type is "无"; otherwise
     * it adds the salary, reward and payout-count line to the confirmation text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //成功且返回码正确
        if (Activity.RESULT_OK == resultCode && 2019 == requestCode) {
            DialogPostModel model = (DialogPostModel) data.getSerializableExtra("model");
            //item为传递过来的ListBean
            MyPersonModel.DataBean.ListBean listBean = (MyPersonModel.DataBean.ListBean) data.getSerializableExtra("item");
            String salaryDetail = "";
            if (!"无".equals(model.getMoneyType())) {
                salaryDetail = "\n工资标准：" + model.getSalaryValue() + "，返费(奖励)标准：" +model.getMoneyValue() + "，发放次数：" + model .getMoneyCount() + "。";
            }
            // addPersonToPost reads field 1 of personInfo as the talent id, so personInfo needs at
            // least two fields.
            if (personInfo.split("-").length > 1) {
                addPerson(postName, postId, salaryDetail, model);
            }
        }
    }

    /**
     * The confirmation names field 0 of personInfo and the post; for example, "A" and "Packer"
     * with no salary detail give "您确定将A添加到\nPacker". Confirming dismisses the dialog and submits;
     * cancelling only dismisses it.
     */
    private void addPerson(final String postName, final String postId, String salaryDetail, final DialogPostModel model) {
        MyShowDialog.chooseDialog(getActivity(), "您确定将" + personInfo.split("-")[0] + "添加到\n" + postName + salaryDetail, new MyShowDialog.SureAndCancelInterface() {

            @Override
            public void returnSure(AlertDialog dialog) {
                dialog.dismiss();
                addPersonToPost(postName, postId, model);
            }

            @Override
            public void returnCancel(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Maps the dialog's money fields to the server's parameter names: the money type goes as
     * moneyFlag, the salary unit and value as moneyPrice and moneyPriceNum, the return unit and
     * value as moneyType and moneyTypeNum, and the payout count as moneyNumber.
     */
    private void addPersonToPost(String postName, String postId, DialogPostModel model) {
        Map<String, Object> map = new HashMap<>();
        map.put("talentIds", personInfo.split("-")[1]);
        map.put("postId", postId);
        map.put("customerPost", postName);
        map.put("moneyFlag", model.getMoneyType());
        map.put("moneyPrice", model.getMoneySalaryUnit());
        map.put("moneyPriceNum", model.getMoneySalaryValue());
        map.put("moneyType", model.getMoneyBackUnit());
        map.put("moneyTypeNum", model.getMoneyBackValue());
        map.put("moneyNumber", model.getMoneyCount());
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getPersonToPost(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String type, String data) {
                // disposeJson handles the response body for every result type; only type "0"
                // finishes the host activity.
                CommonUtils.newInstance().disposeJson(data);
                if ("0".equals(type)) {
                    getActivity().finish();
                }
            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }
        });
    }
}
