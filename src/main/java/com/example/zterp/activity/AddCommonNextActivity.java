/*
 * Shows the questionnaire for one talent id and saves the answers to the server. setData loads the
 * question rows with interviewId "0", fills the regulationAge row from the returned talent info
 * and hands the rows to the adapter. Tapping a postCity or work_typeList row records that row and
 * opens a picker screen; onActivityResult writes the picked value back into the recorded row. The
 * save click checks required rows, totals problemMoney over the answered rows and posts them. A
 * row must be tapped before its picker result comes back, because mParentText and mParentPosition
 * are set only in the select listener.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.VisitMatchingAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.interfaces.OnSelectClickListener;
import com.example.zterp.model.PostAreaSelectModel;
import com.example.zterp.model.SelectSkillModel;
import com.example.zterp.model.VisitCheckModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCommonNextActivity extends BaseActivity {

    @BindView(R.id.addCommonNext_top_title)
    TopTitleView topTitle;
    @BindView(R.id.addCommonNext_recycler_view)
    RecyclerView recyclerView;

    /**
     * Rows handed to the adapter when it is built; the select listener, the save handler and
     * onActivityResult all read or write rows here by the position the adapter reports.
     */
    private List<VisitCheckModel.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Talent id from the launching intent, sent as talentId both when loading the questions and
     * when saving the answers.
     */
    private String mResumeId;

    private MyxUtilsHttp xUtils;

    /**
     * Text view and position of the row whose selector was tapped last, kept so a picker result
     * that arrives later lands on that row.
     */
    private TextView mParentText;
    private VisitMatchingAdapter mMatchingAdapter;
    private int mParentPosition;
    /**
     * Current picks, passed to the picker screens so they can start from what was already chosen,
     * and replaced by whatever each picker returns.
     */
    private List<PostAreaSelectModel> mSelectDataList = new ArrayList<>();
    private List<SelectSkillModel> mSelectSkill = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_common_next);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("新增简历");
        xUtils = MyxUtilsHttp.getInstance();
        mResumeId = getIntent().getStringExtra("resumeId");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mMatchingAdapter = new VisitMatchingAdapter(this, mDataList);
        recyclerView.setAdapter(mMatchingAdapter);
    }

    /**
     * The callback scans the returned list, copies the talent's regulationAge and RuZhiFlag onto
     * the row whose problemField is "regulationAge", then passes the whole list to the adapter.
     */
    private void setData() {
        Map<String, Object> review = new HashMap<>();
        review.put("talentId", mResumeId);
        review.put("interviewId", "0");
        xUtils.requestPostHttp(HttpUrl.getInstance().getMatchingVisit(), review, VisitCheckModel.class, new HttpInterface() {
            @Override
            public <T> void getDataList(T o) {
                VisitCheckModel model = (VisitCheckModel) o;
                VisitCheckModel.DataBean.TalentInfoBean talentInfo = model.getData().getTalentInfo();
                List<VisitCheckModel.DataBean.ListBean> list = model.getData().getList();
                // The loop breaks after the first match, so at most one row is prefilled even if
                // the field appears twice.
                for (int i = 0; i < list.size(); i++) {
                    if ("regulationAge".equals(list.get(i).getProblemField())) {
                        list.get(i).setValue(talentInfo.getRegulationAge());
                        list.get(i).setRuZhiFlag(talentInfo.getRuZhiFlag());
                        break;
                    }
                }
                mMatchingAdapter.updateData(list);
            }

            // Cancellation, errors and the raw success string are ignored, which leaves the list
            // as it was before the request.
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

        // Only rows whose problemField is postCity or work_typeList open a picker; taps on any
        // other row just update the remembered row and position.
        mMatchingAdapter.checkSelectListener(new OnSelectClickListener() {
            @Override
            public void selectClick(TextView textView, int position) {
                // Stored before the picker opens because its answer comes back later, in
                // onActivityResult, with no row information of its own.
                mParentText = textView;
                mParentPosition = position;
                String problemField = mDataList.get(position).getProblemField();
                switch (problemField) {
                    case "postCity":
                        PostAreaMoreActivity.actionStart(AddCommonNextActivity.this, mSelectDataList);
                        break;
                    case "work_typeList":
                        SkillLabelActivity.actionStart(AddCommonNextActivity.this, mSelectSkill, 99, "");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Saves in two passes. First, any row with problemFlag "Y" and an empty value stops the save
     * and shows that row's msg as a toast. Then every row with a value is collected and its
     * problemMoney summed; for example, answered rows worth 5 and 10 give a countMoney of 15.
     */
    @OnClick(R.id.addCommonNext_save_text)
    public void onClick() {
        for (int i = 0; i < mDataList.size(); i++) {
            if ("Y".equals(mDataList.get(i).getProblemFlag())) {
                if (TextUtils.isEmpty(mDataList.get(i).getValue())) {
                    ToastUtil.showShort(mDataList.get(i).getMsg());
                    return;
                }
            }
        }
        List<VisitCheckModel.DataBean.ListBean> data = new ArrayList<>();
        double countMoney = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (!TextUtils.isEmpty(mDataList.get(i).getValue())) {
                data.add(mDataList.get(i));
                countMoney += mDataList.get(i).getProblemMoney();
            }
        }
        Map<String, Object> json = new HashMap<>();
        json.put("countMoney", countMoney);
        json.put("interviewId", "0");
        json.put("talentId", mResumeId);
        json.put("save", "Y");

        List<Map<String, Object>> answerList = new ArrayList<>();
        // Answered rows with an empty problemField still count toward countMoney above but are
        // left out of answerList.
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(data.get(i).getProblemField())) {
                Map<String, Object> item = new HashMap<>();
                item.put("answerName", data.get(i).getProblemName());
                item.put("answerValue", data.get(i).getValue());
                item.put("answerField", data.get(i).getProblemField());
                item.put("problemMoney", data.get(i).getProblemMoney());
                answerList.add(item);
            }
        }
        json.put("answerList", answerList);

        // The response message always goes to disposeJson; the screen closes only when the code is
        // "0", and errors are ignored, so the screen stays open.
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getSaveCheckVisit(), json, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String msg) {
                CommonUtils.newInstance().disposeJson(msg);
                if ("0".equals(code)) {
                    finish();
                }
            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }
        });
    }

    /**
     * Results other than RESULT_OK are ignored. For the rest, the request code selects which
     * picker answered.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Area picker: the row's value and its text become the widget names joined by
                // semicolons. For example, names A and B build ";A;B", and substring(1) drops the
                // leading separator to give "A;B".
                case 4021:
                    mSelectDataList = (List<PostAreaSelectModel>) data.getSerializableExtra("mSelectDataList");
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < mSelectDataList.size(); i++) {
                        builder.append(";").append(mSelectDataList.get(i).getWidgetName());
                    }
                    mDataList.get(mParentPosition).setValue(builder.substring(1));
                    mParentText.setText(builder.substring(1));
                    break;

                // Skill picker: the row stores the work_type string as its value, which is what
                // gets saved, while its text shows selectContent.
                case 2005:
                    String selectContent = data.getStringExtra("selectContent");
                    String workType = data.getStringExtra("work_type");
                    mSelectSkill = (List<SelectSkillModel>) data.getSerializableExtra("selectSkill");
                    mDataList.get(mParentPosition).setValue(workType);
                    mParentText.setText(selectContent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 当前面板跳转
     *
     * @param context  上下文对象
     * @param resumeId 简历Id
     */
    public static void actionStart(Context context, String resumeId) {
        Intent intent = new Intent(context, AddCommonNextActivity.class);
        intent.putExtra("resumeId", resumeId);
        context.startActivity(intent);
    }
}
