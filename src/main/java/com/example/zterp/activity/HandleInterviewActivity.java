/*
 * Shows a paged, searchable list of pending interview applications and lets the user submit a
 * handle request for one row or for a batch of selected rows. onCreate binds views, builds the
 * adapter with the mData list, loads page one and wires the listeners. setData reloads page one on
 * first load, pull-to-refresh, search and after a successful submit, while load-more appends
 * further pages. A manage mode, toggled from the header text, shows a bottom bar whose counter and
 * all-select image are kept in step by disposeAllSelect and setIsAllSelect. Submitting goes
 * through a confirmation dialog before the request is posted.
 */
package com.example.zterp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.example.zterp.adapter.HandleInterviewAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ReportRecordAdviserModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请处理面试界面
 */

public class HandleInterviewActivity extends BaseActivity {

    @BindView(R.id.handleInterview_top_title)
    TopTitleView topTitle;
    @BindView(R.id.handleInterview_search_edit)
    EditText searchEdit;
    @BindView(R.id.handleInterview_manager_text)
    TextView managerText;
    @BindView(R.id.handleInterview_list_view)
    ListView listView;
    @BindView(R.id.handleInterview_swipe_refresh)
    SwipeRefreshView swipeRefresh;
    @BindView(R.id.handleInterview_select_image)
    ImageView selectImage;
    @BindView(R.id.handleInterview_select_text)
    TextView selectText;
    @BindView(R.id.handleInterview_change_text)
    TextView changeText;
    @BindView(R.id.handleInterview_bottom_linear)
    LinearLayout bottomLinear;

    /**
     * Receives mData at construction. The handlers below change flags on mData rows and then call
     * notifyDataSetChanged to redraw.
     */
    private HandleInterviewAdapter mHandleInterviewAdapter;
    /**
     * mPage is the page last loaded, starting at 1. mTotal is the total from the last response,
     * and load-more only requests a further page while the incremented mPage stays at or below it.
     */
    private int mTotal, mPage;
    private List<ReportRecordAdviserModel.DataBean.ListBean> mData;

