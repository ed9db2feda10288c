/*
 * Shows posts in a tabbed pager, one page per tab title, and rebuilds every page whenever the
 * search text or the filter choices change. onCreate first builds the four filter groups from
 * MyApplication.dictionary, then the tab titles and the first adapter, then the listeners. The
 * search box and the filter dialog each update the shared fields searchValue, cooperationType,
 * postType, workClasses and educationRequire, and both end in rebuildPages, which hands those
 * fields to a fresh PostInquirePageAdapter. If the dictionary is missing, the filter dialog gets
 * no groups and only the "全部" tab appears.
 */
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
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.PostInquirePageAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.model.FiltrateModel;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位查询: the posts of every company, a tab per city ("全部" first), searched by name and filtered
 * by cooperation type, post type, shift type and company type.
 */
public class PostInquireActivity extends BaseActivity {

    @BindView(R.id.postInquire_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.postInquire_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.postInquire_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.postInquire_view_pager)
    ViewPager mViewPager;

    /**
     * Filter groups handed to the filter dialog; built once when the page opens.
     */
    private List<FiltrateModel.DataBean> filtrationData = new ArrayList<>();
    /**
     * Tab titles in pager order; setData fills it once and the first adapter is built from it.
     */
    private List<String> mTitle = new ArrayList<>();
    private PostInquirePageAdapter pageAdapter;
    private String searchValue;                                 //搜索内容
    /**
     * These four lists start empty, and the filter callback replaces each one with the list it
     * receives, so the next adapter built sees the latest choice.
     */
    private List<String> postType = new ArrayList<>();          //岗位类型
    private List<String> cooperationType = new ArrayList<>();   //合作类型
    private List<String> workClasses = new ArrayList<>();       //倒班方式
    private List<String> educationRequire = new ArrayList<>();  //企业类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_inquire);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("职位查询");
        // With no dictionary, filtrationData stays empty and the filter dialog is opened with no
        // groups.
        if (MyApplication.dictionary != null) {
            List<String> cooperationNames = new ArrayList<>();
            // A missing dictionary list still adds its group, only with no choices.
            if (MyApplication.dictionary.getContractType() != null) {
                for (DictionaryModel.DataBean.ContractTypeBean bean : MyApplication.dictionary.getContractType()) {
                    cooperationNames.add(bean.getDictName());
                }
            }
            addFiltration("合作类型", "job_categoryList", cooperationNames);
            List<String> postTypeNames = new ArrayList<>();
            if (MyApplication.dictionary.getWorkType() != null) {
                for (DictionaryModel.DataBean.WorkTypeBean bean : MyApplication.dictionary.getWorkType()) {
                    postTypeNames.add(bean.getDictName());
                }
            }
            addFiltration("岗位类型", "post_typeList", postTypeNames);
            List<String> classNames = new ArrayList<>();
            if (MyApplication.dictionary.getPostClass() != null) {
                for (DictionaryModel.DataBean.PostClassBean bean : MyApplication.dictionary.getPostClass()) {
                    classNames.add(bean.getDictName());
                }
            }
            addFiltration("倒班方式", "post_classesList", classNames);
            List<String> companyTypeNames = new ArrayList<>();
            if (MyApplication.dictionary.getCustomerType() != null) {
                for (DictionaryModel.DataBean.CustomerTypeBean bean : MyApplication.dictionary.getCustomerType()) {
                    companyTypeNames.add(bean.getDictName());
                }
            }
            addFiltration("企业类型", "educationList", companyTypeNames);
        }
    }

    /**
     * Adds one filter group whose choices (several may be chosen) are the names given.
     */
    private void addFiltration(String headName, String type, List<String> names) {
        FiltrateModel.DataBean group = new FiltrateModel.DataBean();
        group.setHeadName(headName);
        group.setType(type);
        group.setRadio(1);
        List<FiltrateModel.DataBean.ListBean> list = new ArrayList<>();
        // One ListBean per name, in the same order; an empty names list gives a group with an
        // empty choice list.
        for (int i = 0; i < names.size(); i++) {
            FiltrateModel.DataBean.ListBean listBean = new FiltrateModel.DataBean.ListBean();
            listBean.setDictName(names.get(i));
            list.add(listBean);
        }
        group.setList(list);
        // Groups are appended in call order, so initView sets the order: cooperation, post type,
        // shift, company type.
        filtrationData.add(group);
    }

    private void setData() {
        // "全部" is always the first tab, followed by the cities of the dictionary.
        mTitle.add("全部");
        if (MyApplication.dictionary != null && MyApplication.dictionary.getUserCity() != null) {
            for (int i = 0; i < MyApplication.dictionary.getUserCity().size(); i++) {
                mTitle.add(MyApplication.dictionary.getUserCity().get(i).getDictName());
            }
        }
        // On this first build searchValue is null and all four filter lists are empty.
        pageAdapter = new PostInquirePageAdapter(getSupportFragmentManager(), mTitle, searchValue, postType,
                cooperationType, workClasses, educationRequire);
        mViewPager.setAdapter(pageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Builds the pages again with the current search and filters, staying on the same tab.
     */
    private void rebuildPages() {
        int current = mViewPager.getCurrentItem();
        // The old adapter is cleared against the pager before it is replaced. On the next line the
        // right-hand side is evaluated first, so getAllData is called on the old adapter, and its
        // data, not mTitle, feeds the new one.
        pageAdapter.clear(mViewPager);
        pageAdapter = new PostInquirePageAdapter(getSupportFragmentManager(), pageAdapter.getAllData(), searchValue,
                postType, cooperationType, workClasses, educationRequire);
        mViewPager.setAdapter(pageAdapter);
        // setAdapter puts the pager back on its first page, so the index saved before the swap is
        // restored; for example, the third city tab stays at index 3.
        mViewPager.setCurrentItem(current);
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
                // Fires on the Search key of the soft keyboard, or on IME_NULL with a key event
                // such as an Enter press; IME_NULL with a null event is ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && actionId == EditorInfo.IME_NULL)) {
                    // The text is trimmed, so an all-space query becomes an empty string.
                    searchValue = mSearchEdit.getText().toString().trim();
                    CommonUtils.newInstance().hideInput(PostInquireActivity.this);
                    rebuildPages();
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
    }

    @OnClick(R.id.postInquire_filtrate_text)
    public void onViewClicked() {
        CommonUtils.newInstance().postFiltration(this, filtrationData, new CommonUtils.OnFiltrateData() {
            @Override
            public void getFiltrateData(List<String> cooperationList, List<String> postTypeList, List<String> workClassList,
                                        List<String> companyTypeList, List<String> editList) {
                // The dialog's lists are stored as they are, not copied, and rebuildPages then
                // passes them to the new adapter.
                cooperationType = cooperationList;
                postType = postTypeList;
                workClasses = workClassList;
                educationRequire = companyTypeList;
                rebuildPages();
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PostInquireActivity.class);
        // NEW_TASK allows starting from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
