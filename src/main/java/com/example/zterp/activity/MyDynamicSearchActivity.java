package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.MyDynamicPageAdapter;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态 with a search box: one tab per list of MyDynamicFragment (my brochures, replies to me, my
 * replies, talent dynamics, performance). A search stores the keyword in searchValue and asks
 * every page to reload.
 */
public class MyDynamicSearchActivity extends BaseActivity {

    @BindView(R.id.myDynamicSearch_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.myDynamicSearch_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.myDynamicSearch_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.myDynamicSearch_view_pager)
    ViewPager mViewPager;

    /**
     * The keyword the pages send; set by a search and cleared when the screen opens.
     */
    public static String searchValue = "";
    private List<String> mTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dynamic_search);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("我的动态");
        searchValue = "";
        // The order matches MyDynamicAdapter's index: 0 brochures, 1 and 2 replies, 3 talents, 4
        // performance.
        mTitle.add("我的简章");
        mTitle.add("回复我的");
        mTitle.add("我回复的");
        mTitle.add("人才动态");
        mTitle.add("业绩动态");
        mViewPager.setAdapter(new MyDynamicPageAdapter(getSupportFragmentManager(), mTitle));
        mTabLayout.setupWithViewPager(mViewPager);
        // type is the tab to open with; anything that is not a tab index opens the first.
        try {
            int index = Integer.parseInt(getIntent().getStringExtra("type"));
            if (index >= 0 && index < mTitle.size()) {
                mViewPager.setCurrentItem(index);
            }
        } catch (NumberFormatException e) {
            mViewPager.setCurrentItem(0);
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && actionId == EditorInfo.IME_NULL)) {
                    searchValue = mSearchEdit.getText().toString().trim();
                    Intent intent = new Intent("com.zt.my_dynamic_search");
                    sendBroadcast(intent);
                }
                return false;
            }
        });
    }

    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, MyDynamicSearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
