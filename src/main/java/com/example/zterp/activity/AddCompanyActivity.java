/*
 * Collects a company's details in a form with two folding sections and posts them to one save
 * endpoint. initView reads the company id and fills the type and level choices from the cached
 * dictionary. setData then requests the department, user and contract options and, for an existing
 * company, its details, which fill both the form and the id fields. Each picker tap writes the
 * chosen label to a TextView and, where there is one, the matching id to a field. saveCompany
 * reads those fields and views back into a single request, with customerId either "" or the
 * company's id.
 */
package com.example.zterp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CompanyDetailModel;
import com.example.zterp.model.CompanyOptionModel;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds a company, or edits one when given its id. The form has two folding sections: the company
 * (full and short name, type, level, staff, address, introduction) and the other information (the
 * departments, minister and salary clerk in charge, and the contract it is tied to).
 */
public class AddCompanyActivity extends BaseActivity {

    @BindView(R.id.addCompany_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.addCompany_company_image)
    ImageView mCompanyImage;
    @BindView(R.id.addCompany_allName_text)
    TextView mAllNameText;
    @BindView(R.id.addCompany_shortName_edit)
    EditText mShortNameEdit;
    @BindView(R.id.addCompany_typeShow_text)
    TextView mTypeShow;
    @BindView(R.id.addCompany_levelShow_text)
    TextView mLevelShow;
    @BindView(R.id.addCompany_timeShow_text)
    TextView mTimeShowText;
    @BindView(R.id.addCompany_staff_edit)
    EditText mStaffEdit;
    @BindView(R.id.addCompany_address_edit)
    EditText mAddressEdit;
    @BindView(R.id.addCompany_introduce_edit)
    EditText mIntroduceEdit;
    @BindView(R.id.addCompany_company_linear)
    LinearLayout mCompanyLinear;
    @BindView(R.id.addCompany_other_image)
    ImageView mOtherImage;
    @BindView(R.id.addCompany_sectionShow_text)
    TextView mSectionShow;
    @BindView(R.id.addCompany_salaryShow_text)
    TextView mSalaryShow;
    @BindView(R.id.addCompany_sectionSecondShow_text)
    TextView mSectionSecondShow;
    @BindView(R.id.addCompany_managerShow_text)
    TextView mManagerShow;
    @BindView(R.id.addCompany_contract_text)
    TextView mContractText;
    @BindView(R.id.addCompany_contractShow_text)
    TextView mContractShowText;
    @BindView(R.id.addCompany_other_linear)
    LinearLayout mOtherLinear;

    /**
     * Shared HTTP helper from MyxUtilsHttp.getInstance(), used for the option, detail and save
     * requests.
     */
    private MyxUtilsHttp xUtils;
    /**
     * Shown only while the save request runs; it is dismissed in both the success and the error
     * callback.
     */
    private CustomProgressDialog mProgressDialog;
    /**
     * The company edited, or "" when adding one.
     */
    private String mCompanyId;

    /**
     * Display names of the customer types and levels, taken from MyApplication.dictionary in
     * initView. Each stays empty when the dictionary or its matching list is null.
     */
    private List<String> mTypeList = new ArrayList<>();
    private List<String> mLevelList = new ArrayList<>();
    /**
     * The entries the type and level pickers start at: 0 by default, then the last pick or the
     * loaded company's value.
     */
    private int mTypeIndex, mLevelIndex;

    /**
     * Choices for the department, user and contract pickers, replaced as a whole by the option
     * response. Until it arrives they are empty, and select shows a no-options toast instead of a
     * picker.
     */
    private List<CompanyOptionModel.DataBean.DepartmentsBean> mDepartments = new ArrayList<>();
    private List<CompanyOptionModel.DataBean.UsersBean> mUsers = new ArrayList<>();
    private List<CompanyOptionModel.DataBean.ContractsBean> mContracts = new ArrayList<>();

