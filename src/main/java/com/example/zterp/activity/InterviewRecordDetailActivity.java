/*
 * Shows the details of one handled interview application. The header fields come from the
 * ParamsModel passed in the intent, and the rest is fetched from the server by the enrollment id.
 * initView fills the text it already has and gives the list an empty adapter. setData then posts
 * enrollId and, when the response arrives, fills in the post, the times and the status and passes
 * the settings list to the adapter. The back button only finishes the screen.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.HandleInterviewDetailAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ParamsModel;
import com.example.zterp.model.ReportPersonModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterviewRecordDetailActivity extends BaseActivity {

    @BindView(R.id.interviewRecordDetail_top_title)
    TopTitleView topTitle;
    @BindView(R.id.interviewRecordDetail_applyPerson_text)
    TextView applyPersonText;
    @BindView(R.id.interviewRecordDetail_disposePerson_text)
    TextView disposePersonText;
    @BindView(R.id.interviewRecordDetail_disposeTime_text)
    TextView disposeTimeText;
    @BindView(R.id.interviewRecordDetail_reportPost_text)
    TextView reportPostText;
    @BindView(R.id.interviewRecordDetail_reportTime_text)
    TextView reportTimeText;
    @BindView(R.id.interviewRecordDetail_type_text)
    TextView typeText;
    @BindView(R.id.interviewRecordDetail_state_text)
    TextView stateText;
    @BindView(R.id.interviewRecordDetail_interviewTime_text)
    TextView interviewTimeText;
    @BindView(R.id.interviewRecordDetail_reason_linear)
    LinearLayout reasonLinear;
    @BindView(R.id.interviewRecordDetail_reason_text)
    TextView reasonText;
    @BindView(R.id.interviewRecordDetail_list_view)
    ScrollViewWithListView listView;
    /**
     * Read from the intent in initView. It must be present, because initView and setData both use
     * it without checking.
     */
    private ParamsModel paramsModel;
    private MyxUtilsHttp xUtils;
    /**
     * The adapter's empty starting list. The server data reaches the adapter through updateRes,
     * not through this list.
     */
    private List<ReportPersonModel.DataBean.SettingsBean> mData=new ArrayList<>();
    private HandleInterviewDetailAdapter mHandleInterviewDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_interview_record_detail);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("办事记录详情");
        xUtils=MyxUtilsHttp.getInstance();
        // Reads the extra under the same key that actionStart writes it.
        paramsModel=getIntent().getParcelableExtra("paramsModel");
        // The type label is fixed text and does not depend on the passed data.
        typeText.setText("处理面试申请");
        // Each empty check keeps the layout's default text when a value is null or empty.
        if (!TextUtils.isEmpty(paramsModel.getName())){
            applyPersonText.setText(paramsModel.getName());
        }
        if (!TextUtils.isEmpty(paramsModel.getNameEnd())){
            disposePersonText.setText(paramsModel.getNameEnd());
        }
        if (!TextUtils.isEmpty(paramsModel.getTime())){
            disposeTimeText.setText(paramsModel.getTime());
        }
        // A flag of "1" hides the reason row. Any other value, including null, keeps it visible;
        // calling equals on the literal means a null flag does not throw.
        if ("1".equals(paramsModel.getFlag())){
            reasonLinear.setVisibility(View.GONE);
        }
        // The reason is set even when its row is hidden.
        reasonText.setText(paramsModel.getReason());
        mHandleInterviewDetailAdapter=new HandleInterviewDetailAdapter(this,mData,R.layout.item_handle_interview_detail);
        listView.setAdapter(mHandleInterviewDetailAdapter);
    }

    private void setData() {
        Map<String, Object> params = new HashMap<>();
        // The id from the passed model is sent as enrollId.
        params.put("enrollId", paramsModel.getId());
        xUtils.requestPostHttp(HttpUrl.getInstance().getReportPerson(), params, ReportPersonModel.class
                , new HttpInterface() {
                    @Override
                    public void getDataList(Object t) {
                        // Assumes the response always has data. The adapter is updated only after
                        // the text fields are filled.
                        ReportPersonModel reportPersonModel=(ReportPersonModel) t;
                        ReportPersonModel.DataBean data=reportPersonModel.getData();
                        reportPostText.setText(data.getPostInfo());
                        reportTimeText.setText(data.getCreateTime());
                        stateText.setText(data.getStatusName());
                        interviewTimeText.setText(data.getInterviewDate());
                        List<ReportPersonModel.DataBean.SettingsBean> mList = data.getSettings();
                        // updateRes hands the settings list to the adapter, which replaces the
                        // empty starting list.
                        mHandleInterviewDetailAdapter.updateRes(mList);
                    }

                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }

                    // On error, the fields filled from the server keep the layout's defaults and
                    // no message is shown.
                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });
    }

    private void setListener() {
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterviewRecordDetailActivity.this.finish();
            }
        });
    }

    /**
     * Uses startActivity because the screen returns no result. The model must be Parcelable to go
     * into the intent.
     */
    public static void actionStart(Context context, ParamsModel paramsModel) {
        Intent intent = new Intent(context, InterviewRecordDetailActivity.class);
        intent.putExtra("paramsModel", paramsModel);
        context.startActivity(intent);
    }
}
