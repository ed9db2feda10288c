/*
 * Shows the adviser's enrolments in a ListView. The list is reloaded by a keyword search, by a
 * cancel the server accepts, and by an OK result on request code 3000. Every load posts the
 * current mSearchValue with page 1 and replaces the adapter's rows with the returned list. The
 * adapter reports two kinds of click: the row opens ReportPersonDetailActivity with the
 * enrolment's enrollId, and the cancel icon posts status "4" for it.
 */
package com.example.zterp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.ReportRecordPartAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.AdviserManagerModel;
import com.example.zterp.model.ReportRecordAdviserModel;
import com.example.zterp.view.TopTitleView;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报名人员: the people the signed-in adviser enrolled, found by name, phone, ID card or post. A row
 * opens the enrolment's detail; its cancel icon cancels the enrolment.
 */
public class ReportNextPersonActivity extends BaseActivity {

    @BindView(R.id.reportNextPerson_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.reportNextPerson_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.reportNextPerson_list_view)
    ListView mListView;

    /**
     * Given to ReportRecordPartAdapter; the click handlers read rows through mAdapter.getItem, not
     * from this list.
     */
    private List<ReportRecordAdviserModel.DataBean.ListBean> mData = new ArrayList<>();
    private ReportRecordPartAdapter mAdapter;
    private MyxUtilsHttp xUtils;
    /**
     * The keyword sent with each load; it is empty until the first search, so the opening load
     * sends an empty keyValue.
     */
    private String mSearchValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_next_person);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("报名人员");
        xUtils = MyxUtilsHttp.getInstance();
        mAdapter = new ReportRecordPartAdapter(this, mData, R.layout.item_report_record_part);
        mListView.setAdapter(mAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyValue", mSearchValue);
        // Only the first page is requested; no later page is asked for here.
        map.put("page", 1);
        xUtils.requestPostHttp(HttpUrl.getInstance().getAdviserList(), map, ReportRecordAdviserModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                // Errors and cancels are ignored, leaving the current rows.
                mAdapter.updateRes(((ReportRecordAdviserModel) object).getData().getList());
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
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action, or on Enter from a hardware keyboard,
                // which arrives as IME_NULL with a key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && actionId == EditorInfo.IME_NULL)) {
                    // Trimmed, so a keyword of only spaces searches with an empty value.
                    mSearchValue = mSearchEdit.getText().toString().trim();
                    setData();
                }
                // Returning false leaves the action unconsumed, so the editor's own handling still
                // runs.
                return false;
            }
        });
        mAdapter.setViewClickListener(new ReportRecordPartAdapter.OnViewClickListener() {
            @Override
            public void itemClickListener(int position) {
                String enrollId = mAdapter.getItem(position).getEnrollId();
                ReportPersonDetailActivity.actionStart(ReportNextPersonActivity.this, "顾问", enrollId, "", "全职");
            }

            @Override
            public void cancelClickListener(int position) {
                Map<String, Object> map = new HashMap<>();
                // Status "4" is what this request sends to cancel the enrolment.
                map.put("status", "4");
                map.put("enrollId", mAdapter.getItem(position).getEnrollId());
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getAdviserManager(), map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String result) {
                        // The server's msg is shown whatever the code, so a refusal shows its
                        // reason; only code "0" reloads the list.
                        ToastUtil.showShort(new Gson().fromJson(result, AdviserManagerModel.class).getMsg());
                        if ("0".equals(code)) {
                            setData();
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen answers OK on request code 3000 when it changed the enrolment.
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            setData();
        }
    }
}
