/*
 * Runs a filtered, paged post search for one city. newInstance copies the city, the search text
 * and four filter lists into the arguments, and initView reads them back into fields.
 * getRequestParams then turns those fields and page into each request. setData loads page 1,
 * replaces the rows and records total, and load-more appends the next page while page stays within
 * total. The root view is cached across view destruction, so the binding is released only in
 * onDestroy.
 */
package com.example.zterp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.AdviserApplyActivity;
import com.example.zterp.activity.PostDetailActivity;
import com.example.zterp.adapter.PostInquireAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.PostInquireModel;
import com.example.zterp.view.SwipeRefreshView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the post inquiry: the posts of one city ("全部" for all), searched by the text and
 * filtered by the post types, cooperation types, shift types and company types given to
 * newInstance, with pull-to-refresh and paged load-more. A row opens the post; its button enrols a
 * talent for it.
 */
public class PostInquireFragment extends BaseFragment {

    @BindView(R.id.postInquireFragment_list_view)
    ListView mListView;
    @BindView(R.id.postInquireFragment_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    /**
     * Set once when the cached layout is bound; onDestroy unbinds it.
     */
    Unbinder unbinder;

    private View inflate;
    private MyxUtilsHttp xUtils;
    private PostInquireAdapter inquireAdapter;
    /**
     * Backing list given to the adapter at creation; the rows then change through updateRes and
     * addRes.
     */
    private List<PostInquireModel.DataBean.ListBean> mData = new ArrayList<>();

    private String title;                   //城市，"全部"时不限
    private String searchValue;             //搜索内容
    private List<String> postType;          //岗位类型
    private List<String> cooperationType;   //合作类型
    private List<String> workClasses;       //倒班方式
    private List<String> educationRequire;  //企业类型

    private int page = 1;       //当前页码
    private int total;          //总页数

    /**
     * The values travel in the arguments so they survive re-creation.
     */
    public static PostInquireFragment newInstance(String title, String searchValue, List<String> postType,
                                                  List<String> cooperationType, List<String> workClasses,
                                                  List<String> educationRequire) {
        // The keys here must match the ones read back in initView.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("searchValue", searchValue);
        // putStringArrayList takes an ArrayList, so copy turns any List, or null, into one.
        bundle.putStringArrayList("postType", copy(postType));
        bundle.putStringArrayList("cooperationType", copy(cooperationType));
        bundle.putStringArrayList("workClasses", copy(workClasses));
        bundle.putStringArrayList("educationRequire", copy(educationRequire));
        PostInquireFragment fragment = new PostInquireFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null list becomes an empty one, so initView never reads null filters. A non-null list is
     * copied, so later changes to the caller's list don't reach the bundle.
     */
    private static ArrayList<String> copy(List<String> list) {
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached, so binding, initView, setData and setListener run once.
        if (inflate == null) {
            // Inflates with an inflater from getContext() instead of the one passed in.
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_post_inquire, container, false);
            unbinder = ButterKnife.bind(this, inflate);
            initView();
            setData();
            setListener();
        }
        // Returns the same View instance on every call after the first.
        return inflate;
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        // getArguments is null unless newInstance set a bundle, and the next line would then
        // throw.
        Bundle arguments = getArguments();
        title = arguments.getString("title");
        searchValue = arguments.getString("searchValue");
        // When the fragment is built by newInstance, these lists are never null, only empty when
        // no filter was chosen.
        postType = arguments.getStringArrayList("postType");
        cooperationType = arguments.getStringArrayList("cooperationType");
        workClasses = arguments.getStringArrayList("workClasses");
        educationRequire = arguments.getStringArrayList("educationRequire");

        inquireAdapter = new PostInquireAdapter(getContext(), mData, R.layout.item_post_inquire_fragment);
        mListView.setAdapter(inquireAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * The request of one page with the current search and filters.
     */
    private Map<String, Object> getRequestParams() {
        // A new map is built per request and reads page at call time. The filters are sent as
        // lists under the server's field names.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("keyValue", searchValue);
        // Examples: "全部" sends "", "北京" sends "北京", and a null title sends null, since equals on
        // the literal does not throw.
        params.put("city", "全部".equals(title) ? "" : title);
        params.put("post_typeList", postType);
        params.put("job_categoryList", cooperationType);
        params.put("post_classesList", workClasses);
        params.put("educationList", educationRequire);
        return params;
    }

    /**
     * Loads page 1 and replaces the list.
     */
    private void setData() {
        // Reset so that a refresh after load-more starts again at page 1 with the same filters.
        page = 1;
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostInquire(), getRequestParams(), PostInquireModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                PostInquireModel model = (PostInquireModel) object;
                // total is taken only from page-1 answers; load-more never changes it.
                total = model.getData().getTotal();
                // updateRes swaps in the new rows rather than appending them.
                inquireAdapter.updateRes(model.getData().getList());
                // unbind() in onDestroy nulls the view, and the answer can come after that.
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // A failed refresh keeps the current rows and total.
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
        // A pull-to-refresh reloads from page 1 through setData.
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
                // Example: with total 2 and page 2, page becomes 3, which is past 2, so page falls
                // back to 2 and the no-more toast shows. Before any answer total is 0, so every
                // load-more is refused.
                if (page > total) {
                    page--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                    return;
                }
                // getRequestParams runs after the increment and so asks for the new page.
                xUtils.requestPostHttp(HttpUrl.getInstance().getPostInquire(), getRequestParams(), PostInquireModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object object) {
                        PostInquireModel model = (PostInquireModel) object;
                        // addRes appends, keeping the rows already shown.
                        inquireAdapter.addRes(model.getData().getList());
                        if (mSwipeRefresh != null) {
                            mSwipeRefresh.setLoading(false);
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // A failure puts page back so the same page is asked for next time.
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
                // This adapter's getItem yields the row bean directly, so no cast is needed.
                String postId = inquireAdapter.getItem(position).getPostId();
                // Opens the tapped post with the same arguments PostListFragment uses for its post
                // button.
                PostDetailActivity.actionStart(getActivity(), "正常", postId, "", null);
            }
        });

        inquireAdapter.setViewClickListener(new PostInquireAdapter.OnViewClickListener() {
            @Override
            public void reportClickListener(int position) {
                // Starts an apply for the row's own post.
                String postId = inquireAdapter.getItem(position).getPostId();
                AdviserApplyActivity.actionStart(getActivity(), postId, null);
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
        // Null only if onCreateView never bound a view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
