/*
 * Lists the signed-in user's people for one work status, fetched from the server with paging and
 * pull-to-refresh. The root view is inflated once and cached, so the list, its listeners and the
 * first load are set up only on the first onCreateView, and onDestroyView detaches the cached view
 * so it can be attached again. Rows pass through marked before they reach the adapter, which sets
 * the flags the adapter uses to pick buttons. The arrival toggle posts the new sign-in state and,
 * on success, updates both the row's data and its text view in place, without reloading.
 */
package com.example.zterp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.zterp.R;
import com.example.zterp.activity.AddVisitMyActivity;
import com.example.zterp.adapter.PeopleManagerAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.PeopleManagerModel;
import com.example.zterp.view.SwipeRefreshView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的团队 人员管理, one tab: the signed-in user's people on posts with one work status ("" for
 * all). People waiting for their interview show the arrival button (到/已到), which marks them
 * signed in or not; the others show the visit and phone buttons.
 */
public class PeopleManagerFragment extends BaseFragment {

    /**
     * Cached root view; non-null after the first onCreateView, which turns later calls into a
     * plain return.
     */
    private View mInflate;
    private SwipeRefreshView mSwipeRefresh;
    private ListView mListView;

    private List<PeopleManagerModel.DataBean.ListBean> mData = new ArrayList<>();
    private PeopleManagerAdapter mAdapter;
    private MyxUtilsHttp xUtils;
    private String mWorkStatus;
    /**
     * mPage is the page of the last request; mTotal comes from each page-1 answer and only bounds
     * load-more, so it acts as the number of pages.
     */
    private int mPage = 1, mTotal;

    public static PeopleManagerFragment newInstance(String workStatus) {
        Bundle args = new Bundle();
        args.putString("workStatus", workStatus);
        PeopleManagerFragment fragment = new PeopleManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Skips setup when the view already exists, so switching back to this tab keeps the rows
        // and does not load again.
        if (mInflate == null) {
            mInflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_people_manager, container, false);
            mSwipeRefresh = mInflate.findViewById(R.id.peopleManager_swipe_refresh);
            mListView = mInflate.findViewById(R.id.peopleManager_list_view);
            initView();
            setData();
            setListener();
        }
        return mInflate;
    }

    private void initView() {
        // A missing argument gives the empty status.
        mWorkStatus = getArguments().getString("workStatus", "");
        xUtils = MyxUtilsHttp.getInstance();
        mAdapter = new PeopleManagerAdapter(getActivity(), mData, R.layout.item_people_manager);
        mListView.setAdapter(mAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * Reads mPage at call time, so callers must set mPage before building the map.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("workStatus", mWorkStatus);
        map.put("page", mPage);
        return map;
    }

    private void setData() {
        // Reset before the request, so even a failed refresh makes the next load-more ask for page
        // 2.
        mPage = 1;
        xUtils.requestPostHttp(HttpUrl.getInstance().getPeopleManager(), params(), PeopleManagerModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                PeopleManagerModel model = (PeopleManagerModel) object;
                mTotal = model.getData().getTotal();
                // marked sets the button flags on the rows before they are shown.
                mAdapter.updateRes(marked(model.getData().getList()));
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String result) {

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

    /**
     * Those waiting for the interview get the arrival button, marked when they signed in.
     */
    private List<PeopleManagerModel.DataBean.ListBean> marked(List<PeopleManagerModel.DataBean.ListBean> list) {
        for (PeopleManagerModel.DataBean.ListBean bean : list) {
            // Both flags are recomputed from the server fields for first and appended pages alike,
            // so every row shown carries them.
            bean.setChange("待面试".equals(bean.getWork_status()));
            bean.setDispose("1".equals(bean.getSignStatus()));
        }
        return list;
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
                // Raised before params() reads it, so the request asks for the next page.
                mPage++;
                if (mPage <= mTotal) {
                    xUtils.requestPostHttp(HttpUrl.getInstance().getPeopleManager(), params(), PeopleManagerModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object object) {
                            mAdapter.addRes(marked(((PeopleManagerModel) object).getData().getList()));
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Stepping back makes the next scroll retry the same page.
                            mPage--;
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    // Past the last page: undo the step and show the end-of-list hint.
                    mPage--;
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                    mSwipeRefresh.setLoading(false);
                }
            }
        });
        mAdapter.setViewClickListener(new PeopleManagerAdapter.OnViewClickListener() {
            @Override
            public void visitClickListener(int position) {
                AddVisitMyActivity.actionStart(getActivity(), mData.get(position).getTalentId());
            }

            @Override
            public void phoneClickListener(int position) {
                CommonUtils.newInstance().playPhone(mData.get(position).getPhone());
            }

            // disposeText is the tapped row's text view, so the row can be redrawn directly
            // without notifying the adapter.
            @Override
            public void disposeClickListener(int position, final TextView disposeText) {
                final PeopleManagerModel.DataBean.ListBean bean = mData.get(position);
                // The state to send is the opposite of the current one; example: a row not yet
                // marked sends signStatus "1" and, on success, reads 已到.
                final boolean arrived = !bean.isDispose();
                Map<String, Object> map = new HashMap<>();
                map.put("enrollId", bean.getId());
                map.put("signStatus", arrived ? "1" : "0");
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getMinisterRecordState(), map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String result) {
                        CommonUtils.newInstance().disposeJson(result);
                        if ("0".equals(code)) {
                            // Row data changes only after the server accepts, so a failed request
                            // leaves flag and text as they were.
                            bean.setDispose(arrived);
                            bean.setSignStatus(arrived ? "1" : "0");
                            disposeText.setSelected(arrived);
                            disposeText.setText(arrived ? "已到" : "到");
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });
            }

            @Override
            public void selectClickListener(int position) {
                // Flips the row's selection and redraws the whole list.
                mData.get(position).setSelect(!mData.get(position).isSelect());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view is still the child of the old container; it has to be removed before a
        // later onCreateView returns it to a new parent, since Android will not add a view that
        // already has a parent.
        if (mInflate != null && mInflate.getParent() != null) {
            ((ViewGroup) mInflate.getParent()).removeView(mInflate);
        }
    }
}
