/*
 * Shows one contract form in four modes, chosen by the flag extra, and posts it to the server
 * together with its attachments. initView sets the title and, for "detail", locks the text fields
 * and shows the read-only notices. setData loads the users for the three person pickers and, when
 * a contract id is given, fills the form and the attachment lists from that contract. onClick
 * handles folding and the attachment row in every mode, but opens the other pickers only when the
 * form is editable. submit checks the required fields, uploads the attachments through
 * uploadPicture, and posts the contract only after that upload reports code "0".
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.http.UploadPictureInterface;
import com.example.zterp.model.CompanyOptionModel;
import com.example.zterp.model.ContractDetailModel;
import com.example.zterp.model.ContractManageModel;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.model.SelectPictureModel;
import com.example.zterp.view.TopTitleView;
import com.luck.picture.lib.entity.LocalMedia;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The contract form, in four folding sections: the base information (type, customer, signing
 * party, price and unit, dates, other requirements and the three people in charge), the invoice
 * information, other costs and the attachments (pictures). The flag given to actionStart picks
 * the mode: "add" a new contract, "edit" one, "again" a renewal starting from one (a new contract
 * with new dates), "detail" a read-only view, where the locked sections say so and a tap on the
 * attachments opens them.
 */
public class AddContractActivity extends BaseActivity {

    @BindView(R.id.addContract_root_view)
    LinearLayout mRootView;
    @BindView(R.id.addContract_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.addContract_baseInfo_image)
    ImageView mBaseInfoImage;
    @BindView(R.id.addContract_contractType_text)
    TextView mContractTypeText;
    @BindView(R.id.addContract_companyName_editt)
    EditText mCompanyNameEditt;
    @BindView(R.id.addContract_signMain_text)
    TextView mSignMainText;
    @BindView(R.id.addContract_signPrice_edit)
    EditText mSignPriceEdit;
    @BindView(R.id.addContract_signUnit_text)
    TextView mSignUnitText;
    @BindView(R.id.addContract_startDate_text)
    TextView mStartDateText;
    @BindView(R.id.addContract_endDate_text)
    TextView mEndDateText;
    @BindView(R.id.addContract_otherRequire_edit)
    EditText mOtherRequireEdit;
    @BindView(R.id.addContract_personMain_text)
    TextView mPersonMainText;
    @BindView(R.id.addContract_personExamine_text)
    TextView mPersonExamineText;
    @BindView(R.id.addContract_personManager_text)
    TextView mPersonManagerText;
    @BindView(R.id.addContract_baseInfo_linear)
    LinearLayout mBaseInfoLinear;
    @BindView(R.id.addContract_noEditBase_linear)
    LinearLayout mNoEditBaseLinear;
    @BindView(R.id.addContract_invoiceInfo_image)
    ImageView mInvoiceInfoImage;
    @BindView(R.id.addContract_invoiceType_text)
    TextView mInvoiceTypeText;
    @BindView(R.id.addContract_invoiceProject_text)
    TextView mInvoiceProjectText;
    @BindView(R.id.addContract_invoiceInfo_linear)
    LinearLayout mInvoiceInfoLinear;
    @BindView(R.id.addContract_otherInfo_image)
    ImageView mOtherInfoImage;
    @BindView(R.id.addContract_costContent_edit)
    EditText mCostContentEdit;
    @BindView(R.id.addContract_costOther_edit)
    EditText mCostOtherEdit;
    @BindView(R.id.addContract_otherInfo_linear)
    LinearLayout mOtherInfoLinear;
    @BindView(R.id.addContract_contractAccessory_image)
    ImageView mContractAccessoryImage;
    @BindView(R.id.addContract_fileCount_text)
    TextView mFileCountText;
    @BindView(R.id.addContract_fileSelect_linear)
    LinearLayout mFileSelectLinear;
    @BindView(R.id.addContract_contractAccessory_linear)
    LinearLayout mContractAccessoryLinear;
    @BindView(R.id.addContract_noEditAccessory_linear)
    LinearLayout mNoEditAccessoryLinear;

    /**
     * At most this many attachments.
     */
    private static final int SELECT_COUNT = 9;

    private MyxUtilsHttp xUtils;
    private CustomProgressDialog mProgressDialog;
    /**
     * mFlag is the flag extra, and a null flag gets the add title; mContractId is sent back as
     * received, so it may be null.
     */
    private String mContractId, mFlag;
    /**
     * True only for "detail". Then the submit label is not set, the text fields are disabled and
     * the picker rows are ignored.
     */
    private boolean mReadOnly;

