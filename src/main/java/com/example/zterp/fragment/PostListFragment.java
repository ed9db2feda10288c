/*
 * Lists the brochures of one city, 30 per page, from the dynamic list request with flag 0.
 * newInstance stores the title, initView reads it as city, and params() puts it and the current
 * page into each request. setData resets to page 1, replaces the rows and records total, and
 * load-more appends the next page while page stays within total. The row buttons act on each row's
 * own post id. An apply is refused for rows whose post id is empty or "0".
 */
package com.example.zterp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.AdviserApplyActivity;
import com.example.zterp.activity.BigPictureActivity;
import com.example.zterp.activity.DetailDetailActivity;
import com.example.zterp.activity.PostDetailActivity;
import com.example.zterp.adapter.DetailListAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LocalHttpUtils;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.DetailListModel;
import com.example.zterp.view.SwipeRefreshView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of PostFragmentAdapter: the job list of the city named by the page title, paged,
 * with the same row actions as the job list.
 */
public class PostListFragment extends BaseFragment {

    @BindView(R.id.postList_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.postList_list_view)
    ListView mListView;
    /**
     * Bound once with the cached layout and released in onDestroy.
     */
    Unbinder unbinder;
    private View inflate;
    private MyxUtilsHttp xUtils;
    /**
     * Sent as given; unlike PostInquireFragment, "全部" is not turned into an empty value.
     */
    private String city;
    private List<DetailListModel.DataBean.ListBean> mDataList = new ArrayList<>();
    private DetailListAdapter mAdapter;
    /**
     * Page last asked for; it goes back to 1 on each refresh.
     */
    private int page = 1;
    /**
     * Last page number, reported by the page-1 answer. It is 0 until that answer arrives, which
     * blocks load-more.
     */
    private int total;

    /**
     * The title ends up as the city parameter of every request.
     */
    public static PostListFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        PostListFragment fragment = new PostListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout, the binding, the first request and the listeners are set up only on the
        // first call; later calls return the same view.
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.fragment_post_list, container, false);
            unbinder = ButterKnife.bind(this, inflate);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        // getArguments is null unless newInstance was used, and this line would then throw.
        city = getArguments().getString("title");
        mAdapter = new DetailListAdapter(getActivity(), mDataList, R.layout.item_detail_list_fragment);
        mListView.setAdapter(mAdapter);
        // This 30 matches the pageSize in params().
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * page is read at call time, so callers set page before calling.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", "0");
        map.put("page", page);
        map.put("pageSize", 30);
        map.put("city", city);
        return map;
    }

    private void setData() {
        // Without this reset, a refresh after load-more would request a later page and replace the
        // rows with it.
        page = 1;
        xUtils.requestPostHttp(HttpUrl.getInstance().getDynamicList(), params(), DetailListModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                DetailListModel model = (DetailListModel) object;
                // Only this page-1 answer updates total.
                total = model.getData().getTotal();
                mAdapter.updateRes(model.getData().getList());
                // The view field is null after the unbind in onDestroy, and the answer can land
                // later.
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On error the shown rows stay and only the spinner stops.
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
                page++;
                // Example: with total 5 and page 5, page becomes 6, which is past 5. page goes
                // back to 5, loading stops and the no-more toast shows.
                if (page > total) {
                    page--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                    return;
                }
                // Built after the increment, so the request is for the new page.
                xUtils.requestPostHttp(HttpUrl.getInstance().getDynamicList(), params(), DetailListModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object object) {
                        DetailListModel model = (DetailListModel) object;
                        // Appends rather than replaces, keeping earlier pages on screen.
                        mAdapter.addRes(model.getData().getList());
                        if (mSwipeRefresh != null) {
                            mSwipeRefresh.setLoading(false);
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // Restores page so the failed page is tried again on the next load-more.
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
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DetailListModel.DataBean.ListBean bean = (DetailListModel.DataBean.ListBean) mAdapter.getItem(position);
                // Opens the brochure itself by its regulations id.
                DetailDetailActivity.actionStart(getActivity(), bean.getRegulationsId(), null);
            }
        });
        mAdapter.setViewClickListener(new DetailListAdapter.OnViewClickListener() {
            @Override
            public void posterClickListener(int position) {
                // Shares the row's own post, unlike PostInfoFragment, which shares its screen's
                // post.
                DetailListModel.DataBean.ListBean bean = (DetailListModel.DataBean.ListBean) mAdapter.getItem(position);
                LocalHttpUtils.newInstance().showShareDialog(getActivity(), bean.getPostId());
            }

            @Override
            public void collectClickListener(TextView collectText, int position) {
                DetailListModel.DataBean.ListBean bean = (DetailListModel.DataBean.ListBean) mAdapter.getItem(position);
                LocalHttpUtils.newInstance().setCollectState(bean, collectText);
            }

            @Override
            public void pictureClickListener(int position, List<String> assetList) {
                BigPictureActivity.actionStart(getActivity(), position, assetList);
            }

            @Override
            public void reportClickListener(int position) {
                // Example: null, "" and "0" give the toast, while "12" opens the apply screen for
                // post 12.
                String postId = ((DetailListModel.DataBean.ListBean) mAdapter.getItem(position)).getPostId();
                // A brochure without a post can't be applied for.
                if (TextUtils.isEmpty(postId) || "0".equals(postId)) {
                    ToastUtil.showShort("该简章未关联职位");
                } else {
                    AdviserApplyActivity.actionStart(getActivity(), postId, null);
                }
            }

            @Override
            public void postClickListener(int position) {
                String postId = ((DetailListModel.DataBean.ListBean) mAdapter.getItem(position)).getPostId();
                // Opens the post detail for the row's post, the same call PostInquireFragment
                // makes on a row click.
                PostDetailActivity.actionStart(getActivity(), "正常", postId, "", null);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the cached root from its old container so onCreateView can hand it to a new one.
        if (inflate != null && inflate.getParent() != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if no view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
