/*
 * Shows one category of a user's work report for one date as rows of a name and a count. The
 * factory packs the category index, user id and date into the arguments. onCreateView binds the
 * views, reads those arguments, attaches an adapter over mData and posts one request. The parsed
 * reply is copied into mData and then the list is refreshed. The unbinder is released when the
 * view is destroyed.
 */
package com.example.zterp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.adapter.WorkInfoAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.WorkInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class WorkInfoFragment extends BaseFragment{

    Unbinder unbinder;
    /**
     * Chooses which list in the reply is shown: 0 or 1; any other value leaves the list empty.
     */
    private int index;      //第几个fragment
    private String dataUserId;
    private String workDate;
    private MyxUtilsHttp xUtils;

    @BindView(R.id.fragmentReception_list_view)
    ListView mListView;
    private List<WorkInfoModel.DataBean.InfoBean.CommonDataBean> mData = new ArrayList<>();
    private WorkInfoAdapter listAdapter;

    /**
     * The arguments Bundle is the only way these values reach initView, so creating the fragment
     * without this factory leaves getArguments() null and initView fails.
     */
    public static WorkInfoFragment newInstance(int index,String dataUserId,String workDate){
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("dataUserId", dataUserId);
        args.putString("workDate", workDate);
        WorkInfoFragment fragment = new WorkInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_reception_list, container,
                false);

        // Binding must come first because initView sets the adapter on mListView. initView must
        // run before setData, which uses the client and ids it reads.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        setData();
        setListener();

        return rootView;
    }


    /**
     * 初始化view
     */
    private void initView() {
        index = getArguments().getInt("index",0);
        dataUserId = getArguments().getString("dataUserId");
        workDate = getArguments().getString("workDate");
        xUtils = MyxUtilsHttp.getInstance();

        listAdapter = new WorkInfoAdapter(getActivity(), mData, R.layout.item_work_info_fragment);
        mListView.setAdapter(listAdapter);
    }

    /**
     * 设置数据
     */
    private void setData() {
        // The body carries only the user id and date; the category is picked locally from the
        // reply, so every instance asks for the whole report and keeps one part.
        Map<String,Object> map = new HashMap<>();
        map.put("dataUserId",dataUserId);
        map.put("workDate",workDate);
        xUtils.requestPostHttp(HttpUrl.getInstance().getWorkReportData(), map, WorkInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String params) {

            }

            @Override
            public void getDataList(Object models) {
                // Clearing first keeps a repeated reply from duplicating rows.
                mData.clear();
                WorkInfoModel workInfoModel = (WorkInfoModel) models;
                WorkInfoModel.DataBean.InfoBean info = workInfoModel.getData().getInfo();
                // Example: with index 1 and a reply holding two onboarding entries, mData ends
                // with two rows copying their name and num, and the interview entries are ignored.
                switch (index){
                    case 0:     //面试
                        List<WorkInfoModel.DataBean.InfoBean.MianshiDataBean> mianshiData = info.getMianshiData();
                        if(mianshiData.size() != 0){
                            for (int i=0;i < mianshiData.size();i++){
                                WorkInfoModel.DataBean.InfoBean.CommonDataBean dataBean = new WorkInfoModel.DataBean.InfoBean.CommonDataBean();
                                dataBean.setName(mianshiData.get(i).getName());
                                dataBean.setNum(mianshiData.get(i).getNum());
                                mData.add(dataBean);
                            }
                        }
                        break;
                    case 1:     //入职
                        List<WorkInfoModel.DataBean.InfoBean.RuzhiDataBean> ruzhiData = info.getRuzhiData();
                        if(ruzhiData.size() != 0){
                            for (int i=0;i < ruzhiData.size();i++){
                                WorkInfoModel.DataBean.InfoBean.CommonDataBean dataBean = new WorkInfoModel.DataBean.InfoBean.CommonDataBean();
                                dataBean.setName(ruzhiData.get(i).getName());
                                dataBean.setNum(ruzhiData.get(i).getNum());
                                mData.add(dataBean);
                            }
                        }
                        break;
                }
                // Runs even when no case matched, so an unknown index shows an empty list.
                listAdapter.notifyDataSetChanged();
            }

            // Failures and cancellations do nothing, so the list keeps what it held before, which
            // is empty on first load.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * 设置监听
     */
    private void setListener() {

    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never bound; unbind nulls mListView, so nothing
        // may touch the list after this.
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

}
