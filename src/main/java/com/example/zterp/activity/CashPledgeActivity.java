/*
 * Lets the user type or pick a deposit amount for the post whose id comes from the launching
 * intent, submits it, and shows the returned image in a dialog. initView reads the post id and
 * fills six preset amounts, shown three per row. setListener then wires the title buttons, a
 * text-size switch on the amount field, and preset taps that copy an amount into the field. The
 * submit click sends the post id, a fixed flag and the trimmed amount. It then base64-decodes the
 * response's string into a bitmap for ShowPictureDialog, and the same post id is handed to
 * CashRecordActivity from the title's right-hand text.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.CashPledgeAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ShowPictureDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.CashPledgeModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 押金管理
 */
public class CashPledgeActivity extends BaseActivity {

    @BindView(R.id.cashPledge_top_title)
    TopTitleView topTitle;
    @BindView(R.id.cashPledge_money_edit)
    EditText moneyEdit;
    @BindView(R.id.cashPledge_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cashPledge_submit_text)
    TextView submitText;
    private CashPledgeAdapter mCashPledgeAdapter;
    /**
     * Read from the "postId" extra, so it is null if the intent lacks it; it is sent as-is with
     * the submit request and passed on to the record screen.
     */
    private String mPostId;
    /**
     * Preset amounts as strings: the adapter displays this list and the preset tap reads it back
     * by position, so both rely on the same order.
     */
    private List<String> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_pledge);
        ButterKnife.bind(this);
        // initView must run before setListener, because setListener dereferences the adapter
        // created here.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("押金管理");
        topTitle.setRightTextOneValue("押金记录");

        mPostId = getIntent().getStringExtra("postId");
        mDataList.add("10");
        mDataList.add("20");
        mDataList.add("50");
        mDataList.add("100");
        mDataList.add("150");
        mDataList.add("200");
        // Three columns, so the six presets lay out as two rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mCashPledgeAdapter = new CashPledgeAdapter(this, mDataList, R.layout.item_blue_wide_recycler);
        recyclerView.setAdapter(mCashPledgeAdapter);
    }

    private void setData() {

    }

    private void setListener() {
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topTitle.setRightTextOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record screen is opened for the same post id this screen was started with.
                CashRecordActivity.actionStart(CashPledgeActivity.this, mPostId);
            }
        });
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text is shown at 30sp and an empty field falls back to 15sp; this
                // also runs after a preset tap, because setText fires the watcher.
                if (!TextUtils.isEmpty(s.toString())) {
                    moneyEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                } else {
                    moneyEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }

            }
        });
        mCashPledgeAdapter.setViewClickListener(new OnViewItemClickListener() {
            @Override
            public void itemClickListener(String type, int position) {
                // The adapter's position indexes mDataList directly, and the type argument is
                // ignored; e.g. position 3 puts "100" in the field and moves the cursor to index
                // 3, its end.
                String addString = mDataList.get(position);
                moneyEdit.setText(addString);
                moneyEdit.setSelection(addString.length());
            }
        });
    }

    @OnClick(R.id.cashPledge_submit_text)
    public void onClick(View view) {
        // Only the submit view is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.cashPledge_submit_text:
                // Trimmed first, so input of only spaces counts as empty and is rejected with a
                // toast before any request is made.
                String guaranteeMoney = moneyEdit.getText().toString().trim();
                if (TextUtils.isEmpty(guaranteeMoney)) {
                    ToastUtil.showShort("请输入押金金额");
                    return;
                }
                //提交押金金额，返回收款码图片
                Map<String, Object> map = new HashMap<>();
                map.put("postId", mPostId);
                map.put("flag", "guarantee");
                map.put("guaranteeMoney", guaranteeMoney);
                // The response is parsed into CashPledgeModel and handed to getDataList;
                // getSuccess, getError and getCancelled are empty, so on failure the screen stays
                // as it was.
                MyxUtilsHttp.getInstance().requestPostHttp(HttpUrl.getInstance().getSunCode(), map,
                        CashPledgeModel.class, new HttpInterface() {
                            @Override
                            public void getSuccess(String responseFlag) {

                            }

                            @Override
                            public void getDataList(Object object) {
                                CashPledgeModel cashModel = (CashPledgeModel) object;
                                String str = cashModel.getData().getStr();
                                // The data's str field is base64 text whose decoded bytes go
                                // straight to BitmapFactory, which returns null when the bytes are
                                // not a decodable image.
                                byte[] imgBytes = CommonUtils.newInstance().base64Decode(str);
                                Bitmap bitmapCode = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                                new ShowPictureDialog(CashPledgeActivity.this, bitmapCode, "")
                                        .show();
                            }

                            @Override
                            public void getError(Throwable error, boolean isOnCallback) {

                            }

                            @Override
                            public void getCancelled(Callback.CancelledException cex) {

                            }
                        });
                break;
        }
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so a non-Activity context can start it; the post id is the only
     * extra that initView reads.
     */
    public static void actionStart(Context context, String postId) {
        Intent intent = new Intent(context, CashPledgeActivity.class);
        intent.putExtra("postId", postId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
