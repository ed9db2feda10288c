/*
 * Lists resumes of the invalid pool for one tab at a time, paging from the server, and lets the
 * user pick rows and send their talent ids back to the open sea. Tab changes, pull-to-refresh,
 * search, resume and a successful pull-out all go through setData, which reloads page 1 and drops
 * select mode; load-more appends further pages. tabType, searchValue and page are shared state
 * that listParams reads for every request. Select mode lives in isSelectMode and in each row's
 * show and select flags, and disposeAllSelect keeps the bottom count and the select-all mark in
 * step with them.
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.ResumeInquireCallAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ItemInfoModel;
import com.example.zterp.model.ResumeCallModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 呼叫中心-无效简历: the network resumes pulled into a pool, one tab per pool. Resumes of the
 * long-time and out-of-contact pools can be chosen (处理) and pulled back to the network open sea;
 * the HR-industry pool and the black list are for looking only.
 */
public class InvalidResumeCallActivity extends BaseActivity {

    @BindView(R.id.invalidResumeCall_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.invalidResumeCall_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.invalidResumeCall_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.invalidResumeCall_dispose_text)
    TextView mDisposeText;
    @BindView(R.id.invalidResumeCall_list_view)
    ListView mListView;
    @BindView(R.id.invalidResumeCall_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.invalidResumeCall_select_image)
    ImageView mSelectImage;
    @BindView(R.id.invalidResumeCall_select_text)
    TextView mSelectText;
    @BindView(R.id.invalidResumeCall_select_linear)
    LinearLayout mSelectLinear;
    @BindView(R.id.invalidResumeCall_change_text)
    TextView mChangeText;
    @BindView(R.id.invalidResumeCall_bottom_linear)
    LinearLayout mBottomLinear;