    private List<String> mContractTypeList = new ArrayList<>();
    private List<String> mInvoiceTypeList = new ArrayList<>();
    private List<String> mInvoiceProjectList = new ArrayList<>();
    /**
     * Fixed choices read from string-array resources, unlike the dictionary-based lists above.
     */
    private List<String> mSignMainList;
    private List<String> mSignUnitList;
    /**
     * People for the three person pickers, taken from the option response. choosePerson checks
     * both null and empty before using the list.
     */
    private List<CompanyOptionModel.DataBean.UsersBean> mUsers = new ArrayList<>();
    /**
     * Ids sent with the contract; each stays "" until a pick or the loaded contract sets it.
     */
    private String mPersonMainId = "", mPersonExamineId = "", mPersonManagerId = "";

    /**
     * The attachments: names and paths, stored ones (server paths) first, then pictures picked here.
     */
    private List<String> mFileNames = new ArrayList<>();
    /**
     * Kept index-aligned with mFileNames, because every add or clear changes both lists. openFile
     * relies on entry i of one list matching entry i of the other, and submit relies on the two
     * lists lining up.
     */
    private List<String> mFilePaths = new ArrayList<>();

    /**
     * The calendars handed to the start and end date pickers; both start at the current time.
     */
    private Calendar mStartCalendar = Calendar.getInstance();
    private Calendar mEndCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contract);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        mProgressDialog = new CustomProgressDialog(this);
        mContractId = getIntent().getStringExtra("contractId");
        mFlag = getIntent().getStringExtra("flag");
        mReadOnly = "detail".equals(mFlag);
        // A switch on a null String throws, so a missing flag is mapped to "" and falls through to
        // the add title.
        switch (mFlag == null ? "" : mFlag) {
            case "edit":
                mTopTitle.setTitleValue("编辑合同");
                break;
            case "again":
                mTopTitle.setTitleValue("续签合同");
                break;
            case "detail":
                mTopTitle.setTitleValue("合同详情");
                break;
            default:
                mTopTitle.setTitleValue("新增合同");
                break;
        }
        // The submit label is set only when the form can be edited.
        if (!mReadOnly) {
            mTopTitle.setRightTextOneValue("提交");
        }
        mNoEditBaseLinear.setVisibility(mReadOnly ? View.VISIBLE : View.GONE);
        mNoEditAccessoryLinear.setVisibility(mReadOnly ? View.VISIBLE : View.GONE);
        // Only the free-text fields are disabled here; the picker rows are blocked in onClick
        // instead.
        for (EditText edit : new EditText[]{mCompanyNameEditt, mSignPriceEdit, mOtherRequireEdit, mCostContentEdit, mCostOtherEdit}) {
            edit.setEnabled(!mReadOnly);
        }
        // Arrays.asList gives a fixed-size list, which is enough because these lists are only
        // read.
        mSignMainList = Arrays.asList(getResources().getStringArray(R.array.contract_sign_main));
        mSignUnitList = Arrays.asList(getResources().getStringArray(R.array.contract_sign_unit));
        DictionaryModel.DataBean dictionary = MyApplication.dictionary;
        if (dictionary != null) {
            if (dictionary.getContractType() != null) {
                for (DictionaryModel.DataBean.ContractTypeBean bean : dictionary.getContractType()) {
                    mContractTypeList.add(bean.getDictName());
                }
            }
            if (dictionary.getBillingType() != null) {
                for (DictionaryModel.DataBean.BillingTypeBean bean : dictionary.getBillingType()) {
                    mInvoiceTypeList.add(bean.getDictName());
                }
            }
            if (dictionary.getBillingProject() != null) {
                for (DictionaryModel.DataBean.BillingProjectBean bean : dictionary.getBillingProject()) {
                    mInvoiceProjectList.add(bean.getDictName());
                }
            }
        }
        // Shows the no-attachments text until a loaded contract replaces the lists.
        showFileCount();
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        // Only the users from the option response are used here, so customerId is left empty.
        map.put("customerId", "");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyOption(), map, CompanyOptionModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                mUsers = ((CompanyOptionModel) object).getData().getUsers();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
        // Without a contract id (add mode) there is nothing to load, and the form stays blank.
        if (TextUtils.isEmpty(mContractId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", mContractId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getContractDetail(), params, ContractDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                ContractDetailModel.DataBean data = ((ContractDetailModel) object).getData();
                mContractTypeText.setText(data.getContractType());
                mCompanyNameEditt.setText(data.getClientName());
                mSignMainText.setText(data.getSignMain());
                mSignPriceEdit.setText(data.getSignPrice());
                mSignUnitText.setText(data.getSignUnit());
                mOtherRequireEdit.setText(data.getOtherRequire());
                mPersonMainText.setText(data.getPersonMainName());
                mPersonExamineText.setText(data.getPersonExamineName());
                mPersonManagerText.setText(data.getPersonManagerName());
                CommonUtils utils = CommonUtils.newInstance();
                // Stores the ids behind the three loaded names, so an unchanged person is sent
                // back with the same id.
                mPersonMainId = utils.replaceValue(data.getPersonMainId());
                mPersonExamineId = utils.replaceValue(data.getPersonExamineId());
                mPersonManagerId = utils.replaceValue(data.getPersonManagerId());
                mInvoiceTypeText.setText(data.getInvoiceType());
                mInvoiceProjectText.setText(data.getInvoiceProject());
                mCostContentEdit.setText(data.getCostContent());
                mCostOtherEdit.setText(data.getCostOther());
                // A renewal keeps everything but the dates, which are chosen again.
                if (!"again".equals(mFlag)) {
                    mStartDateText.setText(data.getStartDate());
                    mEndDateText.setText(data.getEndDate());
                }
                // Both lists are cleared first, so afterwards they hold exactly the stored
                // attachments, in the order the response gives them.
                mFileNames.clear();
                mFilePaths.clear();
                if (data.getFiles() != null) {
                    for (ContractManageModel.DataBean.ListBean.FilesBean file : data.getFiles()) {
                        mFileNames.add(file.getFileName());
                        mFilePaths.add(file.getFilePath());
                    }
                }
                // Updates the attachment count text to match the loaded files.
                showFileCount();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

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
        mTopTitle.setRightTextOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable when the form is editable, since the submit label is not set in
                // detail mode.
                submit();
            }
        });
    }

    @OnClick({R.id.addContract_baseInfo_image, R.id.addContract_contractType_text, R.id.addContract_signMain_text,
            R.id.addContract_signUnit_text, R.id.addContract_startDate_text, R.id.addContract_endDate_text,
            R.id.addContract_personMain_text, R.id.addContract_personExamine_text, R.id.addContract_personManager_text,
            R.id.addContract_invoiceInfo_image, R.id.addContract_invoiceType_text, R.id.addContract_invoiceProject_text,
            R.id.addContract_otherInfo_image, R.id.addContract_contractAccessory_image, R.id.addContract_fileSelect_linear})
    public void onClick(View view) {
        // Takes the focus off the fields, so the keyboard goes.
        mRootView.setFocusable(true);
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        CommonUtils.newInstance().hideInput(this);
        // The four fold rows and the attachment row work in every mode, so they return before the
        // read-only check below.
        switch (view.getId()) {
            case R.id.addContract_baseInfo_image:
                fold(mBaseInfoImage, mBaseInfoLinear);
                return;
            case R.id.addContract_invoiceInfo_image:
                fold(mInvoiceInfoImage, mInvoiceInfoLinear);
                return;
            case R.id.addContract_otherInfo_image:
                fold(mOtherInfoImage, mOtherInfoLinear);
                return;
            case R.id.addContract_contractAccessory_image:
                fold(mContractAccessoryImage, mContractAccessoryLinear);
                return;
            case R.id.addContract_fileSelect_linear:
                // In detail mode the row opens a stored attachment; in the other modes it adds
                // pictures.
                if (mReadOnly) {
                    openFile();
                } else {
                    pickFiles();
                }
                return;
        }
        // Every action below changes the form, so detail mode ignores these taps.
        if (mReadOnly) {
            return;
        }
        switch (view.getId()) {
            case R.id.addContract_contractType_text:
                choose(mContractTypeList, mContractTypeText);
                break;
            case R.id.addContract_signMain_text:
                choose(mSignMainList, mSignMainText);
                break;
            case R.id.addContract_signUnit_text:
                choose(mSignUnitList, mSignUnitText);
                break;
            case R.id.addContract_invoiceType_text:
                choose(mInvoiceTypeList, mInvoiceTypeText);
                break;
            case R.id.addContract_invoiceProject_text:
                choose(mInvoiceProjectList, mInvoiceProjectText);
                break;
            case R.id.addContract_startDate_text:
                // The flags and the pattern are passed unchanged to CommonUtils.dateSelect, and
                // the string it returns replaces the start date as is.
                CommonUtils.newInstance().dateSelect(this, mStartCalendar, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String time) {
                        mStartDateText.setText(time);
                    }
                });
                break;
            case R.id.addContract_endDate_text:
                // The end date has its own calendar and is picked separately from the start date.
                CommonUtils.newInstance().dateSelect(this, mEndCalendar, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String time) {
                        mEndDateText.setText(time);
                    }
                });
                break;
            case R.id.addContract_personMain_text:
            case R.id.addContract_personExamine_text:
            case R.id.addContract_personManager_text:
                // The tapped TextView is passed on, so one picker can serve all three person rows.
                choosePerson((TextView) view);
                break;
        }
    }

    /**
     * Opens or folds a section; the arrow shows which.
     */
    private void fold(ImageView arrow, LinearLayout section) {
        boolean open = section.getVisibility() != View.VISIBLE;
        section.setVisibility(open ? View.VISIBLE : View.GONE);
        // Any state other than VISIBLE opens the section; a visible section becomes GONE and frees
        // its space.
        arrow.setImageResource(open ? R.drawable.resume_arrow_open : R.drawable.resume_arrow_close);
    }

    /**
     * Used by the five dictionary and resource pickers. The label itself is the value submit
     * sends, and no id is kept.
     */
    private void choose(final List<String> list, final TextView textView) {
        if (list.isEmpty()) {
            ToastUtil.showShort("暂无可选项");
            return;
        }
        // Opens at the current label. For example, with list [A, B] and text "B" it starts at 1;
        // an empty or unknown text gives -1, which max turns into 0.
        int index = Math.max(list.indexOf(textView.getText().toString()), 0);
        CommonUtils.newInstance().conditionSelect(this, list, index, new CommonUtils.OnConditionInterface() {
            @Override
            public void contentListener(int index) {
                textView.setText(list.get(index));
            }
        });
    }

    private void choosePerson(final TextView textView) {
        if (mUsers == null || mUsers.isEmpty()) {
            ToastUtil.showShort("暂无可选项");
            return;
        }
        List<String> names = new ArrayList<>();
        for (CompanyOptionModel.DataBean.UsersBean user : mUsers) {
            names.add(user.getUserName());
        }
        // Unlike choose, this picker always opens at the first user.
        CommonUtils.newInstance().conditionSelect(this, names, 0, new CommonUtils.OnConditionInterface() {
            @Override
            public void contentListener(int index) {
                CompanyOptionModel.DataBean.UsersBean user = mUsers.get(index);
                textView.setText(user.getUserName());
                // The row is recognised by object identity, and any TextView that is neither the
                // main nor the examine row is treated as the manager row.
                if (textView == mPersonMainText) {
                    mPersonMainId = user.getUserId();
                } else if (textView == mPersonExamineText) {
                    mPersonExamineId = user.getUserId();
                } else {
                    mPersonManagerId = user.getUserId();
                }
            }
        });
    }

    private void pickFiles() {
        // With 9 attachments already listed, loaded ones included, no picker is opened.
        if (mFilePaths.size() >= SELECT_COUNT) {
            ToastUtil.showShort("最多上传" + SELECT_COUNT + "个附件");
            return;
        }
        // Only the remaining slots can be picked; for example, 4 attachments allow 5 more.
        selectPic(SELECT_COUNT - mFilePaths.size(), new OnSelectPicInterface() {
            @Override
            public void selectPic(List<LocalMedia> selectList) {
                for (LocalMedia media : selectList) {
                    // The compressed file is preferred when there is one, but the name always
                    // comes from the original path.
                    String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                    // The name is the last path segment, so "a/b/c.jpg" gives "c.jpg".
                    String[] separated = media.getPath().split("[/]");
                    mFileNames.add(separated[separated.length - 1]);
                    mFilePaths.add(path);
                }
                showFileCount();
            }
        });
    }

    private void openFile() {
        if (mFilePaths.isEmpty()) {
            ToastUtil.showShort("该合同没有附件");
            return;
        }
        // The picker shows the names, and the chosen index then reads the matching path from the
        // parallel list.
        CommonUtils.newInstance().conditionSelect(this, mFileNames, 0, new CommonUtils.OnConditionInterface() {
            @Override
            public void contentListener(int index) {
                FileWebViewActivity.actionStart(AddContractActivity.this, mFileNames.get(index), mFilePaths.get(index));
            }
        });
    }

    private void showFileCount() {
        // For example, 3 paths give "共3个附件".
        mFileCountText.setText(mFilePaths.isEmpty() ? "暂无附件" : "共" + mFilePaths.size() + "个附件");
    }

    private void submit() {
        // Final so the upload callback can add the file fields to the same map later.
        final Map<String, Object> map = new HashMap<>();
        CommonUtils utils = CommonUtils.newInstance();
        map.put("flag", mFlag);
        map.put("contractId", mContractId);
        map.put("contractType", mContractTypeText.getText().toString());
        map.put("clientName", utils.getEditValue(mCompanyNameEditt));
        map.put("signMain", mSignMainText.getText().toString());
        map.put("signPrice", utils.getEditValue(mSignPriceEdit));
        map.put("signUnit", mSignUnitText.getText().toString());
        map.put("startDate", mStartDateText.getText().toString());
        map.put("endDate", mEndDateText.getText().toString());
        map.put("otherRequire", utils.getEditValue(mOtherRequireEdit));
        map.put("personMainId", mPersonMainId);
        map.put("personExamineId", mPersonExamineId);
        map.put("personManagerId", mPersonManagerId);
        map.put("invoiceType", mInvoiceTypeText.getText().toString());
        map.put("invoiceProject", mInvoiceProjectText.getText().toString());
        map.put("costContent", utils.getEditValue(mCostContentEdit));
        map.put("costOther", utils.getEditValue(mCostOtherEdit));
        map.put("userName", MyApplication.userName);
        // The checks read the values already in the map. Contract type, client name, signing party
        // and both dates are required, in that order; price, unit, people, invoice fields and
        // costs may be empty.
        if (TextUtils.isEmpty((String) map.get("contractType"))) {
            ToastUtil.showShort("请选择合同类型");
            return;
        } else if (TextUtils.isEmpty((String) map.get("clientName"))) {
            ToastUtil.showShort("请填写客户名称");
            return;
        } else if (TextUtils.isEmpty((String) map.get("signMain"))) {
            ToastUtil.showShort("请选择签约主体");
            return;
        } else if (TextUtils.isEmpty((String) map.get("startDate"))) {
            ToastUtil.showShort("请选择开始日期");
            return;
        } else if (TextUtils.isEmpty((String) map.get("endDate"))) {
            ToastUtil.showShort("请选择结束日期");
            return;
        }
        // The dialog stays up across both the upload and the contract request, and each ending
        // path dismisses it.
        mProgressDialog.show();
        // Pictures picked here are uploaded first; stored paths are kept as they are.
        xUtils.uploadPicture(mFilePaths, "HT", new UploadPictureInterface() {
            @Override
            public void onSuccess(String result, SelectPictureModel model, String code) {
                // Any code other than "0" stops here, so the contract is not posted when the
                // upload fails.
                if (!"0".equals(code)) {
                    mProgressDialog.dismissDialog();
                    CommonUtils.newInstance().disposeJson(result);
                    return;
                }
                // The upload's result string is sent as the file paths, next to the names from the
                // parallel list.
                map.put("filePaths", result);
                // Joins the names with ";", e.g. ["a.jpg", "b.png"] becomes "a.jpg;b.png".
                map.put("fileNames", TextUtils.join(";", mFileNames));
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getAddContract(), map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String result) {
                        // The screen closes only on code "0"; otherwise it stays open with the
                        // entered data.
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On an upload error the dialog closes, and the form stays as it was so the user
                // can submit again.
                mProgressDialog.dismissDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled upload also closes the dialog and sends nothing.
                mProgressDialog.dismissDialog();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * flag: "add" (contractId ""), "edit", "again" (renew) or "detail" (read only).
     */
    public static void actionStart(Context context, String contractId, String flag) {
        Intent intent = new Intent(context, AddContractActivity.class);
        // The flag is read back in initView to choose the mode and is sent again with the submit.
        intent.putExtra("contractId", contractId);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }
}
