/*
 * Collects the base values of a post and hands them to the recruit step. onCreate sets the layout,
 * binds the views, publishes this instance in the static context field, then fills the form from
 * the intent's PostBaseModel and the work-type dictionary before any listener is attached. The
 * next button checks the form in a fixed order, writes the values back into that same model and
 * starts AddPostRecruitActivity with it and the skill id list. This activity does not finish
 * itself; onDestroy clears context only when it still points to this instance.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.model.PostBaseModel;
import com.example.zterp.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增职位-基本信息: the first step of the post form. It takes the company (and, when editing, the
 * post's id and base data) and the chosen skills, asks for the post type, coefficient, guarantee
 * days, days without commission, continuing days and the offline state, and hands them on to
 * {@link AddPostRecruitActivity}, which closes this step through {@link #context} once the post is
 * saved.
 */
public class AddPostBaseActivity extends BaseActivity {

    /**
     * The open first step, so the second step can close it after saving; null when none is open.
     */
    public static AddPostBaseActivity context;

    @BindView(R.id.addPostBase_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.addPostBase_company_text)
    TextView mCompanyText;
    @BindView(R.id.addPostBase_postType_text)
    TextView mPostTypeText;
    @BindView(R.id.addPostBase_coefficient_edit)
    EditText mCoefficientEdit;
    @BindView(R.id.addPostBase_guaranteeDay_edit)
    EditText mGuaranteeDayEdit;
    @BindView(R.id.addPostBase_moneyStopDay_edit)
    EditText mMoneyStopDayEdit;
    @BindView(R.id.addPostBase_continueDay_edit)
    EditText mContinueDayEdit;
    @BindView(R.id.addPostBase_offline_group)
    RadioGroup mOfflineGroup;
    @BindView(R.id.addPostBase_offlineYes_radio)
    RadioButton mOfflineYesRadio;
    @BindView(R.id.addPostBase_offlineNo_radio)
    RadioButton mOfflineNoRadio;

