/*
 * Builds the work tab: an expandable list of feature groups, a header with a scrolling notice
 * marquee, a pending-count badge and shortcut buttons, and a router that opens a screen for each
 * tapped feature. onCreateView binds views, then onActivityCreated runs initView, setData and
 * setListener in that order, because setData and setListener both use the adapter and header views
 * that initView creates. setData builds mWorkData from the parallel parentString, childString and
 * childImg tables, then drops groups and items the stored permission string does not allow. The
 * adapter and childClickListener share mWorkData, so click positions always refer to the filtered
 * list. onResume refetches the pending count on every return to the screen and sends broadcasts so
 * other screens can refresh their badges.
 */
package com.example.zterp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.AddPersonActivity;
import com.example.zterp.activity.ApprovedActivity;
import com.example.zterp.activity.CheckRepetitionActivity;
import com.example.zterp.activity.CommonResumeActivity;
import com.example.zterp.activity.CompanyInquireActivity;
import com.example.zterp.activity.CompanyManageActivity;
import com.example.zterp.activity.ContractManageActivity;
import com.example.zterp.activity.FileCabinetActivity;
import com.example.zterp.activity.FileInfoActivity;
import com.example.zterp.activity.GroupDataActivity;
import com.example.zterp.activity.GroupStructureActivity;
import com.example.zterp.activity.IntermediaryIntegralActivity;
import com.example.zterp.activity.IntermediaryPersonActivity;
import com.example.zterp.activity.InvalidResumeActivity;
import com.example.zterp.activity.InvalidResumeCallActivity;
import com.example.zterp.activity.InviteConditionActivity;
import com.example.zterp.activity.LeaveOfficeRankActivity;
import com.example.zterp.activity.MoreNoticeActivity;
import com.example.zterp.activity.MyApplyActivity;
import com.example.zterp.activity.MyPeopleActivity;
import com.example.zterp.activity.MyPersonActivity;
import com.example.zterp.activity.NetworkCommonCallActivity;
import com.example.zterp.activity.NetworkDataActivity;
import com.example.zterp.activity.NetworkDataCallActivity;
import com.example.zterp.activity.NetworkInvalidActivity;
import com.example.zterp.activity.NotepadListActivity;
import com.example.zterp.activity.PeopleListActivity;
import com.example.zterp.activity.PostApplyActivity;
import com.example.zterp.activity.PostInquireActivity;
import com.example.zterp.activity.PostManagerActivity;
import com.example.zterp.activity.ProductConversionActivity;
import com.example.zterp.activity.RemindSettingActivity;
import com.example.zterp.activity.ReportRecordAdviserActivity;
import com.example.zterp.activity.ResumeInquireActivity;
import com.example.zterp.activity.ResumeInquireCallActivity;
import com.example.zterp.activity.ResumeStateChangeActivity;
import com.example.zterp.activity.WaitThingActivity;
import com.example.zterp.activity.WebViewShowActivity;
import com.example.zterp.activity.WorkReportActivity;
import com.example.zterp.adapter.WorkExpendableListAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.SPUtils;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.WaitCountModel;
import com.example.zterp.model.WorkModel;
import com.example.zterp.model.WorkNoticeModel;
import com.google.gson.Gson;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;

