/*
 * Shows a statistics screen whose pager holds two tabbed pages, built from a user id and a date
 * passed in the launching intent. actionStart packs both values into the intent, and initView
 * reads them back under the same keys and hands them to WorkInfoFragmentAdapter, which supplies
 * the pages. The tab layout is then tied to the pager, and the title bar's back button closes the
 * activity.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.WorkInfoFragmentAdapter;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkInfoActivity extends BaseActivity {

    @BindView(R.id.workInfo_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.workInfo_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.workInfo_view_pager)
    ViewPager mViewPager;

    /**
     * Tab titles in page order, passed to the adapter. Two are added, so the pager has two tabs.
     */
    private List<String> mTabTitle = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    private WorkInfoFragmentAdapter fragmentAdapter;
    private String dataUserId, workDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_info);
        // Must run after setContentView and before initView, because initView uses the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("数据统计");
        xUtils = MyxUtilsHttp.getInstance();
        // If the extra was not supplied, this is null and is passed on to the adapter as is.
        dataUserId = getIntent().getStringExtra("dataUserId");
        workDate = getIntent().getStringExtra("workDate");
        mTabTitle.add("面试");
        mTabTitle.add("入职");
        // The adapter gets the titles list and both intent values, so all pages share the same
        // user id and date.
        fragmentAdapter = new WorkInfoFragmentAdapter(getSupportFragmentManager(), mTabTitle, dataUserId, workDate);
        mViewPager.setAdapter(fragmentAdapter);
        // Called after setAdapter, because setupWithViewPager builds its tabs from the pager's
        // current adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setData() {

    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Launch helper. The extra keys must match the ones initView reads, or the activity receives
     * null values.
     */
    public static void actionStart(Context context, String dataUserId, String workDate){
        Intent intent = new Intent(context, WorkInfoActivity.class);
        intent.putExtra("dataUserId", dataUserId);
        intent.putExtra("workDate", workDate);
        context.startActivity(intent);
    }
}
