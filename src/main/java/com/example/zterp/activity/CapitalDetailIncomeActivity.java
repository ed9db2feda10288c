/*
 * Shows one income record of the account. It takes a record id from the launching Intent, posts it
 * to the capital-detail endpoint and fills the bound text views from the reply. onCreate binds the
 * views, then initView reads the id and the HTTP helper, setData sends the request, and
 * setListener wires the title's back button. initView must run before setData, because the request
 * map uses mId and the call goes through xUtils.
 */
package com.example.zterp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CapitalDetailModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

public class CapitalDetailIncomeActivity extends BaseActivity {

    @BindView(R.id.capitalDetailIncome_top_title)
    TopTitleView topTitle;
    @BindView(R.id.capitalDetailIncome_income_text)
    TextView incomeText;
    @BindView(R.id.capitalDetailIncome_balance_text)
    TextView balanceText;
    @BindView(R.id.capitalDetailIncome_reason_text)
    TextView reasonText;
    @BindView(R.id.capitalDetailIncome_time_text)
    TextView timeText;
    @BindView(R.id.capitalDetailIncome_type_text)
    TextView typeText;
    @BindView(R.id.capitalDetailIncome_number_text)
    TextView numberText;

    private MyxUtilsHttp xUtils;

    private String mId;

    /**
     * Callers pass the record id under the "id" extra, and initView reads it back under the same
     * key, so both sides must keep that key in step.
     */
    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, CapitalDetailIncomeActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_detail_income);

        // Must follow setContentView, because binding searches the inflated layout for each
        // @BindView id; before this call all view fields are null.
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {

        topTitle.setTitleValue("收入详情");

        // Null if the activity was started without the "id" extra; the value goes into the request
        // unchanged.
        mId = getIntent().getStringExtra("id");

        xUtils = MyxUtilsHttp.getInstance();
    }

    @SuppressLint("SetTextI18n")
    private void setData() {

        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);

        // The reply is parsed into CapitalDetailModel and handed to getDataList. The error, cancel
        // and raw-success callbacks do nothing, so after a failure the views keep whatever the
        // layout gave them.
        xUtils.requestPostHttp(HttpUrl.getInstance().getCapitalDetail(), map, CapitalDetailModel.class, new HttpInterface() {
            @SuppressLint("SetTextI18n")
            @Override
            public void getDataList(Object displays) {

                CapitalDetailModel capitalDetailModel = (CapitalDetailModel) displays;

                CapitalDetailModel.DataBean dataBean = capitalDetailModel.getData();

                // Amounts arrive as numeric strings and are divided by 100 as doubles. "12345"
                // shows as +￥123.45, and "100" shows as +￥1.0, since Double prints at least one
                // decimal.
                incomeText.setText("+￥" + Double.valueOf(dataBean.getOperateMoney()) / 100);
                balanceText.setText("余额：￥" + Double.valueOf(dataBean.getAfterMoney()) / 100);
                reasonText.setText(dataBean.getNote());
                timeText.setText(dataBean.getPayTime());
                typeText.setText(dataBean.getCashOutType());
                numberText.setText(dataBean.getLocalOrderId());
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String s) {

            }
        });
    }

    private void setListener() {

        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finishing only this activity returns to whichever screen started it, such as the
                // detail list.
                CapitalDetailIncomeActivity.this.finish();
            }
        });
    }
}
