/*
 * Shows one staff member's profile, loaded by the staffId extra, and lets the user call, text,
 * chat with or copy the number of that person, or open their photo full size. onCreate binds the
 * views, then initView reads staffId and the HTTP helper before setData sends the request, so that
 * order must hold. The response fills the text views and also stores phone, appKey, jMessageId and
 * imgPath, which the click handlers read later. A failed load closes the screen.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.helper.CircleImageView;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.PeopleDetailModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function：人员详情
 */

public class PeopleDetailActivity extends BaseActivity{

    @BindView(R.id.peopleDetail_header_circle)
    CircleImageView mHeaderCircle;
    @BindView(R.id.peopleDetail_sex_image)
    ImageView mSexImage;
    @BindView(R.id.peopleDetail_name_text)
    TextView mNameText;
    @BindView(R.id.peopleDetail_no_text)
    TextView mNoText;
    @BindView(R.id.peopleDetail_post_text)
    TextView mPostText;
    @BindView(R.id.peopleDetail_group_text)
    TextView mGroupText;
    @BindView(R.id.peopleDetail_phoen_text)
    TextView mPhoenText;
    @BindView(R.id.peopleDetail_copy_text)
    TextView mCopyText;
    @BindView(R.id.peopleDetail_email_text)
    TextView mEmailText;
    @BindView(R.id.peopleDetail_time_text)
    TextView mTimeText;

    private String staffId;
    /**
     * These four fields stay null until the detail response arrives, so a tap before then hands
     * null to the call, SMS, copy, chat or picture actions.
     */
    private String phone;
    private String appKey;
    private String jMessageId;
    private String imgPath;
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_detail);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    /**
     * 初始化
     */
    private void initView() {
        staffId = getIntent().getStringExtra("staffId");
        xUtils = MyxUtilsHttp.getInstance();
    }

    /**
     * 设置数据
     */
    private void setData() {
        Map<String,Object> map = new HashMap<>();
        map.put("staffId", staffId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getPeopleDetail(), map, PeopleDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                PeopleDetailModel detailModel = (PeopleDetailModel) object;
                // appKey comes from the data level and jMessageId from the user info; the chat
                // action needs both together.
                appKey = detailModel.getData().getAppKey();
                PeopleDetailModel.DataBean.UserInfoBean userInfoBean = detailModel.getData().getUserInfo();
                jMessageId = userInfoBean.getJMessageId();
                imgPath = userInfoBean.getImgPath();
                CommonUtils.newInstance().setHeaderPicture(imgPath, mHeaderCircle);
                String sex = userInfoBean.getSex();
                // Calling equals on the constant makes a null sex give false rather than an
                // exception, so any value other than 男, null included, shows the girl label.
                if ("男".equals(sex)) {
                    mSexImage.setImageDrawable(getResources().getDrawable(R.drawable.label_boy));
                } else {
                    mSexImage.setImageDrawable(getResources().getDrawable(R.drawable.label_girl));
                }
                mNameText.setText(userInfoBean.getUserName());
                mNoText.setText(userInfoBean.getCode());
                mPostText.setText(userInfoBean.getPosition());
                mGroupText.setText(userInfoBean.getDepartmentName());
                // Kept in a field because the phone, SMS and copy actions all read it after this
                // callback.
                phone = userInfoBean.getPhone();
                mPhoenText.setText(phone);
                mEmailText.setText(userInfoBean.getEmail());
                mTimeText.setText(userInfoBean.getRuzhiDate());
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(PeopleDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                // Closing the screen on error means it never stays open with empty fields.
                finish();
            }
        });
    }

    /**
     * 设置监听器
     */
    private void setListener() {

        mHeaderCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-item list with start index 0 opens the single avatar image.
                List<String> list = new ArrayList<>();
                list.add(imgPath);
                BigPictureActivity.actionStart(PeopleDetailActivity.this,0,list);
            }
        });
    }

    /**
     * The copy id is both a bound field and a click target; the other ids are click targets only.
     */
    @OnClick({R.id.peopleDetail_back_image, R.id.peopleDetail_phone_text, R.id.peopleDetail_sms_text, R.id.peopleDetail_chat_text, R.id.peopleDetail_copy_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.peopleDetail_back_image:
                finish();
                break;
            case R.id.peopleDetail_phone_text: //电话
                CommonUtils.newInstance().playPhone(phone);
                break;
            case R.id.peopleDetail_sms_text: //短信
                // Opens an SMS to the stored number with an empty body.
                CommonUtils.newInstance().sendSms(phone,"");
                break;
            case R.id.peopleDetail_chat_text: //聊天
                ChatActivity.actionStart(PeopleDetailActivity.this, jMessageId, appKey);
                break;
            case R.id.peopleDetail_copy_text: //复制
                CommonUtils.newInstance().copyContent(phone);
                break;
        }
    }

    public static void actionStart(Context context, String staffId) {
        Intent intent = new Intent(context, PeopleDetailActivity.class);
        intent.putExtra("staffId", staffId);
        context.startActivity(intent);
    }
}
