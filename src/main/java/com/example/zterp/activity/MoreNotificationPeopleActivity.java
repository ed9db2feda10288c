/*
 * Hosts a six-tab pager of people lists for one post, titled from the ParamsModel passed in the
 * intent. actionStart puts that ParamsModel and the current selection into the intent and starts
 * the screen for a result under request code 3031. onCreate publishes the instance in the static
 * context field, and initView then stores the passed selection in mSelectData. The public static
 * fields and getPostId expose the instance, the selection and the post id.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.MoreNotificationPeoplePageAdapter;
import com.example.zterp.model.ParamsModel;
import com.example.zterp.model.PeopleManagerModel;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoreNotificationPeopleActivity extends BaseActivity {

    @BindView(R.id.moreNotificationPeople_top_title)
    TopTitleView mTopTitle;

    @BindView(R.id.moreNotificationPeople_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.moreNotificationPeople_view_pager)
    ViewPager mViewPager;

    private MoreNotificationPeoplePageAdapter managerPageAdapter;

    private ParamsModel paramsModel;

    private List<String> mTitle = new ArrayList<>();

    /**
     * The static fields hold the current instance (cleared when it is destroyed) and the selection
     * passed to it. Each onCreate overwrites them, so the empty list only applies before the first
     * launch.
     */
    public static Activity context;
    public static List<PeopleManagerModel.DataBean.ListBean> mSelectData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_notification_people);
        ButterKnife.bind(this);
        context = this;
        initView();
        setData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // The check keeps an older instance, destroyed after a newer one started, from clearing
        // the newer instance's reference.
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }

    private void initView() {
        // getSerializableExtra returns null when the extra is absent, so mSelectData can be null
        // here; the cast is unchecked.
        mSelectData = (List<PeopleManagerModel.DataBean.ListBean>)getIntent().getSerializableExtra("selectData");
        paramsModel = getIntent().getParcelableExtra("paramsModel");
        // The intent must carry a ParamsModel, because initView uses it immediately.
        mTopTitle.setTitleValue(paramsModel.getName() + "人员管理");

        // The tab titles, in pager order, are handed to the page adapter below.
        mTitle.add("全部");
        mTitle.add("待面试");
        mTitle.add("待体检");
        mTitle.add("待入职");
        mTitle.add("在职中");
        mTitle.add("费用到期");

        managerPageAdapter = new MoreNotificationPeoplePageAdapter(getSupportFragmentManager(), mTitle);
        mViewPager.setAdapter(managerPageAdapter);
        // Builds the tabs from the pager's pages and keeps tab selection and page selection in
        // step.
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
     * Valid only after initView has read paramsModel from the intent.
     */
    public String getPostId() {
        return paramsModel.getId();
    }

    public static void actionStart(Activity context, ParamsModel paramsModel, List<PeopleManagerModel.DataBean.ListBean> selectData) {
        Intent intent = new Intent(context, MoreNotificationPeopleActivity.class);
        intent.putExtra("paramsModel", paramsModel);
        // The cast selects the Serializable overload of putExtra, so the passed list must be
        // serializable at runtime.
        intent.putExtra("selectData", (Serializable) selectData);
        context.startActivityForResult(intent, 3031);
    }

}