    /**
     * Ids sent with the save. Each is "" until a pick or the loaded company sets it, so a row left
     * untouched on a new company is saved with an empty id.
     */
    private String mDepartmentId = "", mSecondDepartmentId = "", mManagerId = "", mSalaryUserId = "", mContractId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        mProgressDialog = new CustomProgressDialog(this);
        // A missing extra becomes "", so the title, the early return in setData and the customerId
        // parameter all treat it as an add.
        mCompanyId = getIntent().getStringExtra("companyId");
        if (mCompanyId == null) {
            mCompanyId = "";
        }
        mTopTitle.setTitleValue(TextUtils.isEmpty(mCompanyId) ? "添加企业" : "编辑企业");
        mTopTitle.setRightTextOneValue("保存");
        // A new company shows today's date; for an edited one it is overwritten by createTime once
        // the details arrive.
        mTimeShowText.setText(CommonUtils.newInstance().getTodayDate());
        // The type and level lists are filled only here, in dictionary order; this order is what
        // the stored indexes refer to.
        if (MyApplication.dictionary != null) {
            if (MyApplication.dictionary.getCustomerType() != null) {
                for (DictionaryModel.DataBean.CustomerTypeBean bean : MyApplication.dictionary.getCustomerType()) {
                    mTypeList.add(bean.getDictName());
                }
            }
            if (MyApplication.dictionary.getCustomerLevel() != null) {
                for (DictionaryModel.DataBean.CustomerLevelBean bean : MyApplication.dictionary.getCustomerLevel()) {
                    mLevelList.add(bean.getDictName());
                }
            }
        }
    }

    private void setData() {
        // The same map, holding only customerId, is sent to both the option request and the detail
        // request.
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", mCompanyId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyOption(), map, CompanyOptionModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                // The pickers build their labels from these lists at tap time, so new entries show
                // from the next tap after this response.
                CompanyOptionModel.DataBean data = ((CompanyOptionModel) object).getData();
                mDepartments = data.getDepartments();
                mUsers = data.getUsers();
                mContracts = data.getContracts();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
        // A new company has nothing to load, so only the option request is made.
        if (TextUtils.isEmpty(mCompanyId)) {
            return;
        }
        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyIntroduce(), map, CompanyDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                // Copies every stored value into the form, including the labels of the department,
                // people and contract rows, whose ids are set just below.
                CompanyDetailModel.DataBean data = ((CompanyDetailModel) object).getData();
                mAllNameText.setText(data.getCustomerName());
                mShortNameEdit.setText(data.getCustomerShortName());
                mTypeShow.setText(data.getCustomerType());
                mLevelShow.setText(data.getCustomerLevel());
                mTimeShowText.setText(data.getCreateTime());
                mStaffEdit.setText(data.getCustomerNumber());
                mAddressEdit.setText(data.getCustomerAddress());
                mIntroduceEdit.setText(data.getCustomerIntroduction());
                mSectionShow.setText(data.getDepartmentName());
                mSectionSecondShow.setText(data.getSecondDepartmentName());
                mManagerShow.setText(data.getManagerName());
                mSalaryShow.setText(data.getSalaryUserName());
                mContractShowText.setText(data.getBatchNum());
                // Storing the loaded ids means a save without new picks sends back the same
                // department, people and contract.
                mDepartmentId = CommonUtils.newInstance().replaceValue(data.getDepartmentId());
                mSecondDepartmentId = CommonUtils.newInstance().replaceValue(data.getSecondDepartmentId());
                mManagerId = CommonUtils.newInstance().replaceValue(data.getManagerId());
                mSalaryUserId = CommonUtils.newInstance().replaceValue(data.getSalaryUserId());
                mContractId = CommonUtils.newInstance().replaceValue(data.getContractId());
                // Turns the loaded names into picker positions. For example, with types [A, B, C]
                // a stored "B" gives index 1. A name missing from the list gives -1, which max
                // turns into 0.
                mTypeIndex = Math.max(mTypeList.indexOf(data.getCustomerType()), 0);
                mLevelIndex = Math.max(mLevelList.indexOf(data.getCustomerLevel()), 0);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // Without the company's data the edit form cannot be filled, so the screen closes
                // after the toast instead of showing an empty edit form.
                ToastUtil.showShort("加载企业信息失败");
                finish();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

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
        // The right-hand "保存" text starts the save, which first checks the required fields and
        // sends nothing if one is empty.
        mTopTitle.setRightTextOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCompany();
            }
        });
    }

    @OnClick({R.id.addCompany_company_image, R.id.addCompany_allName_text, R.id.addCompany_typeShow_text,
            R.id.addCompany_levelShow_text, R.id.addCompany_other_image, R.id.addCompany_contract_text,
            R.id.addCompany_sectionSecond_text, R.id.addCompany_section_text, R.id.addCompany_manager_text, R.id.addCompany_salary_text})
    public void onViewClicked(View view) {
        // ButterKnife routes every id listed above to this one handler, and the switch picks the
        // action by the tapped view's id.
        CommonUtils utils = CommonUtils.newInstance();
        switch (view.getId()) {
            case R.id.addCompany_company_image:
                fold(mCompanyImage, mCompanyLinear);
                break;
            case R.id.addCompany_other_image:
                fold(mOtherImage, mOtherLinear);
                break;
            case R.id.addCompany_allName_text:
                inputName();
                break;
            case R.id.addCompany_typeShow_text:
                // Hides any keyboard left open by the text fields before the picker opens.
                utils.hideInput(this);
                // The picker opens at the stored index, and the callback saves the new one, so the
                // next opening starts from the last choice.
                utils.conditionSelect(this, mTypeList, mTypeIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        mTypeIndex = index;
                        mTypeShow.setText(mTypeList.get(index));
                    }
                });
                break;
            case R.id.addCompany_levelShow_text:
                utils.hideInput(this);
                utils.conditionSelect(this, mLevelList, mLevelIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        mLevelIndex = index;
                        mLevelShow.setText(mLevelList.get(index));
                    }
                });
                break;
            case R.id.addCompany_section_text:
            // Both department rows share one list and one picker; the second flag decides whether
            // the pick sets the main or the second department.
            case R.id.addCompany_sectionSecond_text: {
                final boolean second = view.getId() == R.id.addCompany_sectionSecond_text;
                List<String> names = new ArrayList<>();
                // Labels are built in list order, so the index the picker returns also points into
                // mDepartments.
                for (CompanyOptionModel.DataBean.DepartmentsBean bean : mDepartments) {
                    names.add(bean.getDepartmentName());
                }
                select(names, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        CompanyOptionModel.DataBean.DepartmentsBean bean = mDepartments.get(index);
                        if (second) {
                            mSecondDepartmentId = bean.getDepartmentId();
                            mSectionSecondShow.setText(bean.getDepartmentName());
                        } else {
                            mDepartmentId = bean.getDepartmentId();
                            mSectionShow.setText(bean.getDepartmentName());
                        }
                    }
                });
                break;
            }
            case R.id.addCompany_manager_text:
            case R.id.addCompany_salary_text: {
                // The minister and salary-clerk rows share the user list in the same way; the
                // manager flag chooses which id and label are set.
                final boolean manager = view.getId() == R.id.addCompany_manager_text;
                List<String> names = new ArrayList<>();
                for (CompanyOptionModel.DataBean.UsersBean bean : mUsers) {
                    names.add(bean.getUserName());
                }
                select(names, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        CompanyOptionModel.DataBean.UsersBean bean = mUsers.get(index);
                        if (manager) {
                            mManagerId = bean.getUserId();
                            mManagerShow.setText(bean.getUserName());
                        } else {
                            mSalaryUserId = bean.getUserId();
                            mSalaryShow.setText(bean.getUserName());
                        }
                    }
                });
                break;
            }
            case R.id.addCompany_contract_text: {
                List<String> names = new ArrayList<>();
                for (CompanyOptionModel.DataBean.ContractsBean bean : mContracts) {
                    // Each label joins the batch number and the client name (run through
                    // replaceValue), e.g. batch B7 and client X give "B7 X". After the pick, the
                    // form shows only the batch number.
                    names.add(bean.getBatchNum() + " " + CommonUtils.newInstance().replaceValue(bean.getClientName()));
                }
                select(names, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        mContractId = mContracts.get(index).getContractId();
                        mContractShowText.setText(mContracts.get(index).getBatchNum());
                    }
                });
                break;
            }
        }
    }

    /**
     * Opens or folds a section; the arrow shows which.
     */
    private void fold(ImageView arrow, LinearLayout section) {
        // Any state other than VISIBLE counts as folded, so the tap opens the section. A visible
        // section becomes GONE and takes no space.
        boolean open = section.getVisibility() != View.VISIBLE;
        section.setVisibility(open ? View.VISIBLE : View.GONE);
        arrow.setImageResource(open ? R.drawable.resume_arrow_open : R.drawable.resume_arrow_close);
    }

    /**
     * Used by the department, user and contract rows. Unlike the type and level pickers, it always
     * opens at the first entry.
     */
    private void select(List<String> names, CommonUtils.OnConditionInterface listener) {
        CommonUtils.newInstance().hideInput(this);
        // An empty list means the option response has not been handled yet or held no entries, so
        // no picker is opened.
        if (names.isEmpty()) {
            ToastUtil.showShort("暂无可选项");
            return;
        }
        CommonUtils.newInstance().conditionSelect(this, names, 0, listener);
    }

    /**
     * The full name is typed in a dialog and shown on the form.
     */
    private void inputName() {
        MyShowDialog.getCustomDialog(this, 0, 0, R.layout.dialog_input_text, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                // Clearing these two window flags lets the dialog's EditText take focus and bring
                // up the soft keyboard.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                TextView titleText = view.findViewById(R.id.dialogInputText_title_text);
                titleText.setText("企业全称");
                final EditText contentEdit = view.findViewById(R.id.dialogInputText_content_edit);
                contentEdit.setHint("请输入企业全称");
                // Starts from the current name, so the user edits it rather than typing it again.
                contentEdit.setText(mAllNameText.getText());
                view.findViewById(R.id.dialogInputText_cancel_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.dialogInputText_sure_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the sure button writes back; cancel leaves the old name. The text
                        // is trimmed, so a blank entry gives an empty name, which saveCompany
                        // rejects.
                        mAllNameText.setText(contentEdit.getText().toString().trim());
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void saveCompany() {
        // Only name, type and level are required. They are checked in this order, so only the
        // first empty one gets a toast.
        String name = mAllNameText.getText().toString().trim();
        String type = mTypeShow.getText().toString().trim();
        String level = mLevelShow.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请填写企业全称");
            return;
        } else if (TextUtils.isEmpty(type)) {
            ToastUtil.showShort("请选择企业类型");
            return;
        } else if (TextUtils.isEmpty(level)) {
            ToastUtil.showShort("请选择重要等级");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Adding and editing use the same endpoint; only customerId differs, "" for a new company
        // or the edited company's id.
        map.put("customerId", mCompanyId);
        map.put("customerName", name);
        map.put("customerShortName", mShortNameEdit.getText().toString().trim());
        map.put("customerType", type);
        map.put("customerLevel", level);
        map.put("customerNumber", mStaffEdit.getText().toString().trim());
        map.put("customerAddress", mAddressEdit.getText().toString().trim());
        map.put("customerIntroduction", mIntroduceEdit.getText().toString().trim());
        map.put("departmentId", mDepartmentId);
        map.put("secondDepartmentId", mSecondDepartmentId);
        map.put("managerId", mManagerId);
        map.put("salaryUserId", mSalaryUserId);
        map.put("contractId", mContractId);
        map.put("userName", MyApplication.userName);
        mProgressDialog.show();
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getAddCompany(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                // The dialog is dismissed first on this path too. The screen closes only on code
                // "0"; otherwise it stays open with the entered data, so the save can be tried
                // again.
                mProgressDialog.dismissDialog();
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
     * An empty companyId adds a company; an id edits that one.
     */
    public static void actionStart(Context context, String companyId) {
        Intent intent = new Intent(context, AddCompanyActivity.class);
        // A null id works as well, because initView turns it into "", the add case.
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }
}
