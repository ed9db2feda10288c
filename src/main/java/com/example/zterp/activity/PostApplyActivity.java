/*
 * Lists the posts taking enrolments in pages and lets each one be stopped, reopened, deleted, have
 * its form edited or its enrolments managed. setData always loads page 1 and replaces the list;
 * load more raises page and appends, and both send page and searchValue through getRequestParams.
 * Every change goes through postAndReload, which reloads page 1 once the server answers with code
 * "0". Editing a form runs in two steps: the post's id is kept in editPostId, ApplySettingActivity
 * is opened, and onActivityResult sends the returned form for that post.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.PostApplyAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ApplySettingModel;
import com.example.zterp.model.PostApplyModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报名管理: the posts taking enrolments, searched by name, with today's enrolments and interviews,
 * yesterday's enrolments and all of them. A post's enrolment can be stopped or opened again,
 * deleted, its form edited (报名设置), and its enrolments managed.
 */
public class PostApplyActivity extends BaseActivity {

    @BindView(R.id.postApply_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.postApply_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.postApply_list_view)
    ListView mListView;
    @BindView(R.id.postApply_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private MyxUtilsHttp xUtils;
    private PostApplyAdapter applyAdapter;
    private List<PostApplyModel.DataBean.ListBean> mData = new ArrayList<>();
    private String searchValue = "";    //搜索内容
    /**
     * Shared by the first load and load more, and reset to 1 by every search, refresh or reload.
     */
    private int page = 1;               //当前页码
    /**
     * Set only from page-1 answers; load more compares page against it.
     */
    private int total;                  //总页数
    /**
     * The post whose enrolment form is being edited in ApplySettingActivity.
     */
    private String editPostId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_apply);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("报名管理");
        xUtils = MyxUtilsHttp.getInstance();
        applyAdapter = new PostApplyAdapter(this, mData, R.layout.item_post_apply);
        mListView.setAdapter(applyAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * Reads page and searchValue when called, so it must run after page has been set for the
     * request.
     */
    private Map<String, Object> getRequestParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("keyValue", searchValue);
        return params;
    }

    /**
     * Loads page 1 and replaces the list.
     */
    private void setData() {
        // Resetting here means load more after a search or refresh continues from page 2 of the
        // new results.
        page = 1;
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostApplyList(), getRequestParams(), PostApplyModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                PostApplyModel model = (PostApplyModel) object;
                // Only this answer updates total, so a search that finds fewer posts also lowers
                // the page limit.
                total = model.getData().getTotal();
                applyAdapter.updateRes(model.getData().getList());
                // Either callback ends a pull-to-refresh spinner, so it does not spin on after a
                // failed request.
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
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchValue = mSearchEdit.getText().toString().trim();
                    // The keyboard is hidden before the list reloads from page 1 with the new
                    // text.
                    CommonUtils.newInstance().hideInput(PostApplyActivity.this);
                    setData();
                }
                return false;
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
                // page is raised first and lowered again past the last page or on an error.
                page++;
                // E.g. with total 3 and page 3, page becomes 4, is lowered back to 3, loading
                // stops and a hint toast is shown.
                if (page > total) {
                    page--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                    return;
                }
                xUtils.requestPostHttp(HttpUrl.getInstance().getPostApplyList(), getRequestParams(), PostApplyModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object object) {
                        PostApplyModel model = (PostApplyModel) object;
                        // Appends this page's posts to the ones already shown.
                        applyAdapter.addRes(model.getData().getList());
                        mSwipeRefresh.setLoading(false);
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // Lowering page again means the next load more asks for the same page once
                        // more.
                        page--;
                        mSwipeRefresh.setLoading(false);
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }
                });
            }
        });

        applyAdapter.setViewClickListener(new PostApplyAdapter.OnViewClickListener() {
            @Override
            public void editClickListener(int position) {
                PostApplyModel.DataBean.ListBean bean = applyAdapter.getItem(position);
                // Kept in a field because the edited form returns later, in onActivityResult,
                // without the post.
                editPostId = bean.getPostId();
                List<ApplySettingModel> settingList = new ArrayList<>();
                // A post with no settings opens the editor with an empty list.
                if (bean.getSettingList() != null) {
                    settingList.addAll(bean.getSettingList());
                }
                ApplySettingActivity.actionStart(PostApplyActivity.this, settingList);
            }

            @Override
            public void stopClickListener(int position) {
                final PostApplyModel.DataBean.ListBean bean = applyAdapter.getItem(position);
                // A stopped enrolment is opened again, any other is stopped.
                final String state = "已停止".equals(bean.getState()) ? "报名中" : "已停止";
                // The question follows the new state: "已停止" asks whether to stop, "报名中" whether to
                // reopen.
                String hint = "已停止".equals(state) ? "是否停止该职位的报名？" : "是否重新开启该职位的报名？";
                MyShowDialog.chooseDialog(PostApplyActivity.this, hint, new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        Map<String, Object> params = new HashMap<>();
                        params.put("postId", bean.getPostId());
                        params.put("state", state);
                        // The new state is sent as its text; the reload shows the post's changed
                        // state.
                        postAndReload(HttpUrl.getInstance().getPostApplyState(), params);
                    }

                    @Override
                    public void returnCancel(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
            }

            @Override
            public void deleteClickListener(int position) {
                final PostApplyModel.DataBean.ListBean bean = applyAdapter.getItem(position);
                MyShowDialog.chooseDialog(PostApplyActivity.this, "是否删除该职位的报名？", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        Map<String, Object> params = new HashMap<>();
                        params.put("postId", bean.getPostId());
                        // Deleting sends only the post's id, then the list reloads from page 1.
                        postAndReload(HttpUrl.getInstance().getPostApplyDelete(), params);
                    }

                    @Override
                    public void returnCancel(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
            }

            @Override
            public void managerClickListener(int position) {
                PostApplyModel.DataBean.ListBean bean = applyAdapter.getItem(position);
                // Opens the enrolment list for this post, passing its id and job category.
                ReportRecordMinisterActivity.actionStart(PostApplyActivity.this, bean.getPostId(), bean.getJob_category());
            }

            @Override
            public void titleClickListener(int position) {
                // Opens the post's detail with the post id, "正常" and an empty string as passed
                // here.
                PostDetailActivity.actionStart(PostApplyActivity.this, "正常", applyAdapter.getItem(position).getPostId(), "", null);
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
                // The answer's message is handled for every code; only "0" reloads the list.
                CommonUtils.newInstance().disposeJson(result);
                if ("0".equals(code)) {
                    setData();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * The edited enrolment form comes back from ApplySettingActivity (request code 2079) and is
     * saved for the post, as JSON.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2079) {
            // The form comes back as a serializable list under "settingList".
            List<ApplySettingModel> settingList = (List<ApplySettingModel>) data.getSerializableExtra("settingList");
            Map<String, Object> params = new HashMap<>();
            params.put("postId", editPostId);
            // Gson turns the list into one JSON string, sent under "settingList" with the post id
            // kept at edit time.
            params.put("settingList", new Gson().toJson(settingList));
            postAndReload(HttpUrl.getInstance().getPostApplySetting(), params);
        }
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PostApplyActivity.class);
        // NEW_TASK allows starting from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
