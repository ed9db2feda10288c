/*
 * Shows the answers recorded for one interview visit, identified by the interviewId extra.
 * onCreate binds the views, attaches the list adapter, requests the record detail and sets the
 * back button. Each answer's name and id are copied into two parallel lists. A click on the report
 * text passes those lists to ImmediateReportActivity.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.VisitRecordDetailAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.VisitRecordDetailModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 约访记录详情
 */

public class VisitRecordDetailActivity extends BaseActivity {

    @BindView(R.id.recordDetail_top_title)
    TopTitleView topTitle;
    @BindView(R.id.recordDetail_list_view)
    ListView listView;

    private MyxUtilsHttp xUtils;
    /**
     * The adapter's starting list; later responses reach the adapter through updateRes, not
     * through this list.
     */
    private List<VisitRecordDetailModel.DataBean.ListBean> mDataListener=new ArrayList<>();
    private VisitRecordDetailAdapter mDetailAdapter;
    private String mInterviewId;

    /**
     * Parallel lists: entry i of questionList is the name and entry i of questionIdList the id of
     * answer i in the response.
     */
    private List<String> questionList=new ArrayList<>();
    private List<String> questionIdList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_record_detail);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }


    private void initView(){
        topTitle.setTitleValue("约访记录详情");
        // The id stored by actionStart, sent as the interviewId request parameter.
        mInterviewId=getIntent().getStringExtra("interviewId");
        xUtils=MyxUtilsHttp.getInstance();

        mDetailAdapter=new VisitRecordDetailAdapter(this,mDataListener,R.layout.item_visit_report_detail);
        listView.setAdapter(mDetailAdapter);
    }

    /**
     * Only the data callback acts. On error or cancel the list stays empty, and the report click
     * then sends empty lists.
     */
    private void setData(){
        final Map<String,Object> params=new HashMap<>();
        params.put("interviewId",mInterviewId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getVisitRecordDetail(), params, VisitRecordDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object o) {
                VisitRecordDetailModel detailModel= (VisitRecordDetailModel) o;
                List<VisitRecordDetailModel.DataBean.ListBean> mList
                        =detailModel.getData().getList();
                // Appends without clearing; setData runs once, from onCreate, so each answer is
                // added a single time.
                for(int i=0;i<mList.size();i++){
                    questionList.add(mList.get(i).getAnswerName());
                    questionIdList.add(mList.get(i).getAnswerId());
                }
                // Hands the response list to the adapter so the ListView shows one row per answer.
                mDetailAdapter.updateRes(mList);
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String string) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    private void setListener(){
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A click before the response arrives sends the lists as they are then, possibly empty.
     */
    @OnClick(R.id.recordDetail_report_text)
    public void onClick() {
        ImmediateReportActivity.actionStart(this,questionList,questionIdList);
    }

    /**
     * Launches this screen for one interview; initView reads the id back under the same
     * interviewId key.
     */
    public static void actionStart(Context context,String interviewId){
        Intent intent=new Intent(context,VisitRecordDetailActivity.class);
        intent.putExtra("interviewId",interviewId);
        context.startActivity(intent);
    }
}
