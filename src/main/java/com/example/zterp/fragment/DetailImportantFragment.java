/*
 * Shows a pull-to-refresh list of companies fetched from the server. Each row has a name, the city
 * and type, a count of open posts and the post names. onCreateView binds the views, builds the row
 * adapter over mData, starts the first load, and then wires the listeners. Pull-to-refresh simply
 * repeats the load, and a row tap opens CompanyDetailActivity for that company's customer id. Each
 * reply replaces the rows wholesale; there is no paging.
 */
package com.example.zterp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.CompanyDetailActivity;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.DetailImportantModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 重点企业: the key companies with the number and names of their open posts. A tap opens the
 * company's detail.
 */
public class DetailImportantFragment extends BaseFragment {

    @BindView(R.id.detailImportant_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.detailImportant_list_view)
    ListView mListView;
    Unbinder unbinder;

    private List<DetailImportantModel.DataBean.ListBean> mData = new ArrayList<>();
    private TeachBaseAdapter<DetailImportantModel.DataBean.ListBean> importantAdapter;

    public static DetailImportantFragment newInstance() {
        return new DetailImportantFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_detail_important, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        setData();
        setListener();
        return inflate;
    }

    private void initView() {
        // Rows are filled from item_detail_important. For example, city "X" and type "Y" give "X ·
        // Y", and 5 posts give "在招职位（5）".
        importantAdapter = new TeachBaseAdapter<DetailImportantModel.DataBean.ListBean>(getContext(), mData, R.layout.item_detail_important) {
            @Override
            protected void bindData(ViewHolder holder, DetailImportantModel.DataBean.ListBean listBean, int position) {
                holder.setText(R.id.itemDetailImportant_name_text, listBean.getCustomerName());
                holder.setText(R.id.itemDetailImportant_type_text, listBean.getCity() + " · " + listBean.getCustomerType());
                holder.setText(R.id.itemDetailImportant_count_text, "在招职位（" + listBean.getPostCount() + "）");
                holder.setText(R.id.itemDetailImportant_post_text, listBean.getPostNames());
            }
        };
        mListView.setAdapter(importantAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        // The request sends no parameters. The reply is parsed into DetailImportantModel and
        // delivered through getDataList.
        MyxUtilsHttp.getInstance().requestPostHttp(HttpUrl.getInstance().getImportantCompany(), map, DetailImportantModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {
            }

            @Override
            public void getDataList(Object obj) {
                DetailImportantModel model = (DetailImportantModel) obj;
                // Replaces all rows with the list from the reply.
                importantAdapter.updateRes(model.getData().getList());
                // The null check covers a reply that lands after onDestroyView has unbound the
                // views. The spinner is stopped only if a pull started it.
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the current rows are kept and only the pull spinner is stopped.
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
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mData, the list the adapter was created with.
                CompanyDetailActivity.actionStart(getActivity(), mData.get(position).getCustomerId(), "");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
