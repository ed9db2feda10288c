/*
 * Lets a user add a follow-up visit record for one talent, identified by the resumeId extra. On
 * creation it binds the views, sets the title and a save action, and fills a list of visit-type
 * names from the app-wide dictionary. Tapping the visit text opens a chooser over those names.
 * Tapping save checks that a visit type is present, then posts the talent id, content, user name,
 * visit-type name and department. A progress dialog shows during the request, and a reply code of
 * "0" closes the screen. Callers open it through actionStart so the extra is set.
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
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.view.TopTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddVisitMyActivity extends BaseActivity {

    @BindView(R.id.addVisitMy_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.addVisitMy_visit_text)
    TextView mVisitText;
    @BindView(R.id.addVisitMy_content_edit)
    EditText mContentEdit;

    private MyxUtilsHttp xUtils;
    private CustomProgressDialog progressDialog;
    private String resumeId;//人才id
    /**
     * Visit types taken from the dictionary; visitList holds their names at the same positions, so
     * one chooser index selects matching entries in both lists.
     */
    private List<DictionaryModel.DataBean.CommunicateTypeBean>
            communicateType = new ArrayList<>();
    private List<String> visitList = new ArrayList<>();
    /**
     * Passed to the chooser as the preselected entry and updated on each pick.
     */
    private int visitIndex = 0;//约访方式index
    private int visitTypeId;//约访方式id
    private String visitValue;//约访方式值
    private String contentValue;//约访内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visit_my);
        // Binding must follow setContentView so the annotated fields find their views; initView
        // uses them right away.
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("添加跟进记录");
        mTopTitle.setRightLinearOneValue("保存");
        xUtils = MyxUtilsHttp.getInstance();
        progressDialog = new CustomProgressDialog(this);
        resumeId = getIntent().getStringExtra("resumeId");
        // If the dictionary is not loaded, both lists stay empty and no visit type can be chosen
        // from the chooser.
        if (MyApplication.dictionary != null) {
            // Replaces the empty initial list with the dictionary's own list.
            communicateType = MyApplication.dictionary.getCommunicateType();
            for (int i = 0; i < communicateType.size(); i++) {
                visitList.add(communicateType.get(i).getDictName());
            }
        }
    }

    private void setData() {

    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopTitle.setRightLinearOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts only when the check passes; isSave also stores the trimmed values that
                // addVisit reads.
                if (isSave()) {
                    addVisit();
                }
            }
        });
    }

    //添加约访
    private void addVisit(){
        // The visit type goes out as the displayed name read from the text view, not as an id.
        Map<String, Object> map = new HashMap<>();
        map.put("talentId", resumeId);//人才id
        map.put("interview_content", contentValue);//约访内容
        map.put("userName", MyApplication.userName);
        map.put("interview_type", visitValue);//约访方式
        map.put("department_id", MyApplication.departmentId);//部门
        progressDialog.show();
        // Every reply's message is passed to disposeJson; only code "0" finishes the activity, so
        // on any other code the form stays open for another try.
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getAddVisit(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String message) {
                progressDialog.dismiss();
                CommonUtils.newInstance().disposeJson(message);
                if ("0".equals(code)) {
                    finish();
                }
            }

            @Override
            public void getError(Throwable e, boolean b) {
                progressDialog.dismiss();
            }
        });
    }

    //保存验证
    private boolean isSave(){
        // Both values are read at save time, so the request carries exactly what was on screen;
        // the content may be empty, and only the visit type is required.
        visitValue = mVisitText.getText().toString().trim();//约访方式
        contentValue = mContentEdit.getText().toString().trim();//约访内容
        if (TextUtils.isEmpty(visitValue)) {
            ToastUtil.showShort("约访方式没有值");
            return false;
        }
        return true;
    }

    @OnClick(R.id.addVisitMy_visit_text)
    public void onViewClicked() {
        CommonUtils.newInstance().conditionSelect(this, visitList,
                visitIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int content) {
                        // With an empty list nothing changes; otherwise content is used as an
                        // index into both visitList and communicateType, which line up.
                        if (visitList.size() != 0) {
                            visitIndex = content;
                            mVisitText.setText(visitList.get(content));
                            visitTypeId = communicateType.get(content).getId();
                        }
                    }
                });
    }

    //开启内页
    public static void actionStart(Context context,String resumeId){
        Intent intent = new Intent(context,AddVisitMyActivity.class);
        intent.putExtra("resumeId",resumeId);
        context.startActivity(intent);
    }
}
