/*
 * Shows a table of per-company counts (sign-ups, interview passes, onboarding and full-month) for
 * a date range. The range starts as the day passed in by the launching screen. onCreate binds the
 * views and sets that initial range. It then posts the range to the invite-detail endpoint, copies
 * the response into mTableData as UserModel rows and renders them with SmartTable. Tapping the
 * right side of the title opens DataTimeActivity with the current range. Its result for request
 * code 3001 replaces the range and preset, relabels the title and requests the data again.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.example.zterp.R;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.InviteTodayModel;
import com.example.zterp.model.UserModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据报表详情界面
 */

public class SmartDetailActivity extends BaseActivity {

    @BindView(R.id.smartDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.smartDetail_smart_table)
    SmartTable mSmartTable;

    /**
     * Rows behind the table. The list is cleared and refilled on each successful response and
     * handed to a new TableData every time.
     */
    private List<UserModel> mTableData=new ArrayList<>();
    /**
     * Range start and end sent with each request. Both begin as the todayTime extra and are
     * replaced by the picker's custom values on an OK result.
     */
    private String startDate;
    private String endDate;
    /**
     * Preset key sent as dateFlag. It stays empty until the picker returns a known preset label,
     * and an empty label sets it back to empty.
     */
    private String dateFlag="";
    /**
     * Preset label last returned by the picker, passed back to DataTimeActivity the next time it
     * is opened.
     */
    private String radioContent="";
    private MyxUtilsHttp xUtils;
    private CustomProgressDialog progressDialog;

