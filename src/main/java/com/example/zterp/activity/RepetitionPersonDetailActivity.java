/*
 * Shows one person's detail screen: a transparent title bar with white text, the person's name
 * loaded from the server, and two tabs (details and follow-up) paged by a ViewPager. onCreate
 * binds the views first, then initView reads the "registerId" extra and builds the tabs, then
 * setData posts that id and writes the returned name, and then setListener makes the back button
 * finish the screen. actionStart launches the screen with the id, and getRegisterId exposes it to
 * other classes.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.ResumeDetailPageAdapter;
import com.example.zterp.fragment.RepetitionChangeFragment;
import com.example.zterp.fragment.RepetitionDetailFragment;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.IndicatorWidth;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ResumeFragmentMyModel;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 重复人员详情
 */
public class RepetitionPersonDetailActivity extends BaseActivity {

    @BindView(R.id.repetitionDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.repetitionDetail_name_text)
    TextView mNameText;
    @BindView(R.id.repetitionDetail_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.repetitionDetail_view_pager)
    ViewPager mViewPager;

    /**
     * Parallel to mFragment: index i of each list forms one tab, so both lists must keep the same
     * length and order.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private ResumeDetailPageAdapter detailPageAdapter;
    private String registerId;//人员ID


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repetition_person_detail);
        // Must run before initView, which uses the bound fields right away.
        ButterKnife.bind(this);
        initView();
        // Relies on registerId, which initView has already set.
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("人员详情");
        mTopTitle.setLineGone(View.GONE);
        mTopTitle.setTitleColor(R.color.white);
        mTopTitle.setTopBackground(R.color.transparent);
        mTopTitle.setBackValue(R.drawable.white_back);
        // Null if the screen was started without the "registerId" extra. The request is then sent
        // with a null id.
        registerId = getIntent().getStringExtra("registerId");

        mTitle.add("人员详情");
        mTitle.add("跟进动态");
        mFragment.add(new RepetitionDetailFragment());
        mFragment.add(new RepetitionChangeFragment());
        detailPageAdapter = new ResumeDetailPageAdapter(getSupportFragmentManager(), mTitle, mFragment);
        mViewPager.setAdapter(detailPageAdapter);
        // TabLayout builds its tabs from the pager's adapter, so the adapter has to be set first.
        mTabLayout.setupWithViewPager(mViewPager);
        IndicatorWidth.setIndicatorWidth(mTabLayout, 40);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("registerId", registerId);
        // The response is parsed into ResumeFragmentMyModel and delivered to getDataList. The
        // other callbacks are empty, so after an error the name text keeps its layout value.
        MyxUtilsHttp.getInstance().requestPostHttp(HttpUrl.getInstance().getMyPeopleDetail(), map, ResumeFragmentMyModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String data) {

            }

            @Override
            public void getDataList(Object data) {
                ResumeFragmentMyModel model = (ResumeFragmentMyModel) data;
                ResumeFragmentMyModel.DataBean.InfoBean model2 = model.getData().getInfo();
                mNameText.setText(model2.getName());
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });

    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Stores the id under "registerId", the same key initView reads.
     */
    public static void actionStart(Context context, String registerId) {
        Intent intent = new Intent(context, RepetitionPersonDetailActivity.class);
        intent.putExtra("registerId", registerId);
        context.startActivity(intent);
    }

    public String getRegisterId() {
        return registerId;
    }
}
