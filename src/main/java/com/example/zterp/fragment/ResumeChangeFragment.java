/*
 * Lists the adviser-change records for one talent in pages, posting the resume id read from the
 * host ResumeDetailActivity as talentId. setData loads page one, stores the total and replaces the
 * adapter contents. The load-more listener requests the following pages and appends them, and it
 * stops with a hint once the page number passes the total. Pull-to-refresh calls setData again.
 * The view is inflated and wired once, then returned unchanged on later onCreateView calls.
 */
package com.example.zterp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.zterp.R;
import com.example.zterp.activity.ResumeDetailActivity;
import com.example.zterp.adapter.ResumeChangeAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ResumeChangeModel;
import com.example.zterp.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 人才详情 变更顾问
 */
public class ResumeChangeFragment extends BaseFragment{

    /**
     * Inflated once and reused; onDestroyView detaches it so the next onCreateView can return it.
     */
    private View inflate;
    private SwipeRefreshView mSwipeRefresh;
    private ListView mListView;
    private MyxUtilsHttp xUtils;
    private String resumeId;
    private List<ResumeChangeModel.DataBean.ListBean> mData = new ArrayList<>();
    private ResumeChangeAdapter resumeChangeAdapter;
    /**
     * Set only from the first-page response and compared against page, so it serves as a page
     * count.
     */
    private int total;
    /**
     * Last page requested; setData resets it to 1.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the kept view and the children already found are returned unchanged, so
        // the list and listeners survive without a new request.
        if (inflate == null) {
            inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_resume_change, container, false);
            mListView = (ListView) inflate.findViewById(R.id.resumeChange_list_view);
            mSwipeRefresh = (SwipeRefreshView) inflate.findViewById(R.id.resumeChange_swipe_refresh);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    /**
     * Must run after the views are found. It casts the host to ResumeDetailActivity, so any other
     * host throws ClassCastException, and it reads the id only once for all later requests.
     */
    private void initView() {
        //获取简历ID
        ResumeDetailActivity resumeDetailActivity = (ResumeDetailActivity) getActivity();
        resumeId = resumeDetailActivity.getResumeId();
        xUtils = MyxUtilsHttp.getInstance();
        resumeChangeAdapter = new ResumeChangeAdapter(getActivity(), mData, R.layout.item_resume_change_fragment);
        mListView.setAdapter(resumeChangeAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    private void setData() {
        // Resetting page keeps load-more counting from the start after a refresh.
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("talentId", resumeId);
        map.put("page", 1);
        xUtils.requestPostHttp(HttpUrl.getInstance().getChangeResume(), map, ResumeChangeModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                ResumeChangeModel model = (ResumeChangeModel) object;
                total =  model.getData().getTotal();
                List<ResumeChangeModel.DataBean.ListBean> list = model.getData().getList();
                resumeChangeAdapter.updateRes(list);
                // The spinner is stopped on both success and error, so a failed refresh does not
                // leave it running.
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
                // Advanced before the check and stepped back when past the total or on error. With
                // total 2 after loading page 2, this makes 3, the check fails, page returns to 2
                // and the hint shows.
                page ++;
                if (page <= total) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("talentId", resumeId);
                    map.put("page", page);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getChangeResume(), map, ResumeChangeModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object object) {
                            ResumeChangeModel model = (ResumeChangeModel) object;
                            List<ResumeChangeModel.DataBean.ListBean> list = model.getData().getList();
                            resumeChangeAdapter.addRes(list);
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            mSwipeRefresh.setLoading(false);
                            // Undoing the increment lets the next load-more retry the same page.
                            page --;
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    page --;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the kept view from its old parent lets onCreateView return it again, since
        // Android refuses to add a view that already has a parent.
        if (inflate != null && inflate.getParent() != null) {
            ViewGroup parent = (ViewGroup) inflate.getParent();
            parent.removeView(inflate);
        }
    }
}
