/*
 * Shows one filtered, paged list of posts and runs the actions on each row. newInstance stores the
 * post type, the search text and the filter lists in the arguments. initView reads them once, when
 * the view is first built, and getRequestParams combines them with the shared page counter for
 * every list request. setData loads page 1 and replaces the rows, and the load-more listener
 * appends later pages. Each change sent through postAndReload calls setData again when the server
 * answers with code 0. The root view is cached, and the ButterKnife binding lasts until onDestroy,
 * so late callbacks check mSwipeRefresh for null.
 */
package com.example.zterp.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.AddPostBaseActivity;
import com.example.zterp.activity.CashPledgeActivity;
import com.example.zterp.activity.NoopsychePersonActivity;
import com.example.zterp.activity.PostDetailActivity;
import com.example.zterp.activity.ReportHistoryActivity;
import com.example.zterp.activity.ReportRecordMinisterActivity;
import com.example.zterp.adapter.PostManagerAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyPopupWindow;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.PostBaseModel;
import com.example.zterp.model.PostManagerModel;
import com.example.zterp.view.SwipeRefreshView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of post management: the posts of one post type ("全部" for all), searched by the text
 * and filtered by the shift types and company types given to newInstance, with pull-to-refresh and
 * paged load-more. Each row's buttons refresh, stop or reopen the post, set its task, open its
 * enrolments, its history, its matching talents and more.
 */
public class PostManageFragment extends BaseFragment {

