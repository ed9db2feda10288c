/*
 * Loads a follow-up visit questionnaire for one talent and one interview, lets the user answer it,
 * submits the answers and lists the job brochures the server matches to them, with paging. The two
 * ids from newInstance feed setData, which fetches the questions into the RecyclerView adapter.
 * Tapping a work location or work type question opens a picker activity, and onActivityResult
 * writes the picked value back into mDataList and onto the tapped TextView. saveMatching checks
 * the required answers, posts the filled ones with their summed money at page 1 and replaces the
 * ListView rows, while load-more posts the same answers for the next page and appends the rows.
 * The talent info from the save response is what the row, post and report handlers put into the
 * screens they open.
 */
package com.example.zterp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.AdviserApplyActivity;
import com.example.zterp.activity.BigPictureActivity;
import com.example.zterp.activity.DetailDetailActivity;
import com.example.zterp.activity.PostAreaMoreActivity;
import com.example.zterp.activity.PostDetailActivity;
import com.example.zterp.activity.SkillLabelActivity;
import com.example.zterp.adapter.DetailListAdapter;
import com.example.zterp.adapter.VisitMatchingAdapter;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LocalHttpUtils;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.interfaces.OnSelectClickListener;
import com.example.zterp.model.DetailListModel;
import com.example.zterp.model.ItemInfoModel;
import com.example.zterp.model.PostAreaSelectModel;
import com.example.zterp.model.SelectSkillModel;
import com.example.zterp.model.VisitCheckModel;
import com.example.zterp.model.VisitMatchingModel;
import com.example.zterp.view.SwipeRefreshView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class VisitMatchingFragment extends Fragment {
    public static final String TAG = VisitMatchingFragment.class.getName();
    @BindView(R.id.visitMatching_first_linear)
    LinearLayout firstLinear;
    @BindView(R.id.visitMatching_recycler_view)
    RecyclerView recyclerView;            //  回访的recycle
    @BindView(R.id.visitMatching_swipe_refresh)
    SwipeRefreshView swipeRefresh;                   //  条件刷选后的列表布局
    @BindView(R.id.visitMatching_save_text)
    TextView saveText;         //  保存
    @BindView(R.id.visitMatching_detail_list)
    ListView listView;
    @BindView(R.id.visitMatching_hint_text)
    TextView hintText;
    Unbinder unbinder;                 //  保存viewBinding

    private MyxUtilsHttp xUtils;

    private String mResumeId;         //  人才id
    private String mInterviewId;     //  面试安排id

    /**
     * Question rows shown by mMatchingAdapter; selectClick, onActivityResult and both submit paths
     * read this same list object by adapter position.
     */
    private List<VisitCheckModel.DataBean.ListBean> mDataList  = new ArrayList<>();                   //  数据体
    private VisitMatchingAdapter mMatchingAdapter;              //  回访适配器

    /**
     * Handed to the area picker each time it opens, then replaced by the list the picker returns.
     */
    private List<PostAreaSelectModel> mSelectDataList = new ArrayList<>();              //  选中的数据
    /**
     * Handed to the skill picker each time it opens, then replaced by the list the picker returns.
     */
    private List<SelectSkillModel> mSelectSkill = new ArrayList<>();                                 //  回访list,所选择的技能数据

    private DetailListAdapter mDetailListAdapter;              //  匹配后的简章listada
    private List<DetailListModel.DataBean.ListBean> mDetailData = new ArrayList<>();                      //  数据体
    /**
     * Assigned only in saveMatching's response; the row, post and report handlers copy its name,
     * phone and ID card into an ItemInfoModel.
     */
    private VisitMatchingModel.DataBean.TalentInfoBean mTalentInfo;                     //  拟入职人的信息

    /**
     * The TextView and position of the question tapped last, so onActivityResult can write the
     * picked value to the right row and view.
     */
    private TextView mParentText;
    private int mParentPosition;
    private CustomProgressDialog mProgressDialog;                     //  dialog
    /**
     * Set to 1 by saveMatching, raised by load-more, and lowered again when it passes mTotal or
     * the page request fails.
     */
    private int mPage;                                                                //  进行条件查询的页面
    /**
     * Taken from the response's total; load-more stops once the next page would exceed it.
     */
    private int mTotal;                                                              //  总数据量

    /**
     * initView reads these two argument keys, so the fragment has to be built here; without
     * arguments getArguments() returns null and initView fails.
     */
    public static VisitMatchingFragment newInstance(String resumeId, String interviewId) {
        Bundle bundle = new Bundle();
        bundle.putString("resumeId", resumeId);
        bundle.putString("interviewId", interviewId);
        VisitMatchingFragment fragment = new VisitMatchingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_matching_visit, container, false);
        // Binding has to come first because initView and setListener use the bound views, and
        // setListener registers on the adapters that initView creates.
        unbinder = ButterKnife.bind(this, view);
        initView();
        setData();
        setListener();
        return view;
    }

    /**
     *   初始化View
     */
    private void initView() {
        // Both the result list and the "no result" hint stay hidden until a save response decides
        // which one to show.
        swipeRefresh.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
        mProgressDialog = new CustomProgressDialog(getContext());
        mResumeId = getArguments().getString("resumeId");
        mInterviewId = getArguments().getString("interviewId");
        xUtils = MyxUtilsHttp.getInstance();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the fragment's own mDataList, which the listeners then index with the
        // adapter's positions.
        mMatchingAdapter = new VisitMatchingAdapter(getContext(), mDataList);
        recyclerView.setAdapter(mMatchingAdapter);

        mDetailListAdapter = new DetailListAdapter(getActivity(), mDetailData, R.layout.item_detail_list_fragment);
        listView.setAdapter(mDetailListAdapter);
        swipeRefresh.setItemCount(30);
    }

    /**
     *   请求回访问题列表
     */
    private void setData() {
        // The same talent and interview ids are later sent with every save and page request.
        Map<String, Object> map = new HashMap<>();
        map.put("talentId", mResumeId);
        map.put("interviewId", mInterviewId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getMatchingVisit(), map, VisitCheckModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String str) {

            }

            @Override
            public void getDataList(Object o) {
                VisitCheckModel model = (VisitCheckModel) o;
                VisitCheckModel.DataBean.TalentInfoBean talentInfo = model.getData().getTalentInfo();
                List<VisitCheckModel.DataBean.ListBean> list = model.getData().getList();
                // Only the first "regulationAge" question is prefilled; it takes the age rule and
                // the entry flag from the talent info, then the loop stops.
                for (int i = 0; i < list.size(); i++) {
                    if ("regulationAge".equals(list.get(i).getProblemField())) {
                        list.get(i).setValue(talentInfo.getRegulationAge());           //  默认是拟入职岗位的年龄限制条件
                        list.get(i).setRuZhiFlag(talentInfo.getRuZhiFlag());     //   默认是拟入职的入职标志
                        break;
                    }
                }
                mMatchingAdapter.updateData(list);
            }

            @Override
            public void getError(Throwable throwable, boolean b) {
            }

            @Override
            public void getCancelled(Callback.CancelledException e) {
            }
        });
    }

    private void setListener() {
        mMatchingAdapter.checkSelectListener(new OnSelectClickListener() {
            @Override
            public void selectClick(TextView textView, int pos) {
                // Saved before the picker opens, because the result comes back later in
                // onActivityResult.
                mParentText = textView;
                mParentPosition = pos;
                String field = mDataList.get(pos).getProblemField();
                // Only the location and work type questions open a picker; a tap on any other
                // question does nothing here.
                switch (field) {
                    case "postCity":                   //  工作地点
                        PostAreaMoreActivity.actionStartFragment(getActivity(), VisitMatchingFragment.this, mSelectDataList);
                        break;
                    case "work_typeList":                   //  工作类别
                        SkillLabelActivity.actionStartFragment(getActivity(), VisitMatchingFragment.this, mSelectSkill, 99, "");
                        break;
                    default:
                        break;
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Appending "" turns the regulations id into the String that DetailDetailActivity
                // takes, whatever its type.
                String regulationId = ((DetailListModel.DataBean.ListBean) mDetailListAdapter.getItem(position)).getRegulationsId() + "";
                // This handler and the post and report handlers rely on mTalentInfo, which only a
                // save response assigns.
                ItemInfoModel model = new ItemInfoModel();
                model.setName(mTalentInfo.getName());
                model.setPhone(mTalentInfo.getPhone());
                model.setCard(mTalentInfo.getID_card());
                DetailDetailActivity.actionStart(getActivity(), regulationId, model);
            }
        });

        mDetailListAdapter.setViewClickListener(new DetailListAdapter.OnViewClickListener() {
            @Override
            public void postClickListener(int pos) {
                DetailListModel.DataBean.ListBean bean = (DetailListModel.DataBean.ListBean) mDetailListAdapter.getItem(pos);
                String postId = bean.getPostId();
                ItemInfoModel model = new ItemInfoModel();
                model.setName(mTalentInfo.getName());
                model.setPhone(mTalentInfo.getPhone());
                model.setCard(mTalentInfo.getID_card());
                PostDetailActivity.actionStart(getActivity(), "正常", postId, "", model);
            }

            @Override
            public void pictureClickListener(int pos, List<String> list) {
                BigPictureActivity.actionStart(getActivity(), pos, list);
            }

            @Override
            public void posterClickListener(int pos) {
                DetailListModel.DataBean.ListBean bean = (DetailListModel.DataBean.ListBean) mDetailListAdapter.getItem(pos);
                String postId = bean.getPostId();
                // Opens the share dialog for the post behind the tapped row.
                LocalHttpUtils.newInstance().showShareDialog(getActivity(), postId);
            }

            @Override
            public void collectClickListener(TextView textView, int pos) {
                DetailListModel.DataBean.ListBean bean = (DetailListModel.DataBean.ListBean) mDetailListAdapter.getItem(pos);
                LocalHttpUtils.newInstance().setCollectState(bean, textView);
            }

            @Override
            public void reportClickListener(int pos) {
                String postId = ((DetailListModel.DataBean.ListBean) mDetailListAdapter.getItem(pos)).getPostId() + "";
                // Rows whose post id is empty or "0" only show a toast and do not open the
                // application screen.
                if (TextUtils.isEmpty(postId) || "0".equals(postId)) {
                    ToastUtil.showShort("该简章未关联职位");
                    return;
                }
                ItemInfoModel model = new ItemInfoModel();
                model.setName(mTalentInfo.getName());
                model.setPhone(mTalentInfo.getPhone());
                model.setCard(mTalentInfo.getID_card());
                AdviserApplyActivity.actionStart(getActivity(), postId, model);
            }
        });


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resubmits the answers with save "N", which starts again from
                // page 1 and replaces the rows.
                saveMatching("N");                     //  调用保存匹配的方法
            }
        });

        swipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised first and lowered again if it passes the total; for example,
                // with mTotal 3 and mPage 3, it becomes 4, goes back to 3 and the "no more" hint
                // appears.
                mPage++;
                if (mPage > mTotal) {
                    mPage--;
                    swipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                    return;
                }
                // Same sum as in saveMatching: only answered questions count, so answered items
                // worth 10 and 5 give countMoney 15.
                List<VisitCheckModel.DataBean.ListBean> selectList = new ArrayList<>();
                double money = 0;                                                                           //  已填写项的金额合计
                for (int i = 0; i < mDataList.size(); i++) {
                    if (!TextUtils.isEmpty(mDataList.get(i).getValue())) {
                        selectList.add(mDataList.get(i));
                        money += mDataList.get(i).getProblemMoney();
                    }
                }
                Map<String, Object> map = new HashMap<>();
                map.put("countMoney", money);
                map.put("interviewId", mInterviewId);
                map.put("talentId", mResumeId);
                // Paging always sends "N", whatever the first submit used.
                map.put("save", "N");
                List<Map<String, Object>> list = new ArrayList<>();
                // Unlike saveMatching, answers with an empty problem field are not filtered out
                // here.
                for (int i = 0; i < selectList.size(); i++) {
                    Map<String, Object> postMap = new HashMap<>();
                    postMap.put("answerName", selectList.get(i).getProblemName());
                    postMap.put("answerValue", selectList.get(i).getValue());
                    postMap.put("answerField", selectList.get(i).getProblemField());
                    postMap.put("problemMoney", selectList.get(i).getProblemMoney());
                    list.add(postMap);
                }
                map.put("answerList", list);
                map.put("page", mPage);
                xUtils.requestPostHttp(HttpUrl.getInstance().getSaveMatchingVisit(), map, VisitMatchingModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String str) {

                    }

                    @Override
                    public void getDataList(Object o) {
                        // Switches from the question form to the result list in case paging ran
                        // before any save response did.
                        firstLinear.setVisibility(View.GONE);
                        swipeRefresh.setVisibility(View.VISIBLE);
                        VisitMatchingModel.DataBean data = ((VisitMatchingModel) o).getData();
                        // The total is refreshed on each page so the next load-more compares
                        // against the latest value.
                        mTotal = data.getTotal();                  //  获取总数据量
                        List<VisitMatchingModel.DataBean.ListBean> listBean = data.getList();                                                                  //  所要展示的列表
                        List<DetailListModel.DataBean.ListBean> list = new ArrayList<>();
                        // Copies each matched item field by field into the bean type that
                        // DetailListAdapter displays.
                        for (int i = 0; i < listBean.size(); i++) {
                            VisitMatchingModel.DataBean.ListBean bean1 = listBean.get(i);
                            DetailListModel.DataBean.ListBean bean = new DetailListModel.DataBean.ListBean();
                            bean.setCreateUserId(bean1.getCreateUserId());
                            bean.setImg_path(bean1.getImg_path());
                            bean.setName(bean1.getName());
                            bean.setUpdate_date(bean1.getUpdate_date());
                            bean.setDepartmentName(bean1.getDepartmentName());
                            bean.setPost_state(bean1.getPost_state());
                            bean.setLabel(bean1.getLabel());
                            bean.setContent(bean1.getContent());
                            bean.setFlag(bean1.getFlag());
                            bean.setCommentCount(bean1.getCommentCount());
                            bean.setImg(bean1.getImg());
                            bean.setJob_category(bean1.getJob_category());
                            bean.setCollect(bean1.getCollect());
                            bean.setCustomerPost(bean1.getCustomerPost());
                            bean.setPostId(bean1.getPostId());
                            bean.setRegulationsId(bean1.getRegulationsId());
                            list.add(bean);
                        }
                        // Paging passes its rows to addRes, while saveMatching passes its rows to
                        // updateRes.
                        mDetailListAdapter.addRes(list);
                        // unbind sets swipeRefresh to null after onDestroyView, so a response that
                        // arrives late must check it first.
                        if (swipeRefresh != null) {
                            swipeRefresh.setLoading(false);
                        }
                    }

                    @Override
                    public void getError(Throwable throwable, boolean b) {
                        // Takes back the page increment so the next load-more asks for the same
                        // page again.
                        mPage--;
                        if (swipeRefresh != null) {
                            swipeRefresh.setLoading(false);
                        }
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException e) {

                    }
                });
            }
        });
    }

    /**
     * Called through the click listener that the binding class sets on the save text; the progress
     * dialog is shown before the submit starts.
     */
    @OnClick(R.id.visitMatching_save_text)
    public void onClick(View view) {                  //  保存
        switch (view.getId()){
            case R.id.visitMatching_save_text:
                mProgressDialog.show();
                saveMatching("Y");                     //  调用保存匹配的方法
                break;
            default:
                break;
        }
    }


    /**
     *   校验必填项后提交回访答案并获取匹配的简章
     */
    private void saveMatching(String save) {               //  调用保存匹配
        // Logs the whole question list as JSON before validating it.
        LogUtil.getInstance().e("处理之后2=" + new Gson().toJson(mDataList));
        // The first required question (problemFlag "Y") with an empty value shows its own message
        // and stops the submit before any request is sent.
        for (int i = 0; i < mDataList.size(); i++) {
            if ("Y".equals(mDataList.get(i).getProblemFlag()) && TextUtils.isEmpty(mDataList.get(i).getValue())) {
                ToastUtil.showShort(mDataList.get(i).getMsg());
                return;
            }
        }
        // Only answered questions are sent, and their problemMoney values are summed into
        // countMoney.
        List<VisitCheckModel.DataBean.ListBean> selectList = new ArrayList<>();
        double money = 0;                                                                           //  已填写项的金额合计
        for (int i = 0; i < mDataList.size(); i++) {
            if (!TextUtils.isEmpty(mDataList.get(i).getValue())) {
                selectList.add(mDataList.get(i));
                money += mDataList.get(i).getProblemMoney();
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("countMoney", money);
        map.put("interviewId", mInterviewId);
        map.put("talentId", mResumeId);
        // "Y" comes from the save button and "N" from pull-to-refresh.
        map.put("save", save);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            // Answers without a problem field are left out of answerList, but their money is still
            // in countMoney.
            if (!TextUtils.isEmpty(selectList.get(i).getProblemField())) {
                Map<String, Object> postMap = new HashMap<>();
                postMap.put("answerName", selectList.get(i).getProblemName());
                postMap.put("answerValue", selectList.get(i).getValue());
                postMap.put("answerField", selectList.get(i).getProblemField());
                postMap.put("problemMoney", selectList.get(i).getProblemMoney());
                list.add(postMap);
            }
        }
        map.put("answerList", list);
        // Each submit starts paging again at page 1.
        mPage = 1;
        map.put("page", mPage);
        xUtils.requestPostHttp(HttpUrl.getInstance().getSaveMatchingVisit(), map, VisitMatchingModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String str) {
                // The progress dialog is dismissed here and in getError.
                mProgressDialog.dismissDialog();
            }

            @Override
            public void getDataList(Object o) {
                firstLinear.setVisibility(View.GONE);
                VisitMatchingModel.DataBean data = ((VisitMatchingModel) o).getData();
                // Keeps the talent info for the row click handlers.
                mTalentInfo = data.getTalentInfo();
                mTotal = data.getTotal();                  //  获取总数据量
                List<VisitMatchingModel.DataBean.ListBean> listBean = data.getList();                                                                  //  所要展示的列表
                List<DetailListModel.DataBean.ListBean> list = new ArrayList<>();
                for (int i = 0; i < listBean.size(); i++) {
                    VisitMatchingModel.DataBean.ListBean bean1 = listBean.get(i);
                    DetailListModel.DataBean.ListBean bean = new DetailListModel.DataBean.ListBean();
                    bean.setCreateUserId(bean1.getCreateUserId());
                    bean.setImg_path(bean1.getImg_path());
                    bean.setName(bean1.getName());
                    bean.setUpdate_date(bean1.getUpdate_date());
                    bean.setDepartmentName(bean1.getDepartmentName());
                    bean.setPost_state(bean1.getPost_state());
                    bean.setLabel(bean1.getLabel());
                    bean.setContent(bean1.getContent());
                    bean.setFlag(bean1.getFlag());
                    bean.setCommentCount(bean1.getCommentCount());
                    bean.setImg(bean1.getImg());
                    bean.setJob_category(bean1.getJob_category());
                    bean.setCollect(bean1.getCollect());
                    bean.setCustomerPost(bean1.getCustomerPost());
                    bean.setPostId(bean1.getPostId());
                    bean.setRegulationsId(bean1.getRegulationsId());
                    list.add(bean);
                }
                // An empty result shows the hint in place of the list; any rows hide the hint
                // again.
                if (list.size() == 0) {
                    hintText.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                } else {
                    hintText.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                }
                mDetailListAdapter.updateRes(list);

                // Ends the pull-to-refresh spinner when this request came from a refresh.
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                mProgressDialog.dismissDialog();
            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }
        });

    }

    /**
     *   onActivity  Result
     * @param requestCode  请求码
     * @param resultCode   结果码
     * @param data         所带的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the question keeps its earlier value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4021:                  //  工作地点
                    // The picker's selection replaces the stored list, and the next picker open
                    // receives it.
                    mSelectDataList = (List<PostAreaSelectModel>) data.getSerializableExtra("mSelectDataList");

                    // Each name is prefixed with ";" and the first character is then dropped; for
                    // example, "A" and "B" give ";A;B" and then "A;B".
                    StringBuilder brandBuilder = new StringBuilder();
                    for (int i = 0; i < mSelectDataList.size(); i++) {
                        brandBuilder.append(";");
                        brandBuilder.append(mSelectDataList.get(i).getWidgetName());
                    }
                    // Writes the joined names into the saved row and shows the same text on the
                    // tapped view.
                    mDataList.get(mParentPosition).setValue(brandBuilder.substring(1));
                    mParentText.setText(brandBuilder.substring(1));
                    break;
                case 2005:           //  选择的技能数据
                    String selectContent = data.getStringExtra("selectContent");
                    String work_type = data.getStringExtra("work_type");
                    mSelectSkill = (List<SelectSkillModel>) data.getSerializableExtra("selectSkill");
                    // The row stores work_type, which is what the submit sends, while the view
                    // shows selectContent, so the sent value and the shown text can differ.
                    mDataList.get(mParentPosition).setValue(work_type);
                    mParentText.setText(selectContent);
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields so later callbacks can see a null swipeRefresh.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
