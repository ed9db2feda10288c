/*
 * Shows job postings in tabs, one titled "全部" plus one per work type from the app dictionary, with
 * pages built by PostManagePageAdapter from the titles, the search text and two filter lists.
 * Submitting a search and applying filters both clear the pager and build a fresh adapter from the
 * current searchValue, workClasses and educationRequire, then reselect a tab recorded in
 * selectCity. The tab listener keeps selectCity as a semicolon-joined history of recent tab
 * titles, newest first. Filter groups come from getFiltrationData, which runs once in initView,
 * before the pager is set up.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.PostManagePageAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.model.FiltrateModel;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位管理
 */
public class PostManagerActivity extends BaseActivity {

    @BindView(R.id.postManager_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.postManager_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.postManager_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.postManager_view_pager)
    ViewPager mViewPager;
    /**
     * Holds the filter dialog's groups in order: shift types, then enterprise types.
     */
    private List<FiltrateModel.DataBean> filtrationData = new ArrayList<>();
    private List<String> workClasses = new ArrayList<>();
    private List<String> educationRequire = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private PostManagePageAdapter pageAdapter;
    /**
     * Starts as "全部" alone, so it has a single segment until a tab-selected event is recorded.
     */
    private String selectCity = "全部";   //选中的标签(选哪个追加在前面,这样就能用来匹配判断是第一个还是第二个)
    private String searchValue;          //搜索内容
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_manager);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("职位管理");
        xUtils = MyxUtilsHttp.getInstance();
        getFiltrationData();
    }

    /**
     * 创建筛选条件列表数据
     */
    private void getFiltrationData() {
        // Without the dictionary, filtrationData stays empty and the filter dialog gets no groups.
        if (MyApplication.dictionary == null) {
            return;
        }
        List<DictionaryModel.DataBean.PostClassBean> postClass = MyApplication.dictionary.getPostClass();
        FiltrateModel.DataBean postClasses = new FiltrateModel.DataBean();
        postClasses.setHeadName("倒班方式");
        postClasses.setType("post_classesList");
        List<FiltrateModel.DataBean.ListBean> classLists = new ArrayList<>();
        for (int i = 0; i < postClass.size(); i++) {
            FiltrateModel.DataBean.ListBean classListBean = new FiltrateModel.DataBean.ListBean();
            classListBean.setDictName(postClass.get(i).getDictName());
            classListBean.setId(postClass.get(i).getId());
            classLists.add(classListBean);
        }
        postClasses.setList(classLists);
        filtrationData.add(postClasses);

        List<DictionaryModel.DataBean.CustomerTypeBean> customerType = MyApplication.dictionary.getCustomerType();
        FiltrateModel.DataBean education = new FiltrateModel.DataBean();
        education.setHeadName("企业类型");
        education.setType("educationList");
        List<FiltrateModel.DataBean.ListBean> educationLists = new ArrayList<>();
        for (int i = 0; i < customerType.size(); i++) {
            FiltrateModel.DataBean.ListBean educationListBean = new FiltrateModel.DataBean.ListBean();
            educationListBean.setDictName(customerType.get(i).getDictName());
            educationListBean.setId(customerType.get(i).getId());
            educationLists.add(educationListBean);
        }
        education.setList(educationLists);
        filtrationData.add(education);
        // Logs the whole filter structure as JSON.
        LogUtil.getInstance().e(new Gson().toJson(filtrationData));
    }

    private void setData() {
        // "全部" is always tab 0, ahead of the dictionary work types.
        mTitle.add("全部");
        if (MyApplication.dictionary != null) {
            List<DictionaryModel.DataBean.WorkTypeBean> label = MyApplication.dictionary.getWorkType();
            if (label != null) {
                for (int i = 0; i < label.size(); i++) {
                    mTitle.add(label.get(i).getDictName());
                }
            }
        }
        //创建分页器适配器实例
        pageAdapter = new PostManagePageAdapter(getSupportFragmentManager(), mTitle, searchValue, workClasses, educationRequire);
        mViewPager.setAdapter(pageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && actionId == EditorInfo.IME_NULL)) {
                    // Stored in the field so a later filter rebuild reuses the same search text.
                    searchValue = mSearchEdit.getText().toString().trim();
                    CommonUtils.newInstance().hideInput(PostManagerActivity.this);

                    //重新创建分页适配器
                    pageAdapter.clear(mViewPager);
                    List<String> mTitle1 = pageAdapter.getAllData();
                    pageAdapter = new PostManagePageAdapter(getSupportFragmentManager(), mTitle1, searchValue, workClasses, educationRequire);
                    mViewPager.setAdapter(pageAdapter);

                    //筛选下, 在创建适配器选择哪一项, 保证位置不会来回跳
                    String[] split = selectCity.split(";");
                    String selectPlace = split[1];
                    for (int i = 0; i < mTitle1.size(); i++) {
                        if (!TextUtils.isEmpty(selectPlace) && selectPlace.equals(mTitle1.get(i))) {
                            mTabLayout.getTabAt(i).select();
                        }
                    }
                }
                return false;
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tier = tab.getText().toString().trim();
                // Example: from "全部", choosing "A" gives "A;全部", then "B" gives "B;A;全部", then "C"
                // gives "C;B;A;全部".
                selectCity = tier + ";" + selectCity;
                String[] split = selectCity.split(";");
                // Keeps only the three newest titles, so the four-segment example above becomes
                // "C;B;A".
                if (3 < split.length) {
                    selectCity = split[0] + ";" + split[1] + ";" + split[2];
                }
                LogUtil.getInstance().w("职位类型=" + selectCity);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick(R.id.postManager_filtrate_text)
    public void onViewClicked() {
        //打开筛选界面
        CommonUtils.newInstance().postFiltration(this, filtrationData, new CommonUtils.OnFiltrateData() {
            @Override
            public void getFiltrateData(List<String> genderList, List<String> upMonthList, List<String> publisherList,
                                        List<String> periodList, List<String> commissionList) {
                // Only the third and fourth callback lists are kept; the other three are not used
                // here.
                workClasses = publisherList;
                educationRequire = periodList;

                // Same rebuild as the search path, now with the new filter lists and the last
                // searchValue.
                pageAdapter.clear(mViewPager);
                List<String> mTitle1 = pageAdapter.getAllData();
                pageAdapter = new PostManagePageAdapter(getSupportFragmentManager(), mTitle1, searchValue, workClasses, educationRequire);
                mViewPager.setAdapter(pageAdapter);

                //筛选下, 在创建适配器选择哪一项, 保证位置不会来回跳
                String[] split = selectCity.split(";");
                String selectPlace = split[1];
                for (int i = 0; i < mTitle1.size(); i++) {
                    if (!TextUtils.isEmpty(selectPlace) && selectPlace.equals(mTitle1.get(i))) {
                        mTabLayout.getTabAt(i).select();
                    }
                }
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context, such as the application, start this
     * screen.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PostManagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
