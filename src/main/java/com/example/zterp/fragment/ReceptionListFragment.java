/*
 * Shows, for one notice, the receivers in one read state. newInstance stores the tab index and the
 * notice id in the arguments. The first onCreateView sets up the list and its adapter, and setData
 * requests the receivers once and replaces the rows when the answer arrives. The view is cached
 * and there is no refresh or resume reload, so the list loads only once per fragment instance.
 */
package com.example.zterp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.zterp.R;
import com.example.zterp.adapter.ReceptionListAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ReceptionListModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接收列表, one tab: the receivers of the notice who read it (index 0) or who did not yet
 * (index 1).
 */
public class ReceptionListFragment extends BaseFragment {

    private View mInflate;
    private ListView mListView;
    private ReceptionListAdapter mAdapter;
    private List<ReceptionListModel.DataBean.ListBean> mData = new ArrayList<>();

    public static ReceptionListFragment newInstance(int index, String notificationId) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("notificationId", notificationId);
        ReceptionListFragment fragment = new ReceptionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mInflate == null) {
            // Built once. Later onCreateView calls return the same view, so setData is not
            // repeated when the tab comes back.
            mInflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_reception_list, container, false);
            mListView = mInflate.findViewById(R.id.fragmentReception_list_view);
            mAdapter = new ReceptionListAdapter(getActivity(), mData, R.layout.item_reception_list);
            mListView.setAdapter(mAdapter);
            setData();
        }
        return mInflate;
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        // getArguments is non-null only when the fragment was made by newInstance.
        map.put("notificationId", getArguments().getString("notificationId"));
        // "1": those who read it, "0": those who did not.
        map.put("readFlag", getArguments().getInt("index", 0) == 0 ? "1" : "0");
        MyxUtilsHttp.getInstance().requestPostHttp(HttpUrl.getInstance().getReceptionList(), map, ReceptionListModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                // updateRes replaces the rows. If the request fails, the list keeps what it
                // showed, which is empty on the first load.
                mAdapter.updateRes(((ReceptionListModel) object).getData().getList());
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view from its old parent, so the next onCreateView can return it
        // into a new container.
        if (mInflate != null && mInflate.getParent() != null) {
            ((ViewGroup) mInflate.getParent()).removeView(mInflate);
        }
    }
}
