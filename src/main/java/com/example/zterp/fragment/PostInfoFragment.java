/*
 * Lists 30 brochures per page from the dynamic list request, filtered by the post id read from the
 * host activity. onCreateView builds and binds the layout once. Then initView prepares the
 * adapter, setData loads page 1, and setListener wires refresh, load-more and the row actions.
 * page and total are shared: setData resets page and records total, and load-more raises page and
 * compares it with total. The row buttons act on this screen's post id, while a row click opens
 * the brochure's own detail.
 */
package com.example.zterp.fragment;

import android.os.Bundle;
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
 * 职位资料: the brochures written for the post of the hosting PostDetailActivity, paged like the
 * job list.
 */
public class PostInfoFragment extends BaseFragment {

    @BindView(R.id.postInfo_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.postInfo_list_view)
    ListView mListView;
    @BindView(R.id.postInfo_hint_text)
    TextView mHintText;
    /**
     * Set when the layout is first bound and released in onDestroy, not onDestroyView, because the
     * root view outlives each view destruction.
     */
    Unbinder unbinder;
    private View inflate;
    private MyxUtilsHttp xUtils;
    private String postId;
    private List<DetailListModel.DataBean.ListBean> mDataList = new ArrayList<>();
    private DetailListAdapter mAdapter;
    /**
     * Number of the page last requested; it goes back to 1 on each refresh.
     */
    private int page = 1;
    /**
     * Read as the last page number, so load-more stops once page would pass it. Only page-1
     * answers set it, so it is 0 before the first answer and every load-more is refused until
     * then.
     */
    private int total;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built once and reused when the pager recreates the view.
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.fragment_post_info, container, false);
            unbinder = ButterKnife.bind(this, inflate);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        // The host must be a PostDetailActivity; any other activity makes this cast throw.
        postId = ((PostDetailActivity) getActivity()).getPostId();
        mAdapter = new DetailListAdapter(getActivity(), mDataList, R.layout.item_detail_list_fragment);
        mListView.setAdapter(mAdapter);
        // This 30 matches the pageSize sent in params().
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * Reads page when called, so each request carries the page value current at that moment.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", "0");
        map.put("page", page);
        map.put("pageSize", 30);
        map.put("postId", postId);
        return map;
    }

    private void setData() {
        // Reset so that a pull-to-refresh after several load-mores asks for page 1 again.
        page = 1;
        xUtils.requestPostHttp(HttpUrl.getInstance().getDynamicList(), params(), DetailListModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                DetailListModel model = (DetailListModel) object;
                // Only page-1 answers set total; appended pages leave it alone.
                total = model.getData().getTotal();
                List<DetailListModel.DataBean.ListBean> list = model.getData().getList();
                // updateRes replaces the rows, unlike the addRes used for later pages.
                mAdapter.updateRes(list);
                // An empty result shows the hint instead of the list.
                mHintText.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                // mSwipeRefresh is null once unbind has run in onDestroy, and the answer may
                // arrive after that.
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the old rows and total stay; only the spinner stops.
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
                // Example: with total 3 and page 3, page becomes 4, which is past total. page
                // returns to 3 and the no-more toast shows without any request.
                page++;
                if (page > total) {
                    page--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                    return;
                }
                // params() is called after the increment, so this asks for the new page.
                xUtils.requestPostHttp(HttpUrl.getInstance().getDynamicList(), params(), DetailListModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object object) {
                        DetailListModel model = (DetailListModel) object;
                        mAdapter.addRes(model.getData().getList());
                        if (mSwipeRefresh != null) {
                            mSwipeRefresh.setLoading(false);
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // Undoes the increment so the next load-more retries the same page.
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
                // Opens the row's own brochure by its regulations id.
                DetailDetailActivity.actionStart(getActivity(), bean.getRegulationsId(), null);
            }
        });
        mAdapter.setViewClickListener(new DetailListAdapter.OnViewClickListener() {
            @Override
            public void posterClickListener(int position) {
                // Shares the post of this screen, not a value from the row; position is not read.
                LocalHttpUtils.newInstance().showShareDialog(getActivity(), postId);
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
                // Starts an apply for this screen's post, whichever row was tapped.
                AdviserApplyActivity.actionStart(getActivity(), postId, null);
            }

            @Override
            public void postClickListener(int position) {
                // Every brochure here belongs to the post already shown on this screen.
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root from its old parent. Adding a view that still has a parent to a
        // new container throws IllegalStateException, so without this the next onCreateView could
        // not return it.
        if (inflate != null && inflate.getParent() != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null when no view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
