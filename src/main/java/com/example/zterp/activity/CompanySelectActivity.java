/*
 * Lets the user pick one company from a server list and returns its name and id to the caller. It
 * is opened through actionStart with request code 3081 and reads the name already chosen and a
 * manage-customer flag. It posts the flag and the search text to the approval company list URL,
 * and marks each returned entry whose name equals the chosen name before passing the list to the
 * adapter. A keyboard search repeats the request with the box's text, and tapping an entry sets
 * the result and finishes.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.CompanySelectAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.CompanySelectModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择公司界面
 */
public class CompanySelectActivity extends BaseActivity {

    @BindView(R.id.companySelect_top_title)
    TopTitleView topTitle;
    @BindView(R.id.companySelect_search_edit)
    EditText searchEdit;
    @BindView(R.id.companySelect_recycler_view)
    RecyclerView recyclerView;
    //选中的公司
    private String mCompanyName;
    //管理客户标志
    private String mManageCustomerFlag;
    private MyxUtilsHttp xUtils;
    private List<CompanySelectModel.DataBean.CompanyOptionsBean> mDataList = new ArrayList<>();
    private CompanySelectAdapter mSelectAdapter;
    //搜索值
    private String mSearchValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_select);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("选择公司");
        mCompanyName = getIntent().getStringExtra("customerName");
        mManageCustomerFlag = getIntent().getStringExtra("manageCustomerFlag");
        xUtils = MyxUtilsHttp.getInstance();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSelectAdapter = new CompanySelectAdapter(this, mDataList, R.layout.item_initiate_apply_radio_item);
        recyclerView.setAdapter(mSelectAdapter);
    }

    /**
     * Each call sends the flag together with the latest search text; a failure or cancellation
     * leaves the list unchanged.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("manageCustomerFlag", mManageCustomerFlag);
        map.put("customerName", mSearchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getApproveCompanyList(), map, CompanySelectModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                CompanySelectModel companySelectModel = (CompanySelectModel) object;
                List<CompanySelectModel.DataBean.CompanyOptionsBean> companyOptions = companySelectModel.getData().getCompanyOptions();
                for (int i = 0; i < companyOptions.size(); i++) {
                    // The server's name is compared with equals, so a null mCompanyName matches
                    // nothing, and repeated names mean more than one entry can be marked.
                    if (companyOptions.get(i).getCustomerName().equals(mCompanyName)) {
                        companyOptions.get(i).setSelect(true);
                    }
                }
                // updateData receives the list with the selection flags already set.
                mSelectAdapter.updateData(companyOptions);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String result) {

            }
        });
    }

    private void setListener() {
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSelectAdapter.setViewClickListener(new OnViewItemClickListener() {
            @Override
            public void itemClickListener(String gradeStr, int position) {
                // Marks only the tapped position as selected in mDataList, then returns that
                // entry's name and id with RESULT_OK and closes the screen.
                String customerName = mDataList.get(position).getCustomerName();
                String customerId = mDataList.get(position).getCustomerId();
                mDataList.get(position).setSelect(true);
                for (int i = 0; i < mDataList.size(); i++) {
                    if (i != position) {
                        mDataList.get(i).setSelect(false);
                    }
                }
                Intent intent = new Intent();
                // The result uses the key customerName, the same key actionStart uses for the name
                // passed in.
                intent.putExtra("customerName", customerName);
                intent.putExtra("customerId", customerId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs when the search action is sent or a KeyEvent comes with the action.
                // The text is sent untrimmed.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        mSearchValue = searchEdit.getText().toString();
                        setData();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Request code 3081 identifies this picker's result in the caller; customerName is the name to
     * show as already chosen.
     */
    public static void actionStart(Activity context, String customerName, String manageCustomerFlag) {
        Intent intent = new Intent(context, CompanySelectActivity.class);
        intent.putExtra("customerName", customerName);
        intent.putExtra("manageCustomerFlag", manageCustomerFlag);
        context.startActivityForResult(intent, 3081);
    }
}
