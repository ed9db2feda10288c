/*
 * Reads a company id and folder id from its intent and posts them to the company-info endpoint.
 * The returned folder entries go into a CompanyInfoAdapter. A tap on a folder starts another
 * instance of this activity for the same company with that folder's id. A tap on a file hands its
 * type and path to CommonUtils.showFile. The adapter's download button posts the file's details
 * after a yes/no dialog. Views are bound first, then initView builds the adapter that setData's
 * reply fills.
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.CompanyInfoAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CompanyInfoModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One folder of a company's files, below the company's file page: folders open a level further
 * down, files open in an app that can show them, and each file can be downloaded after a
 * confirmation.
 */
public class FileNextActivity extends BaseActivity {

    @BindView(R.id.fileNext_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.fileNext_list_view)
    ListView mListView;

    private MyxUtilsHttp xUtils;
    private CompanyInfoAdapter mInfoAdapter;
    private List<CompanyInfoModel.DataBean.FolderListBean> mData = new ArrayList<>();
    /**
     * Both ids come only from the intent; mCompanyId is passed unchanged to every deeper folder,
     * so one company's files stay in view at each level.
     */
    private String mCompanyId, mFolderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_next);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        // The title is fixed here, not read from the intent.
        mTopTitle.setTitleValue("企业资料");
        mCompanyId = getIntent().getStringExtra("companyId");
        mFolderId = getIntent().getStringExtra("folderId");
        xUtils = MyxUtilsHttp.getInstance();
        mInfoAdapter = new CompanyInfoAdapter(this, mData, R.layout.item_company_info_fragment);
        mListView.setAdapter(mInfoAdapter);
    }

    /**
     * customerId and parentId together pick one folder of one company; the reply's folder list is
     * handed whole to updateRes.
     */
    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", mCompanyId);
        params.put("parentId", mFolderId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyInfo(), params, CompanyInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object data) {
                // Errors and cancellations have empty callbacks, so the list keeps whatever it
                // showed before.
                mInfoAdapter.updateRes(((CompanyInfoModel) data).getData().getFolderList());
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
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CompanyInfoModel.DataBean.FolderListBean model = mInfoAdapter.getItem(i);
                // A fileType of 0 marks a folder. Joining the id to "" turns it into the String
                // that actionStart needs, whatever its type, so an id of 42 becomes "42".
                if (model.getFileType() == 0) {
                    FileNextActivity.actionStart(FileNextActivity.this, mCompanyId, "" + model.getFolderId());
                } else {
                    // Any other fileType is treated as a file, and showFile gets its type and
                    // stored path.
                    CommonUtils.newInstance().showFile(FileNextActivity.this, model.getType(), model.getCustomerFilePath());
                }
            }
        });
        mInfoAdapter.setViewClickListener(new CompanyInfoAdapter.OnViewClickListener() {
            @Override
            public void downloadClickListener(final int position) {
                MyShowDialog.chooseDialog(FileNextActivity.this, "是否下载该文件?", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        // The entry is read by position at confirm time, not when the button was
                        // pressed.
                        CompanyInfoModel.DataBean.FolderListBean model = mInfoAdapter.getItem(position);
                        Map<String, Object> params = new HashMap<>();
                        // The company bean names its fields differently (customerFileName and the
                        // like), but the request keys match FileInfoActivity's, so both screens
                        // post the same shape to one download endpoint.
                        params.put("type", model.getType());
                        params.put("fileName", model.getCustomerFileName());
                        params.put("filePath", model.getCustomerFilePath());
                        params.put("fileSize", model.getCustomerFileSize());
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getFileDownload(), params, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String message, String result) {
                                // The reply body goes to disposeJson; the empty error callback
                                // leaves a failed download without any message.
                                CommonUtils.newInstance().disposeJson(result);
                            }

                            @Override
                            public void getError(Throwable ex, boolean isOnCallback) {

                            }
                        });
                    }

                    @Override
                    public void returnCancel(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * The "companyId" and "folderId" keys are the ones initView reads back.
     */
    public static void actionStart(Context context, String companyId, String folderId) {
        Intent intent = new Intent(context, FileNextActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("folderId", folderId);
        context.startActivity(intent);
    }
}
