/*
 * Builds a tab bar over a view pager. The tab titles are a list of cities fetched from the server,
 * followed by one fixed last tab. onCreateView binds the views, wires the pager and tab bar to an
 * adapter built on mTitle, and then starts the city request. When the reply arrives, the titles
 * are refilled and the adapter is told to refresh. onDestroyView releases the bound views.
 */
package com.example.zterp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.adapter.DetailFragmentAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.MyxUtilsHttp;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态: one tab per city with the brochures published there, and a last tab "重点企业" with the key
 * companies. The cities come from the server; DetailFragmentAdapter builds each tab's page.
 */
public class DetailFragment extends BaseFragment {

    public static final String TAG = "DetailFragment";
    @BindView(R.id.detail_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.detail_view_pager)
    ViewPager mViewPager;
    Unbinder unbinder;

    /**
     * Tab titles handed to the adapter. The list stays empty until the city request succeeds.
     */
    private List<String> mTitle = new ArrayList<>();
    private DetailFragmentAdapter fragmentAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_detail, container, false);
        // Binding must come before initView, because initView uses the bound pager and tab bar.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        setData();
        return inflate;
    }

    private void initView() {
        // The pages belong to this fragment, so they go through its child fragment manager.
        fragmentAdapter = new DetailFragmentAdapter(getChildFragmentManager(), mTitle);
        mViewPager.setAdapter(fragmentAdapter);
        // Ties the tab bar to the pager, so the tabs follow the adapter's pages and titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Loads the cities; the tabs are the cities followed by "重点企业".
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        MyxUtilsHttp.getInstance().normalPostHttpNo(HttpUrl.getInstance().getDynamicCity(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                // A code other than "0" leaves the tabs as they are. A null pager means the view
                // was unbound before the reply came, so nothing is touched.
                if (!"0".equals(code) || mViewPager == null) {
                    return;
                }
                try {
                    // Reads data.list as an array of strings. For example, a list of two cities
                    // gives three titles: the two cities, then "重点企业".
                    JSONArray list = new JSONObject(result).getJSONObject("data").getJSONArray("list");
                    // Cleared first, so a repeated load does not append the cities twice.
                    mTitle.clear();
                    for (int i = 0; i < list.length(); i++) {
                        mTitle.add(list.getString(i));
                    }
                    mTitle.add("重点企业");
                    fragmentAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding nulls mViewPager, which is what the pending request callback checks before
            // touching the tabs.
            unbinder.unbind();
        }
    }
}
