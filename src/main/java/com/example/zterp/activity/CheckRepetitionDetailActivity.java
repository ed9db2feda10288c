/*
 * Opened with a state and a search value, it shows a progress dialog and posts both values to the
 * check-repetition endpoint. It fills a MyPeopleAdapter with the returned people and writes a
 * header line with their count. The header names the search kind from state: "1" reads as ID card
 * number, and any other value as name. Tapping a row passes that person's id to
 * RepetitionPersonDetailActivity. The search runs once, when the screen is created.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.MyPeopleAdapter;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.MyPeopleModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The roster check's result: the roster people of every user with the name (state "0") or the ID
 * card (state "1") searched for, and how many there are. A row opens the person's detail.
 */
public class CheckRepetitionDetailActivity extends BaseActivity {
    @BindView(R.id.checkRepetitionDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.checkRepetitionDetail_number_text)
    TextView mNumberText;
    @BindView(R.id.checkRepetitionDetail_list_view)
    ListView mListView;

    /**
     * Backing list handed to the adapter at construction; the returned rows arrive through
     * updateRes.
     */
    private List<MyPeopleModel.DataBean.ListBean> mData = new ArrayList<>();
    private MyPeopleAdapter peopleAdapter;
    private MyxUtilsHttp xUtils;
    private CustomProgressDialog progressDialog;
    private String state;//0为花名册，1为身份证查询
    private String searchValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_repetition_detail);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        state = getIntent().getStringExtra("state");
        searchValue = getIntent().getStringExtra("searchValue");
        mTopTitle.setTitleValue("查重结果");
        xUtils = MyxUtilsHttp.getInstance();
        progressDialog = new CustomProgressDialog(this);
        peopleAdapter = new MyPeopleAdapter(this, mData, R.layout.item_my_people);
        mListView.setAdapter(peopleAdapter);
    }

    private void setData() {
        // Shown before the request and closed again in getSuccess and getError.
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("searchValue", searchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCheckRepetition(), map, MyPeopleModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {
                progressDialog.dismissDialog();
            }

            @Override
            public <T> void getDataList(T model) {
                MyPeopleModel.DataBean data = ((MyPeopleModel) model).getData();
                // For example, state "0", value "X" and count 3 give 姓名“X”共查到3条花名册记录.
                String kind = "1".equals(state) ? "身份证号" : "姓名";
                mNumberText.setText(kind + "“" + searchValue + "”共查到" + data.getCount() + "条花名册记录");
                peopleAdapter.updateRes(data.getList());
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismissDialog();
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
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem reads from the adapter, so the tapped position maps to the row shown
                // after the latest update.
                RepetitionPersonDetailActivity.actionStart(CheckRepetitionDetailActivity.this, peopleAdapter.getItem(position).getId());
            }
        });
    }

    /**
     * Both values go into the intent unchanged; initView reads them back, and setData sends them
     * to the server.
     */
    public static void actionStart(Context context, String state, String searchValue) {
        Intent intent = new Intent(context, CheckRepetitionDetailActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("searchValue", searchValue);
        context.startActivity(intent);
    }
}