    @BindView(R.id.postManageFragment_list_view)
    ListView mListView;
    @BindView(R.id.postManageFragment_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    /**
     * Set in onCreateView and released only in onDestroy, because the cached root view and its
     * bound fields outlive each view cycle.
     */
    Unbinder unbinder;

    private View inflate;
    private MyxUtilsHttp xUtils;
    /**
     * Built on mData. Rows are replaced through updateRes, appended through addRes, and read back
     * by position with getItem.
     */
    private PostManagerAdapter managerAdapter;
    private List<PostManagerModel.DataBean.ListBean> mData = new ArrayList<>();

    private String title;               //职位类型，"全部"时不限
    private String searchValue;         //搜索内容
    private List<String> workClasses;   //倒班方式
    private List<String> educationRequire;  //企业类型

    /**
     * Shared by setData, which resets it to 1, and by load-more, which raises it and lowers it
     * again. getRequestParams sends its current value.
     */
    private int page = 1;       //当前页码
    /**
     * Only a page-1 answer sets this, and it is 0 until the first answer. A load-more before then
     * stops at once: page 1 becomes 2, which is more than 0, so it goes back to 1.
     */
    private int total;          //总页数
    /**
     * Start value of the reopening-date picker; it keeps the date last chosen.
     */
    private Calendar openCalendar = Calendar.getInstance();

    /**
     * The values travel in the arguments so they survive re-creation.
     */
    public static PostManageFragment newInstance(String title, String searchValue, List<String> workClasses,
                                                 List<String> educationRequire) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("searchValue", searchValue);
        // Copies the lists and turns null into an empty list. initView therefore never reads a
        // null filter list, and later changes to the caller's list do not reach this page.
        bundle.putStringArrayList("workClasses", workClasses == null ? new ArrayList<String>() : new ArrayList<>(workClasses));
        bundle.putStringArrayList("educationRequire", educationRequire == null ? new ArrayList<String>() : new ArrayList<>(educationRequire));
        PostManageFragment fragment = new PostManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached, so binding, initView and setListener run once per instance.
        if (inflate == null) {
            // Inflated without attaching, since the fragment manager adds the returned view to the
            // container.
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_post_manage, container, false);
            unbinder = ButterKnife.bind(this, inflate);
            initView();
            setListener();
        }
        return inflate;
    }

    /**
     * Reloads page 1 on every resume, so posts edited on other screens show their changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // initView has already run in onCreateView before the first resume, so xUtils and
        // managerAdapter are set by the time this runs.
        setData();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        Bundle arguments = getArguments();
        // title and searchValue are null here if null was passed to newInstance.
        title = arguments.getString("title");
        searchValue = arguments.getString("searchValue");
        workClasses = arguments.getStringArrayList("workClasses");
        educationRequire = arguments.getStringArrayList("educationRequire");

        managerAdapter = new PostManagerAdapter(getContext(), mData, R.layout.item_post_manager);
        mListView.setAdapter(managerAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * The request of one page with the current search and filters.
     */
    private Map<String, Object> getRequestParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("keyValue", searchValue);
        // With the title "全部", the category is sent empty. Any other title, including null, is
        // sent as it is.
        params.put("job_category", "全部".equals(title) ? "" : title);
        // Sent as the lists themselves. newInstance makes them empty rather than null when no
        // filter was given.
        params.put("post_classesList", workClasses);
        params.put("educationList", educationRequire);
        return params;
    }

    /**
     * Loads page 1 and replaces the list.
     */
    private void setData() {
        // Resetting page makes later load-more requests count on from the newly loaded first page.
        page = 1;
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostManagerList(), getRequestParams(), PostManagerModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                PostManagerModel model = (PostManagerModel) object;
                // total is refreshed only here, from the page-1 answer.
                total = model.getData().getTotal();
                // updateRes swaps in the new rows, so a reload drops any pages that load-more
                // appended earlier.
                managerAdapter.updateRes(model.getData().getList());
                // unbind() in onDestroy nulls the view, and the answer can come after that.
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the old rows stay, and only the spinner is stopped.
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });

        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised first and lowered again past the last page or on an error.
                page++;
                if (page > total) {
                    page--;
                    mSwipeRefresh.setLoading(false);
                    // Example: with total 3 and page 3, page becomes 4, goes back to 3, loading
                    // stops and the hint toast shows. No request is sent.
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                    return;
                }
                xUtils.requestPostHttp(HttpUrl.getInstance().getPostManagerList(), getRequestParams(), PostManagerModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object object) {
                        PostManagerModel model = (PostManagerModel) object;
                        // addRes appends the new page after the rows already shown.
                        managerAdapter.addRes(model.getData().getList());
                        if (mSwipeRefresh != null) {
                            mSwipeRefresh.setLoading(false);
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // Undoes the increment, so the next pull-up asks for the same page again.
                        page--;
                        if (mSwipeRefresh != null) {
                            mSwipeRefresh.setLoading(false);
                        }
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }
                });
            }
        });

        managerAdapter.setViewClickListener(new PostManagerAdapter.OnViewClickListener() {
            @Override
            public void itemClickListener(int position) {
                // Reads the row at click time, by its position in the adapter's current data.
                String postId = managerAdapter.getItem(position).getPostId();
                PostDetailActivity.actionStart(getActivity(), "正常", postId, "", null);
            }

            @Override
            public void failClickListener(int position) {
                // Only a post that failed the finance check has something to explain.
                PostManagerModel.DataBean.ListBean bean = managerAdapter.getItem(position);
                if ("财务审核未通过".equals(bean.getPost_state())) {
                    MyShowDialog.hintDialog(getContext(), "未通过原因：" + bean.getFailReason(), new MyShowDialog.SureInterface() {
                        @Override
                        public void returnSure(AlertDialog alertDialog) {
                            alertDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void reportClickListener(int position, String type) {
                PostManagerModel.DataBean.ListBean bean = managerAdapter.getItem(position);
                ReportRecordMinisterActivity.actionStart(getActivity(), bean.getPostId(), bean.getJob_category());
            }

            @Override
            public void refreshClickListener(int position) {
                Map<String, Object> params = new HashMap<>();
                params.put("postId", managerAdapter.getItem(position).getPostId());
                // A refresh needs no confirmation. The list reloads after the server answers with
                // code 0.
                postAndReload(HttpUrl.getInstance().getPostRefresh(), params);
            }

            @Override
            public void stopClickListener(int position) {
                stopOrOpen(managerAdapter.getItem(position));
            }

            @Override
            public void statisticsClickListener(int position) {
                PostManagerModel.DataBean.ListBean bean = managerAdapter.getItem(position);
                ReportHistoryActivity.actionStart(getActivity(), bean.getPostId(), bean.getJob_category());
            }

            @Override
            public void taskClickListener(int position) {
                setTask(managerAdapter.getItem(position));
            }

            @Override
            public void matchingClickListener(int position) {
                PostManagerModel.DataBean.ListBean bean = managerAdapter.getItem(position);
                NoopsychePersonActivity.actionStart(getActivity(), bean.getCustomerPost(), bean.getPostId());
            }

            @Override
            public void moreClickListener(int position, TextView view) {
                setMoreOption(position, view);
            }
        });
    }

    /**
     * A stopped post is reopened after a confirmation. Any other post is stopped until the date
     * chosen; the server refuses posts still in the finance check.
     */
    private void stopOrOpen(final PostManagerModel.DataBean.ListBean bean) {
        // Only the exact state "停招" takes the reopen branch. Every other state, null included,
        // goes to the stop branch.
        if ("停招".equals(bean.getPost_state())) {
            MyShowDialog.chooseDialog(getContext(), "是否将" + bean.getCustomerPost() + "开招？", new MyShowDialog.SureAndCancelInterface() {
                @Override
                public void returnSure(AlertDialog alertDialog) {
                    alertDialog.dismiss();
                    Map<String, Object> params = new HashMap<>();
                    params.put("postId", bean.getPostId());
                    params.put("postState", "正常");
                    // Reopening sends only the new state, with no openTime.
                    postAndReload(HttpUrl.getInstance().getPostState(), params);
                }

                @Override
                public void returnCancel(AlertDialog alertDialog) {
                    alertDialog.dismiss();
                }
            });
        } else {
            ToastUtil.showShort("请选择开招日期");
            // The confirmation dialog is built inside timeListener, so nothing is sent unless the
            // picker reports a date.
            CommonUtils.newInstance().dateSelect(getActivity(), openCalendar, new boolean[]{true, true, true, false, false, false},
                    "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                        @Override
                        public void timeListener(final String date) {
                            MyShowDialog.chooseDialog(getContext(), "是否将" + bean.getCustomerPost() + "停招至" + date + "？", new MyShowDialog.SureAndCancelInterface() {
                                @Override
                                public void returnSure(AlertDialog alertDialog) {
                                    alertDialog.dismiss();
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("postId", bean.getPostId());
                                    params.put("postState", "停招");
                                    // date is the string the picker formatted with the yyyy-MM-dd
                                    // pattern passed above.
                                    params.put("openTime", date);
                                    postAndReload(HttpUrl.getInstance().getPostState(), params);
                                }

                                @Override
                                public void returnCancel(AlertDialog alertDialog) {
                                    alertDialog.dismiss();
                                }
                            });
                        }
                    });
        }
    }

    /**
     * The task of a post is the number of staff it recruits; the dialog shows it and saves a new
     * one.
     */
    private void setTask(final PostManagerModel.DataBean.ListBean bean) {
        MyShowDialog.getVariableDialogFromBottom(getContext(), R.layout.dialog_post_task, 0, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                TextView titleText = view.findViewById(R.id.dialogPostTask_title_text);
                titleText.setText(bean.getCustomerPost() + " 招聘任务");
                final EditText numberEdit = view.findViewById(R.id.dialogPostTask_number_edit);
                numberEdit.setText(bean.getStaff_number());
                TextView cancelText = view.findViewById(R.id.dialogPostTask_cancel_text);
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.newInstance().hideInput(getActivity());
                        dialog.dismiss();
                    }
                });
                TextView sureText = view.findViewById(R.id.dialogPostTask_sure_text);
                sureText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String number = numberEdit.getText().toString().trim();
                        // Input that is only whitespace trims to empty and is refused. The dialog
                        // stays open for another try.
                        if (TextUtils.isEmpty(number)) {
                            ToastUtil.showShort("请填写招聘人数");
                            return;
                        }
                        // The keyboard is hidden before the dialog is dismissed, on both the
                        // cancel path and the save path.
                        CommonUtils.newInstance().hideInput(getActivity());
                        dialog.dismiss();
                        Map<String, Object> params = new HashMap<>();
                        params.put("postId", bean.getPostId());
                        // Sent as the trimmed text, so " 12 " goes out as "12".
                        params.put("staff_number", number);
                        postAndReload(HttpUrl.getInstance().getPostTask(), params);
                    }
                });
            }
        });
    }

    /**
     * 更多: edit the post's base data (then its recruiting data), or manage its deposits.
     */
    private void setMoreOption(final int position, TextView view) {
        MyPopupWindow.setTopPopupWindow(getActivity(), view, 0, 0, R.layout.popup_post_manage_more, 0,
                new MyPopupWindow.OnViewListener() {
                    @Override
                    public void viewListener(View view, final PopupWindow popupWindow) {
                        TextView editText = view.findViewById(R.id.postManageMore_edit_text);
                        editText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                // The row is looked up when the option is tapped, using the
                                // position captured when the popup opened.
                                PostManagerModel.DataBean.ListBean bean = managerAdapter.getItem(position);
                                // Copies the row's fields into the model that AddPostBaseActivity
                                // edits. The post type list is passed separately.
                                PostBaseModel baseModel = new PostBaseModel();
                                baseModel.setPostId(bean.getPostId());
                                baseModel.setCompanyId(bean.getCustomerId());
                                baseModel.setCompanyName(bean.getCustomerName());
                                baseModel.setPostType(bean.getJob_category());
                                baseModel.setPostCoefficient(bean.getScore());
                                baseModel.setGuaranteeDay(bean.getEnsure_days());
                                baseModel.setMoneyStopDay(bean.getCommission_days());
                                baseModel.setContinueDay(bean.getContinue_days());
                                baseModel.setOfflineState(bean.getAutoSwitchFlag());
                                AddPostBaseActivity.actionStart(getActivity(), baseModel, bean.getPostTypeList());
                            }
                        });
                        TextView cashText = view.findViewById(R.id.postManageMore_cash_text);
                        cashText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                CashPledgeActivity.actionStart(getActivity(), managerAdapter.getItem(position).getPostId());
                            }
                        });
                    }
                });
    }

    /**
     * Sends the change, shows the answer's message and reloads the list when it succeeded.
     */
    private void postAndReload(String url, Map<String, Object> params) {
        xUtils.normalPostHttpNo(url, params, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                // Runs for every answer, whatever its code, so a failure shows its message too.
                CommonUtils.newInstance().disposeJson(result);
                // Only code "0" reloads the list. Any other code leaves the list as it is.
                if ("0".equals(code)) {
                    setData();
                }
            }

            // Network errors are dropped, with no message and no reload.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root so it can be added to a new container.
        if (inflate != null && inflate.getParent() != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws if it is called twice, and onDestroy runs once per instance. The null
        // check covers a fragment whose view was never created. After this call the bound view
        // fields are null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
