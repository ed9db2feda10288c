/*
 * Shows a two-tab pager for one notification. The tab titles are built from the read and unread
 * counts passed in the launching intent. actionStart packs the notification id and both counts as
 * extras, and initView reads them back. The notification id is then passed to
 * ReceptionFragmentAdapter, which builds the pages.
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
import com.example.zterp.adapter.ReceptionFragmentAdapter;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收列表
 */

public class ReceptionListActivity extends BaseActivity {

    @BindView(R.id.receptionList_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.receptionList_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.receptionList_view_pager)
    ViewPager mViewPager;

    private MyxUtilsHttp xUtils;

    /**
     * Taken from the launching intent and given to the fragment adapter. Nothing else in this
     * class reads it.
     */
    private String notificationId;
    /**
     * The read title is added before the unread title, so the read tab comes first.
     */
    private List<String> mTabTitle = new ArrayList<>();
    private ReceptionFragmentAdapter fragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reception_list);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("接收列表");
        xUtils = MyxUtilsHttp.getInstance();

        notificationId = getIntent().getStringExtra("notificationId");
        String readCount = getIntent().getStringExtra("readCount");
        String unReadCount = getIntent().getStringExtra("unReadCount");
        // A missing extra is joined in as the text "null", because string concatenation turns a
        // null reference into that word.
        mTabTitle.add("已读（" + readCount + "）");
        mTabTitle.add("未读（" + unReadCount + "）");

        fragmentAdapter = new ReceptionFragmentAdapter(getSupportFragmentManager(), mTabTitle, notificationId);
        mViewPager.setAdapter(fragmentAdapter);
        // The adapter must be set on the pager before this call, since the tabs are built from the
        // pager's adapter.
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
     * All three values travel as string extras under the keys that initView reads back.
     */
    public static void actionStart(Context context, String notificationId, String readCount, String unReadCount) {
        Intent intent = new Intent(context, ReceptionListActivity.class);
        intent.putExtra("notificationId", notificationId);
        intent.putExtra("readCount", readCount);
        intent.putExtra("unReadCount", unReadCount);
        context.startActivity(intent);
    }
}
