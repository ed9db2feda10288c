/*
 * Shows four groups of visit labels on one screen, each filled by its own request for one type
 * code. setData sends four independent requests. Each callback holds the TagFlowLayout it was
 * given and sets a fresh TagAdapter on it, so the replies may arrive in any order. Labels are
 * shown as text, and no tap listener is set on them.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.VisitLabelCallModel;
import com.example.zterp.view.TopTitleView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 回访标签: the visit labels by kind, common ("0"), lost contact ("1"), long term ("2") and same
 * trade ("3").
 */
public class VisitLabelActivity extends BaseActivity {

    @BindView(R.id.visitLabel_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.visitLabel_common_flow)
    TagFlowLayout mCommonFlow;
    @BindView(R.id.visitLabel_miss_flow)
    TagFlowLayout mMissFlow;
    @BindView(R.id.visitLabel_long_flow)
    TagFlowLayout mLongFlow;
    @BindView(R.id.visitLabel_same_flow)
    TagFlowLayout mSameFlow;

    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_label);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("回访标签");
        xUtils = MyxUtilsHttp.getInstance();
        // The same select limit of 0 is put on all four layouts before any adapter is set.
        mCommonFlow.setMaxSelectCount(0);
        mMissFlow.setMaxSelectCount(0);
        mLongFlow.setMaxSelectCount(0);
        mSameFlow.setMaxSelectCount(0);
    }

    private void setData() {
        // Each type code maps to exactly one layout. Reordering these calls changes nothing, but
        // swapping a code fills the wrong group.
        getLabel("0", mCommonFlow);
        getLabel("1", mMissFlow);
        getLabel("2", mLongFlow);
        getLabel("3", mSameFlow);
    }

    private void getLabel(String type, TagFlowLayout flowLayout) {
        Map<String, Object> map = new HashMap<>();
        // The type code is the only request parameter, so each call returns just that group's
        // labels.
        map.put("type", type);
        xUtils.requestPostHttp(HttpUrl.getInstance().getVisitLabel(), map, VisitLabelCallModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object model) {
                List<VisitLabelCallModel.DataBean> data = ((VisitLabelCallModel) model).getData();
                // The adapter is built on the reply's list as it arrives, and each reply replaces
                // any earlier adapter on that layout.
                flowLayout.setAdapter(new TagAdapter<VisitLabelCallModel.DataBean>(data) {
                    @Override
                    public View getView(FlowLayout parent, int position, VisitLabelCallModel.DataBean bean) {
                        // Each tag is inflated with the flow layout as parent but not attached. It
                        // takes that parent's layout params, and the flow layout adds it itself.
                        TextView textView = (TextView) LayoutInflater.from(VisitLabelActivity.this)
                                .inflate(R.layout.item_visit_call_label, parent, false);
                        textView.setText(bean.getName());
                        return textView;
                    }
                });
            }

            // On failure the group stays empty and no message is shown.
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
    }

    /**
     * Needs no extras, so any Context can start it.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, VisitLabelActivity.class);
        context.startActivity(intent);
    }
}
