/*
 * Keeps one paged list whose query params builds from the search text, work status, sex and
 * orderInfo fields. setData reloads page 1 and is called after every change of these, on pull to
 * refresh, in onResume and after a successful add or apply. Load more appends the next page while
 * page stays within total. Edit mode is held by the bottom bar's visibility: changeState flips
 * each row's show flag, and disposeAllSelect recounts the selected rows for the counter and the
 * select-all mark after each change. The order choices come from a dictionary fetched once in
 * onCreate.
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.ResumeInquireAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CommonCityModel;
import com.example.zterp.model.ResumeInquireModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 中介人才库: the talents an agency brought, searched by name, phone or ID card, filtered by work
 * status and sex and ordered by the talent orders, with pull to refresh and load more. A talent
 * without an owner is added to my talents, one owned by another user is applied for; in edit mode
 * ("管理") several are handled at once. A row opens the resume's detail. The list reloads on every
 * return.
 */
public class IntermediaryPersonActivity extends BaseActivity {
    @BindView(R.id.intermediaryPerson_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.intermediaryPerson_order_text)
    TextView mOrderText;
    @BindView(R.id.intermediaryPerson_order_linear)
    LinearLayout mOrderLinear;
    @BindView(R.id.intermediaryPerson_filtrate_linear)
    LinearLayout mFiltrateLinear;
    @BindView(R.id.intermediaryPerson_operation_linear)
    LinearLayout mOperationLinear;
    @BindView(R.id.intermediaryPerson_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.intermediaryPerson_manager_text)
    TextView mManagerText;
    @BindView(R.id.intermediaryPerson_list_view)
    ListView mListView;
    @BindView(R.id.intermediaryPerson_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.intermediaryPerson_select_image)
    ImageView mSelectImage;
    @BindView(R.id.intermediaryPerson_select_text)
    TextView mSelectText;
    @BindView(R.id.intermediaryPerson_select_linear)
    LinearLayout mSelectLinear;
    @BindView(R.id.intermediaryPerson_change_text)
    TextView mChangeText;
    @BindView(R.id.intermediaryPerson_add_text)
    TextView mAddText;
    @BindView(R.id.intermediaryPerson_bottom_linear)
    LinearLayout mBottomLinear;

    /**
     * Adapter over mData; taps on a row's select, add and change controls come back through
     * setViewClickListener with the row's position.
     */
    private ResumeInquireAdapter personAdapter;
    /**
     * Handed to the adapter at construction; the listeners and the batch actions read and flag
     * rows in it by position.
     */
    private List<ResumeInquireModel.DataBean.ListBean> mData = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    /**
     * Display names of the order choices, kept parallel by index to orderDictList. It stays empty
     * until the dictionary reply arrives, and while it is empty the order picker doesn't open.
     */
    private List<String> orderList = new ArrayList<>();
    private List<CommonCityModel.DataBean> orderDictList = new ArrayList<>();
    /**
     * Index of the chosen order, passed to the picker so that it opens on the current choice.
     */
    private int orderIndex = 0;
    /**
     * Dictionary value of the chosen order, sent as orderInfo; "" sends no order.
     */
    private String orderInfo = "";
    private String workStatus = "";//工作状态
    private String sex = "";//性别
    private String searchValue = "";//搜索的内容
    /**
     * Set from the page-1 reply and compared with page in load more, so it acts as a page count:
     * with total 3, pages 2 and 3 load and a further try is refused.
     */
    private int total = 0;
    /**
     * Last page loaded. setData resets it to 1, load more raises it, and it goes back by one when
     * that load fails or is refused.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intermediary_person);
        ButterKnife.bind(this);
        initView();
        getOrderData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is also the first load, since onCreate only fetches the order dictionary.
        setData();
    }

    private void initView() {
        mTopTitle.setTitleValue("中介人才库");
        xUtils = MyxUtilsHttp.getInstance();
        mBottomLinear.setVisibility(View.GONE);
        personAdapter = new ResumeInquireAdapter(this, mData, R.layout.item_resume_inquire);
        mListView.setAdapter(personAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * Builds the query for any page from the current fields, so refresh and load more send the
     * same search, filters and order. fromFlag is always "agency" on this screen.
     */
    private Map<String, Object> params(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("fromFlag", "agency");
        map.put("keyValue", searchValue);
        map.put("workStatus", workStatus);
        map.put("sex", sex);
        map.put("orderInfo", orderInfo);
        return map;
    }

