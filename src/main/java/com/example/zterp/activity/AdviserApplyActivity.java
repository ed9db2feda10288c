/*
 * Enrolment form for one post. actionStart opens it with a post id and an optional talent. It
 * loads the post's detail to label the form, fills name, phone and ID card from the talent, and
 * posts the enrolment when the submit text is tapped. onCreate binds the views, then initView
 * reads the extras before setData uses postId in its request, so that order matters. Name must be
 * non-empty and phone must be eleven digits; ID card and remark are sent as typed. The server's
 * reply is shown through disposeJson, and the screen closes only on code "0".
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ItemInfoModel;
import com.example.zterp.model.PostDetailModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 报名: enrols a talent for a post. The post's name and company are shown on top; the talent's
 * name, phone and ID card come filled in from the ItemInfoModel the caller passes, if any.
 */
public class AdviserApplyActivity extends BaseActivity {

    @BindView(R.id.adviserApply_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.adviserApply_post_text)
    TextView mPostText;
    @BindView(R.id.adviserApply_company_text)
    TextView mCompanyText;
    @BindView(R.id.adviserApply_name_edit)
    EditText mNameEdit;
    @BindView(R.id.adviserApply_phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.adviserApply_card_edit)
    EditText mCardEdit;
    @BindView(R.id.adviserApply_remark_edit)
    EditText mRemarkEdit;
    @BindView(R.id.adviserApply_sure_text)
    TextView mSureText;

    /**
     * Shared HTTP helper from getInstance; both requests on this screen go through it.
     */
    private MyxUtilsHttp xUtils;
    /**
     * The post being applied for, read from the "postId" extra. It is null when the caller passed
     * none, and it is sent as it is in both requests.
     */
    private String postId;
    private ItemInfoModel mInfoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adviser_apply);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("报名");
        xUtils = MyxUtilsHttp.getInstance();
        postId = getIntent().getStringExtra("postId");
        // getSerializableExtra returns null when no talent was passed, and the null check below
        // relies on that.
        mInfoModel = (ItemInfoModel) getIntent().getSerializableExtra("infoModel");
        // A person passed in fills the form; it can still be changed before submitting.
        if (mInfoModel != null) {
            mNameEdit.setText(mInfoModel.getName());
            mPhoneEdit.setText(mInfoModel.getPhone());
            mCardEdit.setText(mInfoModel.getCard());
        }
    }

    /**
     * Shows which post the enrolment is for.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        // The response is parsed into PostDetailModel and handed to getDataList. getSuccess,
        // getError and getCancelled do nothing, so on failure the post and company texts keep what
        // the layout gives them.
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostDetail(), map, PostDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                PostDetailModel model = (PostDetailModel) object;
                // customerPost fills the post text and name fills the company text.
                PostDetailModel.DataBean.PostInfoBean postInfo = model.getData().getPostInfo();
                mPostText.setText(postInfo.getCustomerPost());
                mCompanyText.setText(postInfo.getName());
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
    }

    @OnClick(R.id.adviserApply_sure_text)
    public void onViewClicked(View view) {
        // Values are trimmed, so input of only spaces counts as empty for the name check.
        String name = mNameEdit.getText().toString().trim();
        String phone = mPhoneEdit.getText().toString().trim();
        String card = mCardEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入姓名");
            return;
        }
        // A mobile number has 11 digits.
        if (phone.length() != 11 || !TextUtils.isDigitsOnly(phone)) {
            ToastUtil.showShort("请输入正确的手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        // userId is read from the static MyApplication.userId at the time of the tap.
        map.put("userId", MyApplication.userId);
        map.put("name", name);
        map.put("phone", phone);
        map.put("card", card);
        map.put("remark", mRemarkEdit.getText().toString().trim());
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getAdviserApply(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String data) {
                // disposeJson gets the reply body whatever the code is; whether this screen closes
                // depends only on code.
                CommonUtils.newInstance().disposeJson(data);
                // Only an accepted enrolment closes the form; a refusal leaves it for correcting.
                if ("0".equals(code)) {
                    finish();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * infoModel may be null: the form then starts empty.
     */
    public static void actionStart(Context context, String postId, ItemInfoModel infoModel) {
        Intent intent = new Intent(context, AdviserApplyActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("infoModel", infoModel);
        context.startActivity(intent);
    }
}