    /**
     * The tabs' titles and the pools they list, in the same order.
     */
    private String[] tabTitles = {"长期不找工作", "失联", "同行中介", "黑名单"};
    /**
     * tabTypes[i] is sent for tab i; tabType holds the one now shown and starts on the first.
     */
    private String[] tabTypes = {"longTime", "outOfContact", "hrIndustry", "black"};
    private String tabType = "longTime";
    /**
     * True while rows can be chosen; read by row taps and by load-more for the rows it appends.
     */
    private boolean isSelectMode = false;
    private MyxUtilsHttp xUtils;
    /**
     * Last page asked for; load-more bumps it before asking and steps it back when no page
     * arrives.
     */
    private int page = 1;
    /**
     * Set from each page-1 reply; load-more compares page numbers against it, so it acts as the
     * last page worth asking for.
     */
    private int total = 0;
    /**
     * Kept across tab changes and refreshes until another search replaces it.
     */
    private String searchValue = "";
    /**
     * The list the selection loops walk and count; the adapter is built on it.
     */
    private List<ResumeCallModel.DataBean.ListBean> mData = new ArrayList<>();
    private ResumeInquireCallAdapter callAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invalid_resume_call);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return from the detail screen, so the list is reloaded
        // and select mode is off each time.
        setData();
    }

    private void initView() {
        mTopTitle.setTitleValue("无效简历");
        xUtils = MyxUtilsHttp.getInstance();
        for (String title : tabTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        callAdapter = new ResumeInquireCallAdapter(this, mData, R.layout.item_resume_inquire_call);
        mListView.setAdapter(callAdapter);
        mSwipeRefresh.setItemCount(30);
        setSelectMode(false);
    }

    /**
     * Turns select mode on or off: the marks on the rows, the bottom bar and the 处理/取消 text.
     * Every choice is cleared. Only the pools that can be pulled out offer the mode.
     */
    private void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
        // Only the first two pools show 处理; on a view-only tab the button is hidden, so nothing
        // can turn select mode on there.
        boolean canPullOut = "longTime".equals(tabType) || "outOfContact".equals(tabType);
        mDisposeText.setVisibility(canPullOut ? View.VISIBLE : View.GONE);
        mDisposeText.setText(selectMode ? "取消" : "处理");
        mBottomLinear.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        for (ResumeCallModel.DataBean.ListBean bean : mData) {
            bean.setShow(selectMode);
            bean.setSelect(false);
        }
        callAdapter.notifyDataSetChanged();
        // Called last so the count and the select-all mark reflect the cleared flags: 已选中（0人） with
        // the mark off.
        disposeAllSelect();
    }

    /**
     * Counts the chosen rows into the bottom text; the select-all mark is on when every row is
     * chosen.
     */
    private void disposeAllSelect() {
        int count = 0;
        for (ResumeCallModel.DataBean.ListBean bean : mData) {
            if (bean.isSelect()) {
                count++;
            }
        }
        mSelectText.setText("已选中（" + count + "人）");
        // count > 0 keeps the mark off on an empty list, where 0 == 0 would turn it on; e.g. 3 of
        // 3 chosen gives on, 2 of 3 gives off.
        mSelectImage.setSelected(count > 0 && count == mData.size());
    }

    /**
     * Builds the body of every list request from the shared tab and keyword plus the given page;
     * fromFlag is always invalid on this screen.
     */
    private Map<String, Object> listParams(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("fromFlag", "invalid");
        params.put("tabType", tabType);
        params.put("keyValue", searchValue);
        params.put("page", page);
        return params;
    }

    /**
     * Reloads page 1 of the current tab and leaves select mode.
     */
    private void setData() {
        // Reset before the reply comes, so a load-more started afterwards asks for page 2.
        page = 1;
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeCall(), listParams(1), ResumeCallModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object dataList) {
                ResumeCallModel callModel = (ResumeCallModel) dataList;
                total = callModel.getData().getTotal();
                callAdapter.updateRes(callModel.getData().getList());
                // Runs after updateRes so the new rows get their show and select flags cleared,
                // and so the 处理 button follows the tab now set.
                setSelectMode(false);
                // Stops the pull spinner if one is running; the error path does the same and
                // leaves the shown rows as they were.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String success) {

            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position maps straight into tabTypes, which lines up with tabTitles.
                tabType = tabTypes[tab.getPosition()];
                setData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: total 3 and page 3 gives page 4 > 3, so the else branch steps back to 3
                // and shows the end-of-list hint without a request.
                page++;
                if (page <= total) {
                    xUtils.requestPostHttp(HttpUrl.getInstance().getResumeCall(), listParams(page), ResumeCallModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object dataList) {
                            List<ResumeCallModel.DataBean.ListBean> list = ((ResumeCallModel) dataList).getData().getList();
                            // Rows of the next page come in select mode too if it is on.
                            for (ResumeCallModel.DataBean.ListBean bean : list) {
                                bean.setShow(isSelectMode);
                            }
                            callAdapter.addRes(list);
                            // Recounts over the longer list so the select-all mark matches the new
                            // row count.
                            disposeAllSelect();
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Undoes the bump so the next pull asks for the same page again.
                            page--;
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void getSuccess(String success) {

                        }
                    });
                } else {
                    page--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action, or a key event that carries no action,
                // such as Enter on a hardware keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                    // The keyword is taken only here, so text typed without submitting is not sent
                    // by a refresh or a tab change.
                    searchValue = mSearchEdit.getText().toString();
                    setData();
                }
                // Returning false lets the editor go on with its default action handling too.
                return false;
            }
        });
        callAdapter.setViewClickListener(new ResumeInquireCallAdapter.OnViewClickListener() {
            @Override
            public void itemClickListener(int position) {
                ResumeCallModel.DataBean.ListBean listBean = (ResumeCallModel.DataBean.ListBean) callAdapter.getItem(position);
                // In select mode a tap chooses the row instead of opening it.
                if (isSelectMode) {
                    listBean.setSelect(!listBean.isSelect());
                    callAdapter.notifyDataSetChanged();
                    disposeAllSelect();
                    return;
                }
                ItemInfoModel itemInfoModel = new ItemInfoModel();
                itemInfoModel.setName(listBean.getName());
                itemInfoModel.setPhone(listBean.getPhone());
                itemInfoModel.setOutFlag(listBean.getOutFlag());
                itemInfoModel.setCard("");
                // The talent id goes as text, with name, phone and outFlag carried in
                // itemInfoModel and an empty card; invalid matches the fromFlag of the list
                // request.
                ResumeDetailCallActivity.actionStart(InvalidResumeCallActivity.this, listBean.getTalentId() + "", "无效简历", "invalid", itemInfoModel);
            }
        });
    }

    @OnClick({R.id.invalidResumeCall_dispose_text, R.id.invalidResumeCall_select_linear, R.id.invalidResumeCall_change_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invalidResumeCall_dispose_text:
                // Toggles between 处理 and 取消; either way every choice is cleared.
                setSelectMode(!isSelectMode);
                break;
            case R.id.invalidResumeCall_select_linear:
                // Chooses every row, or none when every row is chosen already.
                boolean selectAll = !mSelectImage.isSelected();
                for (ResumeCallModel.DataBean.ListBean bean : mData) {
                    bean.setSelect(selectAll);
                }
                callAdapter.notifyDataSetChanged();
                disposeAllSelect();
                break;
            case R.id.invalidResumeCall_change_text:
                List<String> idList = new ArrayList<>();
                for (ResumeCallModel.DataBean.ListBean bean : mData) {
                    if (bean.isSelect()) {
                        idList.add(bean.getTalentId() + "");
                    }
                }
                // With nothing chosen no dialog is shown and no request is sent.
                if (idList.isEmpty()) {
                    ToastUtil.showShort("请选择人员");
                    return;
                }
                MyShowDialog.chooseDialog(this, "确定将选中的" + idList.size() + "人拉回网络公海吗？", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog dialog) {
                        dialog.dismiss();
                        Map<String, Object> params = new HashMap<>();
                        // Ids are joined with commas, e.g. talent ids 12 and 15 give 12,15.
                        params.put("talentIds", TextUtils.join(",", idList));
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeCallOut(), params, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String code, String object) {
                                // disposeJson sees every reply; only code 0 reloads page 1, which
                                // also leaves select mode.
                                CommonUtils.newInstance().disposeJson(object);
                                if ("0".equals(code)) {
                                    setData();
                                }
                            }

                            @Override
                            public void getError(Throwable throwable, boolean b) {

                            }
                        });
                    }

                    @Override
                    public void returnCancel(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, InvalidResumeCallActivity.class);
        context.startActivity(intent);
    }
}
