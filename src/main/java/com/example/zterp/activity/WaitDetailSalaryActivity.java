package com.example.zterp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.WaitDetailSalaryModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 工资预支详情: a talent's salary advance with the proof sent (a picture, a video), how long the
 * talent has worked and the earlier advances. From the to-do list ("wait") the amount can be
 * changed before agreeing, and the advance refused or handed to someone else.
 */
public class WaitDetailSalaryActivity extends BaseActivity {

    @BindView(R.id.waitDetailSalary_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.waitDetailSalary_type_text)
    TextView mTypeText;
    @BindView(R.id.waitDetailSalary_name_text)
    TextView mNameText;
    @BindView(R.id.waitDetailSalary_card_text)
    TextView mCardText;
    @BindView(R.id.waitDetailSalary_post_text)
    TextView mPostText;
    @BindView(R.id.waitDetailSalary_work_text)
    TextView mWorkText;
    @BindView(R.id.waitDetailSalary_money_text)
    TextView mMoneyText;
    @BindView(R.id.waitDetailSalary_record_text)
    TextView mRecordText;
    @BindView(R.id.waitDetailSalary_list_view)
    ScrollViewWithListView mListView;
    @BindView(R.id.waitDetailSalary_hint_text)
    TextView mHintText;
    @BindView(R.id.waitDetailSalary_show_image)
    ImageView mShowImage;
    @BindView(R.id.waitDetailSalary_show_video)
    JCVideoPlayerStandard mJCVideo;
    @BindView(R.id.waitDetailSalary_hint_linear)
    LinearLayout mHintLinear;
    @BindView(R.id.waitDetailSalary_change_text)
    TextView mChangeText;
    @BindView(R.id.waitDetailSalary_transpond_text)
    TextView mTranspondText;
    @BindView(R.id.waitDetailSalary_refuse_text)
    TextView mRefuseText;
    @BindView(R.id.waitDetailSalary_agreement_text)
    TextView mAgreementText;
    @BindView(R.id.waitDetailSalary_button_linear)
    LinearLayout mButtonLinear;

