/*
 * Shows a paged list of records for one resume, fetched from the getNewInterviewRecord endpoint
 * with the talentId and page parameters and shown through ResumeRecordAdapter. The view is
 * inflated once and cached in inflate. onResume calls setData, which reloads page 1 and stores
 * total; pull-down runs setData again, and pull-up load-more steps page forward while it does not
 * pass total. Tapping a row opens VisitRecordDetailActivity with that row's interview id.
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
import com.example.zterp.activity.VisitRecordDetailActivity;
import com.example.zterp.adapter.ResumeRecordAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.ResumeRecordModel;
import com.example.zterp.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumeRecordFragment extends BaseFragment {
	/*********共用变量**********/
	private MyxUtilsHttp xUtils;
	private String resumeId;//简历id
	private View inflate;
	/**
	 * Set only from the page-1 response in setData; onLoadMore compares page against it to decide
	 * whether another request is sent.
	 */
	private int total;//总页数

	/*********存放数据**********/
	private List<ResumeRecordModel.DataBean.ListBean> mData = new ArrayList<>();
	/*********控件定义**********/
	private ListView mListView; //设置listview
	private ResumeRecordAdapter resumeRecordAdapter;
	private SwipeRefreshView mSwipeRefresh;//SwipeRefreshView加载控件
	/**
	 * Last page requested: setData resets it to 1, and onLoadMore raises it before a request and
	 * lowers it again when nothing new is loaded.
	 */
	private int page = 1;//页数

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
		// The view is built once and kept, so initView and setListener run only on the first call
		// and later calls return the same instance.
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
		// Runs on every resume, so coming back to this screen reloads from page 1 and the pages
		// loaded by scrolling are replaced.
		setData();
	}

	private void initView() {
		// The host activity must be ResumeDetailActivity; any other host makes this cast throw
		// ClassCastException.
		resumeId = ((ResumeDetailActivity) getActivity()).getResumeId();
		xUtils = MyxUtilsHttp.getInstance();
		resumeRecordAdapter = new ResumeRecordAdapter(getActivity(), mData, R.layout.item_resume_record_fragment);
		mListView.setAdapter(resumeRecordAdapter);
		mSwipeRefresh.setItemCount(30);
	}
	private void setData() {
		// Resetting here means the next load-more asks for page 2.
		page = 1;
		Map<String, Object> ser = new HashMap<>();
		ser.put("talentId", resumeId);
		ser.put("page", 1);
		xUtils.requestPostHttp(HttpUrl.getInstance().getNewInterviewRecord(), ser, ResumeRecordModel.class, new HttpInterface() {
			@Override
			public void getSuccess(String result) {

			}

			@Override
			public void getDataList(Object data) {
				ResumeRecordModel recordModel = (ResumeRecordModel) data;
				total = recordModel.getData().getTotal();
				List<ResumeRecordModel.DataBean.ListBean> res = recordModel.getData().getList();
				// Page 1 goes to updateRes, while onLoadMore passes later pages to addRes.
				resumeRecordAdapter.updateRes(res);
				// The check skips the call when setData started from onResume rather than from a
				// pull-down.
				if (mSwipeRefresh.isRefreshing()) {
					mSwipeRefresh.setRefreshing(false);
				}
			}

			@Override
			public void getError(Throwable ex, boolean isOnCallback) {
				// On failure the list and total stay as they were; only the spinner is stopped.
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
		resumeRecordAdapter.setViewClickListener(new OnViewItemClickListener() {
			@Override
			public void itemClickListener(String eventType, int position) {
				// The row is looked up by position in the adapter; eventType is ignored, so every
				// click type opens the same detail screen.
				ResumeRecordModel.DataBean.ListBean tasks = (ResumeRecordModel.DataBean.ListBean) resumeRecordAdapter.getItem(position);
				String interviewId=tasks.getInterviewId();
				VisitRecordDetailActivity.actionStart(getActivity(),interviewId);
			}
		});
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
				// Example: with total 3 and page 3, a pull-up makes page 4, this test fails and
				// the else branch sets page back to 3.
				if (!(page > total)) {  //未超过总页数
					Map<String, Object> ser = new HashMap<>();
					ser.put("talentId", resumeId);
					ser.put("page", page);
					xUtils.requestPostHttp(HttpUrl.getInstance().getNewInterviewRecord(), ser, ResumeRecordModel.class, new HttpInterface() {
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
							// Undoes the increment so the next pull-up requests the same page
							// again.
							page--;
						}

						@Override
						public void getCancelled(org.xutils.common.Callback.CancelledException cex) {

						}
					});
				} else {
					// Keeps page on the last page served, ends the loading state and shows the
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
		// The cached view is detached from its old parent because onCreateView returns it again,
		// and Android will not add a view that still has a parent.
		if (inflate != null && inflate.getParent() != null) {
			((ViewGroup) inflate.getParent()).removeView(inflate);
		}
	}

}