    /**
     * Search filter sent as keyValue. It is null until the first search and is kept for later
     * refreshes and load-more requests.
     */
    private String mSearchValue;
    private CustomProgressDialog mProgressDialog;
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_interview);
        // Views must be bound before initView, which uses them. setListener runs after initView
        // because it registers on the adapter created there.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mData = new ArrayList<>();
        mPage = 1;

        topTitle.setTitleValue("申请处理面试");
        xUtils = MyxUtilsHttp.getInstance();
        mProgressDialog = new CustomProgressDialog(this);

        // The bottom bar starts hidden, which means manage mode starts off.
        bottomLinear.setVisibility(View.GONE);

        mHandleInterviewAdapter = new HandleInterviewAdapter(this, mData, R.layout.item_handle_interview);
        listView.setAdapter(mHandleInterviewAdapter);

        swipeRefresh.setItemCount(30);
    }


    /**
     * 获取顾问列表第一页
     */
    private void setData() {
        // Resetting to 1 makes every refresh, search or post-submit reload start from the first
        // page, so load-more counts on from there.
        mPage = 1;
        swipeRefresh.setRefreshing(true);

        Map<String, Object> params = new HashMap<>();
        // Each request asks for status "0" together with the current filter and page number.
        params.put("status", "0");
        params.put("keyValue", mSearchValue);
        params.put("page", mPage);

        xUtils.requestPostHttp(HttpUrl.getInstance().getAdviserList(), params, ReportRecordAdviserModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                ReportRecordAdviserModel model = (ReportRecordAdviserModel) object;

                mTotal = model.getData().getTotal();
                List<ReportRecordAdviserModel.DataBean.ListBean> listBeen = model.getData().getList();

                // The first page replaces the list. The bottom bar, counter and all-select image
                // are then reset to hidden and zero to match the fresh rows.
                mHandleInterviewAdapter.updateRes(listBeen);

                bottomLinear.setVisibility(View.GONE);
                selectText.setText("已选中（0人）");
                selectImage.setSelected(false);

                // The null check guards the bound view reference in case it is no longer set when
                // the response arrives.
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            @Override
            public void getError(Throwable e, boolean b) {
                // On failure only the spinner is stopped, and the current list and mPage stay as
                // they were.
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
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

        //EditText搜索监听
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Searches on the search key, or on the key-down of Enter (IME_NULL); returning
                // false keeps the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    // The trimmed text becomes the stored filter, used by this reload and by later
                    // pages.
                    mSearchValue = searchEdit.getText().toString().trim();
                    setData();
                }
                return false;
            }
        });

        //下拉刷新监听
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });

        swipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before asking for it. Both the out-of-range branch and the
                // error callback step it back, so a later attempt asks for the same page again.
                // Example: with mPage 2 and mTotal 2, the increment gives 3, and 3 > 2, so mPage
                // returns to 2 and the hint toast shows.
                mPage++;
                if (mPage <= mTotal) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("status", "0");
                    params.put("keyValue", mSearchValue);
                    params.put("page", mPage);

                    xUtils.requestPostHttp(HttpUrl.getInstance().getAdviserList(), params, ReportRecordAdviserModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object object) {
                            ReportRecordAdviserModel model = (ReportRecordAdviserModel) object;

                            mTotal = model.getData().getTotal();
                            List<ReportRecordAdviserModel.DataBean.ListBean> listBeen = model.getData().getList();

                            // Every row's show flag is set from the bottom bar's visibility, so
                            // appended rows follow the current manage mode. The counter is then
                            // recomputed, because new unselected rows end an all-selected state.
                            mHandleInterviewAdapter.addRes(listBeen);
                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).setShow(bottomLinear.getVisibility() == View.VISIBLE);
                            }
                            mHandleInterviewAdapter.notifyDataSetChanged();
                            disposeAllSelect();

                            if (swipeRefresh != null) {
                                swipeRefresh.setLoading(false);
                            }

                        }

                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getCancelled(Callback.CancelledException e) {

                        }

                        @Override
                        public void getError(Throwable e, boolean b) {
                            mPage--;
                            if (swipeRefresh != null) {
                                swipeRefresh.setLoading(false);
                            }
                        }
                    });
                } else {
                    mPage--;
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                    swipeRefresh.setLoading(false);
                }
            }
        });


        //Item视图点击事件监听
        mHandleInterviewAdapter.setViewClickListener(new HandleInterviewAdapter.OnViewClickListener() {
            @Override
            public void itemClickListener(int position) {
                // Opens the detail screen for the tapped row's enroll id, passing fixed extra
                // arguments.
                String enroll_id = mHandleInterviewAdapter.getItem(position).getEnrollId();
                ReportPersonDetailActivity.actionStart(HandleInterviewActivity.this, "顾问", enroll_id, "", "全职");
            }

            @Override
            public void selectClickListener(int position) {
                // Toggles only this row, then recounts so the header image and counter follow.
                mData.get(position).setSelect(!mData.get(position).isSelect());
                mHandleInterviewAdapter.notifyDataSetChanged();
                disposeAllSelect();
            }

            @Override
            public void handleClickListener(int position) {

                // A single row is wrapped into one-element lists so it follows the same
                // confirmation path as a batch.
                final String enrollId = mHandleInterviewAdapter.getItem(position).getEnrollId();
                String talentName = mHandleInterviewAdapter.getItem(position).getTalentName();
                String talentIdcard = mHandleInterviewAdapter.getItem(position).getTalentIdcard();
                String customerPost = mHandleInterviewAdapter.getItem(position).getCustomerPost();
                List<String> list1 = new ArrayList<>();
                list1.add(enrollId);
                List<String> list2 = new ArrayList<>();
                list2.add(talentName);
                List<String> list3 = new ArrayList<>();
                list3.add(talentIdcard);
                List<String> list4 = new ArrayList<>();
                list4.add(customerPost);
                getHandleInterviewApply(list1, list2, list3, list4);
            }
        });
    }

    @OnClick({R.id.handleInterview_manager_text, R.id.handleInterview_select_linear, R.id.handleInterview_change_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.handleInterview_manager_text:
                changeState();
                break;
            case R.id.handleInterview_select_linear:
                setIsAllSelect();
                break;
            case R.id.handleInterview_change_text:
                // Four parallel lists are filled in one pass over the selected rows, so index i in
                // each list refers to the same row.
                List<String> list1 = new ArrayList<>();
                List<String> list2 = new ArrayList<>();
                List<String> list3 = new ArrayList<>();
                List<String> list4 = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        list1.add(mData.get(i).getEnrollId());
                        list2.add(mData.get(i).getTalentName());
                        list3.add(mData.get(i).getTalentIdcard());
                        list4.add(mData.get(i).getCustomerPost());
                    }
                }

                // Stops here when nothing is selected, so getHandleInterviewApply never builds a
                // title from empty lists.
                if (list1.size() == 0) {
                    ToastUtil.showShort("请选择要处理的数据");
                    return;
                }

                getHandleInterviewApply(list1, list2, list3, list4);
                break;
        }
    }


    //切换标题模式改变列表状态
    private void changeState() {
        // Manage mode is a flag on each row, set on every row from the bottom bar's state; the
        // bottom bar follows the first row's state.
        boolean show = bottomLinear.getVisibility() != View.VISIBLE;
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setShow(show);
        }
        mHandleInterviewAdapter.notifyDataSetChanged();

        // With no rows, the bar keeps its current visibility.
        if (mData.size() > 0) {
            if (mData.get(0).isShow()) {
                bottomLinear.setVisibility(View.VISIBLE);
            } else {
                bottomLinear.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 判断是否全选状态
     */
    private void disposeAllSelect() {
        // Counts the selected rows and notes whether any row is unselected. An empty list leaves
        // isAllSelect true, so the header image turns selected while the counter reads 0. With 3
        // rows of which 2 are selected, the counter reads 2 and the image is cleared.
        int num = 0;
        boolean isAllSelect = true;
        for (int j = 0; j < mData.size(); j++) {
            if (!mData.get(j).isSelect()) {
                isAllSelect = false;
            } else {
                num++;
            }
        }
        selectText.setText("已选中（" + num + "人）");
        if (isAllSelect) {
            selectImage.setSelected(true);
        } else {
            selectImage.setSelected(false);
        }
    }


    /**
     * 设置是否全选
     */
    private void setIsAllSelect() {
        boolean select = !selectImage.isSelected();
        for (int j = 0; j < mData.size(); j++) {
            // Every row's flag follows the header image's new state; the counter below shows the
            // full size or 0 based on the header image, not a recount.
            mData.get(j).setSelect(select);
        }
        mHandleInterviewAdapter.notifyDataSetChanged();
        // Toggling the image here leaves it equal to select, the value just written to every row.
        selectImage.setSelected(!selectImage.isSelected());

        if (selectImage.isSelected()) {
            selectText.setText("已选中（" + mData.size() + "人）");
        } else {
            selectText.setText("已选中（0人）");
        }
    }


    //对面试申请未处理单个或批量处理操作
    private void getHandleInterviewApply(final List<String> list1, final List<String> list2, final List<String> list3, final List<String> list4) {
        // Takes four parallel lists of enroll ids, names, id card numbers and posts. Only the ids
        // are sent; the others serve the dialog text. Both callers pass at least one entry.
        MyShowDialog.getCustomDialog(this, 0, 0, R.layout.dialog_handle_interview_hint, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {

                // Entries are joined as name-idcard, each followed by a full-width semicolon, and
                // the substring drops the last character, the trailing semicolon. Example: names A
                // and B with id cards 1 and 2 give "A-1；B-2；", which is trimmed to "A-1；B-2"
                // before the closing question is appended.
                String title = "您确定申请处理 ";
                for (int i = 0; i < list2.size(); i++) {
                    title += list2.get(i) + "-" + list3.get(i) + "；";
                }
                title = title.substring(0, title.length() - 1) + " 面试情况？";

                TextView titleText = view.findViewById(R.id.dialogHandleInterview_title_text);
                titleText.setText(title);

                TextView companyText = view.findViewById(R.id.dialogHandleInterview_company_text);
                // The post is shown only when exactly one entry is being handled; for a batch the
                // line is hidden.
                if (list4.size() == 1) {
                    companyText.setText(list4.get(0));
                    companyText.setVisibility(View.VISIBLE);
                } else {
                    companyText.setVisibility(View.GONE);
                }

                TextView cancelText = view.findViewById(R.id.dialogHandleInterview_cancel_text);
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                TextView sureText = view.findViewById(R.id.dialogHandleInterview_sure_text);
                sureText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes before the request starts, and the progress dialog
                        // covers the wait.
                        dialog.dismiss();
                        mProgressDialog.show();
                        Map<String, Object> params = new HashMap<>();
                        // The id list is sent as talentIds, and the same flag value is sent under
                        // two keys.
                        params.put("flag", "apply_interview");
                        params.put("talentIds", list1);
                        params.put("post_flag", "apply_interview");

                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getApplyHandle(), params, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String code, String result) {
                                // The response is passed to disposeJson whatever the code. Only
                                // code "0" reloads page one, which also clears the selection
                                // display and hides the bottom bar.
                                CommonUtils.newInstance().disposeJson(result);

                                if ("0".equals(code)) {
                                    setData();
                                }

                                mProgressDialog.dismissDialog();
                            }

                            @Override
                            public void getError(Throwable ex, boolean isOnCallback) {
                                // On failure the progress dialog closes, and the list and
                                // selection stay unchanged.
                                mProgressDialog.dismissDialog();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Starts this screen from any context without extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HandleInterviewActivity.class);
        context.startActivity(intent);
    }
}
