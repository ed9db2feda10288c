/*
 * Lets the user pick job filters in eight titled groups and returns the choices to the caller.
 * initView reads the earlier selection passed by actionStartFragment. setData then requests the
 * skill list, and only on success does getFilterData fill mDataList with fixed choices, dictionary
 * entries from MyApplication.dictionary and the downloaded skills, marking earlier choices; the
 * ListView adapter is created after that. The clear text unselects every item. The confirm text
 * returns a copy of each group holding only its selected items, as RESULT_OK under
 * "dataParentList".
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.PostFilterAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.model.PostFilterModel;
import com.example.zterp.model.SkillAllModel;
import com.example.zterp.view.TopTitleView;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能:职位筛选界面
 */
public class PostFilterActivity extends BaseActivity implements OnViewItemClickListener {
    @BindView(R.id.postFilter_top_title)
    TopTitleView topTitle;
    @BindView(R.id.postFilter_list_view)
    ListView listView;
    @BindView(R.id.postFilter_clear_text)
    TextView clearText;
    @BindView(R.id.postFilter_sure_text)
    TextView sureText;
    /**
     * Groups on screen, in the fixed order built by getFilterData; itemClickListener indexes into
     * it and the returned list follows the same order.
     */
    private List<PostFilterModel> mDataList = new ArrayList<>();
    /**
     * Earlier selection, in the group order of the list this screen returns; an empty list when
     * the caller passed none.
     */
    private List<PostFilterModel> mPostFilterList;
    private PostFilterAdapter mFilterAdapter;
    private MyxUtilsHttp xUtils;
    /**
     * Set only in the request's success callback, just before getFilterData reads it.
     */
    private List<SkillAllModel.DataBean.ListBean> mSkillList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_filter);
        ButterKnife.bind(this);
        initView();     // 初始化视图
        setData();      // 为View设置数据
        setListener();  // 为View设置监听
    }

    /**
     * 初始化视图
     */
    private void initView() {
        topTitle.setTitleValue("职位筛选");
        // Unchecked cast: the extra is expected to be the List<PostFilterModel> that
        // actionStartFragment serialized.
        mPostFilterList = (List<PostFilterModel>) getIntent().getSerializableExtra("postFilterList");
        // 未传入已选条件时按空集合处理
        if (mPostFilterList == null) {
            mPostFilterList = new ArrayList<>();
        }
        xUtils = MyxUtilsHttp.getInstance();
    }


    /**
     * 为View设置数据
     */
    private void setData() {
        // 获取技能要求
        HashMap<String, Object> params = new HashMap<>();
        // The list is built only in the success callback. Error shows a short message and cancel
        // does nothing; mFilterAdapter is then never created, so onClick checks it.
        xUtils.requestPostHttp(HttpUrl.getInstance().getSkillAll(), params, SkillAllModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                // The result is cast to SkillAllModel because that class is the parse target
                // passed to requestPostHttp.
                SkillAllModel model = (SkillAllModel) object;
                mSkillList = model.getData().getList();
                // Must follow the mSkillList assignment, since the skills group loops over it; the
                // adapter is built only after mDataList is filled.
                getFilterData();
                mFilterAdapter = new PostFilterAdapter(PostFilterActivity.this, mDataList, R.layout.item_post_filter);
                listView.setAdapter(mFilterAdapter);
            }


            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(PostFilterActivity.this, "获取技能要求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }


    /**
     * 为View设置监听
     */
    private void setListener() {
        // Back finishes without setResult, so the caller gets RESULT_CANCELED and no data.
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @OnClick({R.id.postFilter_clear_text, R.id.postFilter_sure_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.postFilter_clear_text: // 点击清除
                // Flags are cleared in place on the same items the adapter shows; if the request
                // never succeeded, mDataList is empty and nothing changes.
                for (int i = 0; i < mDataList.size(); i++) {
                    List<PostFilterModel.FilterModel> list = mDataList.get(i).getFilterList();
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).setSelect(false);
                    }
                }
                if (mFilterAdapter != null) {
                    mFilterAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.postFilter_sure_text: // 点击确定
                // Builds new group objects, one per group with its title, so all eight titles are
                // returned even when a group has nothing selected. For example, choosing only "男"
                // gives group 1 with one item and seven groups with empty lists. If the request
                // failed, the result is an empty list, and a later visit then restores nothing.
                List<PostFilterModel> dataParentList = new ArrayList<>();
                for (int i = 0; i < mDataList.size(); i++) {
                    PostFilterModel parentModel = new PostFilterModel();
                    List<PostFilterModel.FilterModel> childList = new ArrayList<>();
                    List<PostFilterModel.FilterModel> list = mDataList.get(i).getFilterList();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isSelect()) {
                            // The selected item objects themselves are added, so each keeps its
                            // select flag set to true in the result.
                            childList.add(list.get(j));
                        }
                    }
                    parentModel.setTitle(mDataList.get(i).getTitle());
                    parentModel.setFilterList(childList);
                    dataParentList.add(parentModel);
                }
                LogUtil.getInstance().e("选择的数据=" + new Gson().toJson(dataParentList));
                Intent intent = new Intent();
                // The ArrayList is cast to Serializable for putExtra, so the PostFilterModel
                // elements must be serializable for the extra to be written.
                intent.putExtra("dataParentList", (Serializable) dataParentList);
                // When started through actionStartFragment, this result goes to that fragment
                // under request code 4031.
                setResult(RESULT_OK, intent);
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    public void itemClickListener(String name, int type) {
        // type is a group index into mDataList; the call flips that group's show flag and redraws
        // the list.
        mDataList.get(type).setShow(!mDataList.get(type).isShow());
        mFilterAdapter.notifyDataSetChanged();
    }


    /**
     * 功能:构建筛选条件集合
     */
    private void getFilterData() {
        // Builds eight groups in a fixed order: 0 sit or stand, 1 gender, 2 shift, 3 age range, 4
        // company type, 5 skills, 6 medical check, 7 salary advance. A non-empty mPostFilterList
        // is read at the same indexes 0 to 7, so it must hold all eight groups in this order.
        PostFilterModel filterModel = new PostFilterModel();
        filterModel.setTitle("可坐可站");
        List<PostFilterModel.FilterModel> list1 = new ArrayList<>();
        PostFilterModel.FilterModel model1 = new PostFilterModel.FilterModel();
        model1.setName("可坐可站");
        list1.add(model1);
        PostFilterModel.FilterModel model2 = new PostFilterModel.FilterModel();
        model2.setName("站式工作");
        list1.add(model2);
        PostFilterModel.FilterModel model3 = new PostFilterModel.FilterModel();
        model3.setName("坐式工作");
        list1.add(model3);

        // 如果数据为空不执行
        if (mPostFilterList.size() != 0 && mPostFilterList.get(0).getFilterList().size() != 0) {
            // 如果有选择过默认选择过的数据数据
            for (int i = 0; i < list1.size(); i++) {
                // 如果有相同则选中
                if (list1.get(i).getName().equals(mPostFilterList.get(0).getFilterList().get(0).getName())) {
                    // Single-choice groups compare only the first saved item, by name, and mark
                    // the first matching choice. For example, a saved gender group ["女"] marks
                    // model6 and stops the loop.
                    list1.get(i).setSelect(true);
                    break;
                }
            }
        }

        filterModel.setFilterList(list1);
        mDataList.add(filterModel);

        PostFilterModel filterModel1 = new PostFilterModel();
        filterModel1.setTitle("性别要求");
        List<PostFilterModel.FilterModel> list2 = new ArrayList<>();
        PostFilterModel.FilterModel model4 = new PostFilterModel.FilterModel();
        model4.setName("无要求");
        list2.add(model4);
        PostFilterModel.FilterModel model5 = new PostFilterModel.FilterModel();
        model5.setName("男");
        list2.add(model5);
        PostFilterModel.FilterModel model6 = new PostFilterModel.FilterModel();
        model6.setName("女");
        list2.add(model6);

        // 如果数据为空不执行
        if (mPostFilterList.size() != 0 && mPostFilterList.get(1).getFilterList().size() != 0) {
            // 如果有选择过默认选择过的数据数据
            for (int i = 0; i < list2.size(); i++) {
                // 如果有相同则选中
                if (list2.get(i).getName().equals(mPostFilterList.get(1).getFilterList().get(0).getName())) {
                    list2.get(i).setSelect(true);
                    break;
                }
            }
        }
        filterModel1.setFilterList(list2);
        mDataList.add(filterModel1);

        PostFilterModel filterModel2 = new PostFilterModel();
        filterModel2.setTitle("工作班次");
        List<PostFilterModel.FilterModel> list3 = new ArrayList<>();

        // The shift names come from the static MyApplication.dictionary, which must be set before
        // this screen builds its groups.
        List<DictionaryModel.DataBean.PostClassBean> dataList = MyApplication.dictionary.getPostClass();
        for (int i = 0; i < dataList.size(); i++) {
            PostFilterModel.FilterModel model = new PostFilterModel.FilterModel();
            model.setName(dataList.get(i).getDictName());
            list3.add(model);
        }

        // 如果数据为空不执行
        if (mPostFilterList.size() != 0 && mPostFilterList.get(2).getFilterList().size() != 0) {
            // 如果有选择过默认选择过的数据数据
            for (int i = 0; i < list3.size(); i++) {
                // 如果有相同则选中
                if (list3.get(i).getName().equals(mPostFilterList.get(2).getFilterList().get(0).getName())) {
                    list3.get(i).setSelect(true);
                    break;
                }
            }
        }

        filterModel2.setFilterList(list3);
        mDataList.add(filterModel2);

        PostFilterModel filterModel3 = new PostFilterModel();
        filterModel3.setTitle("年龄范围");
        List<PostFilterModel.FilterModel> list4 = new ArrayList<>();

        // The age-range choices are read from the same dictionary, by name only.
        List<DictionaryModel.DataBean.RegulationAgeBean> dataList1 = MyApplication.dictionary.getRegulationAge();
        for (int i = 0; i < dataList1.size(); i++) {
            PostFilterModel.FilterModel model = new PostFilterModel.FilterModel();
            model.setName(dataList1.get(i).getDictName());
            list4.add(model);
        }

        // 如果数据为空不执行
        if (mPostFilterList.size() != 0 && mPostFilterList.get(3).getFilterList().size() != 0) {
            // 如果有选择过默认选择过的数据数据
            for (int i = 0; i < list4.size(); i++) {
                // 如果有相同则选中
                if (list4.get(i).getName().equals(mPostFilterList.get(3).getFilterList().get(0).getName())) {
                    list4.get(i).setSelect(true);
                    break;
                }
            }
        }

        filterModel3.setFilterList(list4);
        mDataList.add(filterModel3);

        PostFilterModel filterModel4 = new PostFilterModel();
        filterModel4.setTitle("企业类型");
        List<PostFilterModel.FilterModel> list5 = new ArrayList<>();

        // The company-type choices are read from the same dictionary, by name only.
        List<DictionaryModel.DataBean.CustomerTypeBean> dataList2 = MyApplication.dictionary.getCustomerType();
        for (int i = 0; i < dataList2.size(); i++) {
            PostFilterModel.FilterModel model = new PostFilterModel.FilterModel();
            model.setName(dataList2.get(i).getDictName());
            list5.add(model);
        }

        // 如果数据为空不执行
        if (mPostFilterList.size() != 0 && mPostFilterList.get(4).getFilterList().size() != 0) {
            // 如果有选择过默认选择过的数据数据
            for (int i = 0; i < list5.size(); i++) {
                // 如果有相同则选中
                if (list5.get(i).getName().equals(mPostFilterList.get(4).getFilterList().get(0).getName())) {
                    list5.get(i).setSelect(true);
                    break;
                }
            }
        }

        filterModel4.setFilterList(list5);
        mDataList.add(filterModel4);

        PostFilterModel filterModel5 = new PostFilterModel();
        filterModel5.setTitle("技能要求");
        List<PostFilterModel.FilterModel> list6 = new ArrayList<>();

        for (int i = 0; i < mSkillList.size(); i++) {
            PostFilterModel.FilterModel model = new PostFilterModel.FilterModel();
            model.setName(mSkillList.get(i).getType_name());
            // Skill choices also keep the server's self id, so the returned skills carry it;
            // restoring still compares by name only.
            model.setSelfId(mSkillList.get(i).getSelf_id());
            list6.add(model);
        }

        // 如果数据为空不执行
        if (mPostFilterList.size() != 0 && mPostFilterList.get(5).getFilterList().size() != 0) {
            // 如果有选择过默认选择过的数据数据
            for (int i = 0; i < list6.size(); i++) {
                // Skills allow several choices: every skill whose name equals any saved item is
                // marked, and break only ends the scan of saved items for the current skill. For
                // example, with saved ["A","C"] and skills A, B, C, both A and C are marked.
                for (int j = 0; j < mPostFilterList.get(5).getFilterList().size(); j++) {
                    // 如果有相同则选中
                    if (list6.get(i).getName().equals(mPostFilterList.get(5).getFilterList().get(j).getName())) {
                        list6.get(i).setSelect(true);
                        break;
                    }
                }

            }
        }

        filterModel5.setFilterList(list6);
        mDataList.add(filterModel5);

        PostFilterModel filterModel6 = new PostFilterModel();
        filterModel6.setTitle("是否体检");
        List<PostFilterModel.FilterModel> list7 = new ArrayList<>();
        PostFilterModel.FilterModel model12 = new PostFilterModel.FilterModel();
        model12.setName("不需要体检");
        list7.add(model12);
        PostFilterModel.FilterModel model13 = new PostFilterModel.FilterModel();
        model13.setName("需要体检");
        list7.add(model13);

        // 如果数据为空不执行
        if (mPostFilterList.size() != 0 && mPostFilterList.get(6).getFilterList().size() != 0) {
            // 如果有选择过默认选择过的数据数据
            for (int i = 0; i < list7.size(); i++) {
                // 如果有相同则选中
                if (list7.get(i).getName().equals(mPostFilterList.get(6).getFilterList().get(0).getName())) {
                    // Same first-item, by-name rule as the other single-choice groups.
                    list7.get(i).setSelect(true);
                    break;
                }
            }
        }

        filterModel6.setFilterList(list7);
        mDataList.add(filterModel6);

        PostFilterModel filterModel7 = new PostFilterModel();
        filterModel7.setTitle("预支工资");
        List<PostFilterModel.FilterModel> list8 = new ArrayList<>();
        PostFilterModel.FilterModel model14 = new PostFilterModel.FilterModel();
        model14.setName("不可预支工资");
        list8.add(model14);
        PostFilterModel.FilterModel model15 = new PostFilterModel.FilterModel();
        model15.setName("可预支工资");
        list8.add(model15);

        // 如果数据为空不执行
        if (mPostFilterList.size() != 0 && mPostFilterList.get(7).getFilterList().size() != 0) {
            // 如果有选择过默认选择过的数据数据
            for (int i = 0; i < list8.size(); i++) {
                // 如果有相同则选中
                if (list8.get(i).getName().equals(mPostFilterList.get(7).getFilterList().get(0).getName())) {
                    list8.get(i).setSelect(true);
                    break;
                }
            }
        }
        filterModel7.setFilterList(list8);
        mDataList.add(filterModel7);
    }


    /**
     * 功能:跳转方法
     *
     * @param context
     */
    public static void actionStartActivity(Context context) {
        // Started without extras or a request code, so initView falls back to an empty selection
        // and the result set on confirm reaches no caller.
        Intent intent = new Intent(context, PostFilterActivity.class);
        context.startActivity(intent);
    }


    /**
     * 功能:跳转方法
     *
     * @param context
     */
    public static void actionStartFragment(Activity context, Fragment fragment, List<PostFilterModel> list) {
        // The list becomes the earlier selection. startActivityForResult is called on the
        // fragment, so the result goes back to that fragment under request code 4031; context is
        // only used to build the intent.
        Intent intent = new Intent(context, PostFilterActivity.class);
        intent.putExtra("postFilterList", (Serializable) list);
        fragment.startActivityForResult(intent, 4031);
    }

}
