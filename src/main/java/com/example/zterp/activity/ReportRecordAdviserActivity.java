/*
 * Shows a screen with a title bar and two swipeable pages, each a fragment, labelled by the tabs
 * above them. onCreate sets the layout, binds the views, builds the pager and its tabs, and then
 * hooks the back button to close the screen. Other code opens it through actionStart.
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
import com.example.zterp.adapter.RecordTypeFragmentAdapter;
import com.example.zterp.fragment.ReportRecordAllFragment;
import com.example.zterp.fragment.ReportRecordPartFragment;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ReportRecordAdviserActivity extends BaseActivity {

    @BindView(R.id.recordAdviser_tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.recordAdviser_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.recordAdviser_view_pager)
    ViewPager mViewPager;

    /**
     * Kept parallel with mTitle: both lists are filled in the same order and passed to the adapter
     * together.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private RecordTypeFragmentAdapter fragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_record_adviser);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("报名记录");
        // Titles are added in the same order as the fragments below, so the first title goes with
        // ReportRecordAllFragment and the second with ReportRecordPartFragment.
        mTitle.add("全职");
        mTitle.add("临时工");

        mFragmentList.add(new ReportRecordAllFragment());
        mFragmentList.add(new ReportRecordPartFragment());

        // Uses the activity's own fragment manager, so the adapter's pages are attached to this
        // activity.
        fragmentAdapter = new RecordTypeFragmentAdapter(getSupportFragmentManager(), mTitle, mFragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        // Builds the tabs from the pager's adapter and keeps tab selection and page swipes in
        // step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setData() {

    }

    private void setListener() {

        // The title bar's back control only finishes this activity; nothing is returned to the
        // caller.
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ReportRecordAdviserActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the context be a non-Activity, such as an application
        // context, which otherwise cannot start an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
