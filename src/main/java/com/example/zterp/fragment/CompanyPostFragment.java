/*
 * Lists the posts of the company shown by the host CompanyDetailActivity, loaded in one request
 * without paging or refresh. onCreateView inflates the layout once and then runs initView, setData
 * and setListener. initView takes the company id from the activity and attaches the adapter.
 * setData posts the id as customer_id and replaces the adapter's rows with the returned list. A
 * row tap opens the post detail, and the adapter's report callback opens the adviser application
 * for the same post.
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

import com.example.zterp.R;
import com.example.zterp.activity.AdviserApplyActivity;
import com.example.zterp.activity.CompanyDetailActivity;
import com.example.zterp.activity.PostDetailActivity;
import com.example.zterp.adapter.PostInquireAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.PostInquireModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class CompanyPostFragment extends BaseFragment {

    /**
     * Cached root view; onCreateView builds it and loads data only on its first call.
     */
    private View inflate;
    private ListView mListView;
    private MyxUtilsHttp xUtils;
    private List<PostInquireModel.DataBean.ListBean> mData = new ArrayList<>();
    private PostInquireAdapter inquireAdapter;
    private String companyId;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflate == null) {
            inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_company_post, container, false);
            mListView = inflate.findViewById(R.id.companyPost_list_view);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    private void initView() {
        // Casts the host activity, so this fragment requires CompanyDetailActivity as its host.
        companyId = ((CompanyDetailActivity) getActivity()).getCompanyId();
        xUtils = MyxUtilsHttp.getInstance();
        inquireAdapter = new PostInquireAdapter(getActivity(), mData, R.layout.item_post_inquire_fragment);
        mListView.setAdapter(inquireAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", companyId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostInquire(), map, PostInquireModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String sSuccess) {

            }

            // Failures are ignored, leaving the list as it was.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getDataList(Object object) {
                List<PostInquireModel.DataBean.ListBean> list = ((PostInquireModel) object).getData().getList();
                // updateRes replaces the rows with the returned list.
                inquireAdapter.updateRes(list);
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //列表点击的回调
                Object item = inquireAdapter.getItem(position);
                // Concatenating with an empty string turns the post id into the string the detail
                // screen takes.
                String postId = ((PostInquireModel.DataBean.ListBean) item).getPostId() + "";
                // Opens the post detail with a fixed mode string, an empty string and null as the
                // remaining arguments.
                PostDetailActivity.actionStart(getActivity(), "正常", postId, "", null);
            }
        });

        //上报的点击事件，有自己的回调
        inquireAdapter.setViewClickListener(new PostInquireAdapter.OnViewClickListener() {
            @Override
            public void reportClickListener(int position) {
                // Looks up the post the same way a row tap does, but goes to a different screen.
                Object item = inquireAdapter.getItem(position);
                String postId = ((PostInquireModel.DataBean.ListBean) item).getPostId() + "";
                // Starts the adviser application screen for this post, with null as the last
                // argument.
                AdviserApplyActivity.actionStart(getActivity(), postId, null);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the cached root from its old parent, so the next onCreateView can return it
        // again.
        if (inflate != null && inflate.getParent() != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }
}
