/*
 * Collects the money terms on one screen and returns them to the caller. initView sets the
 * defaults and hides the money rows. onViewClicked opens a picker for the money type or for either
 * unit. sure checks the fields and finishes with RESULT_OK and the model. Each unit label and the
 * type label only ever show entries of the three lists, so their text always maps back to a picker
 * index. mItem is read from the launching intent and handed back unchanged, so the caller knows
 * which row the terms belong to.
 */
package com.example.zterp.activity;

import android.app.Activity;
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
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.model.DialogPostModel;
import com.example.zterp.model.MyPersonModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * A dialog asking the money terms of putting talents on a post: money type ("无" for none), the
 * salary standard and the return fee (each a value and a unit), the number of payments and,
 * optionally, the payee. Confirming returns a DialogPostModel as "model" under request code 2019,
 * with the row it was opened for (if any) as "item".
 */
public class DialogPostActivity extends BaseActivity {

    @BindView(R.id.dialogPost_title_text)
    TextView mTitleText;
    @BindView(R.id.dialogPost_moneyType_text)
    TextView mMoneyTypeText;
    @BindView(R.id.dialogPost_money_linear)
    LinearLayout mMoneyLinear;
    @BindView(R.id.dialogPost_salaryValue_edit)
    EditText mSalaryValueEdit;
    @BindView(R.id.dialogPost_salaryUnit_text)
    TextView mSalaryUnitText;
    @BindView(R.id.dialogPost_backValue_edit)
    EditText mBackValueEdit;
    @BindView(R.id.dialogPost_backUnit_text)
    TextView mBackUnitText;
    @BindView(R.id.dialogPost_count_edit)
    EditText mCountEdit;
    @BindView(R.id.dialogPost_payeeName_edit)
    EditText mPayeeNameEdit;
    @BindView(R.id.dialogPost_payeeAccount_edit)
    EditText mPayeeAccountEdit;
    @BindView(R.id.dialogPost_bankName_edit)
    EditText mBankNameEdit;

