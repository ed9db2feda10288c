/*
 * One screen serves two lists, chosen by the title extra. 公海简历 adds city tabs, a 新增 button and
 * batch adding, and asks the server for "common". Any other title hides these and asks for
 * "myLeave". Every query, first page or later, is built by params from shared fields: search text,
 * city, work status, sex, type label and order value. Each control updates its field and calls
 * setData, which reloads page 1 and leaves edit mode. onResume calls setData, and edit mode is
 * tracked by the bottom bar's visibility and each row's show and select flags.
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
import com.example.zterp.adapter.CommonResumeAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CommonCityModel;
import com.example.zterp.model.CommonResumeModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公海简历 (the open pool, one tab per city, where resumes are added and taken into my talents, one
 * by one or several at once) and 我的离职人才 (the user's talents who have left their job). Both
 * search by name, phone or ID card, filter by work status and sex, order by the talent orders and
 * show new or returning resumes (type), with pull to refresh and load more. A row opens the
 * resume's detail. The list reloads on every return.
 */
public class CommonResumeActivity extends BaseActivity {
    @BindView(R.id.commonResume_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.commonResume_tab_linear)
    LinearLayout mTabLinear;
    @BindView(R.id.commonResume_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.commonResume_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.commonResume_list_view)
    ListView mListView;
    @BindView(R.id.commonResume_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.commonResume_dispose_text)
    TextView mDisposeText;
    @BindView(R.id.commonResume_select_image)
    ImageView mSelectImage;
    @BindView(R.id.commonResume_select_text)
    TextView mSelectText;
    @BindView(R.id.commonResume_resumeInfo_text)
    TextView mResumeInfoText;
    @BindView(R.id.commonResume_change_text)
    TextView mChangeText;
    @BindView(R.id.commonResume_bottom_linear)
    LinearLayout mBottomLinear;
    @BindView(R.id.commonResume_order_text)
    TextView mOrderText;
    @BindView(R.id.commonResume_order_linear)
    LinearLayout mOrderLinear;
    @BindView(R.id.commonResume_filtrate_linear)
    LinearLayout mFiltrateLinear;
    @BindView(R.id.commonResume_operation_linear)
    LinearLayout mOperationLinear;
    @BindView(R.id.commonResume_filtrate_image)
    ImageView mFiltrateImage;
    @BindView(R.id.commonResume_type_linear)
    LinearLayout mTypeLinear;
    @BindView(R.id.commonResume_type_text)
    TextView mTypeText;

