/*
 * Shows the company's contacts from the address-list service and, in the picking modes, returns
 * the chosen people to the calling activity. onCreate reads the extras and sets the title, loads
 * the list with an empty search, then wires the listeners; each search sends the typed text and
 * rebuilds the list. rememberList is the state that loading, tapping and confirming share: the
 * first answer seeds it from the names passed in, and every answer ticks people from it. Taps in
 * "people_copy" add or drop entries, and confirm joins it into the result, which backResult sets
 * before closing the screen.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.PeopleListAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.AddressListModel;
import com.example.zterp.model.PeopleListModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * The company's contacts, indexed by name, each with chat and phone buttons. The type says what
 * the list is for: "" browses the contacts; "section" picks one person; "people_approve" picks
 * the approver and "people_copy" the people to copy, the ones named in name shown ticked. A pick
 * goes back with request code 2004 under "type", "id", "name" and "phone"; several people to copy
 * go back with their ids and names joined by ";".
 */
public class PeopleListActivity extends BaseActivity {

    @BindView(R.id.peopleList_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.peopleList_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.peopleList_index_layout)
    IndexableLayout mIndexLayout;

    private MyxUtilsHttp xUtils;
    private PeopleListAdapter peopleAdapter;
    private List<PeopleListModel> mPeopleList = new ArrayList<>();
    /**
     * Never null after initView; both switches compare it with case strings, and a switch on a
     * null String would throw.
     */
    private String type;
    /**
     * Names of the people the caller had picked; they are ticked when the list first arrives.
     */
    private List<String> startNames = new ArrayList<>();
    /**
     * True until the first answer arrives, so only that answer seeds rememberList from startNames,
     * and a later search does not tick again a person the user unticked.
     */
    private boolean firstLoad = true;
    /**
     * The people ticked, kept across searches and matched by id.
     */
    private List<PeopleListModel> rememberList = new ArrayList<>();
    private String searchValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_list);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        // A missing extra falls back to "", which the switch below treats as the contacts mode, as
        // it does any unknown type.
        if (type == null) {
            type = "";
        }
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            // The earlier pick is split on ";", so "A;B" gives the two names "A" and "B"; people
            // are matched to them by name, not by id.
            startNames.addAll(Arrays.asList(name.split(";")));
        }
        switch (type) {
            case "section":
                mTopTitle.setTitleValue("选择人员");
                break;
            case "people_approve":
                mTopTitle.setTitleValue("选择审批人");
                break;
            case "people_copy":
                mTopTitle.setTitleValue("选择抄送人");
                mTopTitle.setRightLinearOneValue("确定");
                break;
            default:
                mTopTitle.setTitleValue("通讯录");
                break;
        }
        mTopTitle.setLineGone(View.GONE);
        xUtils = MyxUtilsHttp.getInstance();
        peopleAdapter = new PeopleListAdapter(this, type);
        mIndexLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexLayout.setAdapter(peopleAdapter);
        mIndexLayout.setOverlayStyle_Center();
        mIndexLayout.setCompareMode(0);
    }

    private void setData() {
        Map<String, Object> params = new HashMap<>();
        // The trimmed search text goes as userName; it is "" on the first load, as set in the
        // field.
        params.put("userName", searchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getAddressList(), params, AddressListModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object t) {
                AddressListModel model = (AddressListModel) t;
                // One appKey comes with the whole answer and is copied onto every person built
                // below.
                String appKey = model.getData().getAppKey();
                List<AddressListModel.DataBean.ListBean> list = model.getData().getList();
                // Each answer replaces the list; the ticks come back from rememberList.
                mPeopleList.clear();
                for (int i = 0; i < list.size(); i++) {
                    AddressListModel.DataBean.ListBean bean = list.get(i);
                    PeopleListModel people = new PeopleListModel();
                    people.setId(bean.getUserId());
                    people.setName(bean.getUserName());
                    people.setPhone(bean.getPhone());
                    people.setImgPath(bean.getImgPath());
                    people.setDepartmentName(bean.getDepartmentName());
                    people.setJMessageId(bean.getJMessageId());
                    people.setAppKey(appKey);
                    // The id check keeps one entry per id in rememberList; two different people
                    // who share a name in startNames are both ticked.
                    if (firstLoad && startNames.contains(bean.getUserName()) && indexOf(bean.getUserId()) < 0) {
                        rememberList.add(people);
                    }
                    // A person ticked earlier but missing from this answer stays in rememberList
                    // and is still handed back on confirm.
                    people.setSelect(indexOf(bean.getUserId()) >= 0);
                    mPeopleList.add(people);
                }
                firstLoad = false;
                peopleAdapter.setDatas(mPeopleList);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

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
                finish();
            }
        });
        // Only "people_copy" shows the confirm button: it hands back every ticked person.
        mTopTitle.setRightLinearOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                List<String> phones = new ArrayList<>();
                // The three lists are filled in one pass, so the nth id, name and phone belong to
                // the same person once joined, e.g. ids "7;3" pair with names in that same order.
                for (PeopleListModel people : rememberList) {
                    ids.add(people.getId());
                    names.add(people.getName());
                    phones.add(people.getPhone());
                }
                // With nothing ticked a toast is shown and the screen stays open.
                if (ids.isEmpty()) {
                    ToastUtil.showShort("请选择人员");
                    return;
                }
                backResult(TextUtils.join(";", ids), TextUtils.join(";", names), TextUtils.join(";", phones));
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the enter key on a hardware keyboard. Returning false lets the
                // editor go on with its own handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    searchValue = mSearchEdit.getText().toString().trim();
                    setData();
                }
                return false;
            }
        });
        peopleAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<PeopleListModel>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, PeopleListModel entity) {
                // In "section" and "people_approve" one tap ends the pick with that person; in the
                // contacts mode a tap does nothing here.
                switch (type) {
                    case "section":
                    case "people_approve":
                        backResult(entity.getId(), entity.getName(), entity.getPhone());
                        break;
                    case "people_copy":
                        // A tap ticks or unticks the person; the confirm button hands them back.
                        entity.setSelect(!entity.isSelect());
                        int index = indexOf(entity.getId());
                        // Both checks look at the list as well as the tick, so a repeat tap never
                        // adds the same id twice or removes a missing one.
                        if (entity.isSelect() && index < 0) {
                            rememberList.add(entity);
                        } else if (!entity.isSelect() && index >= 0) {
                            rememberList.remove(index);
                        }
                        // Redraws every row so the new tick state shows.
                        peopleAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The place of the person with that id in rememberList, or -1.
     */
    private int indexOf(String id) {
        // Linear search comparing ids with equals; the first match wins.
        for (int i = 0; i < rememberList.size(); i++) {
            if (rememberList.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private void backResult(String id, String name, String phone) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        // The extras reach the caller's onActivityResult only when it was started for a result,
        // which actionStart does for a non-empty type from an Activity.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * type "" opens the contacts; any other type picks people and answers the calling activity
     * with request code 2004. name is the earlier pick, shown ticked.
     */
    public static void actionStart(Context context, String type, String name) {
        Intent intent = new Intent(context, PeopleListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        // The contacts mode, or any context that is not an Activity, starts without a result, so
        // no pick can come back from it.
        if (!TextUtils.isEmpty(type) && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 2004);
        } else {
            context.startActivity(intent);
        }
    }
}