public class WorkFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "WorkFragment";
    /**
     * Root view returned from onCreateView, kept so ButterKnife and header setup work on the same
     * hierarchy.
     */
    private View inflate;
    /**
     * Set in onCreateView and released in onDestroyView, so bound views are not kept after the
     * view is destroyed.
     */
    Unbinder unbinder;

    //公告标题
    private List<String> circulationData = new ArrayList<>();
    //通知id
    private List<String> circulationIdData = new ArrayList<>();
    //循环滚动的公告
    MarqueeView mMarqueeView;
    TextView waitText;
    TextView recordText;
    TextView applyText;
    TextView moreText;
    TextView waitMessageCount;
    /**
     * Assigned in initView; getWaitCount in onResume uses it, which works because
     * onActivityCreated runs before the first onResume.
     */
    private MyxUtilsHttp xUtils;
    /**
     * Created in initView over mWorkData itself, so every change to mWorkData must be followed by
     * notifyDataSetChanged to show on screen.
     */
    private WorkExpendableListAdapter workExpendableListAdapter;

    /**
     * Filled by ButterKnife.bind in onCreateView; initView fails if it runs before binding.
     */
    @BindView(R.id.work_expandable_list)
    ExpandableListView mExpandableList;

    /**
     * One WorkModel per visible group, in display order after permission filtering; group and
     * child positions from the adapter index into this list.
     */
    private List<WorkModel> mWorkData = new ArrayList<>();

    /**
     * The titles also act as keys: disposeDataList and childClickListener match on the exact
     * strings, so renaming a title here breaks permission filtering and click routing.
     */
    public String[] parentString = new String[]{"常用功能", "简历管理", "呼叫中心简历管理", "职位管理", "企业查询", "合同管理", "协同办公"};
    /**
     * Row i holds the item names of group i. Each row must be no longer than childImg row i,
     * because setData reads childImg[i][j] for every j in the row. Names are also the routing keys
     * in childClickListener.
     */
    public String[][] childString = new String[][]{
            {"审批", "报名记录", "我的人才", "职位查询", "个人花名册"},
            {"个人花名册", "花名册查重", "我的人才", "我的网络人才", "新增人才", "我的离职人才", "简历查询", "公海简历", "网络公海", "网络无效简历", "无效简历", "中介人才库"},
            {"我的网络人才", "网络公海", "无效简历", "简历查询"},
            {"职位查询", "职位管理", "职位资料", "报名管理"},
            {"企业查询", "企业管理", "企业资料"},
            {"合同管理", "合同查询"},
            {"文件柜", "组织架构", "通讯录", "个人积分查询", "工作日报", "中介积分查询", "提醒设置", "记事本", "简历状态变动", "订单核销", "团队数据", "离职率排行"},
    };
    /**
     * Icons paired by position with childString; for example childString[6][10] "团队数据" uses
     * childImg[6][10] work_group_data.
     */
    public Integer[][] childImg = new Integer[][]{
            {R.drawable.work_approved, R.drawable.report_record, R.drawable.work_people_my, R.drawable.work_post_inquire, R.drawable.work_people_one_my},
            {R.drawable.work_people_one_my, R.drawable.work_check_repetition, R.drawable.work_people_my, R.drawable.work_people_network, R.drawable.work_people_input,
                    R.drawable.work_people_offline, R.drawable.work_resume_inquire, R.drawable.work_people_common, R.drawable.work_resume_network, R.drawable.work_people_invalid,
                    R.drawable.work_people_invalid, R.drawable.work_intermediary_person},
            {R.drawable.work_network_call, R.drawable.work_common_call, R.drawable.work_invalid_call, R.drawable.work_inquire_call},
            {R.drawable.work_post_inquire, R.drawable.work_post_manager, R.drawable.work_post_info, R.drawable.report_manager},
            {R.drawable.work_company_inquire, R.drawable.work_company_manager, R.drawable.work_company_info},
            {R.drawable.work_contract_manage, R.drawable.work_contract_inquire},
            {R.drawable.work_file, R.drawable.work_group, R.drawable.work_link, R.drawable.person_integral, R.drawable.work_report, R.drawable.work_intermediary_integral, R.drawable.work_remind, R.drawable.work_notepad, R.drawable.work_change, R.drawable.work_product_scan, R.drawable.work_group_data, R.drawable.work_leave_rank},

    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container here (attachToRoot false); the fragment manager adds the
        // returned view itself.
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_work, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView creates the adapter and header that setData and setListener use.
        initView();
        setData();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWaitCount();//获取待办数量
        // The list is only redrawn and the broadcast only sent when the unread approval count
        // changed since the last resume; copying current into last first keeps the next resume
        // from firing again for the same value.
        if (MyApplication.approveUnreadCurrent != MyApplication.approveUnreadLast) {
            MyApplication.approveUnreadLast = MyApplication.approveUnreadCurrent;
            workExpendableListAdapter.notifyDataSetChanged();
            Intent intent = new Intent("com.zt.refresh.approve.unread");
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // The header is inflated without a parent and added to the list as its first row, above
        // all groups.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_work_fragment, null);
        mMarqueeView = view.findViewById(R.id.work_marquee_view);
        waitMessageCount = view.findViewById(R.id.work_messageCount_text);
        waitText = view.findViewById(R.id.work_wait_text);
        recordText = view.findViewById(R.id.work_record_text);
        applyText = view.findViewById(R.id.work_apply_text);
        moreText = view.findViewById(R.id.work_more_text);

        waitText.setOnClickListener(this);
        recordText.setOnClickListener(this);
        applyText.setOnClickListener(this);
        moreText.setOnClickListener(this);

        xUtils = MyxUtilsHttp.getInstance();

        // The header is added before setAdapter, which older ListView implementations require.
        mExpandableList.addHeaderView(view);
        mExpandableList.setGroupIndicator(null);//去掉默认的缩放图标
        // The adapter gets mWorkData while it is still empty; setData fills it in place
        // afterwards.
        workExpendableListAdapter = new WorkExpendableListAdapter(mWorkData, getActivity());
        mExpandableList.setAdapter(workExpendableListAdapter);
        // Asynchronous request; the marquee stays empty until getDataList fills it.
        getWorkNotice();//请求公告通知
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Clearing first keeps repeated calls from appending a second copy of every group.
        mWorkData.clear();
        for (int i = 0; i < parentString.length; i++) {
            WorkModel workModel = new WorkModel();
            workModel.setTitle(parentString[i]);
            // Each group gets an outer list with exactly one inner list holding all its items, so
            // every group's getChildList() has one entry here and filtering reads index 0.
            List<List<WorkModel.FunctionModel>> secondList = new ArrayList<>();
            List<WorkModel.FunctionModel> thirdList = new ArrayList<>();
            for (int j = 0; j < childString[i].length; j++) {
                WorkModel.FunctionModel functionModel = new WorkModel.FunctionModel();
                functionModel.setName(childString[i][j]);
                functionModel.setPicture(childImg[i][j]);
                thirdList.add(functionModel);
            }
            secondList.add(thirdList);
            workModel.setChildList(secondList);
            mWorkData.add(workModel);
        }
        // Filtering runs before notifyDataSetChanged so removed groups and items are never drawn.
        disposeDataList(mWorkData);
        // Logs the whole filtered model as JSON.
        LogUtil.getInstance().e(new Gson().toJson(mWorkData));
        workExpendableListAdapter.notifyDataSetChanged();

        //默认展开所有的item
        for (int i = 0; i < workExpendableListAdapter.getGroupCount(); i++) {
            mExpandableList.expandGroup(i);
        }
    }

    /**
     * 按权限处理列表
     * internetManage 呼叫中心简历管理
     * teamManager 协同办公中的团队数据
     */
    private void disposeDataList(List<WorkModel> workData) {
        // -1 means not found; if a title appeared twice, the loop would keep the last index.
        int count = -1;
        for (int i = 0; i < workData.size(); i++) {
            switch (workData.get(i).getTitle()) {
                case "呼叫中心简历管理":
                    count = i;
                    break;
            }
        }
        // Permission check is a substring match on the stored string; for example
        // "internetManage,teamManager" keeps both the call-center group and the team-data item.
        String string = SPUtils.getString("permString");
        if (!string.contains("internetManage")) {
            if (count != -1) {
                // This removal shifts later groups down by one, which is why the collaboration
                // group's index is searched again below instead of being computed earlier.
                workData.remove(count);
            }
        }

        //协同办公中的【团队数据】显示权限
        int count1 = -1;
        for (int i = 0; i < workData.size(); i++) {
            switch (workData.get(i).getTitle()) {
                case "协同办公":
                    count1 = i;
                    break;
            }
        }
        if (!string.contains("teamManager")) {
            if (count1 != -1) {
                int count2 = -1;
                // Scans the group's single inner item list for the team-data entry.
                for (int i = 0; i < workData.get(count1).getChildList().get(0).size(); i++) {
                    switch (workData.get(count1).getChildList().get(0).get(i).getName()) {
                        case "团队数据":
                            count2 = i;
                            break;
                    }
                }
                if (count2 != -1) {
                    // Removes the item together with its icon, since both live in one
                    // FunctionModel, so names and pictures stay paired.
                    workData.get(count1).getChildList().get(0).remove(count2);
                }
            }
        }
    }

    private void setListener() {
        // The marquee position indexes circulationIdData, which stays aligned with the shown
        // titles because getWorkNotice appends both lists in the same loop.
        mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                String id = circulationIdData.get(position);
                // Opens the notice page in a web view, using a URL built from the current user id
                // and the tapped notice id.
                WebViewShowActivity.actionStart(getActivity(), "公告详情", HttpUrl.getInstance().getNoticeDetail(MyApplication.userId, id));
            }
        });

        // Returning true consumes group-row taps, so groups only collapse or expand through the
        // adapter's pack button.
        mExpandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //返回true 表示禁掉expandableListView的点击事件。返回false不影响该控件的点击事件
                return true;
            }
        });
        workExpendableListAdapter.setViewClickListener(new WorkExpendableListAdapter.OnViewClickListener() {
            @Override
            public void packClickListener(TextView textView, int parentPosition) {
                // The label shows the current state: "收起" means the group is open, so a tap
                // collapses it and flips the label to "展开", and the reverse.
                if ("收起".equals(textView.getText())) {
                    mExpandableList.collapseGroup(parentPosition);
                    textView.setText("展开");
                } else {
                    mExpandableList.expandGroup(parentPosition);
                    textView.setText("收起");
                }
            }

            @Override
            public void childClickListener(int parentPosition, int childPosition, int moreChildPosition) {
                // parentPosition refers to the filtered mWorkData, so after the call-center group
                // is removed, later groups shift down one position.
                WorkModel workModel = mWorkData.get(parentPosition);
                String parent = workModel.getTitle();
                WorkModel.FunctionModel functionModel = workModel.getChildList().get(childPosition).get(moreChildPosition);
                // Several names appear in more than one group, so the group title is checked
                // first. For example "无效简历" under 呼叫中心简历管理 opens InvalidResumeCallActivity, but
                // under 简历管理 it opens InvalidResumeActivity.
                if ("呼叫中心简历管理".equals(parent)) {
                    switch (functionModel.getName()) {
                        case "我的网络人才":
                            NetworkDataCallActivity.actionStart(getActivity());
                            break;
                        case "网络公海":
                            NetworkCommonCallActivity.actionStart(getActivity());
                            break;
                        case "无效简历":
                            InvalidResumeCallActivity.actionStart(getActivity());
                            break;
                        case "简历查询":
                            ResumeInquireCallActivity.actionStart(getActivity());
                            break;
                    }
                } else {
                    // Names without a case do nothing, so a new entry in childString also needs a
                    // case here. Names shared by groups, such as "个人花名册" in 常用功能 and 简历管理, open
                    // the same screen.
                    switch (functionModel.getName()) {
                        case "我的网络人才":
                        case "网络公海":
                            // Both entries open one activity; the item name is passed so the
                            // activity can tell the two lists apart.
                            NetworkDataActivity.actionStart(getActivity(), functionModel.getName());
                            break;
                        case "我的离职人才":
                        case "公海简历":
                            // As above, one activity serves both entries and receives the item
                            // name.
                            CommonResumeActivity.actionStart(getActivity(), functionModel.getName());
                            break;
                        case "简历查询":
                            ResumeInquireActivity.actionStart(getActivity(), false, "", "");
                            break;
                        case "我的人才":
                            MyPersonActivity.actionStart(getActivity(), "", "", "");
                            break;
                        case "中介人才库":
                            IntermediaryPersonActivity.actionStart(getActivity());
                            break;
                        case "无效简历":
                            InvalidResumeActivity.actionStart(getActivity());
                            break;
                        case "网络无效简历":
                            NetworkInvalidActivity.actionStart(getActivity());
                            break;
                        case "新增人才":
                            AddPersonActivity.actionStart(getActivity(), "", null, "");
                            break;
                        case "花名册查重":
                            CheckRepetitionActivity.actionStart(getActivity());
                            break;
                        case "企业查询":
                            CompanyInquireActivity.actionStart(getActivity());
                            break;
                        case "企业管理":
                            CompanyManageActivity.actionStart(getActivity());
                            break;
                        case "企业资料":
                            FileInfoActivity.actionStart(getActivity(), "企业资料", "");
                            break;
                        case "报名管理":
                            PostApplyActivity.actionStart(getActivity());
                            break;
                        case "职位查询":
                            PostInquireActivity.actionStart(getActivity());
                            break;
                        case "职位管理":
                            PostManagerActivity.actionStart(getActivity());
                            break;
                        case "职位资料":
                            FileInfoActivity.actionStart(getActivity(), "职位资料", "");
                            break;
                        case "个人积分查询":
                            InviteConditionActivity.actionStart(getActivity());
                            break;
                        case "中介积分查询":
                            IntermediaryIntegralActivity.actionStart(getActivity());
                            break;
                        case "团队数据":
                            GroupDataActivity.actionStart(getActivity());
                            break;
                        case "简历状态变动":
                            ResumeStateChangeActivity.actionStart(getActivity());
                            break;
                        case "文件柜":
                            FileCabinetActivity.actionStart(getActivity());
                            break;
                        case "通讯录":
                            PeopleListActivity.actionStart(getActivity(), "", "");
                            break;
                        case "审批":
                            ApprovedActivity.actionStart(getActivity());
                            break;
                        case "报名记录":
                            ReportRecordAdviserActivity.actionStart(getActivity());
                            break;
                        case "合同管理":
                            // The same activity serves management and lookup, chosen by the
                            // "manage" or "inquire" argument.
                            ContractManageActivity.actionStart(getActivity(), "manage");
                            break;
                        case "合同查询":
                            ContractManageActivity.actionStart(getActivity(), "inquire");
                            break;
                        case "组织架构":
                            GroupStructureActivity.actionStart(getActivity());
                            break;
                        case "个人花名册":
                            MyPeopleActivity.actionStart(getActivity());
                            break;
                        case "记事本":
                            NotepadListActivity.actionStart(getActivity());
                            break;
                        case "订单核销":
                            ProductConversionActivity.actionStart(getActivity());
                            break;
                        case "工作日报":
                            WorkReportActivity.actionStart(getActivity());
                            break;
                        case "提醒设置":
                            RemindSettingActivity.actionStart(getActivity());
                            break;
                        case "离职率排行":
                            LeaveOfficeRankActivity.actionStart(getActivity());
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Routes the four header shortcuts by view id; pending and record views share
        // WaitThingActivity, told apart by "wait" or "record".
        switch (view.getId()) {
            case R.id.work_more_text:
                MoreNoticeActivity.actionStart(getActivity(), "公告");
                break;
            case R.id.work_wait_text:
                WaitThingActivity.actionStart(getActivity(), "wait");
                break;
            case R.id.work_record_text:
                WaitThingActivity.actionStart(getActivity(), "record");
                break;
            case R.id.work_apply_text:
                MyApplyActivity.actionStart(getActivity());
                break;
        }
    }

    /**
     * 获取待办事件的条数
     */
    private void getWaitCount() {
        // The request sends no parameters.
        HashMap<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getWaitCount(), map, WaitCountModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String data) {
            }

            @Override
            public void getDataList(Object data) {
                WaitCountModel waitCountModel = (WaitCountModel) data;
                String daiBanNum = waitCountModel.getData().getDaiBanNum();
                int parseInt;
                // An empty value or "?" counts as zero; any other non-numeric text makes
                // Integer.parseInt throw NumberFormatException.
                if (TextUtils.isEmpty(daiBanNum) || "?".equals(daiBanNum)) {
                    parseInt = 0;
                } else {
                    parseInt = Integer.parseInt(daiBanNum);
                }
                // Badge rules: 0 hides the badge, 7 shows "7", 150 shows "99+".
                if (parseInt == 0) {
                    waitMessageCount.setVisibility(View.GONE);
                } else {
                    waitMessageCount.setVisibility(View.VISIBLE);
                    if (parseInt > 99) {
                        waitMessageCount.setText("99+");
                    } else {
                        waitMessageCount.setText(parseInt + "");
                    }
                }
                // The parsed count is stored in MyApplication.waitUnCount before the "com.zt.chat"
                // broadcast is sent.
                MyApplication.waitUnCount = parseInt;
                Intent intent = new Intent();
                //设置Action（动作标识，类似网址）
                intent.setAction("com.zt.chat");
                //使用sendBroadcast方式发送广播
                if (getActivity() != null) {
                    getActivity().sendBroadcast(intent);
                }
            }

            // Cancellation and errors are ignored, so the badge keeps whatever it showed before.
            @Override
            public void getCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }

    //公告通知
    private void getWorkNotice() {
        HashMap<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getWorkNotice(), map, WorkNoticeModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String data) {

            }

            @Override
            public void getDataList(Object data) {
                WorkNoticeModel workNoticeModel = (WorkNoticeModel) data;
                // Each notice adds its title and id at the same index of the two parallel lists,
                // which the marquee click handler relies on.
                List<WorkNoticeModel.DataBean.LunboListBean> lunboList = workNoticeModel.getData().getLunboList();
                for (int i = 0; i < lunboList.size(); i++) {
                    circulationData.add(lunboList.get(i).getTitles());
                    circulationIdData.add(lunboList.get(i).getNotificationId());
                }
                // Starts the marquee with the collected titles.
                mMarqueeView.startWithList(circulationData);
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }

    /**
     * Runs after onActivityCreated, so mMarqueeView has already been found in initView.
     */
    @Override
    public void onStart() {
        super.onStart();
        //启动公告滚动
        mMarqueeView.startFlipping();
    }

    /**
     * Scrolling stops while the fragment is not visible and restarts in onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        //停止公告滚动
        mMarqueeView.stopFlipping();
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings made in onCreateView.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