    /**
     * Loads page 1 with the current search, filter and order, replaces the rows and leaves edit
     * mode.
     */
    private void setData() {
        // page is reset before the request, so a later load more asks for page 2 even if this load
        // fails.
        page = 1;
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeInquire(), params(1), ResumeInquireModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public <T> void getDataList(T model) {
                // total is taken only from page-1 replies; load more never updates it.
                total = ((ResumeInquireModel) model).getData().getTotal();
                personAdapter.updateRes(((ResumeInquireModel) model).getData().getList());
                // Replacing the rows ends edit mode, so the bar, the button text and the counter
                // are reset to match.
                mBottomLinear.setVisibility(View.GONE);
                mManagerText.setText("管理");
                mSelectImage.setSelected(false);
                mSelectText.setText("已选中（0人）");
                // The same request serves pull to refresh and plain reloads, so the spinner is
                // stopped only if it is running.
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

    //排序方式
    private void getOrderData() {
        Map<String, Object> map = new HashMap<>();
        map.put("dictType", "talentOrder");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommonCity(), map, CommonCityModel.class, new HttpInterface() {
            @Override
            public <T> void getDataList(T model) {
                // orderDictList and orderList are filled in the same order, so index i in the
                // picker maps to the value of dictionary entry i.
                orderDictList = ((CommonCityModel) model).getData();
                orderList.clear();
                for (CommonCityModel.DataBean order : orderDictList) {
                    orderList.add(order.getDictName());
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            // On failure orderList stays empty and the order button does nothing.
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
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the check so the request asks for the next page; both a
                // refusal and a failure undo it.
                page++;
                if (page <= total) {
                    xUtils.requestPostHttp(HttpUrl.getInstance().getResumeInquire(), params(page), ResumeInquireModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public <T> void getDataList(T model) {
                            List<ResumeInquireModel.DataBean.ListBean> list = ((ResumeInquireModel) model).getData().getList();
                            // New rows follow edit mode, so the select marks show on them too.
                            boolean show = mBottomLinear.getVisibility() == View.VISIBLE;
                            for (ResumeInquireModel.DataBean.ListBean item : list) {
                                item.setShow(show);
                            }
                            personAdapter.addRes(list);
                            mSwipeRefresh.setLoading(false);
                            // Recounts against the longer list, so the select-all mark stays on
                            // only if every row, old and new, is selected.
                            disposeAllSelect();
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // The page is given back, so the next load more retries the same page.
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
                // Fires on the search action or on an Enter key event; an empty box sends an empty
                // keyValue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    searchValue = mSearchEdit.getText().toString().trim();
                    setData();
                }
                return false;
            }
        });
        personAdapter.setViewClickListener(new ResumeInquireAdapter.OnViewClickListener() {
            @Override
            public void selectClickListener(int position) {
                // Toggles one row's selection in place, then redraws and recounts.
                mData.get(position).setSelect(!mData.get(position).isSelect());
                personAdapter.notifyDataSetChanged();
                disposeAllSelect();
            }

            @Override
            public void addClickListener(int position) {
                // A single add from a row's button uses the same confirm dialog as the batch
                // action, with a one-id list and that row's name.
                List<String> idList = new ArrayList<>();
                idList.add(mData.get(position).getTalentId());
                addToPerson(idList, mData.get(position).getName());
            }

            @Override
            public void changeClickListener(int position) {
                // A single apply from a row's button uses the same confirm dialog as the batch
                // action, with a one-id list and that row's name.
                List<String> idList = new ArrayList<>();
                idList.add(mData.get(position).getTalentId());
                applyChange(idList, mData.get(position).getName());
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter at the tapped position.
                ResumeInquireModel.DataBean.ListBean item = personAdapter.getItem(position);
                String belong = item.getBelongUserName();
                // Talents whose owner name is one of these two markers open the detail with type
                // "invalid"; any other owner, including null, passes "".
                String type = "同行中介".equals(belong) || "众腾黑名单".equals(belong) ? "invalid" : "";
                ResumeDetailActivity.actionStart(IntermediaryPersonActivity.this, item.getTalentId(), type, "中介人才库");
            }
        });
    }

    @OnClick({R.id.intermediaryPerson_order_linear, R.id.intermediaryPerson_filtrate_linear, R.id.intermediaryPerson_manager_text,
            R.id.intermediaryPerson_select_linear, R.id.intermediaryPerson_change_text, R.id.intermediaryPerson_add_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.intermediaryPerson_order_linear:
                // The dictionary may not have arrived or may have failed, and with no choices the
                // picker isn't opened.
                if (orderList.isEmpty()) {
                    return;
                }
                CommonUtils.newInstance().conditionSelect(this, orderList, orderIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        orderIndex = position;
                        // position indexes both lists, which the dictionary reply filled in the
                        // same order.
                        orderInfo = orderDictList.get(position).getValue();
                        mOrderText.setText(orderList.get(position));
                        setData();
                    }
                });
                break;
            case R.id.intermediaryPerson_filtrate_linear:
                // Only the first ticked work status and sex are sent; none ticked sends "".
                CommonUtils.newInstance().postFiltration(this, MyApplication.postFiltrateData, new CommonUtils.OnFiltrateData() {
                    @Override
                    public void getFiltrateData(List<String> jobCategoryList, List<String> postTypeList, List<String> postClassesList,
                                                List<String> educationList, List<String> editList) {
                        // Only the first two lists of the filter reply are read; the other three
                        // are ignored here.
                        workStatus = jobCategoryList.isEmpty() ? "" : jobCategoryList.get(0);
                        sex = postTypeList.isEmpty() ? "" : postTypeList.get(0);
                        setData();
                    }
                });
                break;
            case R.id.intermediaryPerson_manager_text:
                changeState();
                break;
            case R.id.intermediaryPerson_select_linear:
                setIsAllSelect();
                break;
            case R.id.intermediaryPerson_change_text:
            // Both batch buttons first collect the selected rows, then differ only in which
            // request they confirm.
            case R.id.intermediaryPerson_add_text:
                List<String> idList = new ArrayList<>();
                String names = "";
                for (ResumeInquireModel.DataBean.ListBean item : mData) {
                    if (item.isSelect()) {
                        idList.add(item.getTalentId());
                        // Names are joined with a full-width semicolon: rows A and B give "A；B".
                        names = names + (names.isEmpty() ? "" : "；") + item.getName();
                    }
                }
                // With nothing selected a hint shows and nothing is sent.
                if (idList.isEmpty()) {
                    ToastUtil.showShort("请选择人才");
                    return;
                }
                if (view.getId() == R.id.intermediaryPerson_add_text) {
                    addToPerson(idList, names);
                } else {
                    applyChange(idList, names);
                }
                break;
        }
    }

    //添加到我的人才
    private void addToPerson(final List<String> idList, String names) {
        // The request goes out only after the user confirms; cancel just closes the dialog.
        MyShowDialog.chooseDialog(this, "您确定将" + names + "添加到\n我的人才吗？", new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog dialog) {
                dialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                // talentIds is sent as a list, so one talent or many go in the same request.
                params.put("talentIds", idList);
                post(HttpUrl.getInstance().getResumeToPerson(), params);
            }

            @Override
            public void returnCancel(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    //申请所属人变更为本人
    private void applyChange(final List<String> idList, String names) {
        MyShowDialog.chooseDialog(this, "是否申请 " + names + " 所属人变更为本人", new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog dialog) {
                dialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("flag", "change_suoshuren");
                params.put("talentIds", idList);
                params.put("post_flag", "change_suoshuren");
                post(HttpUrl.getInstance().getApplyHandle(), params);
            }

            @Override
            public void returnCancel(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shared by add and apply: the reply text goes to disposeJson, and a code of "0" reloads page
     * 1, which also leaves edit mode.
     */
    private void post(String url, Map<String, Object> params) {
        xUtils.normalPostHttpNo(url, params, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                CommonUtils.newInstance().disposeJson(result);
                // Any other code leaves the list and edit mode as they are.
                if ("0".equals(code)) {
                    setData();
                }
            }

            // A network failure shows nothing, and the list is left unchanged.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    //编辑状态切换
    private void changeState() {
        // The bar's visibility is the edit-mode flag, so the new state is its opposite.
        boolean show = mBottomLinear.getVisibility() != View.VISIBLE;
        for (ResumeInquireModel.DataBean.ListBean item : mData) {
            item.setShow(show);
            // Entering or leaving edit mode clears every row's selection.
            item.setSelect(false);
        }
        personAdapter.notifyDataSetChanged();
        mBottomLinear.setVisibility(show ? View.VISIBLE : View.GONE);
        mManagerText.setText(show ? "取消" : "管理");
        disposeAllSelect();
    }

    /**
     * Counts the selected rows for the counter. Select-all is marked only when there is at least
     * one row and every row is selected, so an empty list never shows it marked.
     */
    private void disposeAllSelect() {
        int count = 0;
        for (ResumeInquireModel.DataBean.ListBean item : mData) {
            if (item.isSelect()) {
                count++;
            }
        }
        mSelectText.setText("已选中（" + count + "人）");
        mSelectImage.setSelected(count > 0 && count == mData.size());
    }

    private void setIsAllSelect() {
        // The new state is the opposite of the mark. If all rows were selected, a tap clears them
        // all; otherwise it selects them all, including when only some were selected.
        boolean select = !mSelectImage.isSelected();
        for (ResumeInquireModel.DataBean.ListBean item : mData) {
            item.setSelect(select);
        }
        personAdapter.notifyDataSetChanged();
        disposeAllSelect();
    }

    /**
     * Starts the screen with no extras, so the search, filters and order start empty.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, IntermediaryPersonActivity.class);
        context.startActivity(intent);
    }
}
