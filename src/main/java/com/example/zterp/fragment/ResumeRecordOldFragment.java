/*
 * Shows a paged list of records for one resume, fetched from the getInterviewRecord endpoint with
 * talentId and page and shown through ResumeRecordOldAdapter, with no row click handling. The
 * layout is inflated once and cached in inflate. onResume calls setData to load page 1 and store
 * total, pull-down repeats setData, and pull-up load-more moves page forward while it stays within
 * total. page and total are the state shared by the refresh and load-more paths.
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
import com.example.zterp.adapter.ResumeRecordOldAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ResumeRecordModel;
import com.example.zterp.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumeRecordOldFragment extends BaseFragment {
	/*********共用变量**********/
	private MyxUtilsHttp xUtils;
	private String resumeId;//简历id
	private View inflate;
	/**
	 * Filled only by the page-1 response; onLoadMore stops requesting once page would go past it.
	 */
	private int total;//总页数

	/*********存放数据**********/
	private List<ResumeRecordModel.DataBean.ListBean> mData = new ArrayList<>();
	/*********控件定义**********/
	private ListView mListView; //设置listview
	private ResumeRecordOldAdapter resumeRecordAdapter;
	private SwipeRefreshView mSwipeRefresh;//SwipeRefreshView加载控件
	/**
	 * setData sets it to 1; onLoadMore adds one before each request and takes it back on error or
	 * when past total.
	 */
	private int page = 1;//页数

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
		// The first call builds and wires the view; later calls return the cached instance without
		// re-running setup.
		if (inflate == null) {
			// 加载fragment的布局
			inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_resume_record, viewGroup, false);
			mListView = (ListView) inflate.findViewById(R.id.resumeRecordFragment_list_view);
			mSwipeRefresh = (SwipeRefreshView) inflate.findViewById(R.id.resumeRecordFragment_swipe_refresh);
			initView();
			setListener();
		}
		return inflate;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume reloads from page 1, dropping rows that were added by load-more.
		setData();
	}

	private void initView() {
		// Requires ResumeDetailActivity as host, or this cast throws ClassCastException.
		resumeId = ((ResumeDetailActivity) getActivity()).getResumeId();
		xUtils = MyxUtilsHttp.getInstance();
		resumeRecordAdapter = new ResumeRecordOldAdapter(getActivity(), mData, R.layout.item_resume_record_fragment);
		mListView.setAdapter(resumeRecordAdapter);
		mSwipeRefresh.setItemCount(30);
	}
	private void setData() {
		// Resetting here before the request means the next load-more asks for page 2.
		page = 1;
		Map<String, Object> ser = new HashMap<>();
		ser.put("talentId", resumeId);
		ser.put("page", 1);
		xUtils.requestPostHttp(HttpUrl.getInstance().getInterviewRecord(), ser, ResumeRecordModel.class, new HttpInterface() {
			@Override
			public void getSuccess(String result) {

			}

			@Override
			public void getDataList(Object data) {
				ResumeRecordModel recordModel = (ResumeRecordModel) data;
				total = recordModel.getData().getTotal();
				List<ResumeRecordModel.DataBean.ListBean> res = recordModel.getData().getList();
				// The first page goes to updateRes, and later pages go to addRes in onLoadMore.
				resumeRecordAdapter.updateRes(res);
				if (mSwipeRefresh.isRefreshing()) {
					mSwipeRefresh.setRefreshing(false);
				}
			}

			@Override
			public void getError(Throwable ex, boolean isOnCallback) {
				// A failed refresh keeps the shown rows and the old total and only stops the
				// spinner.
				if (mSwipeRefresh.isRefreshing()) {
					mSwipeRefresh.setRefreshing(false);
				}
			}

			@Override
			public void getCancelled(org.xutils.common.Callback.CancelledException cex) {

			}
		});
	}

	private void setListener() {
		/*下拉刷新数据*/
		mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				setData();
			}
		});
		/*上拉加载*/
		mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				page++;//加载下一页
				// Example: total 2 and page 2, a pull-up makes page 3, which exceeds 2, so the
				// else branch runs and nothing is requested.
				if (!(page > total)) {  //未超过总页数
					Map<String, Object> ser = new HashMap<>();
					ser.put("talentId", resumeId);
					ser.put("page", page);
					xUtils.requestPostHttp(HttpUrl.getInstance().getInterviewRecord(), ser, ResumeRecordModel.class, new HttpInterface() {
						@Override
						public void getSuccess(String result) {

						}

						@Override
						public void getDataList(Object data) {
							ResumeRecordModel recordModel = (ResumeRecordModel) data;
							List<ResumeRecordModel.DataBean.ListBean> res = recordModel.getData().getList();
							resumeRecordAdapter.addRes(res);
							mSwipeRefresh.setLoading(false);
						}

						@Override
						public void getError(Throwable ex, boolean isOnCallback) {
							mSwipeRefresh.setLoading(false);
							// Rolls page back so a retry asks for the page that failed.
							page--;
						}

						@Override
						public void getCancelled(org.xutils.common.Callback.CancelledException cex) {

						}
					});
				} else {
					// Takes back the increment, ends the loading state and shows the load_hint
					// message.
					page--;
					mSwipeRefresh.setLoading(false);
					ToastUtil.showShort(getResources().getString(R.string.load_hint));
				}
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removes the cached view from its old parent so it can be attached again when
		// onCreateView returns it.
		if (inflate != null && inflate.getParent() != null) {
			((ViewGroup) inflate.getParent()).removeView(inflate);
		}
	}
}
