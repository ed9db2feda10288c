/*
 * Shows one list that switches between three states held in departmentId and searchValue. Both
 * empty lists the departments, a department id lists that department's rows, and a search value
 * lists matching people. Every change of state sets these fields and the title line, then calls
 * setData, which posts both fields and replaces the adapter's rows with the reply; a failed load
 * empties the list. Rows are told apart by their dataType: "department" rows drill down, and any
 * other row opens a person's page.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.GroupPersonModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组织架构: the departments with their head counts; a tap on one shows its people, a tap on a
 * person opens the colleague's page. The search finds people by name or phone in every
 * department. The line above the list shows where the list is and leads back to the departments.
 */
public class GroupStructureActivity extends BaseActivity {

    @BindView(R.id.groupStructure_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.groupStructure_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.groupStructure_title_text)
    TextView mTitleText;
    @BindView(R.id.groupStructure_list_view)
    ListView mListView;

    private MyxUtilsHttp xUtils;
    private TeachBaseAdapter<GroupPersonModel.DataBean.CommonListBean> structureAdapter;
    /**
     * Backing list handed to structureAdapter; the rows of each reply go in through updateRes.
     */
    private List<GroupPersonModel.DataBean.CommonListBean> mData = new ArrayList<>();
    /**
     * The department shown, "" for the list of departments.
     */
    private String departmentId = "";
    /**
     * Trimmed text of the last search, "" when no search is active; a search also clears
     * departmentId, so the two are never both set.
     */
    private String searchValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_structure);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("组织架构");
        mTopTitle.setLineGone(View.GONE);
        mTitleText.setText("全部部门");
        xUtils = MyxUtilsHttp.getInstance();
        // Each row is either a department or a person, decided by dataType, and both share the
        // item_group_structure layout.
        structureAdapter = new TeachBaseAdapter<GroupPersonModel.DataBean.CommonListBean>(this, mData, R.layout.item_group_structure) {
            @Override
            protected void bindData(ViewHolder holder, GroupPersonModel.DataBean.CommonListBean item, int position) {
                // Any dataType other than "department", including null, is drawn as a person.
                boolean department = "department".equals(item.getDataType());
                ImageView headerImage = holder.getImageView(R.id.itemGroupStructure_header_image);
                if (department) {
                    CommonUtils.newInstance().setHeaderPicture(R.drawable.work_group, headerImage);
                    holder.setText(R.id.itemGroupStructure_info_text, item.getPeopleNum() + "人");
                } else {
                    CommonUtils.newInstance().setHeaderPicture(item.getImgPath(), headerImage);
                    holder.setText(R.id.itemGroupStructure_info_text, item.getDepartmentName() + "  " + item.getPhone());
                }
                holder.setText(R.id.itemGroupStructure_name_text, item.getName());
                // The arrow shows only on department rows, since only those drill down on a tap.
                holder.getView(R.id.itemGroupStructure_next_image).setVisibility(department ? View.VISIBLE : View.GONE);
            }
        };
        mListView.setAdapter(structureAdapter);
    }

    /**
     * Both fields are always sent. An empty parentId with a non-empty userName searches all
     * departments, and both empty fetch the department list.
     */
    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", departmentId);
        params.put("userName", searchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getGroupPerson(), params, GroupPersonModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                GroupPersonModel model = (GroupPersonModel) object;
                // Replaces the rows rather than appending, since each state shows one full list
                // with no paging.
                structureAdapter.updateRes(model.getData().getCommonList());
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // A failed load clears the list, so rows from the previous state don't stay under
                // the new title.
                structureAdapter.updateRes(new ArrayList<GroupPersonModel.DataBean.CommonListBean>());
                Toast.makeText(GroupStructureActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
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
                onBackPressed();
            }
        });
        mTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepartments();
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id an Enter key press delivers, so a hardware Enter
                // searches like the keyboard's search key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    searchValue = mSearchEdit.getText().toString().trim();
                    // An empty search goes back to the department list and clears the box.
                    if (TextUtils.isEmpty(searchValue)) {
                        showDepartments();
                    } else {
                        // A search covers all departments, so the department is cleared before the
                        // request.
                        departmentId = "";
                        mTitleText.setText("全部部门 > 搜索“" + searchValue + "”");
                        setData();
                    }
                }
                // Returning false lets the editor also run its default handling of the action.
                return false;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter, which holds the rows of the last reply.
                GroupPersonModel.DataBean.CommonListBean item = structureAdapter.getData(position);
                if ("department".equals(item.getDataType())) {
                    departmentId = item.getSelfId();
                    // searchValue is reset so that the department's rows are fetched without a
                    // name filter.
                    searchValue = "";
                    mTitleText.setText("全部部门 > " + item.getName());
                    setData();
                } else {
                    // Person rows carry the person's id in selfId, the same field that holds the
                    // department id on department rows.
                    PeopleDetailActivity.actionStart(GroupStructureActivity.this, item.getSelfId());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Inside a department or a search the back key returns to the departments.
        if (!TextUtils.isEmpty(departmentId) || !TextUtils.isEmpty(searchValue)) {
            showDepartments();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Resets both state fields and the search box, then reloads. It is used by the title line, an
     * empty search and the back key.
     */
    private void showDepartments() {
        departmentId = "";
        searchValue = "";
        mSearchEdit.setText("");
        mTitleText.setText("全部部门");
        setData();
    }

    /**
     * Starts the screen with no extras, so it always opens on the department list.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, GroupStructureActivity.class);
        context.startActivity(intent);
    }
}
