/*
 * Lets the user report an answer by picking a question from a list and typing a reason, then
 * posting both to the report endpoint. The activity receives two parallel lists, labels and ids,
 * through the intent that actionStart builds, and initView reads them back. The picker callback
 * keeps the chosen index and id in step. Submit checks both inputs before sending. After a send,
 * the screen closes only when the reply type is "0".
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
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.view.TopTitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImmediateReportActivity extends BaseActivity {

    @BindView(R.id.immediateReport_top_title)
    TopTitleView topTitle;
    @BindView(R.id.immediateReport_select_text)
    TextView selectText;
    @BindView(R.id.immediateReport_input_edit)
    EditText inputEdit;
    @BindView(R.id.immediateReport_submit_text)
    TextView submitText;

    /**
     * Holds the labels shown in the picker. It runs parallel to mQuestionIdList: the label at
     * position i belongs to the id at position i, so both lists must be the same length.
     */
    private List<String> mQuestionList = new ArrayList<>();
    private List<String> mQuestionIdList = new ArrayList<>();
    /**
     * Holds the last picked position and is handed back to the picker as its preselection. It is 0
     * before any pick.
     */
    private int mQuestionIndex = 0;
    /**
     * Stays empty until the user picks a question, and submit refuses to send while it is empty.
     */
    private String mQuestionId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediate_report);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("立即举报");
        // Replaces the initial empty lists with the ones actionStart put into the intent, using
        // unchecked casts.
        mQuestionList = (List<String>) getIntent().getSerializableExtra("questionList");
        mQuestionIdList = (List<String>) getIntent().getSerializableExtra("questionIdList");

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
    }

    @OnClick({R.id.immediateReport_select_text, R.id.immediateReport_submit_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.immediateReport_select_text:
                // Opens the picker on the current index, so reopening it shows the previous
                // choice.
                CommonUtils.newInstance().conditionSelect(ImmediateReportActivity.this, mQuestionList, mQuestionIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int mark) {
                        mQuestionIndex = mark;
                        // Uses the same position for both lists, so a pick of mark 2 stores the
                        // label and the id found at index 2.
                        mQuestionId = mQuestionIdList.get(mark);
                        selectText.setText(mQuestionList.get(mQuestionIndex));
                    }
                });
                break;
            case R.id.immediateReport_submit_text:
                // The selection is checked before the reason, so only one toast appears per tap.
                if (TextUtils.isEmpty(mQuestionId)) {
                    ToastUtil.showShort("请选择举报的内容");
                    return;
                }
                String reasonStr = inputEdit.getText().toString();
                if (TextUtils.isEmpty(reasonStr)) {
                    ToastUtil.showShort("请填写举报原因");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("answerId", mQuestionId);
                params.put("reason", reasonStr);
                // Posts answerId and reason. The error callback does nothing, so on failure the
                // screen stays open with its input.
                MyxUtilsHttp.getInstance().normalPostHttpNo(HttpUrl.getInstance().getSaveReport(), params, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String type, String jsonStr) {
                        // Hands every reply body to disposeJson before the type is checked.
                        CommonUtils.newInstance().disposeJson(jsonStr);
                        if ("0".equals(type)) {
                            finish();
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });
                break;
        }
    }

    /**
     * Each list is cast to Serializable, so callers must pass a List implementation that is
     * serializable, such as ArrayList.
     */
    public static void actionStart(Context context, List<String> questionList, List<String> questionIdList) {
        Intent intent = new Intent(context, ImmediateReportActivity.class);
        intent.putExtra("questionList", (Serializable) questionList);
        intent.putExtra("questionIdList", (Serializable) questionIdList);
        context.startActivity(intent);
    }
}
