/*
 * Shows a paged list of changes for one resume, fetched from the getRecordUpdate endpoint with
 * talentId and page into ResumeChangeMyModel and shown through ResumeUpdateMyAdapter. The layout
 * is inflated once and reused. onResume calls setData, which reloads page 1 and records total;
 * pull-down repeats it, and pull-up load-more asks for the next page while page does not pass
 * total. page and total are the shared state, and a failed or refused load-more puts page back.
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

public class ResumeUpdateFragment extends BaseFragment {
	/*********共用变量**********/
	private MyxUtilsHttp xUtils;
	private String resumeId;//简历id
	private View inflate;
	/**
	 * Written only from the page-1 response in setData; onLoadMore uses it as the upper bound for
	 * page.
	 */
	private int total;//总页数

	/*********存放数据**********/
	private List<ResumeChangeMyModel.DataBean.ListBean> mData = new ArrayList<>();
	/*********控件定义**********/
	private ListView mListView; //设置listview
	private ResumeUpdateMyAdapter resumeUpdateAdapter;
	private SwipeRefreshView mSwipeRefresh;//SwipeRefreshView加载控件
	/**
	 * Reset to 1 by setData; onLoadMore raises it before each request and lowers it when no page
	 * is added.
	 */
	private int page = 1;//页数

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
		// The first call builds and wires the view; later calls return the cached instance without
		// re-running setup.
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
		// Runs on every resume, so returning here reloads page 1 and drops pages added by
		// load-more.
		setData();
	}

	private void initView() {
		// The host must be ResumeDetailActivity, or this cast throws ClassCastException.
		resumeId = ((ResumeDetailActivity) getActivity()).getResumeId();
		xUtils = MyxUtilsHttp.getInstance();
		resumeUpdateAdapter = new ResumeUpdateMyAdapter(getActivity(), mData, R.layout.item_resume_change_my_fragment);
		mListView.setAdapter(resumeUpdateAdapter);
		mSwipeRefresh.setItemCount(30);
	}
	private void setData() {
		// Restarting at 1 makes the next load-more request page 2.
		page = 1;
		Map<String, Object> ser = new HashMap<>();
		ser.put("talentId", resumeId);
		ser.put("page", 1);
		xUtils.requestPostHttp(HttpUrl.getInstance().getRecordUpdate(), ser, ResumeChangeMyModel.class, new HttpInterface() {
			@Override
			public void getSuccess(String result) {

			}

			@Override
			public void getDataList(Object data) {
				ResumeChangeMyModel recordModel = (ResumeChangeMyModel) data;
				total = recordModel.getData().getTotal();
				List<ResumeChangeMyModel.DataBean.ListBean> res = recordModel.getData().getList();
				// Page 1 goes to updateRes, while onLoadMore passes later pages to addRes.
				resumeUpdateAdapter.updateRes(res);
				if (mSwipeRefresh.isRefreshing()) {
					mSwipeRefresh.setRefreshing(false);
				}
			}

			@Override
			public void getError(Throwable ex, boolean isOnCallback) {
				// A failed reload leaves the shown rows and total unchanged and only stops the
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
				// Example: total 4 and page 4, a pull-up makes page 5, which exceeds 4, so no
				// request is sent and the else branch runs.
				if (!(page > total)) {  //未超过总页数
					Map<String, Object> ser = new HashMap<>();
					ser.put("talentId", resumeId);
					ser.put("page", page);
					xUtils.requestPostHttp(HttpUrl.getInstance().getRecordUpdate(), ser, ResumeChangeMyModel.class, new HttpInterface() {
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
							// Rolls page back so the next pull-up retries the page that failed.
							page--;
						}

						@Override
						public void getCancelled(org.xutils.common.Callback.CancelledException cex) {

						}
					});
				} else {
					// Returns page to the last page served, ends the loading state and shows the
					// load_hint message.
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
		// Detaches the cached view from its old parent so onCreateView can hand it back and it can
		// be attached again.
		if (inflate != null && inflate.getParent() != null) {
			((ViewGroup) inflate.getParent()).removeView(inflate);
		}
	}

}
