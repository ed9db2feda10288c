/*
 * Keeps one paged list whose query is the chosen pool in tabType plus the search text. setData
 * reloads page 1 and runs after every tab change and search, on pull to refresh, in onResume and
 * after a successful add. Load more appends the next page while page stays within total. Adding a
 * resume goes through one of two dialogs chosen by the row's tabType, and both end in addToPerson,
 * which reloads on a "0" code. The phone dialog first checks the number with the server and adds
 * only when that check passes.
 */
package com.example.zterp.activity;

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
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.InvalidResumeAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.InvalidResumeModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 无效简历: the resumes pulled into a pool, one tab per pool (long time not seeking work, out of
 * contact, HR industry, black list), searched by name, phone or ID card, with pull to refresh and
 * load more. A long-time resume is added to my talents with a reason, an out-of-contact one with
 * a new phone number; the other two can't be added. "动态" opens the pools' moves; a row opens the
 * resume's detail. The list reloads on every return.
 */
public class InvalidResumeActivity extends BaseActivity {

    @BindView(R.id.invalidResume_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.invalidResume_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.invalidResume_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.invalidResume_list_view)
    ListView mListView;
    @BindView(R.id.invalidResume_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    /**
     * The tabs' titles and the pool each lists, by position.
     */
    private final String[] mTabTitles = {"长期不找工作", "失联", "同行中介", "黑名单"};
    /**
     * mTabTypes[i] is the pool for tab i, so the two arrays must keep the same length and order; a
     * tab past the end of this array would throw on select.
     */
    private final String[] mTabTypes = {"longTime", "outOfContact", "hrIndustry", "black"};
    private List<InvalidResumeModel.DataBean.ListBean> mData = new ArrayList<>();
    private InvalidResumeAdapter invalidAdapter;
    private MyxUtilsHttp xUtils;
    /**
     * Starts on the first pool, matching the first tab, which TabLayout selects when it is added.
     */
    private String tabType = "longTime";
    private String searchValue = "";//搜索的内容
    /**
     * Set from the page-1 reply and compared with page in load more, so it acts as a page count.
     */
    private int total = 0;
    /**
     * Last page loaded. setData resets it to 1, load more raises it, and it is lowered again when
     * that load fails or is refused.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invalid_resume);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is also the first load, since onCreate only builds the views and the listeners.
        setData();
    }

    private void initView() {
        mTopTitle.setTitleValue("无效简历");
        mTopTitle.setRightTextOneValue("动态");
        xUtils = MyxUtilsHttp.getInstance();
        // Adding the first tab selects it, but the tab listener isn't set yet, so no extra load
        // runs here.
        for (String title : mTabTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        invalidAdapter = new InvalidResumeAdapter(this, mData, R.layout.item_common_resume);
        mListView.setAdapter(invalidAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * Loads page 1 of the current tab with the current search text and replaces the rows.
     */
    private void setData() {
        // page is reset before the request, so a following load more asks for page 2.
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        // The tab and the search text go with every page, so load more stays inside the same pool
        // and search.
        map.put("tabType", tabType);
        map.put("keyValue", searchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getInvalidResume(), map, InvalidResumeModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public <T> void getDataList(T model) {
                // total is taken only from page-1 replies.
                total = ((InvalidResumeModel) model).getData().getTotal();
                invalidAdapter.updateRes(((InvalidResumeModel) model).getData().getList());
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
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
        mTopTitle.setRightTextOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvalidResumeDynamicActivity.actionStart(InvalidResumeActivity.this);
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs keeps the search text, so the new pool is searched with it.
                tabType = mTabTypes[tab.getPosition()];
                setData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again doesn't reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised first and given back when it passes total or when the request
                // fails, so a retry asks for the same page. With total 2, a second load more asks
                // for page 3, is refused and leaves page at 2.
                page++;
                if (page <= total) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("page", page);
                    map.put("tabType", tabType);
                    map.put("keyValue", searchValue);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getInvalidResume(), map, InvalidResumeModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public <T> void getDataList(T model) {
                            invalidAdapter.addRes(((InvalidResumeModel) model).getData().getList());
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            page--;
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    page--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the search action or on an Enter key event; the trimmed text, possibly
                // empty, is sent as keyValue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    searchValue = mSearchEdit.getText().toString().trim();
                    setData();
                }
                return false;
            }
        });
        invalidAdapter.setViewClickListener(new InvalidResumeAdapter.OnViewClickListener() {
            @Override
            public void selectClickListener(int position) {
                // Toggles the row's mark in place and redraws; this screen keeps no selection
                // counter.
                mData.get(position).setSelect(!mData.get(position).isSelect());
                invalidAdapter.notifyDataSetChanged();
            }

            @Override
            public void addClickListener(int position) {
                InvalidResumeModel.DataBean.ListBean item = mData.get(position);
                // Only out-of-contact rows ask for a new phone; any other tabType, including null,
                // gets the reason dialog.
                if ("outOfContact".equals(item.getTabType())) {
                    addWithPhone(item.getTalentId());
                } else {
                    addWithReason(item.getTalentId());
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InvalidResumeModel.DataBean.ListBean item = invalidAdapter.getItem(position);
                // HR-industry and black-listed resumes can't be taken, so their detail shows no
                // actions.
                String type = "hrIndustry".equals(item.getTabType()) || "black".equals(item.getTabType()) ? "invalid" : "";
                ResumeDetailActivity.actionStart(InvalidResumeActivity.this, item.getTalentId(), type, "无效简历");
            }
        });
    }

    //填写理由后加入我的人才
    private void addWithReason(final String id) {
        MyShowDialog.getCustomDialog(this, 0, 0, R.layout.dialog_reason_edit, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard show for the dialog's text
                // box.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                final EditText contentEdit = view.findViewById(R.id.dialogReasonEdit_content_edit);
                view.findViewById(R.id.dialogReasonEdit_cancel_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.dialogReasonEdit_sure_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = contentEdit.getText().toString().trim();
                        // An empty reason keeps the dialog open with a hint, and nothing is sent.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.showShort("请输入拉出理由");
                            return;
                        }
                        dialog.dismiss();
                        Map<String, Object> params = new HashMap<>();
                        // The single id is sent as a plain string under talentIds, and fromFlag
                        // carries the pool's type.
                        params.put("talentIds", id);
                        params.put("fromFlag", "longTime");
                        params.put("opReason", content);
                        addToPerson(params);
                    }
                });
            }
        });
    }

    //先补充手机号再加入我的人才
    private void addWithPhone(final String id) {
        MyShowDialog.getCustomDialog(this, 0, 0, R.layout.dialog_perfect_phone, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard show for the phone box.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                final EditText phoneEdit = view.findViewById(R.id.perfectPhone_phone_edit);
                final TextView hintText = view.findViewById(R.id.perfectPhone_hint_text);
                view.findViewById(R.id.perfectPhone_cancel_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.perfectPhone_sure_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String phone = phoneEdit.getText().toString().trim();
                        // An empty number shows the hint inside the dialog rather than a toast,
                        // and the dialog stays open.
                        if (TextUtils.isEmpty(phone)) {
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText("手机号不能为空");
                            return;
                        }
                        Map<String, Object> check = new HashMap<>();
                        check.put("phone", phone);
                        // The dialog closes and the add runs only when this check returns code
                        // "0".
                        check.put("checkFlag", "checkAll");
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getCheckPhone(), check, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String code, String result) {
                                if ("0".equals(code)) {
                                    dialog.dismiss();
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("talentIds", id);
                                    params.put("fromFlag", "outOfContact");
                                    params.put("phone", phone);
                                    addToPerson(params);
                                } else {
                                    // Any other code shows the server's msg in the dialog so that
                                    // another number can be entered; a reply that isn't JSON
                                    // leaves the hint's text unchanged.
                                    try {
                                        hintText.setVisibility(View.VISIBLE);
                                        hintText.setText(new JSONObject(result).optString("msg"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // A failed check shows nothing, and the dialog stays open.
                            @Override
                            public void getError(Throwable ex, boolean isOnCallback) {

                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Both dialogs end here. The reply text goes to disposeJson, a "0" code reloads page 1 of the
     * current tab, and any other code leaves the list as it is.
     */
    private void addToPerson(Map<String, Object> params) {
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeToPerson(), params, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                CommonUtils.newInstance().disposeJson(result);
                if ("0".equals(code)) {
                    setData();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * Starts the screen with no extras, so it opens on the first pool with no search.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, InvalidResumeActivity.class);
        context.startActivity(intent);
    }
}
