/*
 * Records a contact with one talent, given by the resumeId extra, or moves that talent into a pool
 * or onto the black list. On create it fills the contact-method choices from the cached dictionary
 * and sends three label requests, one per pool, each filling its own list and flow. Each flow
 * allows one selected tag, and a pool button sends that tag's id and name. Saving from the title
 * bar needs a chosen method, and the black list needs text in the content box. All four actions go
 * through post, which closes the page once the server returns code "0".
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.model.VisitLabelCallModel;
import com.example.zterp.view.TopTitleView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 添加约访记录(电话): saves a visit of one talent (contact method and content), or pulls the talent
 * into the lost-contact, long-term or same-trade pool with the reason label chosen under it, or
 * onto the black list with the content as reason.
 */
public class AddVisitCallActivity extends BaseActivity {

    @BindView(R.id.addVisitCall_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.addVisitCall_miss_flow)
    TagFlowLayout mMissFlow;
    @BindView(R.id.addVisitCall_long_flow)
    TagFlowLayout mLongFlow;
    @BindView(R.id.addVisitCall_same_flow)
    TagFlowLayout mSameFlow;
    @BindView(R.id.addVisitCall_visit_text)
    TextView mVisitText;
    @BindView(R.id.addVisitCall_content_edit)
    EditText mContentEdit;

