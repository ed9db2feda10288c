/*
 * Shows one company's detail screen: a header filled from a single request for the company's
 * introduction, above a tabbed pager of eight pages. The company id and the starting tab arrive as
 * intent extras written by actionStart. initView reads them, wires the pager and tabs, and picks
 * the first page. setData then sends the header request, which needs the id that initView has
 * already set. The pager's adapter builds each page from the parallel TABS and TITLES lists and
 * passes the id to the pages that take it.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.fragment.CompanyAdvanceRecordFragment;
import com.example.zterp.fragment.CompanyFinancialInfoFragment;
import com.example.zterp.fragment.CompanyInfoFragment;
import com.example.zterp.fragment.CompanyInvoiceRecordFragment;
import com.example.zterp.fragment.CompanyPayRecordFragment;
import com.example.zterp.fragment.CompanyPostFragment;
import com.example.zterp.fragment.CompanyPresentationFragment;
import com.example.zterp.fragment.CompanySalaryRecordFragment;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CompanyDetailModel;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One company: a header with its name, type, level, staff and contract state over its pages
 * (introduction, files, open posts, financial filing, invoice, payment, salary and advance
 * records). The tab given to actionStart ("", "post", "table", "pay", "salary", "advance") is the
 * page shown first; the pages read the company id from getCompanyId.
 */
public class CompanyDetailActivity extends BaseActivity {

    @BindView(R.id.companyDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.companyDetail_header_image)
    ImageView mHeaderImage;
    @BindView(R.id.companyDetail_name_text)
    TextView mNameText;
    @BindView(R.id.companyDetail_type_text)
    TextView mTypeText;
    @BindView(R.id.companyDetail_state_text)
    TextView mStateText;
    @BindView(R.id.companyDetail_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.companyDetail_view_pager)
    ViewPager mViewPager;

    /**
     * Page titles and the tab names that select them, in the same order.
     */
    private static final List<String> TITLES = Arrays.asList("企业介绍", "企业资料", "在招职位", "备案表", "发票记录", "缴费历史", "待遇记录", "预支记录");
    /**
     * Entry i here names page i, so TABS and TITLES must keep the same order and length. getCount
     * takes the size from TITLES while getItem looks up TABS, so a shorter TABS would throw on the
     * missing index. For example "pay" sits at index 5, the page titled 缴费历史.
     */
    private static final List<String> TABS = Arrays.asList("", "info", "post", "table", "invoice", "pay", "salary", "advance");

    /**
     * Set from the intent in initView, and null when the intent has no companyId extra. Both the
     * header request and the page factories read it, so it must be set before either runs.
     */
    private String companyId;
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        // Binding needs the layout to be set first; every bound view field is null until this
        // call.
        ButterKnife.bind(this);
        initView();
        // setData must follow initView, which sets the companyId and xUtils that the request uses.
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("企业详情");
        companyId = getIntent().getStringExtra("companyId");
        xUtils = MyxUtilsHttp.getInstance();
        mViewPager.setAdapter(new DetailPageAdapter(getSupportFragmentManager()));
        // Keeps one neighbouring page on each side of the visible one ready.
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The tab labels come from the adapter's getPageTitle, so each tab shows the TITLES entry
        // at its index.
        mTabLayout.setupWithViewPager(mViewPager);
        // A missing tab extra counts as "", the introduction. A name not in TABS gives -1, which
        // Math.max turns into page 0. For example, tab "salary" gives index 6, the 待遇记录 page.
        int index = TABS.indexOf(getIntent().getStringExtra("tab") == null ? "" : getIntent().getStringExtra("tab"));
        mViewPager.setCurrentItem(Math.max(index, 0));
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        // The request identifies the company by customerId; a null companyId is put into the map
        // as null.
        map.put("customerId", companyId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyIntroduce(), map, CompanyDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                // Runs only for a parsed CompanyDetailModel. The error and cancel callbacks are
                // empty, so on failure the header keeps whatever the layout shows.
                CompanyDetailModel.DataBean data = ((CompanyDetailModel) object).getData();
                CommonUtils utils = CommonUtils.newInstance();
                utils.setPicture(data.getCustomerPicture(), mHeaderImage);
                mNameText.setText(data.getCustomerName());
                List<String> type = new ArrayList<>();
                // Collects type, level and staff count in that order and skips empty ones, so
                // separators appear only between present parts. Type "A", an empty level and count
                // "12" give "A · 12人"; if all three are empty, the line is empty.
                for (String value : new String[]{data.getCustomerType(), data.getCustomerLevel(),
                        TextUtils.isEmpty(data.getCustomerNumber()) ? null : data.getCustomerNumber() + "人"}) {
                    if (!TextUtils.isEmpty(value)) {
                        type.add(value);
                    }
                }
                mTypeText.setText(TextUtils.join(" · ", type));
                String state = utils.replaceValue(data.getStatusName());
                // Four known status names become a contract line, the first two with Datediff as a
                // day count: "正常" with 30 gives "合同有效期 30天". Any other status is shown as returned
                // by replaceValue.
                if ("正常".equals(state)) {
                    state = "合同有效期 " + data.getDatediff() + "天";
                } else if ("已到期".equals(state)) {
                    state = "合同已过期 " + data.getDatediff() + "天";
                } else if ("终止".equals(state)) {
                    state = "合同已终止";
                } else if ("未关联".equals(state)) {
                    state = "未关联合同";
                }
                mStateText.setText(state);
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
     * The company the pages show.
     */
    public String getCompanyId() {
        return companyId;
    }

    /**
     * Tab is "" for the introduction, or "post", "table", "pay", "salary", "advance".
     */
    public static void actionStart(Context context, String companyId, String tab) {
        // The extras go under the same keys initView reads. A null tab opens the introduction, as
        // does any name missing from TABS.
        Intent intent = new Intent(context, CompanyDetailActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    /**
     * One page per title; the pages without a factory read the id from the activity.
     */
    private class DetailPageAdapter extends FragmentPagerAdapter {

        DetailPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Pages are chosen by tab name, not by position, so reordering TABS moves each page
            // with its name. "" falls to the default presentation page.
            switch (TABS.get(position)) {
                case "info":
                    // The info and post pages are built without the companyId argument that the
                    // pages from table onward receive.
                    return new CompanyInfoFragment();
                case "post":
                    return new CompanyPostFragment();
                case "table":
                    return CompanyFinancialInfoFragment.newInstance(companyId);
                case "invoice":
                    return CompanyInvoiceRecordFragment.newInstance(companyId);
                case "pay":
                    return CompanyPayRecordFragment.newInstance(companyId);
                case "salary":
                    return CompanySalaryRecordFragment.newInstance(companyId);
                case "advance":
                    return CompanyAdvanceRecordFragment.newInstance(companyId);
                default:
                    return new CompanyPresentationFragment();
            }
        }

        @Override
        public int getCount() {
            return TITLES.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES.get(position);
        }
    }
}
