/*
 * Shows one customer's invoice billing details, read from the serialized bean passed in the
 * intent. actionStart puts the bean under the invoice key, and onCreate reads the same key and
 * copies the company name, tax number, address, phone, bank, account and mail into their text
 * views.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.model.InvoiceApplyDetailModel;
import com.example.zterp.view.TopTitleView;

/**
 * 开票信息: the title an invoice is made out to (company name, tax number, address, phone, bank and
 * account) and the mailbox it is sent to.
 */
public class InvoiceDetailActivity extends BaseActivity {

    @BindView(R.id.invoiceDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.invoiceDetail_email_text)
    TextView mEmailText;
    @BindView(R.id.invoiceDetail_name_text)
    TextView mNameText;
    @BindView(R.id.invoiceDetail_no_text)
    TextView mNoText;
    @BindView(R.id.invoiceDetail_location_text)
    TextView mLocationText;
    @BindView(R.id.invoiceDetail_phone_text)
    TextView mPhoneText;
    @BindView(R.id.invoiceDetail_bank_text)
    TextView mBankText;
    @BindView(R.id.invoiceDetail_account_text)
    TextView mAccountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        ButterKnife.bind(this);
        mTopTitle.setTitleValue("开票信息");
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Needs the extra that actionStart sets; without it the bean is null and the next line
        // throws.
        InvoiceApplyDetailModel.DataBean.CustomerBillingAllListBean bean =
                (InvoiceApplyDetailModel.DataBean.CustomerBillingAllListBean) getIntent().getSerializableExtra("invoice");
        mNameText.setText(bean.getCompanyName());
        mNoText.setText(bean.getTaxNumber());
        mLocationText.setText(bean.getAddress());
        mPhoneText.setText(bean.getPhone());
        mBankText.setText(bean.getBankName());
        mAccountText.setText(bean.getBankAccount());
        mEmailText.setText(bean.getMail());
    }

    /**
     * The key invoice must match the one onCreate reads, and the bean goes in as a Serializable,
     * which getSerializableExtra reads back.
     */
    public static void actionStart(Context context, InvoiceApplyDetailModel.DataBean.CustomerBillingAllListBean invoice) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra("invoice", invoice);
        context.startActivity(intent);
    }
}
