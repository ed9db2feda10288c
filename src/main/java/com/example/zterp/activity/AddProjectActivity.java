/*
 * Edits one form field, its name and, for choice fields, a list of choices, and returns the edited
 * field to the screen that opened it. actionStart packs the field into the intent, and initView
 * reads it back and builds one row per saved choice. Rows are added and removed freely while
 * editing. On confirm the non-empty rows are read top to bottom and sent back as a result with the
 * same title, type and position. The fields title, type and position are set once in initView and
 * only read after that.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.view.TopTitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds or edits one field of an enrolment form: its name (project) and, for a choice field (type
 * "3" one choice, "4" several), its choices. The title is the field type's name. Confirming hands
 * the field back with the position it was opened for (-1 for a new field).
 */
public class AddProjectActivity extends BaseActivity {

    @BindView(R.id.addProject_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.addProject_project_edit)
    EditText mProjectEdit;
    @BindView(R.id.addProject_select_linear)
    LinearLayout mSelectLinear;
    @BindView(R.id.addProject_option_linear)
    LinearLayout mOptionLinear;

    /**
     * Never shown after the title bar is set, but returned unchanged in the result.
     */
    private String title;
    /**
     * Decides through isSelect whether the choice rows exist and whether they are checked on
     * confirm.
     */
    private String type;
    /**
     * Returned unchanged so the caller knows which row to replace; stays -1 when the extra is
     * absent, which marks a new field.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_project);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        position = intent.getIntExtra("position", -1);
        mTopTitle.setTitleValue(title);
        mProjectEdit.setText(intent.getStringExtra("project"));

        // Only the choice fields have choices; they start with the saved ones, or two empty ones.
        if (isSelect()) {
            mSelectLinear.setVisibility(View.VISIBLE);
            // actionStart always puts an ArrayList here, never null, so the cast holds; the null
            // check covers starts from anywhere else.
            List<String> typeList = (List<String>) intent.getSerializableExtra("typeList");
            if (typeList != null && typeList.size() > 0) {
                for (int i = 0; i < typeList.size(); i++) {
                    addOption(typeList.get(i));
                }
            } else {
                // Two blank rows match the minimum of two choices that confirm demands.
                addOption("");
                addOption("");
            }
        } else {
            mSelectLinear.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private boolean isSelect() {
        return "3".equals(type) || "4".equals(type);
    }

    /**
     * Adds a row for one choice, with a button that removes it.
     */
    private void addOption(String value) {
        // The parent is passed only so the row gets this layout's params; attachToRoot is false
        // because the row is added at the end of this method.
        final View optionView = LayoutInflater.from(this).inflate(R.layout.item_add_project_option, mOptionLinear, false);
        EditText optionEdit = optionView.findViewById(R.id.itemAddProject_option_edit);
        // Every row's EditText has the same id, and the framework restores saved text by id, so
        // after a restore all rows could show one row's text; turning saving off keeps the text
        // set here.
        optionEdit.setSaveEnabled(false);
        optionEdit.setText(value);
        TextView deleteText = optionView.findViewById(R.id.itemAddProject_delete_text);
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the row captured by this listener, not a stored index, so earlier
                // removals cannot make it remove the wrong row.
                mOptionLinear.removeView(optionView);
            }
        });
        mOptionLinear.addView(optionView);
    }

    @OnClick({R.id.addProject_optionAdd_text, R.id.addProject_sure_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addProject_optionAdd_text:
                addOption("");
                break;
            case R.id.addProject_sure_text:
                // Trimmed, so a name of only spaces counts as empty and is refused.
                String project = mProjectEdit.getText().toString().trim();
                if (TextUtils.isEmpty(project)) {
                    ToastUtil.showShort("请填写项目名称");
                    return;
                }
                // The choices filled in, in order; empty rows are left out.
                List<String> typeList = new ArrayList<>();
                if (isSelect()) {
                    // Rows are read by their current child index, so the order on screen is the
                    // order returned, with removed rows gone.
                    for (int i = 0; i < mOptionLinear.getChildCount(); i++) {
                        EditText optionEdit = mOptionLinear.getChildAt(i).findViewById(R.id.itemAddProject_option_edit);
                        String option = optionEdit.getText().toString().trim();
                        if (!TextUtils.isEmpty(option)) {
                            typeList.add(option);
                        }
                    }
                    // Counts only filled rows. Three rows with one blank give 2 and pass; two rows
                    // with one blank give 1 and are refused.
                    if (typeList.size() < 2) {
                        ToastUtil.showShort("请至少填写两个选项");
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("title", title);
                intent.putExtra("project", project);
                intent.putExtra("type", type);
                // The cast selects the Serializable overload of putExtra; an ArrayList satisfies
                // it.
                intent.putExtra("typeList", (Serializable) typeList);
                intent.putExtra("position", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Opens for a result with request code 2069. position is the row being edited, or -1 for a
     * new field.
     */
    public static void actionStart(Activity context, String title, String type, String project, List<String> typeList, int position) {
        Intent intent = new Intent(context, AddProjectActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("project", project);
        // Always a fresh ArrayList, so the extra is serializable and later changes to the caller's
        // list do not reach it. Null becomes an empty list, so initView falls back to two blank
        // rows.
        intent.putExtra("typeList", typeList == null ? new ArrayList<String>() : new ArrayList<>(typeList));
        intent.putExtra("position", position);
        // Needs an Activity because the result is delivered to its onActivityResult under code
        // 2069.
        context.startActivityForResult(intent, 2069);
    }
}
