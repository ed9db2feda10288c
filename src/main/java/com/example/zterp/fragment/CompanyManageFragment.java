/*
 * Shows a paged, searchable and filterable list of companies loaded by POST requests, with per-row
 * shortcuts to the detail, setting, edit and delete screens. onCreateView inflates and wires the
 * view once and keeps it for reuse. onResume, pull-to-refresh, search, filter changes and a
 * successful delete all go through setData, which reloads page 1 with the current search text, the
 * three filter values and the flag argument. Load-more sends the same parameters for the next page
 * and appends the result, using page and total to stop. The three filter groups built in initView
 * are read back by position when the filter dialog returns, so their order matters.
 */
package com.example.zterp.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.AddCompanyActivity;
import com.example.zterp.activity.CompanyDetailActivity;
import com.example.zterp.activity.CompanySettingActivity;
import com.example.zterp.adapter.CompanyManageAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyPopupWindow;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CompanyManagerModel;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.model.FiltrateModel;
import com.example.zterp.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class CompanyManageFragment extends BaseFragment {
	@BindView(R.id.fragmentCompanyManager_search_edit)
	EditText mSearchEdit;
	@BindView(R.id.fragmentCompanyManager_filtrate_image)
	ImageView mFiltrateImage;
	@BindView(R.id.fragmentCompanyManager_list_view)
	ListView mListView;
	@BindView(R.id.fragmentCompanyManager_swipe_refresh)
	SwipeRefreshView mSwipeRefresh;

	/**
	 * Set once in onCreateView and released in onDestroy; unbinding nulls the bound view fields,
	 * which is why the asynchronous callbacks check mSwipeRefresh for null.
	 */
	Unbinder unbinder;

	/**
	 * Cached root view: once set, later onCreateView calls return it without binding again or
	 * re-running initView and setListener.
	 */
	private View inflate;
	private MyxUtilsHttp xUtils;

	private String searchValue;         //搜索框的值

	/**
	 * Sent as dataType with every list request; it is read from the arguments in initView, so the
	 * fragment must be created through newInstance or getArguments() returns null there.
	 */
	private String flag;

	private CompanyManageAdapter managerAdapter;
	/**
	 * Handed to the adapter once; rows are then read back through managerAdapter.getItem rather
	 * than from this list.
	 */
	private List<CompanyManagerModel.DataBean.ListBean> mData = new ArrayList<>();
	/**
	 * Holds exactly three groups after initView, in the order contract type, company type, level;
	 * onClick maps the dialog's lists one, two and three back to them in that order.
	 */
	private List<FiltrateModel.DataBean> filtrateData = new ArrayList<>();
	private List<String> companyTypeList = new ArrayList<>();
	private List<String> customerLevelList = new ArrayList<>();

	private int page = 1;       //当前页码
	/**
	 * Set only from the first-page response in setData and compared directly with page in
	 * load-more; later pages never update it.
	 */
	private int total;          //总页数

	public static CompanyManageFragment newInstance(String flag) {
		Bundle bundle = new Bundle();
		bundle.putString("flag", flag);
		CompanyManageFragment fragment = new CompanyManageFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Guards against running initView and setListener twice on the same instance, which would
		// append three more filter groups and register the listeners again.
		if (inflate == null) {
			inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_company_manager, container, false);
			//绑定View
			unbinder = ButterKnife.bind(this, inflate);
			initView();
			setListener();
		}
		return inflate;
	}

	/**
	 * 每次可见时刷新数据
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the return from the detail, edit and setting screens, so
		// the list restarts at page 1 with the current search and filters.
		setData();
	}

	/**
	 * 初始视图
	 */
	private void initView() {
		xUtils = MyxUtilsHttp.getInstance();

		flag = getArguments().getString("flag");

		managerAdapter = new CompanyManageAdapter(getContext(), mData, R.layout.item_company_manager);
		mListView.setAdapter(managerAdapter);

		mSwipeRefresh.setItemCount(30);

		//获取筛选菜单字典
		if (MyApplication.dictionary != null) {
			List<DictionaryModel.DataBean.CustomerTypeBean> customerType = MyApplication.dictionary.getCustomerType();
			if (customerType != null) {
				for (int i = 0; i < customerType.size(); i++) {
					companyTypeList.add(customerType.get(i).getDictName());
				}
			}

			List<DictionaryModel.DataBean.CustomerLevelBean> customerLevel = MyApplication.dictionary.getCustomerLevel();
			if (customerLevel != null) {
				for (int i = 0; i < customerLevel.size(); i++) {
					customerLevelList.add(customerLevel.get(i).getDictName());
				}
			}
		}

		//筛选
		FiltrateModel.DataBean contract = new FiltrateModel.DataBean();
		List<FiltrateModel.DataBean.ListBean> contractList = new ArrayList<>();
		if (MyApplication.dictionary != null && MyApplication.dictionary.getContractType() != null) {
			List<DictionaryModel.DataBean.ContractTypeBean> contractType = MyApplication.dictionary.getContractType();
			for (int i = 0; i < contractType.size(); i++) {
				FiltrateModel.DataBean.ListBean list = new FiltrateModel.DataBean.ListBean();
				list.setDictName(contractType.get(i).getDictName());
				contractList.add(list);
			}
		}
		contract.setRadio(0);
		contract.setList(contractList);
		contract.setHeadName("合同类型");
		contract.setType("job_categoryList");
		filtrateData.add(contract);

		FiltrateModel.DataBean data = new FiltrateModel.DataBean();
		List<FiltrateModel.DataBean.ListBean> outsourcList = new ArrayList<>();
		for (int i = 0; i < companyTypeList.size(); i++) {
			FiltrateModel.DataBean.ListBean list = new FiltrateModel.DataBean.ListBean();
			list.setDictName(companyTypeList.get(i));
			outsourcList.add(list);
		}
		data.setRadio(0);
		data.setList(outsourcList);
		data.setHeadName("企业类型");
		data.setType("post_typeList");
		filtrateData.add(data);


		FiltrateModel.DataBean dataTwo = new FiltrateModel.DataBean();
		List<FiltrateModel.DataBean.ListBean> insuranceList = new ArrayList<>();
		for (int i = 0; i < customerLevelList.size(); i++) {
			FiltrateModel.DataBean.ListBean list = new FiltrateModel.DataBean.ListBean();
			list.setDictName(customerLevelList.get(i));
			insuranceList.add(list);
		}
		dataTwo.setRadio(0);
		dataTwo.setList(insuranceList);
		dataTwo.setHeadName("重要等级");
		dataTwo.setType("post_classesList");
		filtrateData.add(dataTwo);
	}

	//公司合同关联字段
	private String cooperationTypeValue;
	//公司类型关联字段
	private String companyTypeValue;
	//公司重要等级关联字段
	private String levelValue;

	/**
	 * 设置数据
	 */
	private void setData() {
		// Every reload starts again from page 1, so a load-more after a search or a filter change
		// continues from page 2 of the new query.
		page = 1;
		Map<String, Object> params = new HashMap<>();
		// The search text and the three filter values are null until the first search or filter
		// selection; a cleared filter holds "" instead.
		params.put("customerName", searchValue);
		params.put("page", page);
		params.put("contractType", cooperationTypeValue);
		params.put("type", companyTypeValue);
		params.put("level", levelValue);
		params.put("dataType", flag);
		xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyManager(), params,
				CompanyManagerModel.class, new HttpInterface() {
					@Override
					public void getDataList(Object obj) {
						CompanyManagerModel bean = (CompanyManagerModel) obj;
						//得到总页码数
						total = bean.getData().getTotal();
						List<CompanyManagerModel.DataBean.ListBean> list = bean.getData().getList();
						// The first page goes through updateRes, while load-more passes its pages
						// to addRes.
						managerAdapter.updateRes(list);
						// The spinner is only active after a pull-to-refresh; reloads started from
						// onResume, search or filters find it idle and leave it alone.
						if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
							mSwipeRefresh.setRefreshing(false);
						}
					}

					@Override
					public void getSuccess(String json) {

					}

					@Override
					public void getCancelled(Callback.CancelledException cex) {

					}

					@Override
					public void getError(Throwable ex, boolean isOnCallback) {
						// On failure the rows already shown stay as they are and only the spinner
						// stops.
						if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
							mSwipeRefresh.setRefreshing(false);
						}
					}
				});
	}

	/**
	 * 设置监听事件
	 */
	private void setListener() {
		/* 下拉刷新数据 */
		mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				setData();
			}
		});

		/**
		 * 上拉加载
		 */
		mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// page is advanced before the check; with total 3 and page 3 it becomes 4, 4 is
				// greater than 3, and the else branch steps back to 3 and shows the end-of-list
				// hint.
				page++;
				if (page <= total) {
					Map<String, Object> params = new HashMap<>();
					params.put("customerName", searchValue);
					params.put("page", page);
					params.put("contractType", cooperationTypeValue);
					params.put("type", companyTypeValue);
					params.put("level", levelValue);
					params.put("dataType", flag);
					xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyManager(), params,
							CompanyManagerModel.class, new HttpInterface() {
								@Override
								public void getDataList(Object obj) {
									CompanyManagerModel bean = (CompanyManagerModel) obj;
									List<CompanyManagerModel.DataBean.ListBean> list = bean.getData().getList();
									// Appends the new page to the rows already shown rather than
									// replacing them.
									managerAdapter.addRes(list);
									if (mSwipeRefresh != null) {
										mSwipeRefresh.setLoading(false);
									}
								}

								@Override
								public void getSuccess(String json) {

								}

								@Override
								public void getCancelled(Callback.CancelledException cex) {

								}

								@Override
								public void getError(Throwable ex, boolean isOnCallback) {
									//设置Loading的显示或隐藏
									if (mSwipeRefresh != null) {
										mSwipeRefresh.setLoading(false);
									}
									// Undoes the increment so the next load-more asks for the same
									// page again.
									page--;
								}
							});
				} else {
					page--;
					mSwipeRefresh.setLoading(false);
					ToastUtil.showShort(getResources().getString(R.string.load_hint));
				}
			}
		});

		mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The search action, or an action that carries a KeyEvent, starts a search.
				// Returning false leaves the default editor handling in place.
				if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
					// A hardware Enter arrives as IME_NULL with a key event; other actions that
					// carry an event are ignored. The text is read only at this moment, so typing
					// alone does not change searchValue.
					if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
						searchValue = mSearchEdit.getText().toString();
						setData();
					}
				}
				return false;
			}
		});

		//item上各项点击事件的处理
		managerAdapter.setViewClickListener(new CompanyManageAdapter.OnViewClickListener() {
			//点击了列表
			@Override
			public void itemClickListener(int position) {
				// Each row shortcut opens CompanyDetailActivity for the row's customer id and
				// differs only in the third argument; a tap on the row itself passes an empty
				// string.
				String companyId = managerAdapter.getItem(position).getCustomerId() + "";
				CompanyDetailActivity.actionStart(getContext(), companyId, "");
			}

			//点击了职位
			@Override
			public void postClickListener(int position) {
				String companyId = managerAdapter.getItem(position).getCustomerId() + "";
				CompanyDetailActivity.actionStart(getContext(), companyId, "post");
			}

			//点击了待遇记录
			@Override
			public void salaryRecordClickListener(int position) {
				String companyId = managerAdapter.getItem(position).getCustomerId() + "";
				CompanyDetailActivity.actionStart(getContext(), companyId, "salary");
			}


			//点击了缴费历史
			@Override
			public void payRecordClickListener(int position) {
				String companyId = managerAdapter.getItem(position).getCustomerId() + "";
				CompanyDetailActivity.actionStart(getContext(), companyId, "pay");
			}

			@Override
			public void tableClickListener(int position) {
				String companyId = managerAdapter.getItem(position).getCustomerId() + "";
				CompanyDetailActivity.actionStart(getContext(), companyId, "table");
			}

			//点击了更多
			@Override
			public void moreClickListener(int position, TextView view) {
				// The tapped TextView is passed on as the anchor for the popup menu.
				setMoreOption(position, view);
			}
		});

	}

	/**
	 * 设置弹出框事件
	 */
	private void setMoreOption(int position, TextView view) {
		// position is captured here and resolved through getItem only when a menu entry is tapped,
		// so it refers to whatever row sits at that index in the adapter at that moment.
		MyPopupWindow.setTopPopupWindow(getActivity(), view, 0, 0,
				R.layout.popup_company_more, 0, new MyPopupWindow.OnViewListener() {
					@Override
					public void viewListener(View view, final PopupWindow popupWindow) {
						TextView settingEdit = view.findViewById(R.id.companyMore_setting_text);
						TextView advanceEdit = view.findViewById(R.id.companyMore_advance_text);
						TextView infoEdit = view.findViewById(R.id.companyMore_edit_text);
						TextView deleteEdit = view.findViewById(R.id.companyMore_delete_text);
						//点击了设置
						settingEdit.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// The row's quota, advance and import values are passed along so
								// the setting screen starts from the current values.
								CompanyManagerModel.DataBean.ListBean bean = managerAdapter.getItem(position);
								String companyId = bean.getCustomerId();
								String dayQuota = bean.getDayQuota();
								String monthQuota = bean.getMonthQuota();
								String weekAdvanceNum = bean.getWeekAdvanceNum();
								String monthAdvanceNum = bean.getMonthAdvanceNum();
								String importDay = bean.getImportDay();
								CompanySettingActivity.actionStart(getContext(), companyId,
										dayQuota, monthQuota, weekAdvanceNum, monthAdvanceNum, importDay);
							}
						});

						//查看预支记录
						advanceEdit.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String companyId = managerAdapter.getItem(position).getCustomerId() + "";
								CompanyDetailActivity.actionStart(getContext(), companyId, "advance");
							}
						});

						//前往修改公司基本信息
						infoEdit.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String companyId = managerAdapter.getItem(position).getCustomerId() + "";
								AddCompanyActivity.actionStart(getContext(), companyId);
							}
						});

						//点击了删除
						deleteEdit.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								MyShowDialog.chooseDialog(getContext(), "是否删除该企业",
										new MyShowDialog.SureAndCancelInterface() {
											@Override
											public void returnSure(AlertDialog alertDialog) {
												// The dialog closes before the request is sent; the
												// list reloads only when msg equals "0", and the
												// error callback does nothing.
												alertDialog.dismiss();
												String customerId = managerAdapter.getItem(position).getCustomerId();
												Map<String, Object> params = new HashMap<>();
												params.put("customerId", customerId);
												params.put("delUserName", MyApplication.userName);
												xUtils.normalPostHttpNo(HttpUrl.getInstance().getCompanyDelete(), params, new MyxUtilsHttp.NormalNoInterface() {
													@Override
													public void getSuccess(String msg, String json) {
														CommonUtils.newInstance().disposeJson(json);
														if ("0".equals(msg)) {
															setData();
														}
													}

													@Override
													public void getError(Throwable ex, boolean isOnCallback) {
													}
												});
											}

											@Override
											public void returnCancel(AlertDialog alertDialog) {
												alertDialog.dismiss();
											}
										});
							}
						});
					}
				});
	}

	/**
	 * 添加点击事件
	 */
	@OnClick({
			R.id.fragmentCompanyManager_filtrate_image
	})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.fragmentCompanyManager_filtrate_image:
				CommonUtils.newInstance().postFiltration(getActivity(), filtrateData,
						new CommonUtils.OnFiltrateData() {
							@Override
							public void getFiltrateData(List<String> one, List<String> two,
							                            List<String> three, List<String> four, List<String> five) {
								// Only the first selection in each group is used, and an empty
								// group becomes "", which is sent as is; lists four and five are
								// ignored because filtrateData has three groups.
								if (one.size() != 0) {
									cooperationTypeValue = one.get(0);
								} else {
									cooperationTypeValue = "";
								}

								if (two.size() != 0) {
									companyTypeValue = two.get(0);
								} else {
									companyTypeValue = "";
								}

								if (three.size() != 0) {
									levelValue = three.get(0);
								} else {
									levelValue = "";
								}

								setData();
							}
						});
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A View can have only one parent, so the cached root is detached here to let the next
		// onCreateView return it without the container's addView throwing IllegalStateException.
		if (inflate != null && inflate.getParent() != null) {
			ViewGroup parent = (ViewGroup) inflate.getParent();
			parent.removeView(inflate);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unbinding happens in onDestroy rather than onDestroyView because the cached view and its
		// bound fields are reused when the view is recreated.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}
}
