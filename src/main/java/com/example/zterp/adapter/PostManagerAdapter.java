/*
 * Binds one job-posting row: it fills the title, level icon, status badge, tag texts, date and
 * three counts from a PostManagerModel list bean, and wires each tappable part of the row to
 * OnViewClickListener with the row's position. The adapter keeps no state of its own beyond the
 * listener and context; each tap is only forwarded. setViewClickListener must therefore be called
 * before the first tap, since every handler calls the listener without checking it. Because rows
 * are recycled, the level icon and the three tag texts are set in both branches of their checks,
 * so a reused row does not keep the previous row's icon or visibility.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.PostManagerModel;

import java.util.List;

/***
 * 职位管理Adapter
 */
public class PostManagerAdapter  extends TeachBaseAdapter<PostManagerModel.DataBean.ListBean>{

    /**
     * Receives every tap from the rows; it is assigned only through setViewClickListener and stays
     * null until then.
     */
    private OnViewClickListener viewClickListener;
    private Context context;

    public PostManagerAdapter(Context context, List<PostManagerModel.DataBean.ListBean> mList, int mLayoutId) {
        super(context, mList, mLayoutId);
        this.context = context;
    }

    /**
     * Runs on every bind of a row, and every click handler is created anew here. Each handler
     * captures this bind's position, so a tap reports the index the view currently shows.
     */
    @Override
    protected void bindData(ViewHolder holder, PostManagerModel.DataBean.ListBean listBean, int position) {
        // item点击事件
        RelativeLayout relativeLayout = holder.getView(R.id.postManager_item_relative);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.itemClickListener(position);
            }
        });

        // 职位名称
        TextView nameText = holder.getView(R.id.postManager_name_text);
        nameText.setText(listBean.getCustomerPost());

        // An empty or null level clears the start icon. Without that step, a recycled row would
        // still show the icon of the row it held before.
        if (TextUtils.isEmpty(listBean.getCustomerLevel())) {
            nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            // 动态添加图标
            switch (listBean.getCustomerLevel()) {
                case "一般":
                    nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.level_normal),
                            null, null, null);
                    break;
                case "VIP":
                    nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.level_vip),
                            null, null, null);
                    break;
                case "战略重点":
                    nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.level_strategy_important),
                            null, null, null);
                    break;
                case "区域重点":
                    nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.level_area_important),
                            null, null, null);
                    break;
                default:
                    nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    break;
            }
        }

        // 职位状态
        TextView stateText = holder.getView(R.id.postManager_state_text);
        // Only a non-empty state shows the badge. Each of the four known states sets the
        // background, end icon and text together, so none of them carries over from a recycled
        // row.
        if (!TextUtils.isEmpty(listBean.getPost_state())) {
            stateText.setVisibility(View.VISIBLE);

            switch (listBean.getPost_state()) {
                case "正常":
                    stateText.setBackground(context.getResources().getDrawable(R.drawable.shape_red_round_twenty));
                    stateText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    stateText.setText("招聘中");
                    break;
                case "停招":
                    stateText.setBackground(context.getResources().getDrawable(R.drawable.shape_post_stop));
                    stateText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    // A row in 停招 shows 停招中 followed by a space and the open time.
                    stateText.setText("停招中 " +listBean.getOpenTime());
                    break;
                case "财务审核未通过":
                    stateText.setBackground(context.getResources().getDrawable(R.drawable.shape_green_background_twenty));
                    // Only this state gets an end-side icon. Even so, a tap on the badge is
                    // forwarded to failClickListener for every state, not just this one.
                    stateText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.question_people), null);
                    stateText.setText(listBean.getPost_state());
                    break;
                case "财务审核中":
                    stateText.setBackground(context.getResources().getDrawable(R.drawable.shape_post_start));
                    stateText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    stateText.setText(listBean.getPost_state());
                    break;
            }
        } else {
            stateText.setVisibility(View.GONE);
        }

        stateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.failClickListener(position);
            }
        });


        // 工作地点
        TextView locationText = holder.getView(R.id.postManager_location_text);
        // Visibility is set in both branches and the text is set every time. An empty city hides
        // the tag, and a reused row cannot keep the last city visible.
        if (TextUtils.isEmpty(listBean.getCity())) {
            locationText.setVisibility(View.GONE);
        } else {
            locationText.setVisibility(View.VISIBLE);
        }
        locationText.setText(listBean.getCity());

        // 招聘方式
        TextView typeText = holder.getView(R.id.postManager_type_text);
        // This follows the same show-or-hide rule as the city tag, applied to the post type.
        if (TextUtils.isEmpty(listBean.getPost_type())) {
            typeText.setVisibility(View.GONE);
        } else {
            typeText.setVisibility(View.VISIBLE);
        }
        typeText.setText(listBean.getPost_type());

        // 所属岗位
        TextView industryText = holder.getView(R.id.postManager_industry_text);
        // This follows the same show-or-hide rule, applied to the job category.
        if (TextUtils.isEmpty(listBean.getJob_category())) {
            industryText.setVisibility(View.GONE);
        } else {
            industryText.setVisibility(View.VISIBLE);
        }
        industryText.setText(listBean.getJob_category());

        // 发布时间
        TextView releaseText = holder.getView(R.id.postManager_release_text);
        releaseText.setText(listBean.getUpdate_date() + " 发布");


        // 报道数量 -全部
        LinearLayout reportLinear = holder.getView(R.id.postManager_report_linear);
        // The three count blocks share reportClickListener and are told apart by the literal
        // second argument: 全部 for the total, 在职中 for hired and 费用到期 for fees due. A listener that
        // switches on it must compare against these exact strings.
        reportLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.reportClickListener(position, "全部");
            }
        });
        TextView reportText = holder.getView(R.id.postManager_report_text);
        // Appending an empty string passes the count to setText as text. A numeric value passed
        // directly would be read as a string resource id.
        reportText.setText(listBean.getSumCount() + "");


        // 在线数量 在职中
        LinearLayout lineLinear = holder.getView(R.id.postManager_line_linear);
        lineLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.reportClickListener(position, "在职中");
            }
        });
        TextView lineText = holder.getView(R.id.postManager_line_text);
        lineText.setText(listBean.getHiredCount() + "");

        // 到期数量
        LinearLayout moneyLinear = holder.getView(R.id.postManager_money_linear);
        moneyLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.reportClickListener(position, "费用到期");
            }
        });
        TextView moneyText = holder.getView(R.id.postManager_money_text);
        moneyText.setText(listBean.getFeesDueCount() + "");

        // 刷新
        TextView refreshText = holder.getView(R.id.postManager_refresh_text);
        refreshText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.refreshClickListener(position);
            }
        });

        // 停招/开招
        TextView stopText = holder.getView(R.id.postManager_stop_text);
        // The toggle label is the opposite of the current state: a post in 停招 offers 开招, and any
        // other state, including an empty one, offers 停招. The tap itself only reports the position
        // and leaves the state change to the listener.
        if ("停招".equals(listBean.getPost_state())) {
            stopText.setText("开招");
        } else {
            stopText.setText("停招");
        }
        stopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.stopClickListener(position);
            }
        });

        // 统计分析
        TextView statisticsText = holder.getView(R.id.postManager_statistics_text);
        statisticsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.statisticsClickListener(position);
            }
        });

        // 任务
        TextView taskText = holder.getView(R.id.postManager_task_text);
        taskText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.taskClickListener(position);
            }
        });

        // 智能匹配
        TextView matchingText = holder.getView(R.id.postManager_reportSetting_text);
        matchingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.matchingClickListener(position);
            }
        });

        // 更多
        TextView moreText = holder.getView(R.id.postManager_more_text);
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped TextView is passed along with the position, so the listener has the
                // view itself and not only the row index.
                viewClickListener.moreClickListener(position, moreText);
            }
        });

    }

    /**
     * There is one callback for each tappable part of a row, and every method receives the
     * position captured when the row was bound.
     */
    public interface OnViewClickListener {
        void itemClickListener(int position);
        void failClickListener(int position);
        void reportClickListener(int position, String type);
        void refreshClickListener(int position);
        void stopClickListener(int position);
        void statisticsClickListener(int position);
        void taskClickListener(int position);
        void matchingClickListener(int position);
        void moreClickListener(int position, TextView view);
    }

    /**
     * There is only one listener slot, so a second call replaces the first listener.
     */
    public void setViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }
}
