/*
 * Shows a resume's work history as a paged list fetched from the resume-experience address. Every
 * onResume and every pull-down reloads page 1 and replaces the rows. Pull-up asks for the next
 * page and appends it, as long as page stays within the page count from the last page-1 reply. The
 * resume id is read from the host activity once, when the view is first built.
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
import com.example.zterp.adapter.ResumeExperienceAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ResumeExperienceModel;
import com.example.zterp.view.SwipeRefreshView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人才详情 工作经历: paged work history of the resume of ResumeDetailActivity. Pull-down reloads
 * page 1, and pull-up loads the following pages.
 */
public class ResumeExperienceFragment extends BaseFragment {
	private MyxUtilsHttp xUtils;
	private String resumeId;//简历id
	/**
	 * Kept across view recreations: inflated only while null, and detached from its old parent in
	 * onDestroyView.
	 */
	private View inflate;
	private int total;//总页数
	private List<ResumeExperienceModel.DataBean.ListBean> mData = new ArrayList<>();
	private ListView mListView;
	private ResumeExperienceAdapter experienceAdapter;
	private SwipeRefreshView mSwipeRefresh;
	/**
	 * Set back to 1 by setData. Load-more raises it, and lowers it again when that page doesn't
	 * exist or its request fails.
	 */
	private int page = 1;//页数

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
		if (inflate == null) {
			inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_resume_experience, viewGroup, false);
			mListView = (ListView) inflate.findViewById(R.id.resumeExperience_list_view);
			mSwipeRefresh = (SwipeRefreshView) inflate.findViewById(R.id.resumeExperience_swipe_refresh);
			initView();
			setListener();
		}
		return inflate;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on each return, so even a kept view fetches page 1 again and drops any pages loaded
		// by pulling up.
		setData();
	}

	private void initView() {
		// Casts the host, so this fragment must sit inside ResumeDetailActivity. The id is read
		// once and kept while the view lives.
		resumeId = ((ResumeDetailActivity) getActivity()).getResumeId();
		xUtils = MyxUtilsHttp.getInstance();
		experienceAdapter = new ResumeExperienceAdapter(getActivity(), mData, R.layout.item_resume_experience_fragment);
		mListView.setAdapter(experienceAdapter);
		mSwipeRefresh.setItemCount(30);
	}

	private void setData() {
		page = 1;
		Map<String, Object> map = new HashMap<>();
		map.put("talentId", resumeId);
		// Sends a literal 1 instead of page, which was just set to the same value.
		map.put("page", 1);
		xUtils.requestPostHttp(HttpUrl.getInstance().getResumeExperience(), map, ResumeExperienceModel.class, new HttpInterface() {
			@Override
			public void getSuccess(String result) {

			}

			@Override
			public void getDataList(Object data) {
				ResumeExperienceModel model = (ResumeExperienceModel) data;
				// total is only set here. Before the first reply it is 0, so load-more shows
				// nothing but the no-more hint.
				total = model.getData().getTotal();
				experienceAdapter.updateRes(model.getData().getList());
				if (mSwipeRefresh.isRefreshing()) {
					mSwipeRefresh.setRefreshing(false);
				}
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
				page++;
				// Example: with total 2 and page 2 shown, page becomes 3, fails this check, and
				// goes back to 2 with the hint.
				if (page <= total) {
					Map<String, Object> map = new HashMap<>();
					map.put("talentId", resumeId);
					map.put("page", page);
					xUtils.requestPostHttp(HttpUrl.getInstance().getResumeExperience(), map, ResumeExperienceModel.class, new HttpInterface() {
						@Override
						public void getSuccess(String result) {

						}

						@Override
						public void getDataList(Object data) {
							ResumeExperienceModel model = (ResumeExperienceModel) data;
							experienceAdapter.addRes(model.getData().getList());
							mSwipeRefresh.setLoading(false);
						}

						@Override
						public void getError(Throwable ex, boolean isOnCallback) {
							// Stepping page back lets the next pull-up retry the same page.
							mSwipeRefresh.setLoading(false);
							page--;
						}

						@Override
						public void getCancelled(Callback.CancelledException cex) {

						}
					});
				} else {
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
		// The kept view has to leave its old container before the next onCreateView returns it
		// again.
		if (inflate != null && inflate.getParent() != null) {
			((ViewGroup) inflate.getParent()).removeView(inflate);
		}
	}
}
