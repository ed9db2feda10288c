/*
 * Loads, shows and submits a customer's financial filing form: settlement fields, two day pickers
 * and an editable list of billing rows. onCreate binds the views, reads the "flag" and
 * "customerId" extras, then requests the customer's record. The response always fills the company
 * header. Only when flag is "update" and the record is not marked "N" does it also fill the fields
 * and hand the billing rows to the adapter. The add button appends blank rows, and a long press
 * removes one after confirmation. Submitting runs isSave, which copies every input into the
 * m-value fields and validates them, then posts those values with all rows and closes the screen
 * when the server answers code "0".
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.FinancialInfoAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.CompanyFinancialInfoModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinancialInfoActivity extends BaseActivity implements OnViewItemClickListener {
    @BindView(R.id.financialInfo_companyInfo_text)
    TextView companyInfoText;
    @BindView(R.id.financialInfo_standard_edit)
    EditText standardEdit;
    @BindView(R.id.financialInfo_cycle_edit)
    EditText cycleEdit;
    @BindView(R.id.financialInfo_type_edit)
    EditText typeEdit;
    @BindView(R.id.financialInfo_timeSend_text)
    TextView timeSendText;
    @BindView(R.id.financialInfo_timeGive_text)
    TextView timeGiveText;
    @BindView(R.id.financialInfo_require_edit)
    EditText requireEdit;
    @BindView(R.id.financialInfo_list_view)
    ScrollViewWithListView listView;
    @BindView(R.id.financialInfo_add_linear)
    LinearLayout financialInfoAddLinear;
    @BindView(R.id.financialInfo_salaryStandard_edit)
    EditText salaryStandardEdit;
    @BindView(R.id.financialInfo_linear_layout)
    LinearLayout rootLinear;
    @BindView(R.id.financialInfo_title_text)
    TextView titleText;
    /**
     * Obtained through getInstance in initView; both the load request in setData and the submit
     * branch of onClick post through it.
     */
    private MyxUtilsHttp xUtils;
    /**
     * 进度弹框
     */
    private CustomProgressDialog mProgressDialog;
    /**
     * 开票中间层
     */
    private FinancialInfoAdapter mFinancialInfoAdapter;
    /**
     * 开票数据
     */
    private List<CompanyFinancialInfoModel.DataBean.BillingListBean> mDataList = new ArrayList<>();
    /**
     * 获取客户id
     */
    private String mCustomerId;
    /**
     * 新增或者编辑财务信息备案表的标志位
     */
    private String mFlag;
    /**
     * 结算标准
     */
    private String mStandardValue;

    /**
     * 结算账期
     */
    private String mCycleValue;
    /**
     * 结算方式
     */
    private String mTypeValue;
    /**
     * 工资发放时间
     */
    private String mTimeSendValue;
    /**
     * 回款时间
     */
    private String mTimeGiveValue;
    /**
     * 合同中特殊要求
     */
    private String mRequireValue;
    /**
     * 工资标准
     */
    private String mSalaryStandardValue;

    /**
     * Each picker gets its own Calendar, so the send picker and the return picker never hand the
     * same object to dateSelect.
     */
    private Calendar sendCalendar = Calendar.getInstance();
    private Calendar giveCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_info);
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind because it writes titleText and listView. It
        // must also run before setData and setListener, because it creates the xUtils helper and
        // the adapter that those two use.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        Intent intent = getIntent();
        mFlag = intent.getStringExtra("flag");
        // The edit title is the default; only the exact flag "save" switches to the add title, so
        // "update", null or any other value keeps the edit title.
        titleText.setText("编辑财务信息备案表");
        if ("save".equals(mFlag)) {
            titleText.setText("添加财务信息备案表");
        }
        // The same customerId keys both the load request in setData and the submission in onClick.
        mCustomerId = getIntent().getStringExtra("customerId");
        xUtils = MyxUtilsHttp.getInstance();
        mProgressDialog = new CustomProgressDialog(FinancialInfoActivity.this);
        // The adapter is built over mDataList, the list that the add button appends to and that
        // isSave and the submit loop read.
        mFinancialInfoAdapter = new FinancialInfoAdapter(FinancialInfoActivity.this, mDataList, R.layout.item_financial_invoice);
        listView.setAdapter(mFinancialInfoAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", mCustomerId);
        // The response is parsed into CompanyFinancialInfoModel and arrives in getDataList as an
        // Object, hence the cast below.
        xUtils.requestPostHttp(HttpUrl.getInstance().getFinancialInfoTable(), map, CompanyFinancialInfoModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object response) {
                CompanyFinancialInfoModel model = (CompanyFinancialInfoModel) response;
                CompanyFinancialInfoModel.DataBean dataBean = model.getData();
                // The header joins the customer name and contract type with a plus sign, each
                // first passed through replaceValue; for example, name "A" and type "B" become
                // "A+B".
                companyInfoText.setText(CommonUtils.newInstance().replaceValue(dataBean.getCustomerName()) + "+" + CommonUtils.newInstance().replaceValue(dataBean.getContractType()));
                // 回显操作
                if ("update".equals(mFlag)) {
                    // An isEmpty value of "N" skips the echo; any other value, null included,
                    // fills the form. With flag "save" this whole block is skipped, so the add
                    // form starts blank apart from the header.
                    if (!"N".equals(dataBean.getIsEmpty())) {
                        CompanyFinancialInfoModel.DataBean.InformationFilingBean data = dataBean.getInformationFiling();
                        // Raw server values go into the inputs unchanged; isSave reads them back,
                        // trimmed, at submit time.
                        standardEdit.setText(data.getSettleStandard());
                        cycleEdit.setText(data.getSettleAccount());
                        typeEdit.setText(data.getSettleWay());
                        timeSendText.setText(data.getSalaryDate());
                        timeGiveText.setText(data.getReturnDate());
                        requireEdit.setText(data.getSpecialRequire());
                        salaryStandardEdit.setText(data.getSalaryStandard());
                        // 获取所有的开票项目
                        List<CompanyFinancialInfoModel.DataBean.BillingListBean> dataList = dataBean.getBillingList();
                        // The returned billing rows are passed to the adapter's updateRes for
                        // display and editing.
                        mFinancialInfoAdapter.updateRes(dataList);
                    }
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }

            @Override
            public void getSuccess(String result) {

            }
        });
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        //开票项目长按事件
        mFinancialInfoAdapter.setLongItemClick(new FinancialInfoAdapter.OnViewLongItemListener() {
            @Override
            public void setLongItemListener(final int position) {
                // position is captured when the long press happens, and the confirm button deletes
                // the row at that index.
                final MyShowDialog.SureAndCancelInterface sureAndCancelInterface = new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog dialog) {
                        // The dialog is dismissed before the row is removed; the cancel branch
                        // below only dismisses.
                        dialog.dismiss();
                        // 删除并刷新
                        mFinancialInfoAdapter.deleteData(position);
                    }

                    @Override
                    public void returnCancel(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                };
                // Nothing is deleted until the user confirms this prompt.
                MyShowDialog.chooseDialog(FinancialInfoActivity.this, "是否确认删除？", sureAndCancelInterface);
            }
        });
    }

    /**
     * All five views route here, and the switch picks the action by view id.
     */
    @OnClick({R.id.financialInfo_add_linear, R.id.financialInfo_back_image, R.id.financialInfo_submit_text, R.id.financialInfo_timeSend_text, R.id.financialInfo_timeGive_text})
    public void onClick(View view) {
        switch (view.getId()) {
            //添加开票项目
            case R.id.financialInfo_add_linear:
                // A blank row is appended to mDataList; because isSave checks every row, this row
                // must get a project, type and tax rate before a submit can pass.
                CompanyFinancialInfoModel.DataBean.BillingListBean billingListBean = new CompanyFinancialInfoModel.DataBean.BillingListBean();
                mDataList.add(billingListBean);
                //通知刷新
                mFinancialInfoAdapter.notifyDataSetChanged();
                //获取焦点
                listView.setFocusable(true);
                // Makes the list able to take focus once the new row is shown.
                listView.setFocusableInTouchMode(true);
                break;
            //返回
            case R.id.financialInfo_back_image:
                finish();
                break;
            //发放时间
            case R.id.financialInfo_timeSend_text: {
                // Closes the soft keyboard before the picker opens.
                CommonUtils.newInstance().hideInput(this);
                // The picked string replaces timeSendText's text, which isSave later reads as
                // salaryDate; sendCalendar and the "dd" pattern are passed to dateSelect together.
                CommonUtils.newInstance().dateSelect(FinancialInfoActivity.this, sendCalendar, new boolean[]{false, false, true, false, false, false}, "dd", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String time) {
                        timeSendText.setText(time);
                    }
                });
                break;
            }
            //回款时间
            case R.id.financialInfo_timeGive_text: {
                CommonUtils.newInstance().hideInput(this);
                // Works the same as the send picker, but uses giveCalendar and fills timeGiveText,
                // which is sent as returnDate.
                CommonUtils.newInstance().dateSelect(FinancialInfoActivity.this, giveCalendar, new boolean[]{false, false, true, false, false, false}, "dd", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String time) {
                        timeGiveText.setText(time);
                    }
                });
                break;
            }
            //提交信息
            case R.id.financialInfo_submit_text: {
                // isSave must run first: it both validates and copies every input into the m-value
                // fields read below. When it returns false, a toast has already been shown and
                // nothing is sent.
                if (isSave() == true) {
                    Map<String, Object> dataMsg = new HashMap<>();
                    // The flag is sent exactly as received, so the request carries whether this is
                    // an add ("save") or an edit.
                    dataMsg.put("flag", mFlag);
                    dataMsg.put("customerId", mCustomerId);
                    dataMsg.put("settleStandard", mStandardValue);
                    dataMsg.put("settleAccount", mCycleValue);
                    dataMsg.put("settleWay", mTypeValue);
                    dataMsg.put("salaryDate", mTimeSendValue);
                    dataMsg.put("returnDate", mTimeGiveValue);
                    dataMsg.put("specialRequire", mRequireValue);
                    // The salary standard is not checked by isSave, so it may be sent as an empty
                    // string.
                    dataMsg.put("salaryStandard", mSalaryStandardValue);
                    // 集合对象
                    List<Map<String, String>> billingList = new ArrayList<>();
                    // One map is built per row, in list order; for example, two rows produce a
                    // list of two maps, each with billingProject, billingType and taxRate.
                    for (int i = 0; i < mDataList.size(); i++) {
                        CompanyFinancialInfoModel.DataBean.BillingListBean billingBean = mDataList.get(i);
                        Map<String, String> map = new HashMap<>();
                        map.put("billingProject", billingBean.getBillingProject());
                        map.put("billingType", billingBean.getBillingType());
                        map.put("taxRate", billingBean.getTaxRate());
                        billingList.add(map);
                    }
                    dataMsg.put("billingList", billingList);
                    // The progress dialog is shown before the post, and both callbacks dismiss it.
                    mProgressDialog.show();
                    xUtils.normalPostHttpNo(HttpUrl.getInstance().getFinancialInfoTableEdit(), dataMsg, new MyxUtilsHttp.NormalNoInterface() {
                        @Override
                        public void getSuccess(String code, String result) {
                            mProgressDialog.dismissDialog();
                            // The result is passed to disposeJson whatever the code is.
                            CommonUtils.newInstance().disposeJson(result);
                            // Only code "0" closes the screen; any other code leaves the form open
                            // with its inputs intact.
                            if ("0".equals(code)) {
                                finish();
                            }
                        }

                        @Override
                        public void getError(Throwable throwable, boolean b) {
                            // On a request error the dialog closes and the form stays as it was.
                            mProgressDialog.dismissDialog();
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * 提交校验
     */
    private boolean isSave() {
        // Every value is trimmed, so whitespace-only input counts as empty. These fields are
        // assigned even when validation then fails.
        mStandardValue = standardEdit.getText().toString().trim();
        mCycleValue = cycleEdit.getText().toString().trim();
        mTypeValue = typeEdit.getText().toString().trim();
        mTimeSendValue = timeSendText.getText().toString().trim();
        mTimeGiveValue = timeGiveText.getText().toString().trim();
        mRequireValue = requireEdit.getText().toString().trim();
        mSalaryStandardValue = salaryStandardEdit.getText().toString().trim();

        // The checks run in a fixed order, and the first failure shows its toast and stops; for
        // example, if both the cycle and the type are empty, only the cycle message appears.
        if (TextUtils.isEmpty(mStandardValue)) {
            ToastUtil.showShort("结算标准没有值");
            return false;
        } else if (TextUtils.isEmpty(mCycleValue)) {
            ToastUtil.showShort("结算账期没有值");
            return false;
        } else if (TextUtils.isEmpty(mTypeValue)) {
            ToastUtil.showShort("结算方式没有值");
            return false;
        } else if (TextUtils.isEmpty(mTimeSendValue)) {
            ToastUtil.showShort("工资发放日期没有值");
            return false;
        } else if (TextUtils.isEmpty(mTimeGiveValue)) {
            ToastUtil.showShort("回款时间没有值");
            return false;
        } else if (TextUtils.isEmpty(mRequireValue)) {
            ToastUtil.showShort("合同中特殊要求没有值");
            return false;
        } else if (mDataList.size() == 0) {
            ToastUtil.showShort("没有开票项目");
            return false;
        }
        // Rows are checked in order, each for project, then type, then tax rate; only the first
        // gap in the first incomplete row is reported.
        for (int i = 0; i < mDataList.size(); i++) {
            if (TextUtils.isEmpty(mDataList.get(i).getBillingProject())) {
                ToastUtil.showShort("开票项目没有值");
                return false;
            } else if (TextUtils.isEmpty(mDataList.get(i).getBillingType())) {
                ToastUtil.showShort("开票类型没有值");
                return false;
            } else if (TextUtils.isEmpty(mDataList.get(i).getTaxRate())) {
                ToastUtil.showShort("税率没有值");
                return false;
            }
        }
        return true;
    }

    /**
     * Starts this screen with the two extras read in initView; the flag values it reacts to are
     * "save" (add title, no echo) and "update" (echo of the saved record).
     */
    public static void actionStart(Context context, String customerId, String flag) {
        Intent intent = new Intent(context, FinancialInfoActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * Both flag and position are ignored; any item click from a row only changes focusability
     * here.
     */
    @Override
    public void itemClickListener(String flag, int position) {
        // Makes the root layout able to take focus after a row is clicked.
        rootLinear.setFocusable(true);
        rootLinear.setFocusableInTouchMode(true);
    }
}