    /**
     * Either the intent's model or a blank one. next writes the form into this same object before
     * passing it on.
     */
    private PostBaseModel postBaseModel;
    /**
     * Skill ids are neither shown nor edited here; they are only carried from the intent to the
     * next step.
     */
    private List<String> selectSkillIdList;
    private List<String> postTypeList = new ArrayList<>();//职位类别
    /**
     * Position the picker opens at, kept in step with the text shown in mPostTypeText.
     */
    private int postTypeIndex = 0;
    /**
     * "1" matches the Yes radio and "0" the No radio; initView and the checked-change listener
     * keep this value in step with the checked button.
     */
    private String offlineState = "1";//默认自动切换

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post_base);
        // bind must follow setContentView, because the binding searches the window's decor view
        // for every id.
        ButterKnife.bind(this);
        context = this;
        // initView runs before setListener, so checking a radio while filling the form does not
        // fire the checked-change listener, and initView sets offlineState itself.
        initView();
        setListener();
    }

    private void initView() {
        // With no model in the intent the post has no company id, and next will refuse to
        // continue.
        postBaseModel = getIntent().getParcelableExtra("postBaseModel");
        if (postBaseModel == null) {
            postBaseModel = new PostBaseModel();
        }
        // Unchecked cast. actionStart always supplies an ArrayList; a start without this extra
        // gets an empty list.
        selectSkillIdList = (List<String>) getIntent().getSerializableExtra("selectSkillIdList");
        if (selectSkillIdList == null) {
            selectSkillIdList = new ArrayList<>();
        }
        // TextUtils.isEmpty treats a null post id like an empty one, so both give the new-post
        // title.
        mTopTitle.setTitleValue(TextUtils.isEmpty(postBaseModel.getPostId()) ? "新增职位-基本信息" : "编辑职位-基本信息");

        //职位类别---数据库
        if (MyApplication.dictionary != null && MyApplication.dictionary.getWorkType() != null) {
            // Reached only when the dictionary and its work-type list exist. Otherwise
            // postTypeList stays empty, the picker offers nothing, and its callback ignores the
            // choice.
            List<DictionaryModel.DataBean.WorkTypeBean> workType = MyApplication.dictionary.getWorkType();
            for (int i = 0; i < workType.size(); i++) {
                postTypeList.add(workType.get(i).getDictName());
            }
        }

        // Editing starts from the post's saved values.
        mCompanyText.setText(postBaseModel.getCompanyName());
        mPostTypeText.setText(postBaseModel.getPostType());
        // indexOf gives -1 when the saved type is missing from the list. For example, with list
        // [A, B, C] a saved "D" gives -1 and the picker opens at 0, while a saved "B" opens it at
        // 1.
        postTypeIndex = Math.max(0, postTypeList.indexOf(postBaseModel.getPostType()));
        mCoefficientEdit.setText(postBaseModel.getPostCoefficient());
        mGuaranteeDayEdit.setText(postBaseModel.getGuaranteeDay());
        mMoneyStopDayEdit.setText(postBaseModel.getMoneyStopDay());
        mContinueDayEdit.setText(postBaseModel.getContinueDay());
        // Only an explicit "0" selects No. Null or any other value keeps the default "1" and
        // checks Yes.
        if ("0".equals(postBaseModel.getOfflineState())) {
            offlineState = "0";
            mOfflineNoRadio.setChecked(true);
        } else {
            mOfflineYesRadio.setChecked(true);
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mOfflineGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the two radios leaves offlineState unchanged.
                switch (checkedId) {
                    case R.id.addPostBase_offlineYes_radio:
                        offlineState = "1";
                        break;
                    case R.id.addPostBase_offlineNo_radio:
                        offlineState = "0";
                        break;
                }
            }
        });
    }

    @OnClick({R.id.addPostBase_postType_text, R.id.addPostBase_next_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addPostBase_postType_text:
                // The keyboard is hidden first, so the picker does not open with it still up.
                CommonUtils.newInstance().hideInput(this);
                CommonUtils.newInstance().conditionSelect(this, postTypeList, postTypeIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int index) {
                        // Guards the empty list, where get(index) would throw.
                        if (postTypeList.size() > 0) {
                            postTypeIndex = index;
                            mPostTypeText.setText(postTypeList.get(index));
                        }
                    }
                });
                break;
            case R.id.addPostBase_next_text:
                // Only emptiness is checked below, so each value goes on as typed, minus outer
                // spaces.
                String postType = mPostTypeText.getText().toString().trim();
                String coefficient = mCoefficientEdit.getText().toString().trim();
                String guaranteeDay = mGuaranteeDayEdit.getText().toString().trim();
                String moneyStopDay = mMoneyStopDayEdit.getText().toString().trim();
                String continueDay = mContinueDayEdit.getText().toString().trim();
                // Checks stop at the first empty value and show its label. The company id comes
                // only from the model, so a missing one cannot be filled in on this screen.
                if (TextUtils.isEmpty(postBaseModel.getCompanyId())) {
                    ToastUtil.showShort("所属企业没有值");
                    return;
                }
                if (TextUtils.isEmpty(postType)) {
                    ToastUtil.showShort("职位类别没有值");
                    return;
                }
                if (TextUtils.isEmpty(coefficient)) {
                    ToastUtil.showShort("职位系数没有值");
                    return;
                }
                if (TextUtils.isEmpty(guaranteeDay)) {
                    ToastUtil.showShort("保证天数没有值");
                    return;
                }
                if (TextUtils.isEmpty(moneyStopDay)) {
                    ToastUtil.showShort("暂停提成天数没有值");
                    return;
                }
                if (TextUtils.isEmpty(continueDay)) {
                    ToastUtil.showShort("持续天数没有值");
                    return;
                }
                // The model is changed in place, so coming back and pressing next again sends the
                // edited values once more.
                postBaseModel.setPostType(postType);
                postBaseModel.setPostCoefficient(coefficient);
                postBaseModel.setGuaranteeDay(guaranteeDay);
                postBaseModel.setMoneyStopDay(moneyStopDay);
                postBaseModel.setContinueDay(continueDay);
                postBaseModel.setOfflineState(offlineState);
                AddPostRecruitActivity.actionStart(this, postBaseModel, selectSkillIdList);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced context; clearing it only when it still
        // points here keeps that newer one reachable by the recruit step.
        if (context == this) {
            context = null;
        }
    }

    /**
     * postBaseModel carries the company (id and name) and, to edit a post, its id and saved base
     * values; selectSkillList holds the ids of the skills the post asks for.
     */
    public static void actionStart(Context context, PostBaseModel postBaseModel, List<String> selectSkillList) {
        // Inside this method, context is the parameter, which shadows the static field.
        Intent intent = new Intent(context, AddPostBaseActivity.class);
        intent.putExtra("postBaseModel", postBaseModel);
        // Copying into an ArrayList gives a Serializable value that matches the cast in initView,
        // and a null list becomes an empty one.
        intent.putExtra("selectSkillIdList", selectSkillList == null ? new ArrayList<String>() : new ArrayList<>(selectSkillList));
        context.startActivity(intent);
    }
}