    private MyxUtilsHttp xUtils;
    private CustomProgressDialog progressDialog;
    private String resumeId;//人才id
    private List<String> visitList = new ArrayList<>();//约访方式
    /**
     * Position in visitList of the current method. It starts at 0 and is handed to the selection
     * dialog as its preselected item.
     */
    private int visitIndex = 0;
    /**
     * The three lists are filled by getLabel. The tag positions in each flow index into its list,
     * because the flow's adapter is built from that same list.
     */
    private List<VisitLabelCallModel.DataBean> missList = new ArrayList<>();//失联原因
    private List<VisitLabelCallModel.DataBean> longList = new ArrayList<>();//长期原因
    private List<VisitLabelCallModel.DataBean> sameList = new ArrayList<>();//同行原因

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visit_call);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("添加约访记录");
        mTopTitle.setRightLinearOneValue("保存");
        xUtils = MyxUtilsHttp.getInstance();
        progressDialog = new CustomProgressDialog(this);
        resumeId = getIntent().getStringExtra("resumeId");
        // Without a cached dictionary visitList stays empty; the guard in the selection callback
        // then leaves the method unset.
        if (MyApplication.dictionary != null && MyApplication.dictionary.getCommunicateType() != null) {
            List<DictionaryModel.DataBean.CommunicateTypeBean> communicateType = MyApplication.dictionary.getCommunicateType();
            for (int i = 0; i < communicateType.size(); i++) {
                visitList.add(communicateType.get(i).getDictName());
            }
        }
        // With one selection at most, changeLabel can take the first selected index as the only
        // one.
        mMissFlow.setMaxSelectCount(1);
        mLongFlow.setMaxSelectCount(1);
        mSameFlow.setMaxSelectCount(1);
    }

    private void setData() {
        // The three requests are independent. Each writes only its own list and flow, so the order
        // the replies arrive in does not matter.
        getLabel("1", missList, mMissFlow);
        getLabel("2", longList, mLongFlow);
        getLabel("3", sameList, mSameFlow);
    }

    //获取某类标签("1"失联,"2"长期,"3"同行)并展示
    private void getLabel(String type, List<VisitLabelCallModel.DataBean> labelList, TagFlowLayout flowLayout) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        xUtils.requestPostHttp(HttpUrl.getInstance().getVisitLabel(), map, VisitLabelCallModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object model) {
                // Clearing first means a repeated reply replaces the tags instead of doubling
                // them.
                labelList.clear();
                labelList.addAll(((VisitLabelCallModel) model).getData());
                // A new adapter redraws every tag, so any earlier selection in this flow is lost.
                flowLayout.setAdapter(new TagAdapter<VisitLabelCallModel.DataBean>(labelList) {
                    @Override
                    public View getView(FlowLayout parent, int position, VisitLabelCallModel.DataBean bean) {
                        TextView textView = (TextView) LayoutInflater.from(AddVisitCallActivity.this)
                                .inflate(R.layout.item_visit_call_label, parent, false);
                        textView.setText(bean.getName());
                        return textView;
                    }
                });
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
        mTopTitle.setRightLinearOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addVisit();
            }
        });
    }

    @OnClick({R.id.addVisitCall_visit_text, R.id.addVisitCall_long_text, R.id.addVisitCall_lose_text,
            R.id.addVisitCall_middle_text, R.id.addVisitCall_blacklist_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addVisitCall_visit_text:
                CommonUtils.newInstance().hideInput(this);
                CommonUtils.newInstance().conditionSelect(this, visitList, visitIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int content) {
                        // Checked because the dialog may be shown on an empty list; content then
                        // has no item to point at.
                        if (visitList.size() != 0) {
                            visitIndex = content;
                            mVisitText.setText(visitList.get(content));
                        }
                    }
                });
                break;
            case R.id.addVisitCall_long_text:
                // Each button pairs a status string with the list and flow of its own pool, so the
                // label sent always comes from the matching pool.
                changeLabel("longTime", longList, mLongFlow, "请选择长期原因");
                break;
            case R.id.addVisitCall_lose_text:
                changeLabel("outOfContact", missList, mMissFlow, "请选择失联原因");
                break;
            case R.id.addVisitCall_middle_text:
                changeLabel("hrIndustry", sameList, mSameFlow, "请选择同行原因");
                break;
            case R.id.addVisitCall_blacklist_text:
                addBlackList();
                break;
        }
    }

    //保存约访
    private void addVisit() {
        // Reads the method from the text view, which conditionSelect fills. Saving is refused
        // until a method has been chosen.
        String visitValue = mVisitText.getText().toString().trim();
        if (TextUtils.isEmpty(visitValue)) {
            ToastUtil.showShort("约访方式没有值");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("talentId", resumeId);
        // The content may be empty; only the method is required for a save.
        map.put("interview_content", mContentEdit.getText().toString().trim());
        map.put("userName", MyApplication.userName);
        map.put("interview_type", visitValue);
        map.put("department_id", MyApplication.departmentId);
        post(HttpUrl.getInstance().getAddVisit(), map);
    }

    //拉入失联、长期或同行，原因为该类下选中的标签
    private void changeLabel(String status, List<VisitLabelCallModel.DataBean> labelList, TagFlowLayout flowLayout, String hint) {
        Set<Integer> selected = flowLayout.getSelectedList();
        if (selected.isEmpty()) {
            ToastUtil.showShort(hint);
            return;
        }
        // The selected value is a tag position, and it indexes labelList because the adapter was
        // built from it.
        VisitLabelCallModel.DataBean label = labelList.get(selected.iterator().next());
        Map<String, Object> params = new HashMap<>();
        params.put("userName", MyApplication.userName);
        params.put("talentIds", resumeId);
        params.put("status", status);
        // Appending "" turns the id into a string whatever its type.
        params.put("labelKeyId", label.getId() + "");
        // The chosen label's name is sent as the content; the content box is ignored for pool
        // moves.
        params.put("interview_content", label.getName());
        post(HttpUrl.getInstance().getChangeVisitLabel(), params);
    }

    //拉入黑名单，约访内容为理由
    private void addBlackList() {
        String reason = mContentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showShort("请在约访内容中填写拉入理由");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("talentId", resumeId);
        map.put("blackReason", reason);
        post(HttpUrl.getInstance().getAddBlackList(), map);
    }

    //提交，成功后关闭页面
    private void post(String url, Map<String, Object> map) {
        progressDialog.show();
        // The save and all three pool moves, plus the black list, share this submit, so each
        // closes the page the same way on success.
        xUtils.normalPostHttpNo(url, map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String message) {
                progressDialog.dismiss();
                CommonUtils.newInstance().disposeJson(message);
                // Any other code leaves the page open with its input intact, so the user can
                // submit again.
                if ("0".equals(code)) {
                    finish();
                }
            }

            @Override
            public void getError(Throwable e, boolean b) {
                // On failure only the dialog closes; the page and its input stay.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Started without a result, so the caller learns of no change.
     */
    public static void actionStart(Context context, String resumeId) {
        Intent intent = new Intent(context, AddVisitCallActivity.class);
        intent.putExtra("resumeId", resumeId);
        context.startActivity(intent);
    }
}
