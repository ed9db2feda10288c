/*
 * Shows a paged list of changes for one resume, fetched from the getMyRecordUpdate endpoint and
 * shown through ResumeUpdateMyAdapter; unlike the talentId lists, the resume id is sent under the
 * registerId key and read from a ResumeDetailMyActivity host. The layout is inflated once and
 * cached. onResume calls setData to load page 1 and store total, pull-down repeats it, and pull-up
 * load-more requests the next page while page does not pass total, putting page back on failure.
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
import com.example.zterp.activity.ResumeDetailMyActivity;
import com.example.zterp.adapter.ResumeUpdateMyAdapter;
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

public class ResumeUpdateMyFragment extends BaseFragment {
	/*********共用变量**********/
	private MyxUtilsHttp xUtils;
	private String resumeId;//简历id
	private View inflate;
	/**
	 * Set only from the page-1 response; onLoadMore stops requesting once page would go past it.
	 */
	private int total;//总页数

	/*********存放数据**********/
	private List<ResumeChangeMyModel.DataBean.ListBean> mData = new ArrayList<>();
	/*********控件定义**********/
	private ListView mListView; //设置listview
	private ResumeUpdateMyAdapter resumeUpdateAdapter;
	private SwipeRefreshView mSwipeRefresh;//SwipeRefreshView加载控件
	/**
	 * setData sets it to 1; onLoadMore adds one before each request and takes it back when no page
	 * is added.
	 */
	private int page = 1;//页数

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
		// Setup runs only on the first call; later calls return the same cached view.
		if (inflate == null) {
			// 加载fragment的布局
			inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_resume_change, viewGroup, false);
			mListView = (ListView) inflate.findViewById(R.id.resumeChange_list_view);
			mSwipeRefresh = (SwipeRefreshView) inflate.findViewById(R.id.resumeChange_swipe_refresh);
			initView();
			setListener();
		}
		return inflate;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads from page 1, replacing rows added by load-more.
		setData();
	}

	private void initView() {
		// The host must be ResumeDetailMyActivity, or this cast throws ClassCastException.
		resumeId = ((ResumeDetailMyActivity) getActivity()).getResumeId();
		xUtils = MyxUtilsHttp.getInstance();
		resumeUpdateAdapter = new ResumeUpdateMyAdapter(getActivity(), mData, R.layout.item_resume_change_my_fragment);
		mListView.setAdapter(resumeUpdateAdapter);
		mSwipeRefresh.setItemCount(30);
	}
	private void setData() {
		page = 1;
		Map<String, Object> ser = new HashMap<>();
		// This endpoint takes the id as registerId, and onLoadMore must send the same key.
		ser.put("registerId", resumeId);
		ser.put("page", 1);
		xUtils.requestPostHttp(HttpUrl.getInstance().getMyRecordUpdate(), ser, ResumeChangeMyModel.class, new HttpInterface() {
			@Override
			public void getSuccess(String result) {
			}

			@Override
			public void getDataList(Object data) {
				ResumeChangeMyModel recordModel = (ResumeChangeMyModel) data;
				total = recordModel.getData().getTotal();
				List<ResumeChangeMyModel.DataBean.ListBean> res = recordModel.getData().getList();
				// The first page goes to updateRes, and later pages go to addRes in onLoadMore.
				resumeUpdateAdapter.updateRes(res);
				if (mSwipeRefresh.isRefreshing()) {
					mSwipeRefresh.setRefreshing(false);
				}
			}

			@Override
			public void getError(Throwable ex, boolean isOnCallback) {
				// A failed reload keeps the current rows and total and only stops the spinner.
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
				// Example: total 1 after setData, the first pull-up makes page 2, which exceeds 1,
				// so the else branch runs and no request is sent.
				if (!(page > total)) {  //未超过总页数
					Map<String, Object> ser = new HashMap<>();
					ser.put("registerId", resumeId);
					ser.put("page", page);
					xUtils.requestPostHttp(HttpUrl.getInstance().getMyRecordUpdate(), ser, ResumeChangeMyModel.class, new HttpInterface() {
						@Override
						public void getSuccess(String result) {

						}

						@Override
						public void getDataList(Object data) {
							ResumeChangeMyModel recordModel = (ResumeChangeMyModel) data;
							List<ResumeChangeMyModel.DataBean.ListBean> res = recordModel.getData().getList();
							resumeUpdateAdapter.addRes(res);
							mSwipeRefresh.setLoading(false);
						}

						@Override
						public void getError(Throwable ex, boolean isOnCallback) {
							mSwipeRefresh.setLoading(false);
							// Rolls page back so a retry requests the same page.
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
		// The cached view is removed from its old parent so it can be added again when
		// onCreateView returns it.
		if (inflate != null && inflate.getParent() != null) {
			((ViewGroup) inflate.getParent()).removeView(inflate);
		}
	}

}