    /**
     * The title extra is compared with this to decide which list the screen shows; any other title
     * gets the 我的离职人才 behaviour.
     */
    private static final String COMMON = "公海简历";
    private String title;//公海简历、我的离职人才
    private CommonResumeAdapter resumeAdapter;
    private List<CommonResumeModel.DataBean.ListBean> mData = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    private List<String> cityList = new ArrayList<>();//城市（第一项为全部）
    /**
     * Sent as belongCity. It is "" for the 全部 tab, and it stays "" outside the open pool, where no
     * tabs are ever added.
     */
    private String belongCity = "";
    /**
     * orderList holds the names shown in the picker, and orderDictList holds the matching entries
     * at the same index, whose getValue becomes orderInfo. Both stay empty until getOrderData
     * answers, and the order picker does nothing until then.
     */
    private List<String> orderList = new ArrayList<>();
    private List<CommonCityModel.DataBean> orderDictList = new ArrayList<>();
    private int orderIndex = 0;
    private String orderInfo = "";
    /**
     * The types shown and the label each asks for ("" = all).
     */
    private final List<String> typeList = new ArrayList<>();
    /**
     * Index-aligned with typeList: choosing 回流简历, at index 2, sends showLabel "回流".
     */
    private final String[] typeLabels = {"", "新简历", "回流"};
    private int typeIndex = 0;
    private String workStatus = "";//工作状态
    private String sex = "";//性别
    private String searchValue = "";//搜索的内容
    /**
     * Compared with page in onLoadMore as the last page number, and replaced by every page-1
     * reply.
     */
    private int total = 0;
    /**
     * The last page loaded. setData resets it to 1, and onLoadMore moves it forward or back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_resume);
        ButterKnife.bind(this);
        initView();
        // getOrderData runs only once, here, while setData runs from onResume, so the first list
        // is requested with orderInfo still "".
        getOrderData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this call is the first load as well as the
        // refresh on every return.
        setData();
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        mTopTitle.setTitleValue(title);
        xUtils = MyxUtilsHttp.getInstance();
        typeList.add("全部简历");
        typeList.add("新简历");
        typeList.add("回流简历");
        mTypeText.setText(typeList.get(0));
        // Edit mode starts off. Other methods read whether edit mode is on from this bar's
        // visibility.
        mBottomLinear.setVisibility(View.GONE);
        if (COMMON.equals(title)) {
            // Only the open pool is split by city, takes new resumes and lets several be taken
            // at once.
            mTopTitle.setRightTextOneValue("新增");
            mDisposeText.setText("批量添加");
            mChangeText.setText("添加到我的人才");
            getCityData();
        } else {
            mTabLinear.setVisibility(View.GONE);
            mDisposeText.setVisibility(View.GONE);
        }
        resumeAdapter = new CommonResumeAdapter(this, mData, R.layout.item_common_resume, title);
        mListView.setAdapter(resumeAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * Builds the request for any page from the current field values, so later pages keep the
     * filters of the first. For example, page 2 on 我的离职人才 with no search sends fromFlag "myLeave"
     * and keyValue "".
     */
    private Map<String, Object> params(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("fromFlag", COMMON.equals(title) ? "common" : "myLeave");
        map.put("keyValue", searchValue);
        map.put("belongCity", belongCity);
        map.put("workStatus", workStatus);
        map.put("sex", sex);
        map.put("showLabel", typeLabels[typeIndex]);
        map.put("orderInfo", orderInfo);
        return map;
    }

