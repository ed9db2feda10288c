/*
 * Lists the adviser-change records for one self-owned talent in pages, posting the resume id from
 * the host ResumeDetailMyActivity as registerId to the getMyFollowList endpoint. setData loads
 * page one, stores the total and replaces the adapter contents. The load-more listener appends the
 * following pages until the page number passes the total. Besides pull-to-refresh, a broadcast
 * with action com.zt.follow.refresh also reloads page one. The receiver is registered with the
 * activity when the view is first built and unregistered in onDestroy.
 */
package com.example.zterp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.zterp.R;
import com.example.zterp.activity.ResumeDetailMyActivity;
import com.example.zterp.adapter.ResumeChangeMyAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ResumeChangeMyModel;
import com.example.zterp.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 我的关注详情（自有人才） 变更顾问
 */
public class ResumeChangeMyFragment extends BaseFragment{

    /**
     * Inflated once and reused across view recreation; receiver registration happens only
     * alongside this first inflation.
     */
    private View inflate;
    private String resumeId;
    private SwipeRefreshView mSwipeRefresh;
    private ListView mListView;
    private MyxUtilsHttp xUtils;
    private List<ResumeChangeMyModel.DataBean.ListBean> mData = new ArrayList<>();
    private ResumeChangeMyAdapter resumeChangeAdapter;
    /**
     * Compared against page in load-more, so it serves as a page count; only page-one responses
     * set it.
     */
    private int total;
    private int page = 1;
    /**
     * Stays null until initView runs, so onDestroy unregisters only when registration has
     * happened.
     */
    private ChangeRefreshBroadCast changeRefreshBroadCast;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the kept view as it is, so initView and its receiver registration
        // happen at most once per fragment instance.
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

    private void initView() {
        // The cast requires the host to be ResumeDetailMyActivity; any other host throws
        // ClassCastException.
        ResumeDetailMyActivity resumeDetailMyActivity = (ResumeDetailMyActivity) getActivity();
        //获取简历ID
        resumeId = resumeDetailMyActivity.getResumeId();
        xUtils = MyxUtilsHttp.getInstance();
        resumeChangeAdapter = new ResumeChangeMyAdapter(getActivity(), mData, R.layout.item_resume_change_my_fragment);
        mListView.setAdapter(resumeChangeAdapter);
        mSwipeRefresh.setItemCount(30);
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zt.follow.refresh");
        changeRefreshBroadCast = new ChangeRefreshBroadCast();
        // The receiver stays registered until onDestroy, so matching broadcasts keep reloading the
        // list even while the view is detached.
        getActivity().registerReceiver(changeRefreshBroadCast, intentFilter);
    }

    private void setData() {
        // Resetting page keeps load-more counting from page one after a refresh or a broadcast.
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("registerId", resumeId);
        map.put("page", 1);
        xUtils.requestPostHttp(HttpUrl.getInstance().getMyFollowList(), map, ResumeChangeMyModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                ResumeChangeMyModel model = (ResumeChangeMyModel) object;
                total =  model.getData().getTotal();
                List<ResumeChangeMyModel.DataBean.ListBean> list = model.getData().getList();
                resumeChangeAdapter.updateRes(list);
                // Stopped on both success and error, so a failed reload does not leave the spinner
                // running.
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
                // total 4 after loading page 4, this makes 5, the check fails, page returns to 4
                // and the hint shows.
                page ++;
                if (page <= total) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("registerId", resumeId);
                    map.put("page", page);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getMyFollowList(), map, ResumeChangeMyModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object object) {
                            ResumeChangeMyModel model = (ResumeChangeMyModel) object;
                            List<ResumeChangeMyModel.DataBean.ListBean> list = model.getData().getList();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when initView never ran, since Android throws
        // IllegalArgumentException for a receiver that was never registered.
        if (changeRefreshBroadCast != null) {
            getContext().unregisterReceiver(changeRefreshBroadCast);
        }
    }

    //广播接收刷新数据
    public class ChangeRefreshBroadCast extends BroadcastReceiver {
        /**
         * As an inner, non-static class it can call this fragment's setData, so any matching
         * broadcast reloads page one with the same registerId.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            setData();
        }
    }

}
