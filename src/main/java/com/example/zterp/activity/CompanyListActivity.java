/*
 * Shows a company list fetched from the server and acts on the company the user taps. onCreate
 * binds the views, builds the adapter over mData, posts the first request with an empty search
 * value, then attaches listeners. Each keyboard search stores the trimmed text in mSearchValue and
 * repeats the same request, and the response replaces mData and refreshes the adapter. What a tap
 * does depends on the "type" extra, read once at start: "back" returns the company id and name to
 * the caller, and "goon" posts a financial check and then shows a dialog or opens the skill-label
 * screen.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.app.Dialog;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.CompanyInquireAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CompanyInquireModel;
import com.example.zterp.model.RequestModel;
import com.example.zterp.model.SelectSkillModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业选择界面
 */
public class CompanyListActivity extends BaseActivity {

    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.companyList_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.companyList_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.companyList_list_view)
    ListView mListView;
    /**
     * Shared HTTP helper, taken from MyxUtilsHttp.getInstance in initView.
     */
    private MyxUtilsHttp xUtils;
    /**
     * Holds the latest server result; each response replaces the whole list rather than adding to
     * it.
     */
    private List<CompanyInquireModel.DataBean.CompanyOptionsBean> mData = new ArrayList<>();
    /**
     * Chooses what a tap does; any value other than "back" or "goon", null included, makes a tap
     * do nothing.
     */
    private String type; //类型
    private CompanyInquireAdapter companyInquireAdapter;
    /**
     * Passed as it is to SkillLabelActivity; nothing in this class adds to it before then.
     */
    private List<SelectSkillModel> selectSkill = new ArrayList<>();
    /**
     * Starts empty, so the first request asks for the unfiltered list; only the search box changes
     * it.
     */
    private String mSearchValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);
        ButterKnife.bind(this);

        // The order matters: initView must create xUtils and the adapter before setData sends a
        // request and before setListener reads the adapter in the item listener.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("选择企业");
        xUtils = MyxUtilsHttp.getInstance();
        // Read once; a missing extra leaves type null.
        type = getIntent().getStringExtra("type");
        // The adapter starts on the still-empty mData; the request callback passes in the real
        // data.
        companyInquireAdapter = new CompanyInquireAdapter(this, mData, R.layout.item_company_inquire, "选择");
        mListView.setAdapter(companyInquireAdapter);
    }

    /**
     * Posts mSearchValue as "content" to the company-list URL, so the server does the filtering
     * and an empty value asks for all companies. The error and cancel callbacks do nothing, which
     * leaves the previous list on screen.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("content", mSearchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyList(), map, CompanyInquireModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                // mData now points to a different list object from the one given to the adapter's
                // constructor, so the adapter must be given the new list through updateRes.
                mData = ((CompanyInquireModel) object).getData().getCompanyOptions();
                companyInquireAdapter.updateRes(mData);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String result) {

            }
        });
    }

    /**
     * Wires the back button, the keyboard search action and list taps; it must run after initView
     * because it uses the adapter and xUtils.
     */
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
                // A search runs on an editor action with no KeyEvent, or on the key-down of a
                // KeyEvent; the matching key-up is ignored.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    // IME_ACTION_UNSPECIFIED is accepted along with IME_ACTION_SEARCH, so an Enter
                    // key event that comes with no specific action also starts a search.
                    if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        mSearchValue = mSearchEdit.getText().toString().trim();
                        setData();
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item is read from the adapter, so a tap maps to the entry the adapter
                // currently shows.
                CompanyInquireModel.DataBean.CompanyOptionsBean optionsBean = (CompanyInquireModel.DataBean.CompanyOptionsBean) companyInquireAdapter.getItem(position);
                optionsBean.getInformationStatus();
                // The id is turned into a string by concatenation, so an id of 12 becomes "12".
                final String companyId = optionsBean.getCustomer_id() + "";
                final String companyName = optionsBean.getCustomerName();
                // Hands companyId and companyName back with RESULT_OK; the caller receives them
                // under request code 3021 from actionStart.
                if ("back".equals(type)) {
                    Intent intent = new Intent();
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("companyName", companyName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if ("goon".equals(type)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("customerId", companyId); //客户id
                    xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyFinancial(), map, RequestModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object object) {
                            RequestModel requestModel = (RequestModel) object;
                            final String code = requestModel.getCode();
                            final String msg = requestModel.getMsg();
                            // Status is read only after the code is "0", so a response with
                            // another code needs no data object.
                            if ("0".equals(code)) {
                                final String status = requestModel.getData().getStatus();
                                // Any status other than "0" opens a dialog that shows the server
                                // message instead of moving to skill selection.
                                if (!"0".equals(status)) {
                                    MyShowDialog.getCustomDialog(CompanyListActivity.this, 0, 0,
                                            R.layout.dialog_add_post_judge, new MyShowDialog.BottomDialogInterface() {
                                                @Override
                                                public void getLayout(View view, final Dialog dialog) {
                                                    TextView content = view.findViewById(R.id.dialogAddJudge_content_text);
                                                    content.setText(msg);
                                                    TextView button = view.findViewById(R.id.dialogAddJudge_submit_text);
                                                    // Status "1" hides the button, "2" and "3" relabel
                                                    // it, and any other value keeps the label from the
                                                    // layout.
                                                    switch (status) {
                                                        case "1":
                                                            button.setVisibility(View.GONE);
                                                            break;
                                                        case "2":
                                                            button.setText("立即修改");
                                                            break;
                                                        case "3":
                                                            button.setText("立即提交");
                                                            break;
                                                    }
                                                    // While the button is visible, pressing it closes
                                                    // the dialog and opens the company detail screen in
                                                    // "table" mode.
                                                    button.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();
                                                            CompanyDetailActivity.actionStart(CompanyListActivity.this, companyId, "table"); //点击去填表
                                                        }
                                                    });
                                                    // The close icon only dismisses the dialog, so the
                                                    // user stays on this list.
                                                    ImageView close = view.findViewById(R.id.dialogAddJudge_close_image);
                                                    close.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                }
                                            });
                                } else {
                                    //状态为0时进入技能标签选择
                                    if ("0".equals(status)) {
                                        // The id and name are joined with a hyphen into one
                                        // string, so id 12 and name ABC give "12-ABC".
                                        SkillLabelActivity.actionStart(CompanyListActivity.this, selectSkill, 99, companyId + "-" + companyName);
                                    }
                                }
                            } else {
                                // Any code other than "0" shows the server message as a toast.
                                ToastUtil.showShort(msg);
                            }
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // A network failure on this check shows a generic toast, while the
                            // list request shows nothing on failure.
                            ToastUtil.showShort("请求失败");
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void getSuccess(String result) {

                        }
                    });
                }
            }
        });
    }

    private void searchCompany() {
        String searchValue = mSearchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(searchValue)) {
            List<CompanyInquireModel.DataBean.CompanyOptionsBean> mSearchData = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                if (searchValue.equals(mData.get(i).getCustomerName())) {
                    mSearchData.add(mData.get(i));
                    break;
                }
            }

            if (mSearchData.size() != 0) {
                companyInquireAdapter.updateRes(mSearchData);
            } else {
                String[] s = searchValue.split("");
                for (int j = 1; j < s.length; j++) {
                    for (int k = 0; k < mData.size(); k++) {
                        if (mData.get(k).getCustomerName().contains(s[j])) {
                            mSearchData.add(mData.get(k));
                        }
                    }
                }

                //循环去重
                for (int m = 0; m < mSearchData.size() - 1; m++) {
                    for (int n = mSearchData.size() - 1; n > m; n--) {
                        if (mSearchData.get(n).equals(mSearchData.get(m))) {
                            mSearchData.remove(n);
                        }
                    }
                }
                companyInquireAdapter.updateRes(mSearchData);
            }
        } else {
            companyInquireAdapter.updateRes(mData);
        }
    }

    /**
     * Starts this screen for a result with request code 3021, so a "back" selection reaches the
     * caller's onActivityResult; type decides what a tap does.
     */
    public static void actionStart(Activity context, String type) {
        Intent intent = new Intent(context, CompanyListActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 3021);
    }
}