    /**
     * Entry 0, "无", means no money to pay. onViewClicked tests for position 0 and sure tests for
     * the string "无", so this entry must stay first.
     */
    private final List<String> mMoneyTypeList = Arrays.asList("无", "返费", "奖励");
    private final List<String> mSalaryUnitList = Arrays.asList("元/小时", "元/天", "元/月");
    /**
     * Unlike the salary, the return fee can also be a flat amount in 元.
     */
    private final List<String> mBackUnitList = Arrays.asList("元/小时", "元/天", "元/月", "元");
    /**
     * This is the row passed by actionStart, kept only to be returned in the result. It is null
     * when the dialog was opened for the picked rows.
     */
    private Serializable mItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_post);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mItem = getIntent().getSerializableExtra("item");
        String type = getIntent().getStringExtra("type");
        // "批量" sets the same terms for every picked talent.
        mTitleText.setText("批量".equals(type) ? "返费设置（批量）" : "返费设置");
        // These defaults are no money and per-hour units. The money rows start hidden to match
        // "无".
        mMoneyTypeText.setText(mMoneyTypeList.get(0));
        mSalaryUnitText.setText(mSalaryUnitList.get(0));
        mBackUnitText.setText(mBackUnitList.get(0));
        mMoneyLinear.setVisibility(View.GONE);
    }

    @OnClick({R.id.dialogPost_moneyType_text, R.id.dialogPost_salaryUnit_text, R.id.dialogPost_backUnit_text,
            R.id.dialogPost_cancel_text, R.id.dialogPost_sure_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialogPost_moneyType_text:
                // The picker opens at the label's current entry, found by indexOf. The label is
                // only ever set from this list, so the index is always found.
                CommonUtils.newInstance().conditionSelect(this, mMoneyTypeList, mMoneyTypeList.indexOf(mMoneyTypeText.getText().toString()), new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        // Hiding the rows keeps whatever was typed in them, but sure ignores those
                        // values once "无" is chosen again.
                        mMoneyTypeText.setText(mMoneyTypeList.get(position));
                        // The money rows matter only when there is money to pay.
                        mMoneyLinear.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                    }
                });
                break;
            case R.id.dialogPost_salaryUnit_text:
                CommonUtils.newInstance().conditionSelect(this, mSalaryUnitList, mSalaryUnitList.indexOf(mSalaryUnitText.getText().toString()), new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        mSalaryUnitText.setText(mSalaryUnitList.get(position));
                    }
                });
                break;
            case R.id.dialogPost_backUnit_text:
                CommonUtils.newInstance().conditionSelect(this, mBackUnitList, mBackUnitList.indexOf(mBackUnitText.getText().toString()), new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        mBackUnitText.setText(mBackUnitList.get(position));
                    }
                });
                break;
            case R.id.dialogPost_cancel_text:
                // Finishing without setResult gives the caller RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.dialogPost_sure_text:
                sure();
                break;
        }
    }

    /**
     * Builds the result from the screen. Each failed check shows a toast and returns, so the
     * dialog stays open with what was typed.
     */
    private void sure() {
        DialogPostModel model = new DialogPostModel();
        String moneyType = mMoneyTypeText.getText().toString();
        model.setMoneyType(moneyType);
        // Under "无" only the money type is set on the model, and the salary, return fee and count
        // are left unset.
        if (!"无".equals(moneyType)) {
            String salaryValue = mSalaryValueEdit.getText().toString().trim();
            String backValue = mBackValueEdit.getText().toString().trim();
            String count = mCountEdit.getText().toString().trim();
            // The checks run in order (salary, then return fee, then count), so only the first
            // empty field is reported.
            if (TextUtils.isEmpty(salaryValue)) {
                ToastUtil.showShort("请输入工资标准");
                return;
            }
            if (TextUtils.isEmpty(backValue)) {
                ToastUtil.showShort("请输入返费(奖励)标准");
                return;
            }
            if (TextUtils.isEmpty(count)) {
                ToastUtil.showShort("请输入发放次数");
                return;
            }
            model.setMoneySalaryValue(salaryValue);
            model.setMoneySalaryUnit(mSalaryUnitText.getText().toString());
            // The number and unit are stored apart and also joined. For example, 150 with 元/天
            // gives "150元/天".
            model.setSalaryValue(salaryValue + mSalaryUnitText.getText().toString());
            model.setMoneyBackValue(backValue);
            model.setMoneyBackUnit(mBackUnitText.getText().toString());
            // Likewise, 500 with the unit 元 gives "500元".
            model.setMoneyValue(backValue + mBackUnitText.getText().toString());
            model.setMoneyCount(count);
        }
        // The payee is optional; when named, the card number is needed too.
        String payeeName = mPayeeNameEdit.getText().toString().trim();
        // With no payee name, the account and bank fields are skipped even if filled in.
        if (!TextUtils.isEmpty(payeeName)) {
            String account = mPayeeAccountEdit.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showShort("请输入收款人银行卡号");
                return;
            }
            model.setMakeCollectionsNameValue(payeeName);
            model.setMakeCollectionsAccountValue(account);
            // The bank name is not checked and may be an empty string.
            model.setBlankNameValue(mBankNameEdit.getText().toString().trim());
        }
        Intent intent = new Intent();
        intent.putExtra("model", model);
        // This is null when the dialog was opened without a row.
        intent.putExtra("item", mItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * item is the row the terms are for, or null for the picked ones; type is "单个" or "批量".
     */
    public static void actionStart(Activity activity, MyPersonModel.DataBean.ListBean item, String type) {
        // The caller receives the reply under request code 2019.
        Intent intent = new Intent(activity, DialogPostActivity.class);
        intent.putExtra("item", (Serializable) item);
        // type only changes the title, and sure returns the same kind of data either way.
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 2019);
    }
}
