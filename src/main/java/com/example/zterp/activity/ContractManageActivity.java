/*
 * Shows contracts in a tabbed pager. The four tabs come from mTitle, and the fragments come from
 * ContractManagePageAdapter, which also receives the page type. The top bar's back button closes
 * the screen. Its right button opens AddContractActivity to add a contract.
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
import com.example.zterp.adapter.ContractManagePageAdapter;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The contracts in four state tabs (全部, 正常, 已到期, 终止). "manage" (合同管理) can add contracts and
 * renew, end and edit them from the rows; "inquire" (合同查询) only shows them.
 */
public class ContractManageActivity extends BaseActivity {

    @BindView(R.id.contractManage_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.contractManage_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.contractManage_view_pager)
    ViewPager mViewPager;

    private List<String> mTitle = new ArrayList<>();
    /**
     * From the "pageType" extra. Any value other than "inquire", null included, gets the manage
     * title 合同管理 and the 新增 button.
     */
    private String mPageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_manage);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mPageType = getIntent().getStringExtra("pageType");
        mTopTitle.setTitleValue("inquire".equals(mPageType) ? "合同查询" : "合同管理");
        if (!"inquire".equals(mPageType)) {
            mTopTitle.setRightTextOneValue("新增");
        }
        // The order of this list is the order of the tabs, and the adapter receives the same list.
        mTitle.add("全部");
        mTitle.add("正常");
        mTitle.add("已到期");
        mTitle.add("终止");
        mViewPager.setAdapter(new ContractManagePageAdapter(getSupportFragmentManager(), mTitle, mPageType));
        // The tab strip is filled from the adapter's page titles, so the adapter is set on the
        // pager first.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopTitle.setRightTextOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the add screen with an empty id and the mode "add".
                AddContractActivity.actionStart(ContractManageActivity.this, "", "add");
            }
        });
    }

    /**
     * pageType is "manage" or "inquire".
     */
    public static void actionStart(Context context, String pageType) {
        Intent intent = new Intent(context, ContractManageActivity.class);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }
}