    private String mType;
    private String mRelationId;
    private String mPostId;
    /**
     * The to-do's id once loaded; handleApply takes it.
     */
    private String mWaitId;
    private String mMoney;
    private String mPicture;
    private CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_detail_salary);
        ButterKnife.bind(this);
        initView();
        setData();
    }

    private void initView() {
        mType = getIntent().getStringExtra("type");
        mRelationId = getIntent().getStringExtra("relationId");
        mPostId = getIntent().getStringExtra("postId");
        mProgressDialog = new CustomProgressDialog(this);
        mTopTitle.setTitleValue("工资预支详情");
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mButtonLinear.setVisibility(View.GONE);
        mHintLinear.setVisibility(View.GONE);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("relationId", mRelationId);
        map.put("postId", mPostId);
        MyxUtilsHttp.getInstance().requestPostHttp(HttpUrl.getInstance().getWaitDetailSalary(), map, WaitDetailSalaryModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                WaitDetailSalaryModel.DataBean data = ((WaitDetailSalaryModel) object).getData();
                mWaitId = data.getId();
                mMoney = data.getMoney();
                mPicture = data.getPicture();
                mTypeText.setText(data.getTypeName() + "（" + data.getResult() + "）");
                mNameText.setText(data.getName());
                mCardText.setText(data.getCard());
                mPostText.setText(data.getPost());
                mWorkText.setText(data.getWorkTime() + "入职，已工作" + data.getWorkDays() + "天");
                mMoneyText.setText(mMoney + "元");
                if (TextUtils.isEmpty(data.getHint())) {
                    mHintLinear.setVisibility(View.GONE);
                } else {
                    mHintLinear.setVisibility(View.VISIBLE);
                    mHintText.setText(data.getHint());
                }
                if (TextUtils.isEmpty(mPicture)) {
                    mShowImage.setVisibility(View.GONE);
                } else {
                    mShowImage.setVisibility(View.VISIBLE);
                    CommonUtils.newInstance().setPicture(mPicture, R.drawable.bg_default, mShowImage);
                }
                String video = data.getVideo();
                if (TextUtils.isEmpty(video)) {
                    mJCVideo.setVisibility(View.GONE);
                } else {
                    mJCVideo.setVisibility(View.VISIBLE);
                    String url = video.startsWith("http") ? video : getString(R.string.base_url) + video;
                    mJCVideo.setUp(url, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
                }
                // Earlier advances of the talent, one line each.
                List<String> records = new ArrayList<>();
                List<WaitDetailSalaryModel.DataBean.RecordListBean> recordList = data.getRecordList();
                for (int i = 0; recordList != null && i < recordList.size(); i++) {
                    WaitDetailSalaryModel.DataBean.RecordListBean record = recordList.get(i);
                    records.add(record.getTime() + "  预支" + record.getMoney() + "元  " + record.getState());
                }
                mRecordText.setText("预支记录（" + records.size() + "）");
                mListView.setAdapter(new ArrayAdapter<>(WaitDetailSalaryActivity.this, R.layout.item_wait_detail_salary_record, records));
                // Only a to-do still waiting can be handled here.
                if ("wait".equals(mType) && "wait".equals(data.getStatus())) {
                    mButtonLinear.setVisibility(View.VISIBLE);
                } else {
                    mButtonLinear.setVisibility(View.GONE);
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.waitDetailSalary_show_image:
                List<String> pictures = new ArrayList<>();
                pictures.add(mPicture);
                BigPictureActivity.actionStart(this, 0, pictures);
                break;
            case R.id.waitDetailSalary_change_text:
                setEditValue("请输入预支金额", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, new OnEditListener() {
                    @Override
                    public void editValue(final String value) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", mWaitId);
                        map.put("money", value);
                        postRequest(HttpUrl.getInstance().getAdvanceSalaryChange(), map, new OnSuccessListener() {
                            @Override
                            public void success() {
                                mMoney = value;
                                mMoneyText.setText(mMoney + "元");
                            }
                        });
                    }
                });
                break;
            case R.id.waitDetailSalary_transpond_text:
                deliverApprove(new OnDeliverApproveListener() {
                    @Override
                    public void deliverApproveListener(String userId, String userName) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", mWaitId);
                        map.put("toUserId", userId);
                        postRequest(HttpUrl.getInstance().getAdvanceSalaryTranspond(), map, new OnSuccessListener() {
                            @Override
                            public void success() {
                                finish();
                            }
                        });
                    }
                });
                break;
            case R.id.waitDetailSalary_refuse_text:
                setEditValue("请输入拒绝原因", InputType.TYPE_CLASS_TEXT, new OnEditListener() {
                    @Override
                    public void editValue(String value) {
                        Map<String, Object> map = getHandleParams("no");
                        map.put("back_reason", value);
                        postRequest(HttpUrl.getInstance().getHandleApply(), map, new OnSuccessListener() {
                            @Override
                            public void success() {
                                finish();
                            }
                        });
                    }
                });
                break;
            case R.id.waitDetailSalary_agreement_text:
                MyShowDialog.chooseDialog(this, "是否同意预支" + mMoney + "元", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog dialog) {
                        dialog.dismiss();
                        postRequest(HttpUrl.getInstance().getHandleApply(), getHandleParams("yes"), new OnSuccessListener() {
                            @Override
                            public void success() {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void returnCancel(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    private interface OnEditListener {
        void editValue(String value);
    }

    /**
     * Asks for one value in the reason dialog; an empty value keeps the dialog open.
     */
    private void setEditValue(final String title, final int inputType, final OnEditListener editListener) {
        MyShowDialog.getCustomDialog(this, 0, 0, R.layout.dialog_reason_edit, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View layout, final Dialog dialog) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                TextView titleText = layout.findViewById(R.id.dialogReasonEdit_title_text);
                titleText.setText(title);
                final EditText contentEdit = layout.findViewById(R.id.dialogReasonEdit_content_edit);
                contentEdit.setHint(title);
                contentEdit.setInputType(inputType);
                layout.findViewById(R.id.dialogReasonEdit_cancel_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                layout.findViewById(R.id.dialogReasonEdit_sure_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = contentEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.showShort(title);
                            return;
                        }
                        dialog.dismiss();
                        editListener.editValue(content);
                    }
                });
            }
        });
    }

    private Map<String, Object> getHandleParams(String opinion) {
        List<String> ids = new ArrayList<>();
        ids.add(mWaitId);
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("flag", "advanceSalary");
        map.put("opinion", opinion);
        return map;
    }

    private interface OnSuccessListener {
        void success();
    }

    /**
     * Posts a handling of the advance; the answer's message is shown, and a success is passed on.
     */
    private void postRequest(String url, Map<String, Object> map, final OnSuccessListener successListener) {
        mProgressDialog.show();
        MyxUtilsHttp.getInstance().normalPostHttpNo(url, map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                mProgressDialog.dismissDialog();
                CommonUtils.newInstance().disposeJson(result);
                if ("0".equals(code)) {
                    successListener.success();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                mProgressDialog.dismissDialog();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * @param type       "wait" (a to-do, can be handled), "record" or "apply" (shown only)
     * @param relationId the advance
     * @param postId     the post the talent works at
     */
    public static void actionStart(Context context, String type, String relationId, String postId) {
        Intent intent = new Intent(context, WaitDetailSalaryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("relationId", relationId);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }
}
