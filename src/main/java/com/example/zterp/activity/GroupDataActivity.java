/*
 * Shows a title bar over a tab bar linked to a view pager. Its pages come from two lists filled
 * side by side, one fragment and one tab title per index. With one page filled in, the bar shows a
 * single tab. The lists are filled before the adapter is set, and the tabs are built from that
 * adapter.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.DataViewAdapter;
import com.example.zterp.fragment.IncomeRankFragment;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队数据: the team's figures in tabs, the income ranking first.
 */
public class GroupDataActivity extends BaseActivity {

    @BindView(R.id.groupData_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.groupData_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.groupData_view_pager)
    ViewPager mViewPager;

    /**
     * mFragments and mTitles are matched by index: tab i shows mFragments[i] under mTitles[i].
     * Both lists must grow together, one entry each.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_data);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("团队数据");
        mTopTitle.setLineGone(View.GONE);
        mTitles.add("收入排行");
        mFragments.add(new IncomeRankFragment());
        mViewPager.setAdapter(new DataViewAdapter(getSupportFragmentManager(), mFragments, mTitles));
        // setupWithViewPager takes the tab texts from the adapter's page titles, so it has to come
        // after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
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
     * No extras are needed; the pages are fixed in initView.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, GroupDataActivity.class);
        context.startActivity(intent);
    }
}
