/*
 * Fills each interview summary row with the post name, the approval time and two nested lists: one
 * for passed candidates and one for failed ones, each with its own child adapter. Tapping the post
 * name opens the post detail screen for that item's post id. A non-empty list gets a header bean
 * inserted at index 0, so the same child adapter renders the header and the data rows. A check on
 * the first row's sequence label stops repeated binds from adding a second header when the same
 * list comes back. A private helper builds a styled three-column SmartTable whose height comes
 * from the row count; bindData does not call it.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.example.zterp.R;
import com.example.zterp.activity.PostDetailActivity;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.InterviewShowModel;

import java.util.List;

public class InterviewShowAdapter extends TeachBaseAdapter<InterviewShowModel.DataBean.ListBean> {
    private Context context;

    public InterviewShowAdapter(Context context, List<InterviewShowModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(final ViewHolder holder, final InterviewShowModel.DataBean.ListBean item, int position) {
        TextView postText = (TextView) holder.getView(R.id.itemInterviewShow_post_text);
        postText.setText(item.getCustomerPost());
        postText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen in mode "正常" with this item's post id. The empty string
                // and null fill the remaining arguments.
                PostDetailActivity.actionStart(context,"正常",item.getPostId(),"",null);
            }
        });
        TextView timeText = (TextView) holder.getView(R.id.itemInterviewShow_time_text);
        timeText.setText(item.getApproveTime());
        View passView = holder.getView(R.id.itemInterviewShow_pass_view);
        LinearLayout passLinear = (LinearLayout) holder.getView(R.id.itemInterviewShow_pass_linear);
        View failView = holder.getView(R.id.itemInterviewShow_fail_view);
        LinearLayout failLinear = (LinearLayout) holder.getView(R.id.itemInterviewShow_fail_linear);
        List<InterviewShowModel.DataBean.ListBean.PassBean> passList = item.getPass();
        // An empty list hides the divider and the section. getPass must not return null, because
        // size() is called on its result directly.
        if(passList.size() != 0) {
            passView.setVisibility(View.VISIBLE);
            passLinear.setVisibility(View.VISIBLE);
            // Header row shown as the first line of the table
            InterviewShowModel.DataBean.ListBean.PassBean passBean = new InterviewShowModel.DataBean.ListBean.PassBean();
            passBean.setXuhao("序号");
            passBean.setTalentName("求职者姓名");
            passBean.setName("招聘人");
            passBean.setDepartmentName("部门");
            // A list that already starts with the header, for example when the row is bound again,
            // does not get a second copy. Three data rows become 4 rows on the first bind and stay
            // at 4 afterwards.
            if(!"序号".equals(passList.get(0).getXuhao())){
                passList.add(0,passBean);
            }
        }else {
            passView.setVisibility(View.GONE);
            passLinear.setVisibility(View.GONE);
        }
        ScrollViewWithListView listOrange = (ScrollViewWithListView) holder.getView(R.id.itemInterviewShow_listS_view);
        // The child adapter is created even when the pass section was hidden above, so the list
        // then holds an adapter with no rows.
        InterviewTablePassAdapter passAdapter = new InterviewTablePassAdapter(context,passList,R.layout.item_interview_table_orange);
        listOrange.setAdapter(passAdapter);
        List<InterviewShowModel.DataBean.ListBean.FailBean> failList = item.getFail();
        if(failList.size() != 0) {
            failView.setVisibility(View.VISIBLE);
            failLinear.setVisibility(View.VISIBLE);
            // The fail header's fourth column is the reason, where the pass header uses the
            // department. Its child adapter uses a different row layout.
            InterviewShowModel.DataBean.ListBean.FailBean failBean = new InterviewShowModel.DataBean.ListBean.FailBean();
            failBean.setXuhao("序号");
            failBean.setTalentName("求职者姓名");
            failBean.setName("招聘人");
            failBean.setReason("未通过原因");
            // The same first-row check as for the pass list keeps a rebound row from inserting a
            // second fail header.
            if(!"序号".equals(failList.get(0).getXuhao())){
                failList.add(0,failBean);
            }
        }else {
            failView.setVisibility(View.GONE);
            failLinear.setVisibility(View.GONE);
        }
        ScrollViewWithListView listBlack = (ScrollViewWithListView) holder.getView(R.id.itemInterviewShow_listF_view);
        InterviewTableFailAdapter failAdapter = new InterviewTableFailAdapter(context,failList,R.layout.item_interview_table_black);
        listBlack.setAdapter(failAdapter);

    }
    /**
     * Builds a titled table whose three columns read the bean fields name, recruit and department.
     * The string s is a colour for every text style and goes through Color.parseColor, which
     * throws on a malformed colour string.
     */
    private void setTableData(String title, SmartTable itemInterviewShow_pass_table, List<InterviewShowModel.DataBean.ListBean.PassBean> passList, String s) {
        Column<String> name = new Column<>("企业与职位", "name");
        Column<String> num = new Column<>("报名人数", "recruit");
        Column<String> wanted = new Column<>("面试通过人数", "department");
        TableData<InterviewShowModel.DataBean.ListBean.PassBean> passTable = new TableData<>(title, passList,
                name, num, wanted);
        itemInterviewShow_pass_table.setTableData(passTable);
        TableConfig passConfig = itemInterviewShow_pass_table.getConfig();
        LineStyle lineStyle = new LineStyle(-1, Color.parseColor("#999999"));
        passConfig.setContentGridStyle(lineStyle);
        passConfig.setColumnTitleGridStyle(lineStyle);
        FontStyle fontStyle = new FontStyle();
        fontStyle.setTextColor(Color.parseColor(s));
        fontStyle.setTextSize(20);
        fontStyle.setTextSpSize(context, 12);
        passConfig.setContentStyle(fontStyle);
        passConfig.setColumnTitleStyle(fontStyle);
        // Row and column sequence numbers are turned off, and the table title is shown with the
        // same font style as the content.
        passConfig.setShowXSequence(false).setShowYSequence(false);
        passConfig.setShowTableTitle(true);
        passConfig.setTableTitleStyle(fontStyle);
        ViewGroup.LayoutParams layoutParams = itemInterviewShow_pass_table.getLayoutParams();
        // The height gives 60 for each data entry plus one more 60 for the column titles, then a
        // fixed 150. For example, 5 entries give (5 + 1) * 60 + 150 = 510 pixels.
        layoutParams.height = (passList.size() + 1) * 60 + 150;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        itemInterviewShow_pass_table.setLayoutParams(layoutParams);
    }
}
