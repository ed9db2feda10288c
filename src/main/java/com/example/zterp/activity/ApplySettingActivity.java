package com.example.zterp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.ApplySettingAdapter;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.model.ApplySettingModel;
import com.example.zterp.view.TopTitleView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Package : com.example.zterp.activity
 * @Description : 报名设置
 */

public class ApplySettingActivity extends BaseActivity {
    @BindView(R.id.applySetting_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.applySetting_list_view)
    ScrollViewWithListView mListView;
    @BindView(R.id.applySetting_apply_linear)
    LinearLayout mApplyLinear;

    private List<ApplySettingModel> mData = new ArrayList<>();
    private ApplySettingAdapter settingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_setting);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("报名设置");
        Intent intent = getIntent();
        // Requires the "settingList" extra that actionStart puts; without it mData is null. The
        // adapter is built on this list, not on the initial empty one.
        mData = (List<ApplySettingModel>) intent.getSerializableExtra("settingList");
        settingAdapter = new ApplySettingAdapter(this, mData, R.layout.item_apply_setting);

        mListView.setAdapter(settingAdapter);
    }

    private void setData() {
        // An empty list gets the three fixed entries name, phone and ID card. An incoming list
        // that already has entries is shown unchanged.
        if (mData.size() == 0) {
            ApplySettingModel model = new ApplySettingModel();
            model.setProject("姓名");
            mData.add(model);

            ApplySettingModel model1 = new ApplySettingModel();
            model1.setProject("手机号");
            mData.add(model1);

            ApplySettingModel model2 = new ApplySettingModel();
            model2.setProject("身份证");
            mData.add(model2);
        }
        // Called in both cases, so added defaults appear in the list.
        settingAdapter.notifyDataSetChanged();
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        settingAdapter.setViewClickListener(new ApplySettingAdapter.OnViewClickListener() {
            @Override
            public void deleteClickListener(int position) {
                settingAdapter.deleteData(position);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows 0 to 2 never open the editor. Row 3 and later go to AddProjectActivity with
                // their position, so the result replaces that row.
                if (position < 3) {
                    return;
                }
                ApplySettingModel settingModel = (ApplySettingModel) settingAdapter.getItem(position);
                String title = settingModel.getTitle();
                String type = settingModel.getType();
                String project = settingModel.getProject();
                List<String> typeList = settingModel.getTypeList();
                AddProjectActivity.actionStart(ApplySettingActivity.this, title, type, project, typeList, position);
            }
        });
    }

    /**
     * Opens for a result with request code 2079, and the caller gets the edited list back under
     * "settingList" when confirm is tapped. The list must be Serializable, or the cast throws.
     */
    public static void actionStart(Activity mContext, List<ApplySettingModel> mData) {
        Intent intent = new Intent(mContext, ApplySettingActivity.class);
        intent.putExtra("settingList", (Serializable) mData);
        mContext.startActivityForResult(intent, 2079);
    }

    @OnClick({R.id.applySetting_apply_linear, R.id.applySetting_sure_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.applySetting_apply_linear:
                // Bottom sheet of field types. Each choice opens AddProjectActivity for a new
                // entry (position -1) with its type code, "1" to "5".
                MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_apply_setting, 0, new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View layout, final Dialog dialog) {
                        final TextView pictureText = layout.findViewById(R.id.dialogApplySetting_picture_text);
                        pictureText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<ApplySettingModel> allData = settingAdapter.getAllData();
                                // Type "5" is the picture entry and may appear only once. If the
                                // list already has one, only a toast is shown and the sheet stays
                                // open.
                                boolean isSign = true;
                                for (int i = 0; i < allData.size(); i++) {
                                    if ("5".equals(allData.get(i).getType())) {
                                        isSign = false;
                                        break;
                                    }
                                }
                                if (isSign) {
                                    AddProjectActivity.actionStart(ApplySettingActivity.this, pictureText.getText().toString(), "5", "", new ArrayList<String>(), -1);
                                    dialog.dismiss();
                                }else {
                                    ToastUtil.showShort("上传图片只能选择一次");
                                }
                            }
                        });
                        final TextView oneLine = layout.findViewById(R.id.dialogApplySetting_oneLine_text);
                        oneLine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddProjectActivity.actionStart(ApplySettingActivity.this, oneLine.getText().toString(), "1", "", new ArrayList<String>(), -1);
                                dialog.dismiss();
                            }
                        });
                        final TextView moreLine = layout.findViewById(R.id.dialogApplySetting_moreLine_text);
                        moreLine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddProjectActivity.actionStart(ApplySettingActivity.this, moreLine.getText().toString(), "2", "", new ArrayList<String>(), -1);
                                dialog.dismiss();
                            }
                        });
                        final TextView oneSelect = layout.findViewById(R.id.dialogApplySetting_oneSelect_text);
                        oneSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddProjectActivity.actionStart(ApplySettingActivity.this, oneSelect.getText().toString(), "3", "", new ArrayList<String>(), -1);
                                dialog.dismiss();
                            }
                        });
                        final TextView moreSelect = layout.findViewById(R.id.dialogApplySetting_moreSelect_text);
                        moreSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddProjectActivity.actionStart(ApplySettingActivity.this, moreSelect.getText().toString(), "4", "", new ArrayList<String>(), -1);
                                dialog.dismiss();
                            }
                        });
                        TextView cancelText = layout.findViewById(R.id.dialogApplySetting_cancel_text);
                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.applySetting_sure_text:
                Intent intent = new Intent();
                // Returns all rows, the fixed ones included, under the same key used to receive
                // them.
                intent.putExtra("settingList", (Serializable) settingAdapter.getAllData());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 2069 are applied, and a cancelled editor leaves the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 2069) {
            String title = data.getStringExtra("title");
            String project = data.getStringExtra("project");
            String type = data.getStringExtra("type");
            List<String> typeList = (List<String>) data.getSerializableExtra("typeList");
            LogUtil.getInstance().e(new Gson().toJson(typeList));
            // -1, the value passed for new entries from the sheet, appends. Any other position
            // replaces that row in place.
            int position = data.getIntExtra("position", -1);
            ApplySettingModel settingModel = new ApplySettingModel();
            settingModel.setProject(project);
            settingModel.setType(type);
            settingModel.setTitle(title);
            settingModel.setTypeList(typeList);
            settingModel.setShow(true);

            if (position != -1) {
                settingAdapter.replaceModelWhere(position, settingModel);
            } else {
                settingAdapter.addModel(settingModel);
            }
        }
    }
}
