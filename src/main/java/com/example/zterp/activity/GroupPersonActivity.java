/*
 * A two-level picker. departmentId decides which level setData asks for, and openDepartment
 * changes it and reloads, so one ListView shows either departments or one department's people. The
 * picks live in mSelectData across both levels, so picks made in one department stay while another
 * is open. toggle, indexOf, selectNames and showSelect keep that list, the tick marks and the
 * summary text in step. The result goes back through setResult to the fragment that started the
 * picker.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.GroupPersonModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks departments and people of the organisation: the departments first, a tap on one opens
 * its people. The check mark of a row picks the whole department or the person. The confirm
 * button hands back the picks under "mSelectData" and their names joined by ";" under
 * "selectValue".
 */
public class GroupPersonActivity extends BaseActivity {

    @BindView(R.id.groupPerson_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.groupPerson_title_text)
    TextView mTitleText;
    @BindView(R.id.groupPerson_select_text)
    TextView mSelectText;
    @BindView(R.id.groupPerson_list_view)
    ListView mListView;

    private MyxUtilsHttp xUtils;
    /**
     * One adapter serves both levels; each row reads its dataType to decide how it looks.
     */
    private TeachBaseAdapter<GroupPersonModel.DataBean.CommonListBean> personAdapter;
    private List<GroupPersonModel.DataBean.CommonListBean> mData = new ArrayList<>();
    /**
     * The picks, starting with the ones the caller passed.
     */
    private List<GroupPersonModel.DataBean.CommonListBean> mSelectData = new ArrayList<>();
    /**
     * The department shown, "" for the list of departments.
     */
    private String departmentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_person);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("选择部门或人员");
        mTopTitle.setRightLinearOneValue("确定");
        mTitleText.setText("全部部门");
        xUtils = MyxUtilsHttp.getInstance();
        List<GroupPersonModel.DataBean.CommonListBean> selectData =
                (List<GroupPersonModel.DataBean.CommonListBean>) getIntent().getSerializableExtra("mSelectData");
        if (selectData != null) {
            mSelectData.addAll(selectData);
        }
        // The summary is shown before any list loads, so earlier picks appear at once.
        showSelect();
        personAdapter = new TeachBaseAdapter<GroupPersonModel.DataBean.CommonListBean>(this, mData, R.layout.item_group_person) {
            @Override
            protected void bindData(ViewHolder holder, final GroupPersonModel.DataBean.CommonListBean item, int position) {
                // Only rows whose dataType is "department" count as departments: they show the
                // people count with 人 and the next marker. Every other row shows the phone.
                boolean department = "department".equals(item.getDataType());
                ImageView selectImage = holder.getImageView(R.id.itemGroupPerson_select_image);
                // The tick is chosen by indexOf, which compares dataType and selfId rather than
                // object identity. Picks that came through the intent are other instances than the
                // rows of a freshly loaded list, yet they still show ticked.
                selectImage.setImageResource(indexOf(item) >= 0 ? R.drawable.select_press : R.drawable.select_normal);
                // A new listener is set on each bind and captures this row's item, so a reused row
                // never toggles the item it showed before.
                selectImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(item);
                    }
                });
                holder.setText(R.id.itemGroupPerson_name_text, item.getName());
                holder.setText(R.id.itemGroupPerson_info_text, department ? item.getPeopleNum() + "人" : item.getPhone());
                holder.getView(R.id.itemGroupPerson_next_text).setVisibility(department ? View.VISIBLE : View.GONE);
            }
        };
        mListView.setAdapter(personAdapter);
    }

    private void setData() {
        Map<String, Object> params = new HashMap<>();
        // "" asks for the top level of departments; a department's selfId asks for its people.
        params.put("parentId", departmentId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getGroupPerson(), params, GroupPersonModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                GroupPersonModel model = (GroupPersonModel) object;
                // The reply's commonList replaces the rows of the level shown before.
                personAdapter.updateRes(model.getData().getCommonList());
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the list is emptied, so the previous level's rows don't stay under
                // the new heading.
                personAdapter.updateRes(new ArrayList<GroupPersonModel.DataBean.CommonListBean>());
                Toast.makeText(GroupPersonActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button goes through onBackPressed, so inside a department it returns to
                // the departments instead of closing.
                onBackPressed();
            }
        });
        mTopTitle.setRightLinearOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both forms of the picks go back: the list itself and the names joined by ";".
                // For example, picks "Sales" and "Design" give "Sales;Design".
                Intent intent = new Intent();
                intent.putExtra("selectValue", selectNames());
                intent.putExtra("mSelectData", (Serializable) mSelectData);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Back at the list of departments.
        mTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the top level a tap on the heading does nothing.
                if (!TextUtils.isEmpty(departmentId)) {
                    openDepartment("", "");
                }
            }
        });
        // A department opens its people; a person is picked or unpicked.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GroupPersonModel.DataBean.CommonListBean item = personAdapter.getData(position);
                // A tap on a department row opens it; only the tick image picks a whole
                // department.
                if ("department".equals(item.getDataType())) {
                    openDepartment(item.getSelfId(), item.getName());
                } else {
                    toggle(item);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Inside a department the back key returns to the departments.
        if (!TextUtils.isEmpty(departmentId)) {
            openDepartment("", "");
        } else {
            super.onBackPressed();
        }
    }

    private void openDepartment(String id, String name) {
        departmentId = id;
        // The heading shows one level, for example "全部部门 > Sales"; an empty id puts back the plain
        // top heading.
        mTitleText.setText(TextUtils.isEmpty(id) ? "全部部门" : "全部部门 > " + name);
        // The new level is loaded at once; the picks are kept.
        setData();
    }

    private void toggle(GroupPersonModel.DataBean.CommonListBean item) {
        // indexOf matches by dataType and selfId, so the stored entry is removed even when item is
        // a different object for the same person.
        int index = indexOf(item);
        if (index >= 0) {
            mSelectData.remove(index);
        } else {
            mSelectData.add(item);
        }
        // The summary text and the ticks are redrawn after every change so they match mSelectData.
        showSelect();
        personAdapter.refreshData();
    }

    /**
     * The place of the department or person among the picks, or -1.
     */
    private int indexOf(GroupPersonModel.DataBean.CommonListBean item) {
        // toggle adds an item only when indexOf finds none, so entries added here never duplicate.
        // For a list passed in by the caller, the first match wins.
        for (int i = 0; i < mSelectData.size(); i++) {
            GroupPersonModel.DataBean.CommonListBean select = mSelectData.get(i);
            // TextUtils.equals treats two nulls as equal, so entries with no id of the same type
            // match each other.
            if (TextUtils.equals(select.getDataType(), item.getDataType())
                    && TextUtils.equals(select.getSelfId(), item.getSelfId())) {
                return i;
            }
        }
        return -1;
    }

    private String selectNames() {
        List<String> names = new ArrayList<>();
        for (GroupPersonModel.DataBean.CommonListBean select : mSelectData) {
            names.add(select.getName());
        }
        // No picks join to "", which showSelect turns into the "nothing chosen" text.
        return TextUtils.join(";", names);
    }

    private void showSelect() {
        String names = selectNames();
        // With no picks the text says none is chosen and all are shown; otherwise it lists the
        // names after 已选：.
        mSelectText.setText(TextUtils.isEmpty(names) ? "未选择，显示全部" : "已选：" + names);
    }

    /**
     * Opened from a fragment, which gets the picks back with request code 3011. mSelectData are
     * the earlier picks, shown ticked; selectValue (the text the caller shows for them) and type
     * (what the pick is for, "rank" for the income ranking) don't change the picker.
     */
    public static void actionStartFragment(Activity activity, Fragment fragment, String selectValue,
                                           List<GroupPersonModel.DataBean.CommonListBean> mSelectData, String type) {
        // Only mSelectData goes into the intent. Request code 3011 is delivered to the fragment's
        // onActivityResult with the extras set by the confirm button.
        Intent intent = new Intent(activity, GroupPersonActivity.class);
        intent.putExtra("mSelectData", (Serializable) mSelectData);
        fragment.startActivityForResult(intent, 3011);
    }
}
