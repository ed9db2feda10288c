/*
 * Shows a visit checklist for the talent whose id arrives in the fragment arguments, and posts the
 * answers. setData fetches the items and copies them into mDataList in a fixed order. The adapter
 * renders that list, and its two-layer click callback drives setListener. That callback uses
 * setJudge to flip each row's show flag from the answers already given. Both the save button and a
 * "愿意" answer on inFactory call saveCheck. saveCheck validates the visible required rows, sums
 * their money, posts the answers and then finishes the host activity.
 */
package com.example.zterp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.AddVisitNewActivity;
import com.example.zterp.adapter.VisitCheckAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.interfaces.OnTwoLayerClickListener;
import com.example.zterp.model.NormalModel;
import com.example.zterp.model.VisitCheckModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class VisitCheckFragment extends BaseFragment {

    public static final String TAG = VisitCheckFragment.class.getName();
    @BindView(R.id.visitCheck_recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it so the fragment keeps no
     * references to destroyed views.
     */
    Unbinder unbinder;
    @BindView(R.id.visitCheck_save_text)
    TextView saveText;
    private MyxUtilsHttp xUtils;
    private VisitCheckAdapter mCheckAdapter;
    /**
     * The same instance is given to the adapter in initView, so the code only mutates it in place
     * (clear/add/setShow) and then calls notifyDataSetChanged, never reassigning it.
     */
    private List<VisitCheckModel.DataBean.ListBean> mDataList = new ArrayList<>();
    private CustomProgressDialog mProgressDialog;
    /**
     * Sent as talentId in both the fetch and the save request.
     */
    private String mResumeId;

    /**
     * Stores the id under "resumeId", the key initView reads back. initView calls getString on
     * getArguments() without a null check, so the fragment must be built through this factory.
     */
    public static VisitCheckFragment newInstance(String mResumeId) {
        Bundle bundle = new Bundle();
        bundle.putString("resumeId", mResumeId);
        VisitCheckFragment visitCheckFragment = new VisitCheckFragment();
        visitCheckFragment.setArguments(bundle);
        return visitCheckFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_check_visit, container, false);
        // Binding must happen before initView, which configures the bound recyclerView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // initView has to run first because setData uses xUtils and setListener uses
        // mCheckAdapter, both created there. setData only starts an asynchronous request.
        setData();
        setListener();
        return view;
    }

    private void initView() {
        // Without arguments, getArguments() returns null and this line throws.
        mResumeId = getArguments().getString("resumeId");
        xUtils = MyxUtilsHttp.getInstance();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCheckAdapter = new VisitCheckAdapter(getActivity(), mDataList);
        recyclerView.setAdapter(mCheckAdapter);
        mProgressDialog = new CustomProgressDialog(getContext());
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("talentId", mResumeId);
        // The response is delivered to getDataList as a parsed VisitCheckModel, because that class
        // is passed here; getSuccess does nothing.
        xUtils.requestPostHttp(HttpUrl.getInstance().getCheckVisit(), map,
                VisitCheckModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String json) {
                    }

                    @Override
                    public void getDataList(Object model) {
                        VisitCheckModel checkModel = (VisitCheckModel) model;

                        VisitCheckModel.DataBean.TalentInfoBean talentInfo=checkModel.getData().getTalentInfo();
                        List<VisitCheckModel.DataBean.ListBean> list = checkModel.getData().getList();

                        // Clearing first keeps a repeated response from duplicating rows.
                        mDataList.clear();
                        // Each of these loops takes only the first item whose problemField
                        // matches, so the loop order, not the server order, sets the display
                        // order. Duplicates after the first match are dropped, and missing fields
                        // are skipped. For example, server items [job, phone, name] become [phone,
                        // name, job].
                        for (int i = 0; i < list.size(); i++) {
                            if ("phone".equals(list.get(i).getProblemField())) {
                                // The phone row is the only one forced visible here; the other
                                // rows keep the show value they arrived with until setJudge runs.
                                list.get(i).setShow(true);
                                mDataList.add(list.get(i));
                                break;
                            }
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if ("outOfContact".equals(list.get(i).getProblemField())) {
                                mDataList.add(list.get(i));
                                break;
                            }
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if ("normalOfContact".equals(list.get(i).getProblemField())) {
                                mDataList.add(list.get(i));
                                break;
                            }
                        }

                        for (int i = 0; i < list.size(); i++) {
                            if ("sex".equals(list.get(i).getProblemField())) {

                                // When ruZhiFlag is "Y", the sex answer is prefilled from the
                                // talent info.
                                list.get(i).setRuZhiFlag(talentInfo.getRuZhiFlag());

                                if ("Y".equals(talentInfo.getRuZhiFlag())){
                                    list.get(i).setValue(talentInfo.getSex());
                                }
                                mDataList.add(list.get(i));
                                break;
                            }
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if ("name".equals(list.get(i).getProblemField())) {
                                // The talent name stored here is later joined to the question text
                                // in saveCheck's answerName.
                                list.get(i).setName(talentInfo.getTalentName());
                                list.get(i).setRuZhiFlag(talentInfo.getRuZhiFlag());
                                if ("Y".equals(talentInfo.getRuZhiFlag())){
                                    // This prefill does not run setJudge, so realName visibility
                                    // is not recomputed until a row is clicked.
                                    list.get(i).setValue("是的");
                                }
                                mDataList.add(list.get(i));
                                break;
                            }
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if ("realName".equals(list.get(i).getProblemField())) {
                                mDataList.add(list.get(i));
                                break;
                            }
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if ("job".equals(list.get(i).getProblemField())) {
                                mDataList.add(list.get(i));
                                break;
                            }
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if ("inFactory".equals(list.get(i).getProblemField())) {
                                mDataList.add(list.get(i));
                                break;
                            }
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if ("wantJob".equals(list.get(i).getProblemField())) {
                                mDataList.add(list.get(i));
                                break;
                            }
                        }

                        for (int i = 0; i < list.size(); i++) {
                            if ("note".equals(list.get(i).getProblemField())) {
                                mDataList.add(list.get(i));
                                break;
                            }
                        }
                        // This picks the first item with a null or empty problemField, which
                        // setJudge handles as its "" case. saveCheck counts its money but leaves
                        // it out of answerList.
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.isEmpty(list.get(i).getProblemField())) {
                                mDataList.add(list.get(i));
                                break;
                            }
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if ("nowCustomerName".equals(list.get(i).getProblemField())) {
                                mDataList.add(list.get(i));
                                break;
                            }
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if ("nowJob".equals(list.get(i).getProblemField())) {
                                mDataList.add(list.get(i));
                                break;
                            }
                        }

                        for (int i = 0; i < list.size(); i++) {
                            if ("isBlueCollar".equals(list.get(i).getProblemField())) {
                                mDataList.add(list.get(i));
                                break;
                            }
                        }

                        // Builds a separate bean under the field "note_" so the second note row
                        // has its own value and show flag. setJudge shows it only for "有工作", while
                        // the original note row is shown only for "没有工作" plus "不愿意". Fields are
                        // copied from the item as it is at this point.
                        for (int i = 0; i < list.size(); i++) {
                            if ("note".equals(list.get(i).getProblemField())) {
                                VisitCheckModel.DataBean.ListBean bean = new VisitCheckModel.DataBean.ListBean();
                                bean.setProblemField("note_");
                                bean.setProblemMoney(list.get(i).getProblemMoney());
                                bean.setProblemFlag(list.get(i).getProblemFlag());
                                bean.setProblemValue(list.get(i).getProblemValue());
                                bean.setId(list.get(i).getId());
                                bean.setProblemName(list.get(i).getProblemName());
                                bean.setDelFlag(list.get(i).getDelFlag());
                                bean.setProblemType(list.get(i).getProblemType());
                                bean.setParentId(list.get(i).getParentId());
                                bean.setMustFlag(list.get(i).getMustFlag());
                                bean.setShow(list.get(i).isShow());
                                bean.setValue(list.get(i).getValue());
                                bean.setName(list.get(i).getName());
                                bean.setMsg(list.get(i).getMsg());
                                bean.setRuZhiFlag(list.get(i).getRuZhiFlag());

                                mDataList.add(bean);
                                break;
                            }
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if ("longTime".equals(list.get(i).getProblemField())) {
                                mDataList.add(list.get(i));
                                break;
                            }
                        }

                        // A single refresh is issued after the whole list has been rebuilt.
                        mCheckAdapter.notifyDataSetChanged();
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
        // groupPosition indexes mDataList and childPosition is unused. The branch taken depends on
        // the row's value as read at the moment of the callback.
        mCheckAdapter.checkSelectListener(new OnTwoLayerClickListener() {
            @Override
            public void sendClick(int groupPosition, int childPosition) {
                VisitCheckModel.DataBean.ListBean dataBean = mDataList.get(groupPosition);
                String problemType = dataBean.getProblemField();
                String problemValue = dataBean.getValue();
                // The clicked row's problemField must be non-null, because a switch on a null
                // String throws NullPointerException. Rows with other fields fall through and only
                // trigger the refresh.
                switch (problemType) {
                    case "phone":
                        // "不可打通" leaves only phone and the two contact rows visible and hides
                        // everything else.
                        if ("不可打通".equals(problemValue)) {
                            for (int i = 0; i < mDataList.size(); i++) {
                                switch (mDataList.get(i).getProblemField() == null ? "" : mDataList.get(i).getProblemField()) {
                                    case "phone":
                                    case "outOfContact":
                                    case "normalOfContact":
                                        mDataList.get(i).setShow(true);
                                        break;
                                    default:
                                        mDataList.get(i).setShow(false);
                                        break;
                                }
                            }
                        }
                        // On "可打通", setJudge rebuilds visibility; its default branch hides
                        // outOfContact and normalOfContact.
                        if ("可打通".equals(problemValue)) {
                            setJudge();
                        }
                        break;
                    case "name":
                        // Both answers recompute visibility, since realName is shown only for
                        // "不是".
                        if ("是的".equals(problemValue)) {
                            setJudge();
                        }
                        if ("不是".equals(problemValue)) {
                            setJudge();
                        }
                        break;
                    case "job":
                        if ("没有工作".equals(problemValue)) {
                            setJudge();
                        }
                        if ("有工作".equals(problemValue)) {
                            setJudge();
                        }
                        // Each of the three job answers changes which later rows setJudge shows.
                        if ("暂时不找工作".equals(problemValue)) {
                            setJudge();
                        }
                        break;
                    case "inFactory":
                        // "愿意" recomputes visibility and saves immediately with type "0", so on
                        // success AddVisitNewActivity opens without pressing save.
                        if ("愿意".equals(problemValue)) {
                            setJudge();
                            saveCheck("0");
                        }
                        if ("不愿意".equals(problemValue)) {
                            setJudge();
                        }
                        break;
                }
                // The list is refreshed after every click, including values that matched no
                // branch.
                mCheckAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.visitCheck_save_text)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.visitCheck_save_text:
                // Type "1" saves and finishes without opening the next screen.
                saveCheck("1");
                break;
        }
    }

    private void saveCheck(String type) {

        // Logs the whole list as JSON before validation.
        LogUtil.getInstance().e("处理之后1=" + new Gson().toJson(mDataList));
        // isCheck becomes true when either visible contact row has a value. That lets the other
        // contact row stay blank even if it is required: outOfContact answered and normalOfContact
        // required but blank still passes.
        boolean isCheck = false;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isShow()) {
                if ("outOfContact".equals(mDataList.get(i).getProblemField()) &&
                        !TextUtils.isEmpty(mDataList.get(i).getValue())) {
                    isCheck = true;
                }
                if ("normalOfContact".equals(mDataList.get(i).getProblemField()) &&
                        !TextUtils.isEmpty(mDataList.get(i).getValue())) {
                    isCheck = true;
                }
            }
        }

        // Only visible rows flagged "Y" with an empty value are checked. The first one found in
        // list order shows its msg and stops the save.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isShow() && "Y".equals(mDataList.get(i).getProblemFlag()) &&
                    TextUtils.isEmpty(mDataList.get(i).getValue())) {
                switch (mDataList.get(i).getProblemField()) {
                    case "outOfContact":
                    case "normalOfContact":
                        if (!isCheck) {
                            ToastUtil.showShort(mDataList.get(i).getMsg());
                            return;
                        }
                        break;
                    default:
                        ToastUtil.showShort(mDataList.get(i).getMsg());
                        return;
                }
            }
        }

        // Only visible, answered rows are summed and sent. With visible answered rows worth 5 and
        // 10 and a hidden row worth 20, countMoney is 15.
        List<VisitCheckModel.DataBean.ListBean> dataList = new ArrayList<>();
        double countMoney = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isShow() && !TextUtils.isEmpty(mDataList.get(i).getValue())) {
                countMoney = countMoney + mDataList.get(i).getProblemMoney();
                dataList.add(mDataList.get(i));
            }
        }
        // The dialog is shown only after validation, so the early returns above never leave it on
        // screen.
        mProgressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("countMoney", countMoney);
        // A fixed "0" interviewId is sent; the id the response returns is what gets passed on.
        map.put("interviewId", "0");
        map.put("talentId", mResumeId);

        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // Rows with an empty problemField still count toward countMoney above but are not
            // added to answerList.
            if (!TextUtils.isEmpty(dataList.get(i).getProblemField())) {
                Map<String, Object> dataMap = new HashMap<>();
                if ("name".equals(dataList.get(i).getProblemField())) {
                    // For the name row, the question text is joined with the talent name that
                    // setData stored.
                    dataMap.put("answerName", dataList.get(i).getProblemName() + dataList.get(i).getName());
                } else {
                    dataMap.put("answerName", dataList.get(i).getProblemName());
                }
                dataMap.put("answerValue", dataList.get(i).getValue());

                // The copied row goes back to the server under its real field name, "note".
                if ("note_".equals(dataList.get(i).getProblemField())) {
                    dataMap.put("answerField", "note");
                } else {
                    dataMap.put("answerField", dataList.get(i).getProblemField());
                }
                dataMap.put("problemMoney", dataList.get(i).getProblemMoney());
                list.add(dataMap);
            }
        }
        map.put("answerList", list);
        xUtils.requestPostHttp(HttpUrl.getInstance().getSaveCheckVisit(), map, NormalModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String json) {
                // The raw response text goes to CommonUtils.disposeJson; the parsed model goes to
                // getDataList.
                CommonUtils.newInstance().disposeJson(json);
            }

            @Override
            public void getDataList(Object model) {
                // The response can arrive after the fragment has left its activity; the early
                // return skips the navigation and finish.
                if (getActivity() == null) {
                    return;
                }
                NormalModel normalModel = (NormalModel) model;
                String interviewId = normalModel.getData().getInterviewId();
                if ("0".equals(type)) {
                    // Only the "愿意" path (type "0") opens the next screen, passing the talent id,
                    // "1" and the interviewId from the response.
                    AddVisitNewActivity.actionStart(getActivity(), mResumeId, "1", interviewId);
                }
                // The host activity is finished after both save types.
                getActivity().finish();
                mProgressDialog.dismissDialog();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On error the dialog is dismissed and mDataList is left as it is, so saving can
                // be tried again.
                mProgressDialog.dismissDialog();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });

    }

    /**
     * Visibility is recomputed in one pass that relies on the order setData built. name comes
     * before realName, job before inFactory, and inFactory before wantJob and note, because the
     * answers are captured from earlier iterations. For example, job "没有工作" with inFactory "不愿意"
     * shows wantJob and note and hides note_, nowJob and longTime.
     */
    private void setJudge() {
        String inFactory = "";
        String job = "";
        String name = "";
        for (int i = 0; i < mDataList.size(); i++) {
            switch (mDataList.get(i).getProblemField() == null ? "" : mDataList.get(i).getProblemField()) {
                // phone and sex are always shown.
                case "phone":
                case "sex":
                    mDataList.get(i).setShow(true);
                    break;
                case "job":
                    mDataList.get(i).setShow(true);
                    job = mDataList.get(i).getValue();
                    break;
                case "inFactory":
                    inFactory = mDataList.get(i).getValue();
                    // inFactory is shown only for "没有工作". Its value is captured even when hidden,
                    // and it still gates wantJob and note.
                    if ("没有工作".equals(job)) {
                        mDataList.get(i).setShow(true);
                    } else {
                        mDataList.get(i).setShow(false);
                    }
                    break;
                case "wantJob":
                case "note":
                    if ("没有工作".equals(job) && "不愿意".equals(inFactory)) {
                        mDataList.get(i).setShow(true);
                    } else {
                        mDataList.get(i).setShow(false);
                    }
                    break;
                // The "" case matches the row without a problemField, because null is mapped to ""
                // in the switch above.
                case "":
                case "nowCustomerName":
                case "nowJob":
                case "isBlueCollar":
                case "note_":
                    if ("有工作".equals(job)) {
                        mDataList.get(i).setShow(true);
                    } else {
                        mDataList.get(i).setShow(false);
                    }
                    break;
                case "longTime":
                    if ("暂时不找工作".equals(job)) {
                        mDataList.get(i).setShow(true);
                    } else {
                        mDataList.get(i).setShow(false);
                    }
                    break;
                case "name":
                    mDataList.get(i).setShow(true);
                    name = mDataList.get(i).getValue();
                    break;
                case "realName":
                    if ("不是".equals(name) ) {
                        mDataList.get(i).setShow(true);
                    } else {
                        mDataList.get(i).setShow(false);
                    }
                    break;
                // outOfContact and normalOfContact end up here, so they are hidden whenever
                // setJudge runs.
                default:
                    mDataList.get(i).setShow(false);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView running when onCreateView never bound views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