    /**
     * Loads page 1 with the current tab, search, filter, order and type, replaces the rows and
     * leaves edit mode.
     */
    private void setData() {
        // page is reset before the request, so load-more after a new filter continues from page 1.
        page = 1;
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommonResume(), params(1), CommonResumeModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public <T> void getDataList(T model) {
                CommonResumeModel.DataBean data = ((CommonResumeModel) model).getData();
                // total is replaced on every first-page reply, so it matches the current filters.
                total = data.getTotal();
                mResumeInfoText.setText("共" + data.getCount() + "份简历");
                resumeAdapter.updateRes(data.getList());
                // The rows are new, so edit mode is left: the bar is hidden, and the button text,
                // the all-select mark and the count are reset.
                mBottomLinear.setVisibility(View.GONE);
                mDisposeText.setText("批量添加");
                mSelectImage.setSelected(false);
                mSelectText.setText("已选中（0人）");
                // Stops the pull spinner when the reload came from a pull; other callers leave the
                // spinner untouched.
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

    //城市（公海简历的分类）
    private void getCityData() {
        Map<String, Object> map = new HashMap<>();
        map.put("dictType", "userCity");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCommonCity(), map, CommonCityModel.class, new HttpInterface() {
            @Override
            public <T> void getDataList(T model) {
                // Index 0 is the 全部 entry added here, so tab positions line up with cityList, and
                // the listener maps position 0 to "".
                cityList.clear();
                cityList.add("全部");
                for (CommonCityModel.DataBean city : ((CommonCityModel) model).getData()) {
                    cityList.add(city.getDictName());
                }
                for (String city : cityList) {
                    // Passing false keeps addTab from selecting each tab as it is added.
                    mTabLayout.addTab(mTabLayout.newTab().setText(city), false);
                }
                // Selected before the listener is set, so it asks for nothing more than the
                // reload onResume already sent.
                mTabLayout.getTabAt(0).select();
                mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // For example, tapping the third tab, at position 2, sends the second city
                        // from the dictionary.
                        belongCity = tab.getPosition() == 0 ? "" : cityList.get(tab.getPosition());
                        setData();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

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
                // The entries are kept so that the index chosen in the picker can be turned into
                // its value.
                orderDictList = ((CommonCityModel) model).getData();
                orderList.clear();
                for (CommonCityModel.DataBean order : orderDictList) {
                    orderList.add(order.getDictName());
                }
            }

            @Override
            public void getSuccess(String result) {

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
        mTopTitle.setRightTextOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddCommonResumeActivity.actionStart(CommonResumeActivity.this);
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
                // page is advanced first and then compared with total. With total 3 and page 3
                // loaded, the next pull makes page 4, which is over total, so it is rolled back
                // and the hint is shown.
                page++;
                if (page <= total) {
                    xUtils.requestPostHttp(HttpUrl.getInstance().getCommonResume(), params(page), CommonResumeModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public <T> void getDataList(T model) {
                            List<CommonResumeModel.DataBean.ListBean> list = ((CommonResumeModel) model).getData().getList();
                            // New rows follow edit mode, so the select marks show on them too.
                            boolean show = mBottomLinear.getVisibility() == View.VISIBLE;
                            for (CommonResumeModel.DataBean.ListBean item : list) {
                                item.setShow(show);
                            }
                            resumeAdapter.addRes(list);
                            mSwipeRefresh.setLoading(false);
                            // Recounts the selections so that the label and the all-select mark
                            // take the added rows into account.
                            disposeAllSelect();
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Rolled back so the next load-more asks for the same page again.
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
                // event can be null for editor actions, so it is tested before its key code is
                // read. Returning false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    searchValue = mSearchEdit.getText().toString().trim();
                    setData();
                }
                return false;
            }
        });
        resumeAdapter.setViewClickListener(new CommonResumeAdapter.OnViewClickListener() {
            @Override
            public void selectClickListener(int position) {
                // Toggles one row's select flag in mData, the same list the adapter shows, then
                // recounts.
                mData.get(position).setSelect(!mData.get(position).isSelect());
                resumeAdapter.notifyDataSetChanged();
                disposeAllSelect();
            }

            @Override
            public void addClickListener(int position) {
                // A single add sends a one-element id list, the same shape as a batch add.
                List<String> idList = new ArrayList<>();
                idList.add(mData.get(position).getTalentId());
                addToPerson(idList, mData.get(position).getName());
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen gets "" as type for the open pool and the title otherwise,
                // plus the title itself.
                String type = COMMON.equals(title) ? "" : title;
                ResumeDetailActivity.actionStart(CommonResumeActivity.this, resumeAdapter.getItem(position).getTalentId(), type, title);
            }
        });
    }

    @OnClick({R.id.commonResume_dispose_text, R.id.commonResume_change_text, R.id.commonResume_order_linear, R.id.commonResume_filtrate_linear,
            R.id.commonResume_filtrate_image, R.id.commonResume_type_text, R.id.commonResume_cityMore_image, R.id.commonResume_select_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commonResume_dispose_text:
                changeState();
                break;
            case R.id.commonResume_select_linear:
                setIsAllSelect();
                break;
            case R.id.commonResume_change_text:
                // Collects the talent id of every selected row and joins their names with "；" for
                // the confirmation. For example, selected rows A and B give "A；B".
                List<String> idList = new ArrayList<>();
                String names = "";
                for (CommonResumeModel.DataBean.ListBean item : mData) {
                    if (item.isSelect()) {
                        idList.add(item.getTalentId());
                        names = names + (names.isEmpty() ? "" : "；") + item.getName();
                    }
                }
                if (idList.isEmpty()) {
                    ToastUtil.showShort("请选择要添加的简历");
                    return;
                }
                addToPerson(idList, names);
                break;
            case R.id.commonResume_cityMore_image:
                // cityList is empty outside the open pool and before the cities load, so no picker
                // is shown then.
                if (cityList.isEmpty()) {
                    return;
                }
                CommonUtils.newInstance().conditionSelect(this, cityList, mTabLayout.getSelectedTabPosition(), new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        // Selecting the tab fires the tab listener, which sets belongCity and
                        // reloads. Choosing the tab that is already selected only reaches
                        // onTabReselected, which does nothing.
                        mTabLayout.getTabAt(position).select();
                    }
                });
                break;
            case R.id.commonResume_order_linear:
                if (orderList.isEmpty()) {
                    return;
                }
                CommonUtils.newInstance().conditionSelect(this, orderList, orderIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        orderIndex = position;
                        // The chosen index picks the entry in orderDictList, whose value is sent;
                        // the matching name goes to the label.
                        orderInfo = orderDictList.get(position).getValue();
                        mOrderText.setText(orderList.get(position));
                        setData();
                    }
                });
                break;
            case R.id.commonResume_type_text:
                CommonUtils.newInstance().conditionSelect(this, typeList, typeIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int position) {
                        typeIndex = position;
                        mTypeText.setText(typeList.get(position));
                        setData();
                    }
                });
                break;
            case R.id.commonResume_filtrate_linear:
            case R.id.commonResume_filtrate_image:
                // Only the first ticked work status and sex are sent; none ticked sends "".
                CommonUtils.newInstance().postFiltration(this, MyApplication.postFiltrateData, new CommonUtils.OnFiltrateData() {
                    @Override
                    public void getFiltrateData(List<String> jobCategoryList, List<String> postTypeList, List<String> postClassesList,
                                                List<String> educationList, List<String> editList) {
                        workStatus = jobCategoryList.isEmpty() ? "" : jobCategoryList.get(0);
                        sex = postTypeList.isEmpty() ? "" : postTypeList.get(0);
                        // The filter icon is marked while either filter is set.
                        mFiltrateImage.setSelected(!workStatus.isEmpty() || !sex.isEmpty());
                        setData();
                    }
                });
                break;
        }
    }

    //添加到我的人才
    private void addToPerson(final List<String> idList, String names) {
        // The server is called only after the user confirms; the names in the question are joined
        // by the caller.
        MyShowDialog.chooseDialog(this, "您确定将" + names + "添加到\n我的人才吗？", new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog dialog) {
                dialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                // The whole id list is sent under talentIds in one request, for single and batch
                // adds alike.
                params.put("talentIds", idList);
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeToPerson(), params, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String result) {
                        CommonUtils.newInstance().disposeJson(result);
                        // Only code "0" reloads the list, which also ends edit mode; otherwise the
                        // reply is only shown through disposeJson.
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
            public void returnCancel(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    //编辑状态切换
    private void changeState() {
        // Edit mode is on exactly when the bottom bar is visible, so this flips it. Entering or
        // leaving edit mode clears every selection.
        boolean show = mBottomLinear.getVisibility() != View.VISIBLE;
        for (CommonResumeModel.DataBean.ListBean item : mData) {
            item.setShow(show);
            item.setSelect(false);
        }
        resumeAdapter.notifyDataSetChanged();
        mBottomLinear.setVisibility(show ? View.VISIBLE : View.GONE);
        mDisposeText.setText(show ? "取消" : "批量添加");
        disposeAllSelect();
    }

    private void disposeAllSelect() {
        int count = 0;
        for (CommonResumeModel.DataBean.ListBean item : mData) {
            if (item.isSelect()) {
                count++;
            }
        }
        mSelectText.setText("已选中（" + count + "人）");
        // All-select is marked only when there is at least one row and every row is selected, so
        // an empty list never shows as all selected.
        mSelectImage.setSelected(count > 0 && count == mData.size());
    }

    private void setIsAllSelect() {
        // A tap selects all rows unless all are already selected, in which case it clears them
        // all.
        boolean select = !mSelectImage.isSelected();
        for (CommonResumeModel.DataBean.ListBean item : mData) {
            item.setSelect(select);
        }
        resumeAdapter.notifyDataSetChanged();
        disposeAllSelect();
    }

    /**
     * @param title 公海简历 or 我的离职人才
     */
    public static void actionStart(Context context, String title) {
        Intent intent = new Intent(context, CommonResumeActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
