/*
 * Shows a paged list of talent records from the server and lets the user act on them. The "type"
 * launch extra picks the mode: the plain list with filters and ordering, the report, resignation
 * and rebate-change application modes, or a "post_add" branch that assigns people to a post.
 * setData reloads page one with the mode's parameters and the current filters, and the load-more
 * listener appends later pages; after each load mData is reset to the adapter's list. Row buttons
 * and the bottom batch button gather talent ids and names, confirm in a dialog, then post to the
 * apply, recall, add-to-post or change-money endpoints. A call-state listener registered before
 * dialling raises a flag when the call ends, and onResume then opens a visit record for the person
 * called.
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.FiltrateAdapter;
import com.example.zterp.adapter.MyPersonAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CommonCityModel;
import com.example.zterp.model.DialogPostModel;
import com.example.zterp.model.FiltrateModel;
import com.example.zterp.model.MyPersonModel;
import com.example.zterp.model.NormalModel;
import com.example.zterp.model.SelectSkillModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的人才列表
 */

public class MyPersonActivity extends BaseActivity {

    @BindView(R.id.myPerson_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.myPerson_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.myPerson_manager_text)
    TextView mManagerText;
    @BindView(R.id.myPerson_filtrate_linear)
    LinearLayout mFiltrateLinear;
    @BindView(R.id.myPerson_order_text)
    TextView mOrderText;
    @BindView(R.id.myPerson_order_linear)
    LinearLayout mOrderLinear;
    @BindView(R.id.myPerson_operation_linear)
    LinearLayout mOperationLinear;
    @BindView(R.id.myPerson_select_text)
    TextView selectText;
    @BindView(R.id.myPerson_change_text)
    TextView mChangeText;
    @BindView(R.id.myPerson_bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.myPerson_list_view)
    ListView mListView;
    @BindView(R.id.myPerson_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.myPerson_select_linear)
    LinearLayout mSelectLinear;
    @BindView(R.id.myPerson_select_image)
    ImageView selectImage;

    /**
     * Header view that shows the hint text. It is inflated once in initView, added to the list by
     * getHintInfo only in the mode with no type and only when the hint content is not empty, and
     * removed by the close image.
     */
    private View mHeaderInflate;
    private TextView mHintText;
    private ImageView mCloseImage;

    /**
     * Shared HTTP helper. Every server call in this screen goes through it, and its callbacks
     * update the list and the dialogs.
     */
    private MyxUtilsHttp xUtils;
    /**
     * Progress dialog shown while an application or a rebate change is posted. It is dismissed on
     * both success and error.
     */
    private CustomProgressDialog mProgressDialog;

    /**
     * Rows currently shown. After every load the field is replaced by the adapter's list, so
     * selection flags written here are the ones the adapter draws.
     */
    private List<MyPersonModel.DataBean.ListBean> mData = new ArrayList<>();
    private MyPersonAdapter myPersonAdapter;
    private FiltrateAdapter mFiltrateAdapter;
    /**
     * One-based number of the last page requested. setData resets it to 1. Load-more raises it
     * before it asks for a page and lowers it again on error or when it passes total.
     */
    private int page = 1;
    /**
     * Taken from each list response and compared with page in load-more, so it is used as the
     * number of pages, not the number of rows.
     */
    private int total;
    /**
     * Post name and id from the launch intent. addPerson receives them when a post dialog result
     * arrives outside rebate-change mode.
     */
    private String post, postId;
    /**
     * Search text sent as keyValue. It stays null until the first search and is then kept for
     * every reload and later page.
     */
    private String searchValue;
    /**
     * Age range from the filter dialog's edit row. Both start as empty strings and are replaced
     * each time the filter is confirmed.
     */
    private String startAge = "";
    private String endAge = "";
    /**
     * First selected option of the job_categoryList filter group. It becomes "" when none is
     * selected and stays null before the filter is first confirmed.
     */
    private String workStatus;
    /**
     * First selected option of the post_typeList filter group. It follows the same empty and null
     * rules as workStatus.
     */
    private String sex;
    /**
     * Mode string from the launch intent. It drives the title, the request parameters, the row
     * buttons and the batch action.
     */
    private String type;
    /**
     * Batch selection kept for rebate-change mode: each string is a ";"-prefixed join built by the
     * bottom button. These are read back when the post dialog returns with no single item.
     */
    private String moneyNames;
    private String moneyTalentIds;
    private String moneyScoreIds;
    private String moneyTalentPostIds;
    /**
     * Set to true in onResume for the three application modes. Each loaded row gets this value
     * through setShowChange.
     */
    private boolean isChange = false;
    /**
     * Filter groups shown in the bottom dialog. These are the shared groups from MyApplication
     * plus two rows added in initView. The entry at index 3 receives the chosen skill names.
     */
    private List<FiltrateModel.DataBean> personFiltrateData = new ArrayList<>();
    /**
     * Order options from the dictionary request. orderList holds their display names in the same
     * order, so one picker position indexes both lists.
     */
    private List<CommonCityModel.DataBean> orderDictList = new ArrayList<>();
    private List<String> orderList = new ArrayList<>();
    /**
     * Picker position of the current order. orderInfo is the value of that option and is sent with
     * each plain-mode request.
     */
    private int orderIndex = 0;
    private String orderInfo;
    /**
     * Skills chosen in the skill picker. The list is replaced from the result intent, and delete
     * clicks in the filter dialog remove entries by position.
     */
    private List<SelectSkillModel> selectSkill = new ArrayList<>();
    /**
     * Ids from selectSkill joined with ";". For example, ids "3" and "7" give "3;7", and no skills
     * give "". The value is sent as workTypeIds.
     */
    private String workType = "";

