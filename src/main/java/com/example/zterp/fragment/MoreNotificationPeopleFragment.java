/*
 * Shows a paged, pull-to-refresh list of people for one post id and work status inside
 * MoreNotificationPeopleActivity. A tick on each row toggles that person in the activity's static
 * mSelectData list. The layout is inflated once per instance and reused across onCreateView calls,
 * so setup and the first load run only once, and onDestroyView only detaches it. Each loaded page
 * passes through marked so its ticks match the shared choice, and setUserVisibleHint re-marks the
 * rows and the count whenever the tab comes into view.
 */
package com.example.zterp.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.example.zterp.activity.MoreNotificationPeopleActivity;
import com.example.zterp.adapter.PeopleManagerAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.PeopleManagerModel;
import com.example.zterp.view.SwipeRefreshView;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of MoreNotificationPeopleActivity: the people of its post with one work status (""
 * for all), to pick more people to notify. The choice is shared by all tabs in
 * MoreNotificationPeopleActivity.mSelectData; 确定 hands it back to the activity's caller.
 */
public class MoreNotificationPeopleFragment extends BaseFragment {

    /**
     * The built layout, kept after the view is destroyed so onCreateView can return it again.
     */
    private View mInflate;
    private SwipeRefreshView mSwipeRefresh;
    private ListView mListView;
    private TextView mSelectText;

    private List<PeopleManagerModel.DataBean.ListBean> mData = new ArrayList<>();
    private PeopleManagerAdapter mAdapter;
    private MyxUtilsHttp xUtils;
    private String mPostId;
    private String mWorkStatus;
    /**
     * mPage is the page last requested. mTotal is the total from the last page-1 reply; load-more
     * stops once mPage exceeds it.
     */
    private int mPage = 1, mTotal;

    /**
     * workStatus goes into the arguments, so it survives recreation of the fragment. initView
     * reads it back with "" as the default.
     */
    public static MoreNotificationPeopleFragment newInstance(String workStatus) {
        Bundle args = new Bundle();
        args.putString("workStatus", workStatus);
        MoreNotificationPeopleFragment fragment = new MoreNotificationPeopleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call builds the view and runs setup. Later calls return the same view, so
        // the list, the page and the listeners carry over.
        if (mInflate == null) {
            mInflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_more_notification_people, container, false);
            mSwipeRefresh = mInflate.findViewById(R.id.notificationPeople_swipe_refresh);
            mListView = mInflate.findViewById(R.id.notificationPeople_list_view);
            mSelectText = mInflate.findViewById(R.id.notificationPeople_select_text);
            mInflate.findViewById(R.id.notificationPeople_sure_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The shared list itself is put in the intent, cast to Serializable.
                    // MoreNotificationPeopleActivity.context must hold the running activity when
                    // this runs.
                    intent.putExtra("selectData", (Serializable) MoreNotificationPeopleActivity.mSelectData);
                    MoreNotificationPeopleActivity.context.setResult(Activity.RESULT_OK, intent);
                    MoreNotificationPeopleActivity.context.finish();
                }
            });
            initView();
            setData();
            setListener();
        }
        return mInflate;
    }

    private void initView() {
        mWorkStatus = getArguments().getString("workStatus", "");
        // The host must be MoreNotificationPeopleActivity, or this cast throws.
        mPostId = ((MoreNotificationPeopleActivity) getActivity()).getPostId();
        // Whichever tab runs first creates the shared list; later tabs reuse it, so choices carry
        // across tabs.
        if (MoreNotificationPeopleActivity.mSelectData == null) {
            MoreNotificationPeopleActivity.mSelectData = new ArrayList<>();
        }
        xUtils = MyxUtilsHttp.getInstance();
        mAdapter = new PeopleManagerAdapter(getActivity(), mData, R.layout.item_people_manager);
        mListView.setAdapter(mAdapter);
        mSwipeRefresh.setItemCount(30);
        showCount();
    }

    /**
     * Built at call time, so it carries the current mPage. setData sets mPage to 1 first, and
     * load-more raises it first.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", mPostId);
        map.put("workStatus", mWorkStatus);
        map.put("page", mPage);
        return map;
    }

    private void setData() {
        mPage = 1;
        xUtils.requestPostHttp(HttpUrl.getInstance().getPeopleManager(), params(), PeopleManagerModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                PeopleManagerModel model = (PeopleManagerModel) object;
                // mTotal is replaced on each page-1 reply.
                mTotal = model.getData().getTotal();
                // Rows are ticked against the shared choice before they reach the adapter.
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
     * Every row shows its tick, ticked when the person is among the chosen ones.
     */
    private List<PeopleManagerModel.DataBean.ListBean> marked(List<PeopleManagerModel.DataBean.ListBean> list) {
        for (PeopleManagerModel.DataBean.ListBean bean : list) {
            bean.setShow(true);
            bean.setSelect(chosenIndex(bean) >= 0);
        }
        return list;
    }

    /**
     * Returns the person's position in the shared choice, matched by getId(), or -1 if absent. A
     * row with a null id matches nothing.
     */
    private int chosenIndex(PeopleManagerModel.DataBean.ListBean bean) {
        List<PeopleManagerModel.DataBean.ListBean> chosen = MoreNotificationPeopleActivity.mSelectData;
        for (int i = 0; i < chosen.size(); i++) {
            if (bean.getId() != null && bean.getId().equals(chosen.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private void showCount() {
        mSelectText.setText("已选中（" + MoreNotificationPeopleActivity.mSelectData.size() + "人）");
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
                // With mTotal 2 and mPage 2, mPage becomes 3, fails the check, and is put back to
                // 2 with a hint toast.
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
                            // Undoing the raise lets the next pull-up ask for the same page again.
                            mPage--;
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    mPage--;
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                    mSwipeRefresh.setLoading(false);
                }
            }
        });
        // Each callback gets the row position and reads the person from mData.
        mAdapter.setViewClickListener(new PeopleManagerAdapter.OnViewClickListener() {
            @Override
            public void visitClickListener(int position) {
                AddVisitMyActivity.actionStart(getActivity(), mData.get(position).getTalentId());
            }

            @Override
            public void phoneClickListener(int position) {
                CommonUtils.newInstance().playPhone(mData.get(position).getPhone());
            }

            @Override
            public void disposeClickListener(int position, TextView disposeText) {
                // This picker never turns on the arrival mode, so the arrival button is not shown.
            }

            @Override
            public void selectClickListener(int position) {
                PeopleManagerModel.DataBean.ListBean bean = mData.get(position);
                int index = chosenIndex(bean);
                // A chosen person is removed by their index; otherwise the row's bean is added.
                // For example, with 3 chosen, ticking a new person shows "已选中（4人）".
                if (index >= 0) {
                    MoreNotificationPeopleActivity.mSelectData.remove(index);
                } else {
                    MoreNotificationPeopleActivity.mSelectData.add(bean);
                }
                // index < 0 means the person was just added, so the tick turns on; otherwise it
                // turns off.
                bean.setSelect(index < 0);
                mAdapter.notifyDataSetChanged();
                showCount();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Another tab may have changed the choice: tick the rows again when this tab shows.
        if (isVisibleToUser && mInflate != null) {
            marked(mData);
            mAdapter.notifyDataSetChanged();
            showCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view is removed from its old parent so the next onCreateView can return it to
        // be attached again, since a view that still has a parent cannot be added to another.
        if (mInflate != null && mInflate.getParent() != null) {
            ((ViewGroup) mInflate.getParent()).removeView(mInflate);
        }
    }
}
