/*
 * Shows a title bar over five tabs of companies, labelled all, normal, expired, terminated and
 * unlinked. initView builds the tab titles, gives them to CompanyManagePageAdapter with the
 * support fragment manager, and links the TabLayout to the ViewPager. The back button finishes the
 * screen.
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
import com.example.zterp.adapter.CompanyManagePageAdapter;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyManageActivity extends BaseActivity {
    @BindView(R.id.companyManager_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.companyManager_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.companyManager_view_pager)
    ViewPager mViewPager;

    private CompanyManagePageAdapter managePageAdapter;

    private List<String> mTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_manager);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("企业管理");
        // The order of these titles is the tab order, and the adapter receives this same list.
        mTitle.add("全部");
        mTitle.add("正常");
        mTitle.add("已到期");
        mTitle.add("终止");
        mTitle.add("未关联");
        managePageAdapter = new CompanyManagePageAdapter(getSupportFragmentManager(), mTitle);
        mViewPager.setAdapter(managePageAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages and keeps the selected tab
        // and the shown page in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setData() {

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
     * Plain start with no result expected, unlike the company pickers.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CompanyManageActivity.class);
        context.startActivity(intent);
    }
}
