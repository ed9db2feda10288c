/*
 * Lists the contracts of one status through ContractManageAdapter. Page 1 is loaded on each
 * onResume, pull-down and search, and later pages are appended on pull-up while the page number
 * stays within the total the server last reported. The status name and a page type come from
 * newInstance's arguments, and the page type is handed to the adapter. Row actions open the
 * contract form in detail, edit or again mode, show invoice info, list attachments for viewing, or
 * end a contract after a confirm and a POST, then reload.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.AddContractActivity;
import com.example.zterp.activity.FileWebViewActivity;
import com.example.zterp.adapter.ContractManageAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ContractManageModel;
import com.example.zterp.view.SwipeRefreshView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The contracts of one state tab (its title is sent as statusName), searched by customer or
 * number, refreshed by pulling down and paged by pulling up. Reloads on every resume, so changes
 * made on the contract form show on return.
 */
public class ContractManageFragment extends BaseFragment {

    @BindView(R.id.fragmentContractManage_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.fragmentContractManage_list_view)
    ListView mListView;
    @BindView(R.id.fragmentContractManage_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    Unbinder unbinder;

    private View inflate;
    private MyxUtilsHttp xUtils;
    /**
     * mSearchValue stays null until the first search, so earlier requests send a null keyValue.
     */
    private String mStatusName, mPageType, mSearchValue;
    private ContractManageAdapter mManageAdapter;
    private List<ContractManageModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * The page number that params() sends. Each full reload sets it to 1, and load-more raises it.
     */
    private int mPage = 1;
    /**
     * The total from the last response. Load-more compares the next page number with it.
     */
    private int mTotal;

    public static ContractManageFragment newInstance(String statusName, String pageType) {
        Bundle bundle = new Bundle();
        bundle.putString("statusName", statusName);
        bundle.putString("pageType", pageType);
        ContractManageFragment fragment = new ContractManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once; later calls return the kept view, which onDestroyView has
        // detached from its old container.
        if (inflate == null) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_contract_manage, container, false);
            unbinder = ButterKnife.bind(this, inflate);
            initView();
            setListener();
        }
        return inflate;
    }

    /**
     * Loading here, not in onCreateView, gives both the first load and the reload after returning
     * from the contract form. It also resets the list to page 1, dropping any pages loaded by
     * scrolling.
     */
    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        mStatusName = getArguments().getString("statusName");
        mPageType = getArguments().getString("pageType");
        // The page type is passed on to the adapter, which uses it for every row.
        mManageAdapter = new ContractManageAdapter(getContext(), mData, R.layout.item_contract_manage, mPageType);
        mListView.setAdapter(mManageAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * params() reads the fields when it is called, so mPage and mSearchValue must be set before
     * each request is built.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("statusName", mStatusName);
        map.put("keyValue", mSearchValue);
        map.put("page", mPage);
        return map;
    }

    private void setData() {
        // The page is reset before params() runs, so this request always asks for page 1.
        mPage = 1;
        xUtils.requestPostHttp(HttpUrl.getInstance().getContractManage(), params(), ContractManageModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                ContractManageModel model = (ContractManageModel) object;
                mTotal = model.getData().getTotal();
                // A full reload replaces the rows through updateRes, while load-more appends
                // through addRes.
                mManageAdapter.updateRes(model.getData().getList());
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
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
                // The page is raised first and lowered again when the limit is reached or the
                // request fails. For example, with mTotal 3 and mPage 3 the next page is 4, which
                // is above 3, so mPage goes back to 3 and the hint toast shows.
                mPage++;
                if (mPage <= mTotal) {
                    xUtils.requestPostHttp(HttpUrl.getInstance().getContractManage(), params(), ContractManageModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getDataList(Object object) {
                            ContractManageModel model = (ContractManageModel) object;
                            // The total is refreshed from each page, so the limit follows the
                            // server's latest count.
                            mTotal = model.getData().getTotal();
                            mManageAdapter.addRes(model.getData().getList());
                            if (mSwipeRefresh != null) {
                                mSwipeRefresh.setLoading(false);
                            }
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Undoing the increment lets the next pull-up ask for the same page
                            // again.
                            mPage--;
                            if (mSwipeRefresh != null) {
                                mSwipeRefresh.setLoading(false);
                            }
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    mPage--;
                    // The loading state is cleared here too, so the footer does not stay busy when
                    // nothing is requested.
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the keyboard's search action, or on a key event with no action id, as
                // sent by an Enter key; returning false leaves the default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                    mSearchValue = mSearchEdit.getText().toString().trim();
                    setData();
                }
                return false;
            }
        });
        mManageAdapter.setViewClickListener(new ContractManageAdapter.OnViewClickListener() {
            @Override
            public void itemClickListener(int position) {
                // Positions come from the adapter's listener and index into the rows it currently
                // holds.
                AddContractActivity.actionStart(getContext(), mManageAdapter.getItem(position).getContractId(), "detail");
            }

            @Override
            public void invoiceInfoClickListener(int position) {
                ContractManageModel.DataBean.ListBean bean = mManageAdapter.getItem(position);
                CommonUtils utils = CommonUtils.newInstance();
                // Shows the invoice type and invoice project on two lines, each passed through
                // replaceValue.
                MyShowDialog.hintDialog(getContext(), "开票类型：" + utils.replaceValue(bean.getInvoiceType())
                        + "\n开票项目：" + utils.replaceValue(bean.getInvoiceProject()), new MyShowDialog.SureInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
            }

            @Override
            public void contractAccessoryClickListener(int position) {
                final List<ContractManageModel.DataBean.ListBean.FilesBean> files = mManageAdapter.getItem(position).getFiles();
                // A null or empty file list stops here with a toast, so the picker never opens
                // with nothing to choose.
                if (files == null || files.isEmpty()) {
                    ToastUtil.showShort("该合同没有附件");
                    return;
                }
                // Names are added in file order, so the index the picker returns maps straight
                // back to files.
                List<String> names = new ArrayList<>();
                for (ContractManageModel.DataBean.ListBean.FilesBean file : files) {
                    names.add(file.getFileName());
                }
                CommonUtils.newInstance().conditionSelect(getActivity(), names, 0, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        // Opens the chosen file by its name and path.
                        FileWebViewActivity.actionStart(getContext(), files.get(index).getFileName(), files.get(index).getFilePath());
                    }
                });
            }

            @Override
            public void contractAgainClickListener(int position) {
                AddContractActivity.actionStart(getContext(), mManageAdapter.getItem(position).getContractId(), "again");
            }

            @Override
            public void contractEndClickListener(int position) {
                // The id is read before the dialog opens, so the confirmation acts on the contract
                // of the row that was tapped.
                final String contractId = mManageAdapter.getItem(position).getContractId();
                MyShowDialog.chooseDialog(getContext(), "是否终止该合同", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        map.put("contractId", contractId);
                        // The signed-in user's name is sent from the shared application state.
                        map.put("userName", MyApplication.userName);
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getContractEnd(), map, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String code, String result) {
                                // disposeJson gets every response, and the list reloads only when
                                // the code is "0".
                                CommonUtils.newInstance().disposeJson(result);
                                if ("0".equals(code)) {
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

            @Override
            public void itemEditClickListener(int position) {
                // Edit, detail and again all open the same form and differ only in the mode
                // string.
                AddContractActivity.actionStart(getContext(), mManageAdapter.getItem(position).getContractId(), "edit");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the kept view lets the next onCreateView add it again without the "already has
        // a parent" error.
        if (inflate != null && inflate.getParent() != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set only once the view has been bound, so a fragment that never built its
        // view skips this step.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
