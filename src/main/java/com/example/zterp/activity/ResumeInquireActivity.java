/*
 * Lists talent resumes from the server in two modes chosen by the "isChange" extra: plain resume
 * search with filters, or a list of people whose owner the user can apply to change to themselves.
 * Each onResume reloads page one through setData, which reads the shared query fields
 * (searchValue, workStatus, sex, workType); pull-to-refresh and the search box also call it, while
 * load-more appends further pages. The filter dialog, the skill-label screen result and the
 * per-row adapter callbacks only update those fields or the selection flags on mData, then trigger
 * a reload. Adding a resume to "my talents" follows one of three dialog flows chosen by the row's
 * owner name, and owner-change applications go through setApplyHandle.
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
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
import com.example.zterp.adapter.ResumeInquireAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.FiltrateModel;
import com.example.zterp.model.ResumeInquireModel;
import com.example.zterp.model.SelectSkillModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumeInquireActivity extends BaseActivity {
    @BindView(R.id.resumeInquire_top_title) TopTitleView mTopTitle;
    @BindView(R.id.resumeInquire_swipe_refresh) SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.resumeInquire_filtrate_image) ImageView mFiltrateImage;
    @BindView(R.id.resumeInquire_list_view) ListView mListView;
    @BindView(R.id.resumeInquire_search_edit) EditText mSearchEdit;
    @BindView(R.id.resumeInquire_manager_text) TextView changeText;
    @BindView(R.id.resumeInquire_bottom_linear) LinearLayout bottomLinear;
    @BindView(R.id.resumeInquire_select_image) ImageView selectImage;
    @BindView(R.id.resumeInquire_select_text) TextView selectText;
    /**
     * Mode switch read once from the intent: true shows the owner-change list and hides the filter
     * icon, false shows plain resume search and hides the manage text.
     */
    private boolean isChange;
    /**
     * Set when a row opens the detail screen so the reload in the next onResume skips the refresh
     * spinner; setData clears it again.
     */
    private boolean mIsDetail = false;//是否跳转到详情界面
    /**
     * Passed to ResumeDetailActivity as the third argument; set in onResume to the same text as
     * the title.
     */
    private String mFromListType;//下级页面的标题
    private ResumeInquireAdapter resumeInquireAdapter;
    private MyxUtilsHttp xUtils;
    private CustomProgressDialog mProgressDialog;
    private FiltrateAdapter mFiltrateAdapter;
    /**
     * Filter sections shown in the bottom dialog; shared by every opening of that dialog, so
     * earlier choices stay in place the next time it opens.
     */
    private List<FiltrateModel.DataBean> personFiltrateData = new ArrayList<>();//筛选的数据
    private String sex;//性别
    private String workStatus;//工作状态
    /**
     * Skill ids joined with ";" when the filter is confirmed, and sent as workTypeIds; empty
     * string means no skill filter.
     */
    private String workType = "";//工种ID(多个数据用分号隔开)
    private String searchValue;//搜索的内容
    /**
     * Skills returned from the skill-label screen; rows deleted in the filter dialog are removed
     * from here, and workType is rebuilt from it on confirm.
     */
    private List<SelectSkillModel> selectSkill = new ArrayList<>();  //技能标签的数据
    /**
     * Points at the adapter's own list after each load, so selection and edit-state loops change
     * the same objects the adapter draws.
     */
    private List<ResumeInquireModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Taken from the first-page response and used as the upper bound for the page number in
     * load-more.
     */
    private int total;
    /**
     * Last page requested; reset to 1 by setData and moved up or back by load-more.
     */
    private int page = 1;//页数
    private String type;//人才的类型
    /**
     * Search text handed in by the caller; applied once in onResume and then cleared so later
     * resumes keep what the user typed.
     */
    private String searchValueIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_inquire);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    //初始化界面
    private void initView() {
        // Both extras read here are written by actionStart; a missing extra gives false, and type
        // and searchValueIntent stay null.
        isChange = getIntent().getBooleanExtra("isChange", false);//false：简历查询   true：我的人才选择变更的人员
        xUtils = MyxUtilsHttp.getInstance();
        mProgressDialog = new CustomProgressDialog(this);
        bottomLinear.setVisibility(View.GONE);
        type = getIntent().getStringExtra("type");
        searchValueIntent = getIntent().getStringExtra("searchValue");
        resumeInquireAdapter = new ResumeInquireAdapter(this, mData, R.layout.item_resume_inquire);
        mListView.setAdapter(resumeInquireAdapter);

        mSwipeRefresh.setItemCount(30);
        // Copies the entries into a new list so appending the skill-label entry below leaves
        // MyApplication.postFiltrateData's size unchanged; the DataBean objects themselves are the
        // same instances, so selection flags set in the dialog show up on both lists.
        for (int i = 0; i < MyApplication.postFiltrateData.size(); i++) {
            personFiltrateData.add(MyApplication.postFiltrateData.get(i));
        }
        // Appended last with type "select"; the confirm handler skips this type because skill
        // choices are read from selectSkill instead.
        FiltrateModel.DataBean dataBean = new FiltrateModel.DataBean();
        dataBean.setSelect(true);
        dataBean.setHeadName("技能标签");
        dataBean.setType("select");
        personFiltrateData.add(dataBean);
    }

    @Override
    protected void onResume() {
        // Runs on first show and after every return from another screen, so the list is always
        // reloaded from page one here.
        super.onResume();
        // 从其他页面返回时加载数据
        if (isChange) {
            mFromListType = "所属人变更为本人";
            mTopTitle.setTitleValue("所属人变更为本人");
            mFiltrateImage.setVisibility(View.GONE);
            // The intent's search text is used only when the caller passed type "talentBelong" in
            // owner-change mode; in plain search mode it is ignored.
            if ("talentBelong".equals(type) && searchValueIntent != null) {
                mSearchEdit.setText(searchValueIntent);
                searchValue = searchValueIntent;
                searchValueIntent = null;
            }
        } else {
            mFromListType = "简历查询";
            mTopTitle.setTitleValue("简历查询");
            changeText.setVisibility(View.GONE);
        }
        setData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return is handled; for request code 2005 the returned skill list
        // replaces selectSkill and its names are shown in the filter entry at index 2.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 2005:
                    data.getStringExtra("selectContent");
                    selectSkill = (List<SelectSkillModel>) data.getSerializableExtra("selectSkill");
                    List<String> content = new ArrayList<>();
                    for (int i = 0; i < selectSkill.size(); i++) {
                        content.add(selectSkill.get(i).getName());
                    }
                    personFiltrateData.get(2).setSelectList(content);
                    // mFiltrateAdapter is assigned only when the filter dialog is opened, so this
                    // refresh depends on that dialog having been opened first.
                    mFiltrateAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * Loads page one with the current query fields and replaces the adapter's data; called from
     * onResume, pull-to-refresh, search, filter confirm and after a successful add.
     */
    private void setData() {
        // The spinner is shown for every load except the first one after returning from the detail
        // screen, which consumes the flag instead.
        if (!mIsDetail) {
            mSwipeRefresh.setRefreshing(true);
        } else {
            mIsDetail = false;
        }
        page = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("keyValue", searchValue);
        // Owner-change mode sends fixed flags and no filters; plain search sends the filter
        // fields, which may be null before the filter dialog is first confirmed.
        if (isChange) {
            params.put("fromFlag", "");
            params.put("changeFlag", "user");
        } else {
            params.put("workStatus", workStatus);
            params.put("sex", sex);
            params.put("workTypeIds", workType);
        }
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeInquire(), params, ResumeInquireModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object result) {
                ResumeInquireModel resumeInquireModel = (ResumeInquireModel) result;
                total = resumeInquireModel.getData().getTotal();
                List<ResumeInquireModel.DataBean.ListBean> moreList = resumeInquireModel.getData().getList();
                for (int i = 0; i < moreList.size(); i++) {
                    // Each row is told the current mode so the adapter can show or hide its
                    // owner-change control.
                    moreList.get(i).setShowChange(isChange);
                }

                // updateRes replaces the rows rather than appending, then mData is re-pointed at
                // the adapter's list so later selection loops act on the new rows.
                resumeInquireAdapter.updateRes(moreList);
                mData = resumeInquireAdapter.getAllData();
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
                // A fresh list ends edit mode in the UI: the bottom bar is hidden, the counter
                // reads zero and the select-all image is cleared.
                bottomLinear.setVisibility(View.GONE);
                selectText.setText("已选中（" + 0 + "人）");
                selectImage.setSelected(false);
            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                // On failure the list keeps its old rows; only the spinner is stopped.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(org.xutils.common.Callback.CancelledException cancelledException) {

            }
        });
    }

    private void setListener() {
        // 返回
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 刷新
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        // 加载更多
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the check so the request asks for the next one; for
                // example with total 3 and page 3, page becomes 4, fails the check and is stepped
                // back to 3 with the "no more" toast.
                page++;
                if (page <= total) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("page", page);
                    // Sends the same query fields as setData so appended pages match the first
                    // page's filter and search.
                    params.put("keyValue", searchValue);
                    if (isChange) {
                        params.put("fromFlag", "");
                        params.put("changeFlag", "user");
                    } else {
                        params.put("workStatus", workStatus);
                        params.put("sex", sex);
                        params.put("workTypeIds", workType);
                    }
                    xUtils.requestPostHttp(HttpUrl.getInstance().getResumeInquire(), params, ResumeInquireModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {
                        }

                        @Override
                        public void getDataList(Object result) {
                            ResumeInquireModel resumeInquireModel = (ResumeInquireModel) result;
                            List<ResumeInquireModel.DataBean.ListBean> moreList = resumeInquireModel.getData().getList();
                            for (int i = 0; i < moreList.size(); i++) {
                                moreList.get(i).setShowChange(isChange);
                            }
                            // addRes appends to the existing rows instead of replacing them, and
                            // mData is re-pointed as in setData.
                            resumeInquireAdapter.addRes(moreList);
                            mData = resumeInquireAdapter.getAllData();
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable throwable, boolean b) {
                            mSwipeRefresh.setLoading(false);
                            // Stepping back on failure lets the next load-more ask for the same
                            // page again instead of skipping it.
                            page--;
                        }

                        @Override
                        public void getCancelled(org.xutils.common.Callback.CancelledException cancelledException) {

                        }
                    });
                } else {
                    page--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                }
            }
        });
        // 搜索框
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs when a key event comes with the action or the keyboard sends the search
                // action, and only for unspecified or search actions. Returning false leaves the
                // editor's default handling in place.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // The search text is stored in searchValue, so later reloads from refresh,
                        // filters or onResume keep using it until the user searches again.
                        searchValue = mSearchEdit.getText().toString();
                        setData();
                    }
                }
                return false;
            }
        });
        resumeInquireAdapter.setViewClickListener(new ResumeInquireAdapter.OnViewClickListener() {
            @Override
            public void selectClickListener(int position) {
                // Toggles the tapped row's own flag, redraws, then recounts so the counter and
                // select-all image match the list.
                mData.get(position).setSelect(!mData.get(position).isSelect());
                resumeInquireAdapter.notifyDataSetChanged();
                disposeAllSelect();
            }

            @Override
            public void changeClickListener(int position) {
                //变更所属人
                ResumeInquireModel.DataBean.ListBean listBean = (ResumeInquireModel.DataBean.ListBean) resumeInquireAdapter.getItem(position);
                List<String> name = new ArrayList<>();
                name.add(listBean.getName());
                List<String> idList = new ArrayList<>();
                idList.add(listBean.getTalentId());
                setApplyHandle(idList, name);
            }

            @Override
            public void addClickListener(int position) {
                // The owner name decides the flow: exactly "失联" asks for a phone number first, any
                // name containing "长期" asks for a reason, and everything else gets a plain confirm
                // dialog; the exact match is tested first.
                String name = ((ResumeInquireModel.DataBean.ListBean) resumeInquireAdapter.getItem(position)).getName();
                String id = ((ResumeInquireModel.DataBean.ListBean) resumeInquireAdapter.getItem(position)).getId() + "";
                String wtUserName = ((ResumeInquireModel.DataBean.ListBean) resumeInquireAdapter.getItem(position)).getBelongUserName();
                if ("失联".equals(wtUserName)) {
                    //先填补手机号再添加
                    addResumeToPersonOut(name, id);
                } else if (wtUserName.contains("长期")) {
                    //填写原因后添加
                    addResumeToPersonLong(id);
                } else {
                    //直接添加
                    addResumeToPersonNormal(name, id);
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the next onResume reload as a return from the detail screen so it runs
                // without the spinner.
                mIsDetail = true;
                String resId = ((ResumeInquireModel.DataBean.ListBean) resumeInquireAdapter.getItem(position)).getId() + "";
                String wtUserName = ((ResumeInquireModel.DataBean.ListBean) resumeInquireAdapter.getItem(position)).getBelongUserName();
                String status;
                // Rows owned by either of these two names open the detail screen with status
                // "invalid"; all others pass an empty status.
                if ("同行中介".equals(wtUserName) || "众腾黑名单".equals(wtUserName)) {
                    status = "invalid";
                } else {
                    status = "";
                }
                ResumeDetailActivity.actionStart(ResumeInquireActivity.this, resId, status, mFromListType);
            }
        });
    }

    //填写理由后加入我的人才
    private void addResumeToPersonLong(final String id) {
        // Dialog that requires a reason before posting the resume with fromFlag "longTime"; an
        // empty reason keeps the dialog open and only shows a toast.
        MyShowDialog.getCustomDialog(ResumeInquireActivity.this, 0, 0, R.layout.dialog_reason_edit, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's EditText bring up the soft
                // keyboard.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                final EditText contentEdit = view.findViewById(R.id.dialogReasonEdit_content_edit);
                TextView cancelText = view.findViewById(R.id.dialogReasonEdit_cancel_text);
                TextView sureText = view.findViewById(R.id.dialogReasonEdit_sure_text);
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                sureText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = contentEdit.getText().toString().trim();
                        if (!TextUtils.isEmpty(content)) {
                            dialog.dismiss();
                            Map<String, Object> params = new HashMap<>();
                            params.put("talentIds", id);
                            params.put("fromFlag", "longTime");
                            params.put("opReason", content);

                            xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeToPerson(), params, new MyxUtilsHttp.NormalNoInterface() {
                                @Override
                                public void getSuccess(String status, String result) {
                                    // The response is handed to disposeJson whatever the status;
                                    // the list is reloaded only when status is "0".
                                    CommonUtils.newInstance().disposeJson(result);
                                    if (status.equals("0")) {
                                        setData();
                                    }
                                }

                                @Override
                                public void getError(Throwable throwable, boolean b) {

                                }
                            });
                        } else {
                            ToastUtil.showShort("请输入拉出理由");
                        }
                    }
                });
            }
        });
    }

    //加入我的人才
    private void addResumeToPersonNormal(String name, final String id) {
        // Confirm dialog naming the person; on confirm only talentIds is posted, and a "0" status
        // reloads the list.
        MyShowDialog.chooseDialog(ResumeInquireActivity.this, "您确定将" + name + "添加到\n我的人才吗？", new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog dialog) {
                dialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("talentIds", id);
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeToPerson(), params, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String status, String result) {
                        CommonUtils.newInstance().disposeJson(result);
                        if ("0".equals(status)) {
                            setData();
                        }
                    }

                    @Override
                    public void getError(Throwable throwable, boolean b) {

                    }
                });
            }

            @Override
            public void returnCancel(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    //先补充手机号再加入我的人才
    private void addResumeToPersonOut(String name, final String id) {
        // Two requests in sequence: the entered phone is first checked with checkFlag "checkAll",
        // and only a "0" status closes the dialog and posts the resume together with that phone.
        MyShowDialog.getCustomDialog(ResumeInquireActivity.this, 0, 0, R.layout.dialog_perfect_phone, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                final EditText phoneEdit = view.findViewById(R.id.perfectPhone_phone_edit);
                final TextView hintText = view.findViewById(R.id.perfectPhone_hint_text);
                TextView cancelText = view.findViewById(R.id.perfectPhone_cancel_text);
                TextView sureText = view.findViewById(R.id.perfectPhone_sure_text);
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                sureText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String phone = phoneEdit.getText().toString().trim();
                        // An empty phone shows an inline hint and sends nothing; the dialog stays
                        // open.
                        if (TextUtils.isEmpty(phone)) {
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText("手机号不能为空");
                        } else {
                            Map<String, Object> params = new HashMap<>();
                            params.put("phone", phone);
                            params.put("checkFlag", "checkAll");
                            xUtils.normalPostHttpNo(HttpUrl.getInstance().getCheckPhone(), params, new MyxUtilsHttp.NormalNoInterface() {
                                @Override
                                public void getSuccess(String status, String result) {
                                    if ("0".equals(status)) {
                                        dialog.dismiss();
                                        // This inner map shadows the check request's map and
                                        // carries both the talent id and the verified phone.
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("talentIds", id);
                                        params.put("phone", phone);
                                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeToPerson(), params, new MyxUtilsHttp.NormalNoInterface() {
                                            @Override
                                            public void getSuccess(String status, String result) {
                                                CommonUtils.newInstance().disposeJson(result);
                                                if ("0".equals(status)) {
                                                    setData();
                                                }
                                            }

                                            @Override
                                            public void getError(Throwable throwable, boolean b) {

                                            }
                                        });
                                    } else {
                                        // On a failed check the server's "msg" text, if present
                                        // and not empty, replaces the hint and the phone field is
                                        // cleared so the user can enter another; unparsable JSON
                                        // only prints the stack trace and the dialog stays open.
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            if (jsonObject.has("msg")) {
                                                String msg = jsonObject.getString("msg");
                                                if(!TextUtils.isEmpty(msg)){
                                                    phoneEdit.setText("");
                                                    hintText.setVisibility(View.VISIBLE);
                                                    hintText.setText(msg);
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }

                                @Override
                                public void getError(Throwable throwable, boolean b) {

                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @OnClick({R.id.resumeInquire_filtrate_image,R.id.resumeInquire_manager_text,R.id.resumeInquire_select_linear,R.id.resumeInquire_apply_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Collects the talent ids and names of every selected row in list order; with nothing
            // selected it shows a toast and returns before any dialog.
            case R.id.resumeInquire_apply_text:
                List<String> idList = new ArrayList<>();
                List<String> nameList = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        idList.add(mData.get(i).getTalentId());
                        nameList.add(mData.get(i).getName());
                    }
                }
                if (idList.size() == 0) {
                    ToastUtil.showShort("请选择要申请的数据");
                    return;
                }
                setApplyHandle(idList, nameList);
                break;
            case R.id.resumeInquire_manager_text:
                changeState();
                break;
            case R.id.resumeInquire_select_linear:
                setIsAllSelect();
                break;
            case R.id.resumeInquire_filtrate_image:
                // Builds the filter bottom sheet, passing 500 to the dialog helper; a new
                // FiltrateAdapter is created each time over the shared personFiltrateData list.
                MyShowDialog.getVariableDialogFromBottom(ResumeInquireActivity.this, R.layout.filtrate_job_layout, 500, new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, final Dialog dialog) {
                        ImageView closeImage = view.findViewById(R.id.filtrate_close_image);
                        closeImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        ListView mListView = view.findViewById(R.id.filtrate_list_show);
                        mFiltrateAdapter = new FiltrateAdapter(ResumeInquireActivity.this, personFiltrateData, R.layout.item_filtrate_one);
                        mListView.setAdapter(mFiltrateAdapter);

                        mFiltrateAdapter.setViewClickListener(new FiltrateAdapter.OnViewClickListener() {
                            @Override
                            public void deleteClickListener(int position) {
                                // Removes the skill at the adapter's position from selectSkill;
                                // workType is only rebuilt from this list when the filter is
                                // confirmed.
                                selectSkill.remove(position);

                            }

                            @Override
                            public void deleteIntermediaryClickListener(int position) {

                            }

                            @Override
                            public void selectClickListener() {
                                if (selectSkill != null) {
                                    // Hands the current skill list to the skill-label screen,
                                    // whose result is read back in onActivityResult.
                                    SkillLabelActivity.actionStart(ResumeInquireActivity.this, selectSkill, 99, "");
                                }
                            }

                            @Override
                            public void selectIntermediaryClickListener() {

                            }
                        });
                        TextView textSure = view.findViewById(R.id.filtrate_text_sure);
                        textSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Walks every filter section by its type and gathers the dictName
                                // of each selected option; the "edit" type contributes its start
                                // and end text.
                                List allData = mFiltrateAdapter.getAllData();
                                //工作状态
                                List<String> jobCategory = new ArrayList<>();
                                //性别
                                List<String> postType = new ArrayList<>();
                                List<String> postClass = new ArrayList<>();
                                //学历
                                List<String> education = new ArrayList<>();
                                List<String> edit = new ArrayList<>();
                                for (int i = 0; i < allData.size(); i++) {
                                    switch (((FiltrateModel.DataBean) allData.get(i)).getType()) {
                                        case "select":
                                            break;
                                        case "job_categoryList":
                                            List<FiltrateModel.DataBean.ListBean> jobCategoryList = ((FiltrateModel.DataBean) allData.get(i)).getList();
                                            for (int j = 0; j < jobCategoryList.size(); j++) {
                                                if (jobCategoryList.get(j).isSelect()) {
                                                    jobCategory.add(jobCategoryList.get(j).getDictName());
                                                }
                                            }
                                            break;
                                        case "post_typeList":
                                            List<FiltrateModel.DataBean.ListBean> postTypeList = ((FiltrateModel.DataBean) allData.get(i)).getList();
                                            for (int j = 0; j < postTypeList.size(); j++) {
                                                if (postTypeList.get(j).isSelect()) {
                                                    postType.add(postTypeList.get(j).getDictName());
                                                }
                                            }
                                            break;
                                        case "post_classesList":
                                            List<FiltrateModel.DataBean.ListBean> postClassList = ((FiltrateModel.DataBean) allData.get(i)).getList();
                                            for (int j = 0; j < postClassList.size(); j++) {
                                                if (postClassList.get(j).isSelect()) {
                                                    postClass.add(postClassList.get(j).getDictName());
                                                }
                                            }
                                            break;
                                        case "educationList":
                                            List<FiltrateModel.DataBean.ListBean> educationList = ((FiltrateModel.DataBean) allData.get(i)).getList();
                                            for (int j = 0; j < educationList.size(); j++) {
                                                if (educationList.get(j).isSelect()) {
                                                    education.add(educationList.get(j).getDictName());
                                                }
                                            }
                                            break;
                                        case "edit":
                                            edit.add(((FiltrateModel.DataBean) allData.get(i)).getEditStartContent());
                                            edit.add(((FiltrateModel.DataBean) allData.get(i)).getEditEndContent());
                                            break;
                                    }
                                }
                                // Rebuilds workType from scratch: skill ids "3", "7" and "9"
                                // become "3;7;9", and an empty selectSkill leaves it as "".
                                workType = "";
                                for (int i = 0; i < selectSkill.size(); i++) {
                                    if (i == 0) {
                                        workType = selectSkill.get(i).getId();
                                    } else {
                                        workType = workType + ";" + selectSkill.get(i).getId();
                                    }
                                }
                                LogUtil.getInstance().w("选择之后的数据=" + new Gson().toJson(jobCategory) + "\n" +
                                        new Gson().toJson(postType) + "\n" +
                                        new Gson().toJson(postClass) + "\n" +
                                        new Gson().toJson(education) + "\n" +
                                        new Gson().toJson(edit) + "\n" +
                                        new Gson().toJson(((FiltrateModel.DataBean) mFiltrateAdapter.getItem(2)).getSelectList()) +
                                        "---" + workType);
                                // Only the first selected job category becomes workStatus and only
                                // the first selected post type becomes sex; the other collected
                                // lists appear only in the log line above.
                                if (jobCategory.size() != 0) {
                                    workStatus = jobCategory.get(0);
                                } else {
                                    workStatus = "";
                                }
                                if (postType.size() != 0) {
                                    sex = postType.get(0);
                                } else {
                                    sex = "";
                                }
                                // Reloads page one so the new filters take effect immediately.
                                setData();

                            }
                        });
                    }
                });
                break;
        }
    }

    //申请所属人
    private void setApplyHandle(List<String> idList, List<String> name) {
        String showMessage = "是否申请 ";
        // Each name is followed by "；", and the substring removes the last character; for names A
        // and B the text becomes "是否申请 A；B 所属人变更为本人".
        for (int i = 0; i < name.size(); i++) {
            showMessage = showMessage + name.get(i) + "；";
        }
        showMessage = showMessage.substring(0, showMessage.length() - 1) + " 所属人变更为本人";
        final List<String> finalIdList = idList;
        MyShowDialog.chooseDialog(this, showMessage, new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog dialog) {
                dialog.dismiss();
                // The progress dialog is shown before the request and dismissed in both the
                // success and the error callback.
                mProgressDialog.show();
                Map map = new HashMap<>();
                map.put("flag", "change_suoshuren");
                // talentIds is sent as the whole list, unlike the add-to-talents requests which
                // send a single id string.
                map.put("talentIds", finalIdList);
                map.put("post_flag", "change_suoshuren");
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getApplyHandle(), map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String success, String result) {
                        CommonUtils.newInstance().disposeJson(result);
                        if ("0".equals(success)) {

                        }
                        mProgressDialog.dismissDialog();
                    }

                    @Override
                    public void getError(Throwable throwable, boolean b) {
                        mProgressDialog.dismissDialog();
                    }
                });
            }

            @Override
            public void returnCancel(AlertDialog dialog) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Flips each row's edit-state flag and sets the bottom bar from the first row's new state;
     * with an empty list the bar's visibility is left as it was.
     */
    private void changeState() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setShow(!mData.get(i).isShow());
        }
        resumeInquireAdapter.notifyDataSetChanged();
        if (mData.size() > 0) {
            if (mData.get(0).isShow()) {//显示编辑状态
                bottomLinear.setVisibility(View.VISIBLE);
            } else {
                bottomLinear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counts selected rows for the counter text and marks the select-all image only when no row is
     * unselected; an empty list therefore counts 0 and leaves the image selected.
     */
    private void disposeAllSelect() {
        boolean allSelect = true;
        int count = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isSelect()) {
                allSelect = false;
            } else {
                count++;
            }
        }
        selectText.setText("已选中（" + count + "人）");
        if (allSelect) {
            selectImage.setSelected(true);
        } else {
            selectImage.setSelected(false);
        }
    }

    /**
     * Sets every row to the opposite of the select-all image's current state, then flips the
     * image; for example with the image clear and 12 rows, all 12 become selected and the text
     * reads "已选中（12人）".
     */
    private void setIsAllSelect() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(!selectImage.isSelected());
        }
        resumeInquireAdapter.notifyDataSetChanged();
        selectImage.setSelected(!selectImage.isSelected());
        if (selectImage.isSelected()) {
            selectText.setText("已选中（" + mData.size() + "人）");
        } else {
            selectText.setText("已选中（0人）");
        }
    }


    /**
     * Entry point for other screens; the three extras written here are the ones initView reads
     * back.
     */
    public static void actionStart(Context context, boolean isChange, String type, String searchValue) {
        Intent intent = new Intent(context, ResumeInquireActivity.class);
        intent.putExtra("isChange", isChange);
        intent.putExtra("type", type);
        intent.putExtra("searchValue", searchValue);
        context.startActivity(intent);
    }
}