    /**
     * personTalentId and personPhone are set by a phone click, and onResume later uses
     * personTalentId. personName and personId hold the chosen person or people for adding to a
     * post.
     */
    private String personTalentId, personPhone, personName, personId;

    /**
     * Previous call state seen by the listener. It starts at IDLE, so the IDLE report sent when
     * the listener registers does not count as a hang-up.
     */
    private int lastCallState = TelephonyManager.CALL_STATE_IDLE;
    private TelephonyManager mTelephonyManager;
    /**
     * Set by the listener when the state returns to IDLE from a non-idle state. onResume reads it
     * once and clears it.
     */
    private boolean isPhoneCancel = false;
    private MyPhoneStateListener myPhoneStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_person);
        // Views are bound before initView because initView reads them. setListener runs after
        // initView because it uses mCloseImage and the adapter that initView creates.
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String tile;
        // Runs on every resume. The mode sets the title; the three application modes also set
        // isChange, hide the operation bar and label the batch button, and the default mode shows
        // the add icon and hides the manager text.
        switch (type) {
            case "apply_report":
                tile = "申请求职者报到";
                isChange = true;
                mOperationLinear.setVisibility(View.GONE);
                mChangeText.setText("申请求职者报到");
                break;
            case "apply_off":
                tile = "申请求职者离职";
                isChange = true;
                mOperationLinear.setVisibility(View.GONE);
                mChangeText.setText("申请求职者离职");
                break;
            case "apply_change_money":
                tile = "申请修改返费（奖励）信息";
                isChange = true;
                mOperationLinear.setVisibility(View.GONE);
                mChangeText.setText("申请修改返费");
                break;
            default:
                tile = "我的人才";
                mTopTitle.setRightImageOneValue(R.drawable.person_more);
                mManagerText.setVisibility(View.GONE);
                break;
        }
        mTopTitle.setTitleValue(tile);
        // Reloads page one on each resume, including after returning from a detail screen. In that
        // case mIsDetail keeps the refresh spinner from showing.
        setData();
        // A finished call to a listed person leads here after the dialler closes and opens a new
        // visit record for that talent. The flag is cleared first, so it opens only once per call.
        if (isPhoneCancel) {
            isPhoneCancel = false;
            AddVisitNewActivity.actionStart(MyPersonActivity.this, personTalentId, "0", "");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the call listener so that telephony callbacks stop reaching this activity
        // after it is gone.
        if (mTelephonyManager != null && myPhoneStateListener != null) {
            mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            myPhoneStateListener = null;
        }
        super.onDestroy();
    }

    /**
     * Set when a row opens another screen, so that the reload on return runs without the spinner.
     * The next setData clears it.
     */
    private boolean mIsDetail = false;

    /**
     * Both paths end with the same request: a return from a detail screen skips the spinner and
     * clears the flag, and any other reload shows it.
     */
    private void setData() {
        if (!mIsDetail) {
            mSwipeRefresh.setRefreshing(true);
        } else {
            mIsDetail = false;
        }
        page = 1;
        String url;
        Map<String, Object> map = new HashMap<>();
        // Page one is always requested here, whatever page load-more reached.
        map.put("page", 1);
        map.put("keyValue", searchValue);

        // Report and resignation modes use the person list with changeFlag "baodao" or "lizhi" and
        // fromFlag "myApply". Rebate-change mode uses its own endpoint with only page and
        // keyValue. Every other type, including post_add, sends fromFlag "my" with the current
        // filters and order.
        switch (type) {
            case "apply_report":
                url = HttpUrl.getInstance().getMyPerson();
                map.put("changeFlag", "baodao");
                map.put("fromFlag", "myApply");
                break;
            case "apply_off":
                url = HttpUrl.getInstance().getMyPerson();
                map.put("changeFlag", "lizhi");
                map.put("fromFlag", "myApply");
                break;
            case "apply_change_money":
                url = HttpUrl.getInstance().getChangeMoneyList();
                break;
            default:
                url = HttpUrl.getInstance().getMyPerson();
                map.put("fromFlag", "my");
                map.put("workStatus", workStatus);
                map.put("sex", sex);
                map.put("startAge", startAge);
                map.put("endAge", endAge);
                map.put("orderInfo", orderInfo);
                map.put("workTypeIds", workType);
                break;
        }

        xUtils.requestPostHttp(url, map, MyPersonModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                // The local list declared next shadows the field. The field is set explicitly
                // after updateRes.
                total = ((MyPersonModel) object).getData().getTotal();
                List<MyPersonModel.DataBean.ListBean> mData = ((MyPersonModel) object).getData().getList();
                // Each row is marked with the mode's isChange before the adapter takes it.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setShowChange(isChange);
                }
                // updateRes replaces the rows. Reading them back through getAllData keeps mData
                // and the adapter on the same list for selection and batch actions.
                myPersonAdapter.updateRes(mData);
                MyPersonActivity.this.mData = myPersonAdapter.getAllData();
                // A reload resets the batch UI: the bottom bar hides, the count shows zero and the
                // select-all image is cleared.
                bottomLinear.setVisibility(View.GONE);
                selectText.setText("已选中（0人）");
                selectImage.setSelected(false);
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On error the old rows stay. Only the spinner is stopped.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String result) {
                // The spinner is also stopped in this callback.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void initView() {
        // Reads the launch extras, which actionStart sets. type must be read before onResume and
        // setData switch on it.
        post = getIntent().getStringExtra("post");
        postId = getIntent().getStringExtra("postId");
        type = getIntent().getStringExtra("type");

        xUtils = MyxUtilsHttp.getInstance();
        mProgressDialog = new CustomProgressDialog(this);

        bottomLinear.setVisibility(View.GONE);

        // Copies the shared filter groups into a new list, so the two local rows added below do
        // not enter MyApplication's list. The group objects themselves are shared, and their
        // selection flags persist between dialog openings.
        for (int i = 0; i < MyApplication.postFiltrateData.size(); i++) {
            personFiltrateData.add(MyApplication.postFiltrateData.get(i));
        }

        // Age row of type "edit". On confirm, its two edit contents become startAge and endAge.
        FiltrateModel.DataBean bean = new FiltrateModel.DataBean();
        bean.setEdit(true);
        bean.setHeadName("年龄");
        bean.setType("edit");
        personFiltrateData.add(bean);
        // Skill row of type "select". Clicking it opens the skill picker, and it shows the names
        // of the chosen skills.
        FiltrateModel.DataBean dataBean = new FiltrateModel.DataBean();
        dataBean.setSelect(true);
        dataBean.setHeadName("技能标签");
        dataBean.setType("select");
        personFiltrateData.add(dataBean);

        // Inflated with no parent because it is not attached here. getHintInfo adds it as a list
        // header when needed.
        mHeaderInflate = LayoutInflater.from(this).inflate(R.layout.header_person_hint_info, null);
        mHintText = mHeaderInflate.findViewById(R.id.headerPerson_hint_text);
        mCloseImage = mHeaderInflate.findViewById(R.id.headerPerson_close_image);

        // The adapter receives the mode string, and its row callbacks are wired in setListener.
        myPersonAdapter = new MyPersonAdapter(this, mData, R.layout.item_my_person, type);
        mListView.setAdapter(myPersonAdapter);

        mSwipeRefresh.setItemCount(30);

        // Both requests run in the background alongside the first setData from onResume. The order
        // picker does nothing until the order list arrives.
        getOrderData();
        getHintInfo();
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopTitle.setRightImageOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add icon opens AddPersonActivity with empty arguments. The icon is set only
                // in the default mode.
                AddPersonActivity.actionStart(MyPersonActivity.this, "", null, "");
            }
        });
        mCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the hint header. It is added again only when getHintInfo runs, which
                // happens in initView.
                mListView.removeHeaderView(mHeaderInflate);
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses setData, so the search text, filters and order stay in
                // force.
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the check. For example, with page 1 and total 3 it asks
                // for page 2. With total 1, page becomes 2, the else branch lowers it back to 1
                // and shows the load hint.
                page++;
                String url;
                if (page <= total) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("page", page);
                    map.put("keyValue", searchValue);
                    // These parameter sets match setData's, except that the page number here is
                    // the current one.
                    switch (type) {
                        case "apply_report":
                            url = HttpUrl.getInstance().getMyPerson();
                            map.put("changeFlag", "baodao");
                            map.put("fromFlag", "myApply");
                            break;
                        case "apply_off":
                            url = HttpUrl.getInstance().getMyPerson();
                            map.put("changeFlag", "lizhi");
                            map.put("fromFlag", "myApply");
                            break;
                        case "apply_change_money":
                            url = HttpUrl.getInstance().getChangeMoneyList();
                            break;
                        default:
                            url = HttpUrl.getInstance().getMyPerson();
                            map.put("workStatus", workStatus);
                            map.put("fromFlag", "my");
                            map.put("sex", sex);
                            map.put("startAge", startAge);
                            map.put("endAge", endAge);
                            map.put("orderInfo", orderInfo);
                            map.put("workTypeIds", workType);
                            break;
                    }
                    xUtils.requestPostHttp(url, map, MyPersonModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object object) {
                            // total is refreshed from every page response, in case the server's
                            // count changes between pages.
                            total = ((MyPersonModel) object).getData().getTotal();
                            List<MyPersonModel.DataBean.ListBean> list = ((MyPersonModel) object).getData().getList();
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setShowChange(isChange);
                            }
                            // addRes appends the new rows, and mData is reread so that its indexes
                            // cover the added rows.
                            myPersonAdapter.addRes(list);
                            mData = myPersonAdapter.getAllData();
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            mSwipeRefresh.setLoading(false);
                            // On error, page is lowered, so the next load-more asks for the same
                            // page again.
                            page--;
                        }

                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    page--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                }
            }
        });
        myPersonAdapter.setViewClickListener(new MyPersonAdapter.OnViewClickListener() {
            @Override
            public void selectClickListener(int position) {
                // Toggles the clicked row's selection in mData, redraws, then recounts. The count
                // and select-all image are updated in disposeAllSelect.
                mData.get(position).setSelect(!mData.get(position).isSelect());
                myPersonAdapter.notifyDataSetChanged();
                disposeAllSelect();
            }

            @Override
            public void recommendClickListener(int position) {
                // The row's work status chooses the action. "求职中" opens the post suggestion
                // screen. The three pending statuses ask to recall the person through personBack.
                // "在职中" and "费用到期" start a resignation application. Any other status does nothing.
                mIsDetail = true;
                MyPersonModel.DataBean.ListBean listBean = (MyPersonModel.DataBean.ListBean) myPersonAdapter.getItem(position);
                // The talent id is turned into a string by concatenation, and the dialog callbacks
                // below capture it.
                String talentId = listBean.getTalentId() + "";
                String name = listBean.getName();
                switch (listBean.getWork_status()) {
                    case "求职中":
                        NoopsychePostActivity.actionStart(MyPersonActivity.this, listBean);
                        break;
                    case "待面试":
                    case "待体检":
                    case "待入职":
                        MyShowDialog.chooseDialog(MyPersonActivity.this, "是否将人才" + name + "召回?", new MyShowDialog.SureAndCancelInterface() {
                            @Override
                            public void returnSure(AlertDialog alertDialog) {
                                alertDialog.dismiss();
                                personBack(talentId);
                            }

                            @Override
                            public void returnCancel(AlertDialog alertDialog) {
                                alertDialog.dismiss();
                            }
                        });
                        break;
                    case "在职中":
                    case "费用到期":
                        // A single-person resignation application is built as one-element id and
                        // name lists, the same shape the batch button uses.
                        List<String> talentIds = new ArrayList<>();
                        talentIds.add(talentId);
                        List<String> list = new ArrayList<>();
                        list.add(name);
                        getApplyHandle(talentIds, list, "change_project_status", "lizhi", "离职");
                        break;
                }
            }

            @Override
            public void changeClickListener(int position) {
                // Each application mode acts on this one row: report and resignation confirm and
                // post an application, and rebate-change opens the post dialog with this row as
                // its item. Other modes do nothing here.
                MyPersonModel.DataBean.ListBean listBean = (MyPersonModel.DataBean.ListBean) myPersonAdapter.getItem(position);
                List<String> list = new ArrayList<>();
                String talentId = listBean.getTalentId();
                list.add(talentId);
                List<String> list1 = new ArrayList<>();
                list1.add(listBean.getName());
                switch (type) {
                    case "apply_report":
                        getApplyHandle(list, list1, "change_project_status", "baodao", "报到");
                        break;
                    case "apply_off":
                        getApplyHandle(list, list1, "change_project_status", "lizhi", "离职");
                        break;
                    case "apply_change_money":
                        // The row is passed along, and onActivityResult receives it back as "item"
                        // when the dialog returns to this screen.
                        DialogPostActivity.actionStart(MyPersonActivity.this, listBean, "单个");
                        break;
                }
            }

            @Override
            public void phoneClickListener(int position) {
                // Any earlier listener is removed before a new one is made, so at most one is
                // registered at a time.
                mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                // 开始监听
                //参数说明：PhoneStateListener，监听器对象，LISTEN_CALL_STATE：电话状态，表示需要监听什么事件
                if (myPhoneStateListener != null) {
                    mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
                }
                myPhoneStateListener = new MyPhoneStateListener();
                // The listener is registered before dialling so it sees the whole call, from
                // OFFHOOK back to IDLE. It is removed in itemClickListener, before a new one is
                // registered, and on destroy.
                mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                // The phone and talent id are stored before dialling. onResume uses the talent id
                // when the call ends.
                MyPersonModel.DataBean.ListBean listBean = (MyPersonModel.DataBean.ListBean) myPersonAdapter.getItem(position);
                personPhone = listBean.getPhone();
                personTalentId = listBean.getTalentId();
                CommonUtils.newInstance().playPhone(personPhone);
            }

            @Override
            public void itemClickListener(int position) {
                // A row click ends call tracking first, so that opening a detail screen after a
                // call does not also open a visit record.
                mIsDetail = true;
                if (mTelephonyManager != null && myPhoneStateListener != null) {
                    mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
                    myPhoneStateListener = null;
                }
                // In post_add mode the row's name and id are stored, and the post dialog opens
                // with no item. When it returns, addPerson uses these values. Every other mode
                // opens the resume detail with the row id and the mode.
                String id = "" + ((MyPersonModel.DataBean.ListBean) myPersonAdapter.getItem(position)).getId();
                if ("post_add".equals(type)) {
                    personName = (((MyPersonModel.DataBean.ListBean) myPersonAdapter.getItem(position)).getName());
                    personId = "" + ((MyPersonModel.DataBean.ListBean) myPersonAdapter.getItem(position)).getId();
                    DialogPostActivity.actionStart(MyPersonActivity.this, null, "单个");
                } else {
                    ResumeDetailActivity.actionStart(MyPersonActivity.this, id, "", type);
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Events that carry a KeyEvent, and the search action, trigger a search. Returning
                // false leaves the editor's default handling in place.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only an unspecified or search action runs the search. For example, a Done
                    // action with no key event fails the outer test, and a key event that comes
                    // with a Done action fails this one.
                    if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // The search text is stored so that later reloads and pages keep sending
                        // it as keyValue.
                        searchValue = mSearchEdit.getText().toString();
                        setData();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Posts a recall for one talent id. When the response code is "0", the list is reloaded so
     * that the row's new status shows.
     */
    private void personBack(String talentIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("talentIds", talentIds);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getPersonBack(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String data) {
                // Every response, successful or not, is passed to CommonUtils.disposeJson before
                // its code is checked.
                CommonUtils.newInstance().disposeJson(data);
                if ("0".equals(code)) {
                    setData();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    @OnClick({R.id.myPerson_manager_text, R.id.myPerson_filtrate_linear, R.id.myPerson_order_linear, R.id.myPerson_select_image, R.id.myPerson_change_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myPerson_manager_text:
                // The manager text toggles each row's show flag and the bottom batch bar.
                changeState();
                break;
            case R.id.myPerson_order_linear:
                // The picker shows orderList and marks orderIndex. The handler does nothing until
                // the order dictionary has loaded, and a valid pick stores the value, updates the
                // label and reloads.
                CommonUtils.newInstance().conditionSelect(this, orderList, orderIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        if (orderDictList.size() != 0) {
                            orderIndex = position;
                            orderInfo = orderDictList.get(position).getValue();
                            mOrderText.setText(orderList.get(position));
                            setData();
                        }
                    }
                });
                break;
            case R.id.myPerson_select_image:
                setIsAllSelect();
                break;
            case R.id.myPerson_change_text:
                // Each selected row adds ";" plus its value to each string. For example, rows A(id
                // 1) and B(id 2) give names ";A;B" and ids ";1;2". Only the default branch strips
                // the leading ";" with substring(1).
                String names = "";
                String ids = "";
                String talentIds = "";
                String scoreIds = "";
                String talentPostIds = "";
                List<String> talentIdList = new ArrayList<>();
                List<String> nameList = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        names += ";" + mData.get(i).getName();
                        nameList.add(mData.get(i).getName());
                        ids += ";" + mData.get(i).getId();

                        talentIds += ";" + mData.get(i).getTalentId();
                        talentIdList.add(mData.get(i).getTalentId());
                        scoreIds += ";" + mData.get(i).getScoreId();
                        talentPostIds += ";" + mData.get(i).getTalentPostId();
                    }
                }
                // Every selected row adds at least one ";" to names, so names is empty only when
                // no row is selected.
                if (!TextUtils.isEmpty(names)) {
                    switch (type) {
                        // In post_add mode the ";"-prefixed names and ids are stored, and the post
                        // dialog opens in batch form. addPersonToPost then sends personId as
                        // talentIds.
                        case "post_add":
                            personName = names;
                            personId = ids;
                            DialogPostActivity.actionStart(MyPersonActivity.this, null, "批量");
                            break;
                        case "apply_report":
                            // Report and resignation modes pass the collected lists, and
                            // getApplyHandle joins the names for its prompt.
                            getApplyHandle(talentIdList, nameList, "change_project_status", "baodao", "报到");
                            break;
                        case "apply_off":
                            getApplyHandle(talentIdList, nameList, "change_project_status", "lizhi", "离职");
                            break;
                        case "apply_change_money":
                            // Rebate-change mode keeps the joined strings in fields, because the
                            // post dialog returns with no item in batch form and onActivityResult
                            // reads these fields instead.
                            moneyNames = names;
                            moneyTalentIds = talentIds;
                            moneyScoreIds = scoreIds;
                            moneyTalentPostIds = talentPostIds;
                            DialogPostActivity.actionStart(MyPersonActivity.this, null, "批量");
                            break;
                        default:
                            PostSelectActivity.actionStart(MyPersonActivity.this, names.substring(1), ids.substring(1), "我的人才", null);
                            break;
                    }
                } else {
                    ToastUtil.showShort("请先选择数据");
                }
                break;
            case R.id.myPerson_filtrate_linear:
                // Opens the bottom filter dialog with a height argument of 500.
                MyShowDialog.getVariableDialogFromBottom(MyPersonActivity.this, R.layout.filtrate_job_layout, 500, new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, Dialog dialog) {
                        ImageView closeImage = view.findViewById(R.id.filtrate_close_image);
                        closeImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        ListView mListView = view.findViewById(R.id.filtrate_list_show);
                        // A new adapter is built over the same personFiltrateData each time the
                        // dialog opens, so earlier choices show again.
                        mFiltrateAdapter = new FiltrateAdapter(MyPersonActivity.this, personFiltrateData, R.layout.item_filtrate_one);
                        mListView.setAdapter(mFiltrateAdapter);
                        mFiltrateAdapter.setViewClickListener(new FiltrateAdapter.OnViewClickListener() {
                            @Override
                            public void selectClickListener() {
                                // Opens the skill picker with the current skill list, and the
                                // chosen list comes back through onActivityResult.
                                if (selectSkill != null) {
                                    SkillLabelActivity.actionStart(MyPersonActivity.this, selectSkill, 99, "");
                                }
                            }

                            @Override
                            public void selectIntermediaryClickListener() {

                            }

                            @Override
                            public void deleteClickListener(int position) {
                                // Removes a skill from selectSkill by its position in the list.
                                // workType is rebuilt from selectSkill when the filter is
                                // confirmed.
                                selectSkill.remove(position);
                            }

                            @Override
                            public void deleteIntermediaryClickListener(int position) {

                            }
                        });
                        TextView textSure = view.findViewById(R.id.filtrate_text_sure);
                        textSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                //处理选中的标签
                                List<FiltrateModel.DataBean> list = mFiltrateAdapter.getAllData();

                                List<String> workList = new ArrayList<>();
                                List<String> sexList = new ArrayList<>();
                                List<String> postList = new ArrayList<>();
                                List<String> educationList = new ArrayList<>();
                                List<String> ageList = new ArrayList<>();

                                for (int i = 0; i < list.size(); i++) {
                                    switch (list.get(i).getType()) {
                                        case "job_categoryList":
                                            List<FiltrateModel.DataBean.ListBean> list1 = list.get(i).getList();
                                            for (int j = 0; j < list1.size(); j++) {
                                                if (list1.get(j).isSelect()) {
                                                    workList.add(list1.get(j).getDictName());
                                                }
                                            }
                                            break;
                                        // Options chosen in the post_typeList group are collected
                                        // as sexList, and the first one is sent as sex.
                                        case "post_typeList":
                                            List<FiltrateModel.DataBean.ListBean> list2 = list.get(i).getList();
                                            for (int j = 0; j < list2.size(); j++) {
                                                if (list2.get(j).isSelect()) {
                                                    sexList.add(list2.get(j).getDictName());
                                                }
                                            }
                                            break;
                                        // The post_classesList and educationList selections are
                                        // only written to the log below. The request carries
                                        // workStatus, sex, the ages and workType.
                                        case "post_classesList":
                                            List<FiltrateModel.DataBean.ListBean> list3 = list.get(i).getList();
                                            for (int j = 0; j < list3.size(); j++) {
                                                if (list3.get(j).isSelect()) {
                                                    postList.add(list3.get(j).getDictName());
                                                }
                                            }
                                            break;
                                        case "educationList":
                                            List<FiltrateModel.DataBean.ListBean> list4 = list.get(i).getList();
                                            for (int j = 0; j < list4.size(); j++) {
                                                if (list4.get(j).isSelect()) {
                                                    educationList.add(list4.get(j).getDictName());
                                                }
                                            }
                                            break;
                                        // The edit row adds its start and end contents, so ageList
                                        // holds a start-end pair.
                                        case "edit":
                                            ageList.add(list.get(i).getEditStartContent());
                                            ageList.add(list.get(i).getEditEndContent());
                                            break;
                                        case "select":
                                            break;
                                    }
                                }
                                // workType is rebuilt from scratch on each confirm, so skills
                                // removed in the dialog drop out of the next request.
                                workType = "";
                                for (int i = 0; i < selectSkill.size(); i++) {
                                    if (i == 0) {
                                        workType = selectSkill.get(i).getId();
                                    } else {
                                        workType = workType + ";" + selectSkill.get(i).getId();
                                    }
                                }
                                LogUtil.getInstance().w("选择之后的数据=" + new Gson().toJson(workList) + "\n" + new Gson().toJson(sexList) + "\n"
                                        + new Gson().toJson(postList) + "\n" + new Gson().toJson(educationList) + "\n" + new Gson().toJson(ageList) + "\n"
                                        + new Gson().toJson(((FiltrateModel.DataBean) mFiltrateAdapter.getItem(3)).getSelectList()) + "---" + workType);
                                // Only the first selected option is kept. With two statuses
                                // selected, only the first is sent. With none selected, an empty
                                // string is sent.
                                if (workList.size() != 0) {
                                    workStatus = workList.get(0);
                                } else {
                                    workStatus = "";
                                }
                                if (sexList.size() != 0) {
                                    sex = sexList.get(0);
                                } else {
                                    sex = "";
                                }
                                // The age row added in initView supplies these first two entries.
                                startAge = ageList.get(0);
                                endAge = ageList.get(1);
                                // The dialog is already dismissed at the top of this handler. The
                                // reload applies all the new filter values at once.
                                setData();
                            }
                        });
                    }
                });
                break;
        }
    }

    //申请操作（报到、离职等）
    private void getApplyHandle(List<String> talentIds, List<String> names, String flag, String post_flag, String string) {
        // Builds the prompt by adding each name with a full-width "；" and then cutting the last
        // character. For example, [A, B] gives "是否申请 A；B". An empty list just loses the trailing
        // space.
        String str = "是否申请 ";
        for (int i = 0; i < names.size(); i++) {
            str += names.get(i) + "；";
        }
        str = str.substring(0, str.length() - 1);
        MyShowDialog.chooseDialog(MyPersonActivity.this, str + " 进行" + string, new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog alertDialog) {
                alertDialog.dismiss();
                mProgressDialog.show();
                Map<String, Object> map = new HashMap<>();
                // talentIds is sent as a list; post_flag carries "baodao" or "lizhi" from the
                // caller. The list is not reloaded after this post.
                map.put("flag", flag);
                map.put("talentIds", talentIds);
                map.put("post_flag", post_flag);
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getApplyHandle(), map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String data) {
                        CommonUtils.newInstance().disposeJson(data);
                        if ("0".equals(code)) {
                        }
                        // The progress dialog is dismissed on every response, after disposeJson
                        // has handled the data.
                        mProgressDialog.dismissDialog();
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        mProgressDialog.dismissDialog();
                    }
                });
            }

            @Override
            public void returnCancel(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * A one-person form of the application post. The id is wrapped in a list, the confirmation
     * text is taken from the caller, and the list reloads when the code is "0".
     */
    private void applyPersonChange(String str, final String talentId, final String state) {
        MyShowDialog.chooseDialog(MyPersonActivity.this, str, new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog alertDialog) {
                alertDialog.dismiss();

                List<String> list = new ArrayList<>();
                list.add(talentId);
                Map<String, Object> map = new HashMap<>();
                map.put("flag", "change_project_status");
                map.put("talentIds", list);
                map.put("post_flag", state);
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getApplyHandle(), map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String data) {
                        CommonUtils.newInstance().disposeJson(data);
                        if ("0".equals(code)) {
                            setData();
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });
            }

            @Override
            public void returnCancel(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
    }

    //处理全选或者没有选择的状态
    private void disposeAllSelect() {
        // Counts the selected rows and checks whether every row is selected. For example, 3 rows
        // with 2 selected give "已选中（2人）" and leave select-all cleared. An empty list counts as all
        // selected with 0 people.
        int numSelect = 0;
        boolean isAllSelect = true;
        for (int j = 0; j < mData.size(); j++) {
            if (!mData.get(j).isSelect()) {
                isAllSelect = false;
            } else {
                numSelect++;
            }
        }
        selectText.setText("已选中（" + numSelect + "人）");
        if (isAllSelect) {
            selectImage.setSelected(true);
        } else {
            selectImage.setSelected(false);
        }
    }

    //全选
    private void setIsAllSelect() {
        // Every row is set to the opposite of the image's current state, and then the image is
        // flipped. A cleared image therefore selects all rows, and a set image clears them all.
        for (int j = 0; j < mData.size(); j++) {
            mData.get(j).setSelect(!selectImage.isSelected());
        }
        myPersonAdapter.notifyDataSetChanged();
        selectImage.setSelected(!selectImage.isSelected());
        // The count shows either every row or none, matching the state just applied.
        if (selectImage.isSelected()) {
            selectText.setText("已选中（" + mData.size() + "人）");
        } else {
            selectText.setText("已选中（0人）");
        }
    }

    //状态选择与否
    private void changeState() {
        // Flips each row's show flag separately, so all rows stay in step only while they started
        // in step. A reload brings in fresh rows with the server's flags.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setShow(!mData.get(i).isShow());
        }
        myPersonAdapter.notifyDataSetChanged();
        // The bottom bar follows the first row's flag. With no rows, the bar is left as it was.
        if (mData.size() > 0) {
            if (mData.get(0).isShow()) {
                bottomLinear.setVisibility(View.VISIBLE);
            } else {
                bottomLinear.setVisibility(View.GONE);
            }
        }
    }

    private void addPerson(final String customerPost, final String postId, String string, final DialogPostModel model) {
        // Shows the person or people, the post, and the rebate text built in onActivityResult.
        // Only after confirmation is addPersonToPost called.
        MyShowDialog.chooseDialog(this, "您确定将" + personName + "添加到\n" + customerPost + string, new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog alertDialog) {
                alertDialog.dismiss();
                addPersonToPost(customerPost, postId, model);
            }

            @Override
            public void returnCancel(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
    }

    private void addPersonToPost(String customerPost, String postId, DialogPostModel model) {
        Map<String, Object> map = new HashMap<>();
        // personId holds one row id for a row click, or a ";"-prefixed id list for the batch
        // button. The rebate fields are copied from the post dialog's model.
        map.put("talentIds", personId);
        map.put("postId", postId);
        map.put("customerPost", customerPost);
        map.put("moneyFlag", model.getMoneyType());
        map.put("moneyPrice", model.getMoneySalaryUnit());
        map.put("moneyPriceNum", model.getMoneySalaryValue());
        map.put("moneyType", model.getMoneyBackUnit());
        map.put("moneyTypeNum", model.getMoneyBackValue());
        map.put("moneyNumber", model.getMoneyCount());
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getPersonToPost(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String data) {
                CommonUtils.newInstance().disposeJson(data);
                // When the code is "0", this screen returns RESULT_OK to its caller and closes.
                if ("0".equals(code)) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. The request code picks the branch, and other codes
        // are ignored.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // Result 2009 only reloads the list.
                case 2009:
                    setData();
                    break;
                case 2005:
                    String selectContent = data.getStringExtra("selectContent");
                    // The chosen skills replace selectSkill. Their names are shown on filter row 3
                    // and redrawn through the filter dialog's adapter.
                    selectSkill = (List<SelectSkillModel>) data.getSerializableExtra("selectSkill");
                    List<String> skillList = new ArrayList<>();
                    for (int i = 0; i < selectSkill.size(); i++) {
                        skillList.add(selectSkill.get(i).getName());
                    }
                    personFiltrateData.get(3).setSelectList(skillList);
                    mFiltrateAdapter.notifyDataSetChanged();
                    break;
                case 2019:
                    // Result 2019 carries the post dialog's model. A non-null item means a single
                    // row. Without an item, the batch values stored by the bottom button are used.
                    DialogPostModel model = (DialogPostModel) data.getSerializableExtra("model");
                    MyPersonModel.DataBean.ListBean item = (MyPersonModel.DataBean.ListBean) data.getSerializableExtra("item");
                    String names;
                    String talentIds;
                    String scoreIds;
                    String talentPostIds;
                    if (item != null) {
                        names = item.getName();
                        talentIds = item.getTalentId();
                        scoreIds = item.getScoreId();
                        talentPostIds = item.getTalentPostId();
                    } else {
                        names = moneyNames;
                        talentIds = moneyTalentIds;
                        scoreIds = moneyScoreIds;
                        talentPostIds = moneyTalentPostIds;
                    }
                    String str;
                    // A money type of "无" gives the text "无". Any other type lists the salary, the
                    // rebate and the number of payments, each on its own line.
                    if (!"无".equals(model.getMoneyType())) {
                        str = "\n工资标准：" + model.getSalaryValue() + "，\n返费(奖励)标准：" + model.getMoneyValue() + "，\n发放次数：" + model.getMoneyCount();
                    } else {
                        str = "无";
                    }
                    // Payee name, bank card and bank are added only when a payee name was entered.
                    if (!TextUtils.isEmpty(model.getMakeCollectionsNameValue())) {
                        str += "，\n收款人姓名：" + model.getMakeCollectionsNameValue() + "，\n收款人银行卡号：" +
                                model.getMakeCollectionsAccountValue() + "，\n开户银行：" + model.getBlankNameValue();
                    }
                    // Rebate-change mode sends the change. Every other mode adds the person or
                    // people to the post given in the launch intent.
                    switch (type) {
                        case "apply_change_money":
                            changeMoney(names, talentIds, scoreIds, talentPostIds, str, model);
                            break;
                        default:
                            addPerson(post, postId, str, model);
                            break;
                    }
                    break;
            }
        }
    }

    private void changeMoney(String names, String talentIds, String scoreIds, String talentPostIds, String str, final DialogPostModel model) {
        MyShowDialog.chooseDialog(MyPersonActivity.this, "您确定将" + names + "的返费信息修改为：" + str, new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog alertDialog) {
                alertDialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                // Sends the ids as ";"-joined strings, together with the current user name from
                // MyApplication and the rebate and payee fields from the model. The list is not
                // reloaded after this post.
                params.put("fromFlag", "change_money_info");
                params.put("talentIds", talentIds);
                params.put("scoreIds", scoreIds);
                params.put("talentPostIds", talentPostIds);
                params.put("userName", MyApplication.userName);
                params.put("moneyFlag", model.getMoneyType());
                params.put("moneyPrice", model.getMoneySalaryUnit());
                params.put("moneyPriceNum", model.getMoneySalaryValue());
                params.put("moneyType", model.getMoneyBackUnit());
                params.put("moneyTypeNum", model.getMoneyBackValue());
                params.put("moneyNumber", model.getMoneyCount());
                params.put("skName", model.getMakeCollectionsNameValue());
                params.put("skBankCard", model.getMakeCollectionsAccountValue());
                params.put("skBankName", model.getBlankNameValue());
                mProgressDialog.show();
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getChangeMoney(), params, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String data) {
                        // The progress dialog is dismissed before the response data is handled,
                        // and also on error.
                        mProgressDialog.dismissDialog();
                        CommonUtils.newInstance().disposeJson(data);
                        if ("0".equals(code)) {
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        mProgressDialog.dismissDialog();
                    }
                });
            }

            @Override
            public void returnCancel(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
    }

    private void getOrderData() {
        Map<String, Object> map = new HashMap<>();
        map.put("dictType", "talentOrder");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommonCity(), map, CommonCityModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                // The dictionary list is replaced, and its names are added to orderList in the
                // same order, so a picker position selects the matching value.
                orderDictList = ((CommonCityModel) object).getData();
                if (orderDictList.size() != 0) {
                    for (int i = 0; i < orderDictList.size(); i++) {
                        orderList.add(orderDictList.get(i).getDictName());
                    }
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    //获取提示信息
    private void getHintInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyName", "addTalentHead");
        xUtils.requestPostHttp(HttpUrl.getInstance().getInfoByKey(), map, NormalModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                // The hint text is set in every mode. The header is added only when there is no
                // type and the content is not empty.
                String content = ((NormalModel) object).getData().getContent();
                mHintText.setText(content);
                if (TextUtils.isEmpty(type)) {
                    if (!TextUtils.isEmpty(content)) {
                        mListView.addHeaderView(mHeaderInflate);
                    }
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Starts this screen with its mode and target post. FLAG_ACTIVITY_NEW_TASK lets the call come
     * from a context that is not an activity.
     */
    public static void actionStart(Context context, String type, String post, String postId) {
        Intent intent = new Intent(context, MyPersonActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("post", post);
        intent.putExtra("postId", postId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //获取通话状态
    class MyPhoneStateListener extends PhoneStateListener {
        /**
         * 拨打电话时也会先进入空闲状态，
         * 只有前一状态不是空闲、当前状态为空闲时才判定为挂断。
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Example: dialling reports OFFHOOK, which sets lastCallState. The hang-up then
            // reports IDLE while lastCallState is OFFHOOK, which sets isPhoneCancel. An IDLE
            // report that follows another IDLE changes nothing.
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://电话挂断状态
                    LogUtil.getInstance().e("挂断");
                    if (lastCallState != TelephonyManager.CALL_STATE_IDLE) {
                        isPhoneCancel = true;
                    }
                    lastCallState = TelephonyManager.CALL_STATE_IDLE;
                    break;
                // An incoming ring is recorded as well, so a ring that ends in IDLE while the
                // listener is registered also sets the flag.
                case TelephonyManager.CALL_STATE_RINGING://电话响铃的状态
                    LogUtil.getInstance().e("响铃:" + incomingNumber);
                    lastCallState = TelephonyManager.CALL_STATE_RINGING;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://电话接听状态
                    LogUtil.getInstance().e("接听");
                    lastCallState = TelephonyManager.CALL_STATE_OFFHOOK;
                    break;
            }
        }
    }
}
