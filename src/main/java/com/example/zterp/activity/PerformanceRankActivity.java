/*
 * Loads one performance ranking from the server and lists its entries under the notice's title.
 * actionStart passes the type, forwardId and title as extras; onCreate reads them in initView,
 * then sends type and forwardId in a single POST in setData. A progress dialog covers the request,
 * and the adapter receives the ranked list from the answer.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.PerformanceRankAdapter;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.PerformanceRankModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The performance ranking a notice points to (its forwardId): the notice's title above the
 * people in rank order.
 */
public class PerformanceRankActivity extends BaseActivity {

    @BindView(R.id.performanceRank_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.performanceRank_title_text)
    TextView mTitleText;
    @BindView(R.id.performanceRank_list_view)
    ListView mListView;

    private MyxUtilsHttp xUtils;
    private CustomProgressDialog progressDialog;
    private PerformanceRankAdapter rankAdapter;
    private List<PerformanceRankModel.DataBean.InfoBean.ListBean> mData = new ArrayList<>();
    /**
     * Both are sent unchanged as the request's "type" and "forwardId" parameters.
     */
    private String type, forwardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_rank);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("绩效排行");
        type = getIntent().getStringExtra("type");
        forwardId = getIntent().getStringExtra("forwardId");
        // The title comes from the caller, not from the server's answer.
        mTitleText.setText(getIntent().getStringExtra("titles"));
        xUtils = MyxUtilsHttp.getInstance();
        progressDialog = new CustomProgressDialog(this);
        rankAdapter = new PerformanceRankAdapter(this, mData, R.layout.item_performance_rank);
        mListView.setAdapter(rankAdapter);
    }

    private void setData() {
        // Shown before the request; the success callback or the error callback dismisses it.
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("forwardId", forwardId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getPerformanceRank(), map, PerformanceRankModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {
                progressDialog.dismiss();
            }

            @Override
            public void getDataList(Object data) {
                PerformanceRankModel model = (PerformanceRankModel) data;
                // The entries are read from data, then info, then list, in the answer model, and
                // replace what the adapter shows.
                rankAdapter.updateRes(model.getData().getInfo().getList());
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismiss();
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
     * Each argument goes into the extra with the same name, which initView reads back.
     */
    public static void actionStart(Context context, String type, String forwardId, String titles) {
        Intent intent = new Intent(context, PerformanceRankActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("forwardId", forwardId);
        intent.putExtra("titles", titles);
        context.startActivity(intent);
    }
}
