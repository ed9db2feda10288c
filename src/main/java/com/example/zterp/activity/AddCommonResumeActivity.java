/*
 * Collects a new resume's name, ID card number, phone, enterprise name and city, and posts them to
 * the server. On creation it loads the city names for the area picker and a hint text stored under
 * the key addOpenSeaTalentHead. Both save buttons run the same checks and request and differ only
 * in the state passed to save. That state decides whether the questionnaire screen opens with the
 * returned talent id. On a successful save the screen returns RESULT_OK to the caller that started
 * it with request code 4041, then closes.
 */
package com.example.zterp.activity;

import android.app.Activity;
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
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyCardJudge;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CommonCityModel;
import com.example.zterp.model.NormalModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增简历
 */

public class AddCommonResumeActivity extends BaseActivity {

    @BindView(R.id.headerPerson_top_title)
    TopTitleView topTitle;
    @BindView(R.id.addCommonResume_hint_text)
    TextView hintText;
    @BindView(R.id.addCommonResume_name_edit)
    EditText nameEdit;
    @BindView(R.id.addCommonResume_card_edit)
    EditText cardEdit;
    @BindView(R.id.addCommonResume_phone_edit)
    EditText phoneEdit;
    @BindView(R.id.addCommonResume_standby_edit)
    EditText standbyEdit;
    @BindView(R.id.addCommonResume_area_text)
    TextView areaText;

    /**
     * City names filled in asynchronously by setData; the picker opened from the area text shows
     * whatever has arrived so far, which may be none.
     */
    private List<String> mCityList = new ArrayList<>();
    /**
     * Position of the last picked city, passed to the picker as its starting selection; it starts
     * at 0.
     */
    private int mCityIndex = 0;

    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_common_resume);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("新增简历");
        xUtils = MyxUtilsHttp.getInstance();
    }

    private void setData() {
        Map<String, Object> city = new HashMap<>();
        city.put("dictType", "userCity");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommonCity(), city, CommonCityModel.class, new HttpInterface() {
            @Override
            public <T> void getDataList(T o) {
                CommonCityModel model = (CommonCityModel) o;
                List<CommonCityModel.DataBean> data = model.getData();
                // Appends without clearing, so names accumulate; setData runs only from onCreate,
                // so the list is loaded once per screen.
                for (int i = 0; i < data.size(); i++) {
                    mCityList.add(data.get(i).getDictName());
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }

            @Override
            public void getSuccess(String s) {

            }
        });

        Map<String, Object> info = new HashMap<>();
        info.put("keyName", "addOpenSeaTalentHead");
        xUtils.requestPostHttp(HttpUrl.getInstance().getInfoByKey(), info, NormalModel.class, new HttpInterface() {
            @Override
            public <T> void getDataList(T o) {
                NormalModel model = (NormalModel) o;
                String content = model.getData().getContent();
                hintText.setText(content);
                // The hint stays hidden when the content is empty and is shown otherwise.
                if (TextUtils.isEmpty(content)) {
                    hintText.setVisibility(View.GONE);
                } else {
                    hintText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }

            @Override
            public void getSuccess(String s) {

            }
        });
    }

    private void setListener() {
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.addCommonResume_area_text, R.id.addCommonResume_save_text, R.id.addCommonResume_saveAgain_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addCommonResume_area_text:
                CommonUtils.newInstance().conditionSelect(this, mCityList, mCityIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        mCityIndex = position;
                        String cityName = mCityList.get(position);
                        areaText.setText(cityName);
                    }
                });
                break;
            case R.id.addCommonResume_save_text:
                // State "0" only saves and closes; "1" also opens AddCommonNextActivity for the
                // new talent.
                save("0");
                break;
            case R.id.addCommonResume_saveAgain_text:
                save("1");
                break;
                default:
                    break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name present, ID number
     * present, ID number accepted by MyCardJudge.IDCard, phone present, and phone exactly 11
     * characters long, so a 10-digit entry is rejected. Enterprise name and city are not checked
     * and are sent as they read.
     */
    private void save(final String state) {
        String name = nameEdit.getText().toString().trim();
        String idCard = cardEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String enterpriseName = standbyEdit.getText().toString().trim();
        String area = areaText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showShort("请填写身份证号");
            return;
        }
        boolean idCardStatus = MyCardJudge.IDCard(idCard);
        if (!idCardStatus) {
            ToastUtil.showShort("身份证号不正确");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请填写手机号");
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.showShort("手机号位数不正确");
            return;
        }

        Map<String, Object> resume = new HashMap<>();
        resume.put("name", name);
        resume.put("ID_card", idCard);
        resume.put("phone", phone);
        resume.put("belongCity", area);
        resume.put("enterpriseName", enterpriseName);
        // getSuccess passes the raw response to disposeJson, while getDataList acts on the parsed
        // model to decide what to do next.
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommentResume(), resume, NormalModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String s) {
                CommonUtils.newInstance().disposeJson(s);
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }

            @Override
            public <T> void getDataList(T t) {
                NormalModel model = (NormalModel) t;
                String code = model.getCode();
                String talentId = model.getData().getTalentId();
                // Only code "0" counts as saved; any other code leaves the form open with its
                // input intact.
                if ("0".equals(code)) {
                    if (!"0".equals(state)) {
                        AddCommonNextActivity.actionStart(AddCommonResumeActivity.this, talentId);
                    }
                    // RESULT_OK is set whether or not the next screen was started, so the caller
                    // that used request code 4041 is told about the new resume in both cases.
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 当前面板跳转
     *
     * @param activity 上下文对象
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, AddCommonResumeActivity.class);
        activity.startActivityForResult(intent, 4041);
    }
}