    /**
     * Order matters: ButterKnife.bind must run before initView touches mTopTitle, and initView
     * must create xUtils and progressDialog before setData uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_detail);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView(){
        mTopTitle.setTitleValue("数据详情");

        // Reads the day stored by actionStart. startDate and endDate both take it, so the first
        // request covers that one day and the title shows the same date on two lines.
        String todayTime=getIntent().getStringExtra("todayTime");
        //时间筛选默认显示当天时间
        endDate=startDate=todayTime;
        mTopTitle.setRightTextImgOneValue(getDrawable(R.drawable.data_date),null
                ,null,null,5,startDate+"\n"+endDate);

        xUtils = MyxUtilsHttp.getInstance();
        progressDialog = new CustomProgressDialog(this);
    }

    /**
     * Posts dateFlag, startDate and endDate. The progress dialog is shown first and dismissed in
     * both the data callback and the error callback.
     */
    private void setData(){
        progressDialog.show();
        final Map<String,Object> params=new HashMap<>();
        params.put("dateFlag",dateFlag);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        xUtils.requestPostHttp(HttpUrl.getInstance().getInviteDetailData(), params, InviteTodayModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object o) {
                InviteTodayModel inviteTodayModel= (InviteTodayModel) o;
                List<InviteTodayModel.DataBean.TotalListBean> totalListBeans
                        =inviteTodayModel.getData().getTotalList();
                // Clearing first keeps a reload after a new date choice from appending to the rows
                // already shown.
                mTableData.clear();
                for(int i=0;i<totalListBeans.size();i++){
                    InviteTodayModel.DataBean.TotalListBean totalListBean=totalListBeans.get(i);
                    // Builds one UserModel per server row from the company name and four counts;
                    // the table later reads them back by the field names given to each Column.
                    UserModel userModel=new UserModel(totalListBean.getCpName()
                            ,totalListBean.getEnrrollNum(),totalListBean.getEnrrollYNum()
                            ,totalListBean.getInNum(),totalListBean.getMYNum());
                    mTableData.add(userModel);
                }
                // Sets a fresh TableData over mTableData, so each response replaces the whole
                // table.
                setTableData();
                progressDialog.dismiss();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String string) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // Only hides the dialog; the table keeps whatever rows it had before the failed
                // request.
                progressDialog.dismiss();
            }
        });
    }

    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //时间筛选
        mTopTitle.setRightTextImgOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current range and preset label to the picker; the choice comes back
                // through onActivityResult.
                DataTimeActivity.actionStart(SmartDetailActivity.this,startDate,endDate,radioContent);
            }
        });
    }

    private void setTableData(){
        // The second argument of each Column is the UserModel field name SmartTable reads for that
        // column's cells.
        Column<String> company=new Column<>("企业与职位","companyPost");
        Column<String> bmNum=new Column<>("报名人数","bmNum");
        Column<String> interviewNum=new Column<>("面试通过人数","interviewNum");
        Column<String> rzNum=new Column<>("入职人数","rzNum");
        Column<String> myNum=new Column<>("满月人数","myNum");

        // The table name is empty, and the title row is also hidden further down.
        TableData<UserModel> tableData = new TableData<>("",mTableData,company,bmNum,interviewNum,rzNum,myNum);
        mSmartTable.setTableData(tableData);

        TableConfig config = mSmartTable.getConfig();

        //网格状样式
        LineStyle gridStyle = new LineStyle(-1f,Color.parseColor("#33bbfb"));
        // The same blue grid line is applied to content cells and to column headers.
        config.setContentGridStyle(gridStyle);
        config.setColumnTitleGridStyle(gridStyle);

        //列标题样式
        FontStyle titleStyle=new FontStyle();
        titleStyle.setTextColor(Color.parseColor("#FAA359"));
        titleStyle.setTextSize(20);
        // Runs after setTextSize, so the header size is set again from 12sp for this context.
        titleStyle.setTextSpSize(this,12);
        config.setColumnTitleStyle(titleStyle);

        //左侧序号、标题
        config.setShowXSequence(false).setShowYSequence(true);
        // Shows row numbers down the left side and hides the column letters across the top and the
        // table title.
        config.setShowTableTitle(false);
        config.setTableTitleStyle(titleStyle);

        //点击事件
        company.setOnColumnItemClickListener(new OnColumnItemClickListener<String>() {
            @Override
            public void onClick(Column<String> column, String value, String unit, int position) {

            }
        });
    }

    /**
     * Launches this screen with the day to show first; initView reads it back under the same
     * todayTime key.
     */
    public static void actionStart(Context context,String todayTime){
        Intent intent=new Intent(context,SmartDetailActivity.class);
        intent.putExtra("todayTime",todayTime);
        context.startActivity(intent);
    }

    /**
     * Handles only an OK result for request 3001. It takes the custom range and the preset label
     * from the picker, maps the label to a dateFlag key, relabels the title and reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            if(requestCode==3001){
                startDate=data.getStringExtra("customStart");
                endDate=data.getStringExtra("customEnd");
                radioContent=data.getStringExtra("radioContent");
                // Maps the picker's preset label to the key sent as dateFlag. For example, 上周
                // becomes lastWeek and an empty label clears dateFlag. Labels not listed leave
                // dateFlag unchanged.
                switch (radioContent){
                    case "昨日":dateFlag="yesterday";break;
                    case "本日":dateFlag="today";break;
                    case "上周":dateFlag="lastWeek";break;
                    case "本周":dateFlag="nowWeek";break;
                    case "上月":dateFlag="lastMonth";break;
                    case "本月":dateFlag="nowMonth";break;
                    case "上年":dateFlag="lastYear";break;
                    case "本年":dateFlag="nowYear";break;
                    case "":dateFlag="";break;
                }
                // A chosen preset is shown by its label. With no preset, the title shows the start
                // and end dates on two lines, as it does at launch.
                if(!TextUtils.isEmpty(radioContent)){
                    mTopTitle.setRightTextImgOneValue(getDrawable(R.drawable.data_date),null
                            ,null,null,5,radioContent);
                }else {
                    mTopTitle.setRightTextImgOneValue(getDrawable(R.drawable.data_date),null
                            ,null,null,5,startDate+"\n"+endDate);
                }
                // Reloads with the new range; setData clears the old rows before adding the new
                // ones.
                setData();
            }
        }
    }
}
