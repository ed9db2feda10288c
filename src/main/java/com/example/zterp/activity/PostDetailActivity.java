/*
 * Shows one job post as three swipeable tabs (detail, information, comments) above an optional
 * match banner. onCreate binds the views, then initView reads the extras written by actionStart,
 * fills the tab titles and pages in matching order, attaches them to the ViewPager and TabLayout,
 * and opens the tab named by the "tab" extra. While the screen is alive, a local broadcast with
 * action "com.zt.post_detail_remark" switches to the comments tab. The receiver is registered in
 * initView and removed in onDestroy. The public getters expose the launch values to code holding
 * this activity.
 */
package com.example.zterp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.PostDetailPageAdapter;
import com.example.zterp.fragment.PostCommentFragment;
import com.example.zterp.fragment.PostDetailFragment;
import com.example.zterp.fragment.PostInfoFragment;
import com.example.zterp.helper.AndroidBug5497Workaround;
import com.example.zterp.model.ItemInfoModel;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:岗位详情界面
 */
public class PostDetailActivity extends BaseActivity {
    @BindView(R.id.postDetail_item_linear)
    LinearLayout mItemLinear;
    @BindView(R.id.postDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.postDetail_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.postDetail_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.postDetail_matching_text)
    TextView mMatchingText;
    @BindView(R.id.postDetail_matching_linear)
    LinearLayout mMatchingLinear;
    /**
     * mTitle and mFragment are parallel lists: entry i of each is one tab's title and page, so
     * they must be filled in the same order.
     */
    private List<String> mTitle = new ArrayList<>();    // 存储表头信息
    private List<Fragment> mFragment = new ArrayList<>(); // 存储三个fragment对象
    private PostDetailPageAdapter detailPageAdapter; // ViewPager适配器
    /**
     * Value of the "type" extra that hides the match banner; any other value, including null,
     * shows the banner with that value as its text.
     */
    public static final String TYPE_NORMAL = "正常"; // 当没有匹配度时候的状态
    private String type;
    private String tab;
    private String postId;
    private ItemInfoModel mInfoModel;

    /**
     * Kept as fields so onDestroy can unregister the same receiver instance from the same manager.
     */
    private PostTabBroadcast postTabBroadcast;
    private LocalBroadcastManager localBroadcastManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        // Must run before initView, because the @BindView fields stay null until bound.
        ButterKnife.bind(this);
        // 处理软键盘弹出时的布局调整
        AndroidBug5497Workaround.assistActivity(mItemLinear);
        initView();         // 初始化视图
        setData();          // 为View设置数据
        setListener();      // 为View设置监听
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mTopTitle.setTitleValue("职位详情");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        mInfoModel = (ItemInfoModel) getIntent().getSerializableExtra("infoModel");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zt.post_detail_remark");
        postTabBroadcast = new PostTabBroadcast();
        // From here until onDestroy, any local broadcast with this action selects the comments
        // tab, whatever else the intent carries.
        localBroadcastManager.registerReceiver(postTabBroadcast, intentFilter);
        postId = getIntent().getStringExtra("postId");
        type = getIntent().getStringExtra("type"); // 获取ID和匹配度信息
        if (TYPE_NORMAL.equals(type)) {
            mMatchingLinear.setVisibility(View.GONE);
        } else {
            mMatchingLinear.setVisibility(View.VISIBLE);
            mMatchingText.setText(type);
        }
        mTitle.add("职位详情");
        mTitle.add("职位资料");
        mTitle.add("职位评价");
        // Only the detail page receives the serialized model, with index 0; the other two pages
        // are built without arguments.
        mFragment.add(PostDetailFragment.newInstance(0, mInfoModel));
        mFragment.add(new PostInfoFragment()); // 创建职位资料的fragment对象
        mFragment.add(new PostCommentFragment()); // 创建职位评论的fragment对象
        // Tab positions used below and in PostTabBroadcast rely on this add order: 0 detail, 1
        // info, 2 comments.
        detailPageAdapter = new PostDetailPageAdapter(getSupportFragmentManager(), mTitle, mFragment);
        mViewPager.setAdapter(detailPageAdapter); // 将适配器设置到ViewPager中
        // setupWithViewPager builds the tabs from the pager's adapter, so it must come after
        // setAdapter or getTabAt below finds no tabs.
        mTabLayout.setupWithViewPager(mViewPager); // 将mTablayout和ViewPager关联起来

        // 判断跳转到哪个表头页面
        tab = getIntent().getStringExtra("tab");
        // "info" opens tab 1 and "comment" opens tab 2; any other value leaves the pager on tab 0,
        // the detail page.
        switch (tab) {
            case "info":
                mTabLayout.getTabAt(1).select();
                break;
            case "comment":
                mTabLayout.getTabAt(2).select();
                break;

            default:
                break;
        }
    }


    /**
     * 为View设置数据
     */
    private void setData() {

    }


    /**
     * 为View设置监听
     */
    private void setListener() {
        // The back arrow only finishes this activity; nothing is returned to the caller.
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * 功能:跳转方法
     *
     * @param context
     */
    public static void actionStart(Context context, String type, String postId, String info, ItemInfoModel infoModel) {
        // These keys must match the ones read in initView; note the info argument is stored under
        // "tab", and infoModel travels as a Serializable extra.
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("postId", postId);
        intent.putExtra("tab", info);
        intent.putExtra("infoModel", infoModel);
        context.startActivity(intent);
    }

    public String getType() {
        return type;
    }

    public String getPostId() {
        return postId;
    }

    /**
     * 功能:获取打开时要显示的表头
     *
     * @return
     */
    public String getPersonInfo() {
        return tab;
    }


    /**
     * A non-static inner class so onReceive can reach the enclosing activity's mTabLayout; the
     * received intent is not read.
     */
    public class PostTabBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            mTabLayout.getTabAt(2).select();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are set only in initView, so the checks cover a screen that was destroyed
        // before initView ran.
        if (localBroadcastManager != null && postTabBroadcast != null) {
            localBroadcastManager.unregisterReceiver(postTabBroadcast);
        }
    }
}
