/*
 * Lists a company's top-level folders and files, with search, download and open actions. The
 * company id comes from the host CompanyDetailActivity. The layout, adapter and listeners are set
 * up once, on the first onCreateView, which also makes the first request. setData posts the
 * company id, the current search text and an empty parentId. The returned folder list replaces the
 * adapter's contents. An editor action on the search box stores the typed text and reloads.
 * Tapping a folder opens FileNextActivity for it, tapping a file opens it with CommonUtils, and
 * the download action asks for confirmation before posting the file's details.
 */
package com.example.zterp.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.zterp.R;
import com.example.zterp.activity.CompanyDetailActivity;
import com.example.zterp.activity.FileNextActivity;
import com.example.zterp.adapter.CompanyInfoAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CompanyInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class CompanyInfoFragment extends BaseFragment {
    /**
     * Cached inflated layout; reused on later onCreateView calls so the list and listeners survive
     * view recreation.
     */
    private View inflate;
    private EditText mSearchEdit;
    private ListView mListView;
    /**
     * searchValue is null until the first editor action, so the first request sends a null
     * fileName; companyId is read from the host activity in initView.
     */
    private String searchValue, companyId;
    private CompanyInfoAdapter companyInfoAdapter;
    private TextView mTimeText;
    private List<CompanyInfoModel.DataBean.FolderListBean> mData = new ArrayList<>();
    private MyxUtilsHttp xUtils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the financial fragment, data loads here only when the view is first built, not on
        // every resume.
        if (inflate == null) {
            inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_company_info, container, false);
            mSearchEdit = inflate.findViewById(R.id.companyInfo_search_edit);
            mListView = inflate.findViewById(R.id.companyInfo_list_view);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    private void initView() {
        // Casting requires that this fragment is hosted by CompanyDetailActivity; any other host
        // throws ClassCastException.
        companyId = ((CompanyDetailActivity)getActivity()).getCompanyId();
        xUtils = MyxUtilsHttp.getInstance();
        companyInfoAdapter = new CompanyInfoAdapter(getActivity(),mData,R.layout.item_company_info_fragment);
        mListView.setAdapter(companyInfoAdapter);
    }

    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", companyId);
        params.put("fileName", searchValue);
        params.put("parentId", "");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyInfo(), params, CompanyInfoModel.class, new HttpInterface() {

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object data) {
                CompanyInfoModel companyInfoModel = (CompanyInfoModel) data;
                List<CompanyInfoModel.DataBean.FolderListBean> folderList = companyInfoModel.getData().getFolderList();
                // The reply replaces the adapter's rows wholesale, so a search result fully
                // supersedes the previous listing.
                companyInfoAdapter.updateRes(folderList);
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
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs for any editor action, whether a keyboard action key or an Enter key event,
                // and reloads with the field's current text.
                searchValue = mSearchEdit.getText().toString();
                setData();
                // Returning false leaves the event unconsumed, so the editor still performs its
                // default action, such as hiding the keyboard.
                return false;
            }
        });
        companyInfoAdapter.setViewClickListener(new CompanyInfoAdapter.OnViewClickListener() {
            @Override
            public void downloadClickListener(int i) {
                MyShowDialog.chooseDialog(getActivity(), "是否下载该文件?", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        // The row is looked up again at confirmation time using the captured
                        // position, so it reads the adapter's current list at that moment.
                        CompanyInfoModel.DataBean.FolderListBean model = (CompanyInfoModel.DataBean.FolderListBean) companyInfoAdapter.getItem(i);
                        String type = model.getType();
                        String fileName = model.getCustomerFileName();
                        String fileSize = model.getCustomerFileSize();
                        String path = model.getCustomerFilePath();
                        Map<String, Object> params = new HashMap<>();
                        params.put("type", type);
                        params.put("fileName", fileName);
                        params.put("filePath", path);
                        params.put("fileSize", fileSize);
                        // Sends type, name, path and size as form fields; the reply's JSON is
                        // handed to CommonUtils.disposeJson, and errors are ignored.
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getFileDownload(), params, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String message, String result) {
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
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CompanyInfoModel.DataBean.FolderListBean model = (CompanyInfoModel.DataBean.FolderListBean) companyInfoAdapter.getItem(i);
                // fileType 0 marks a folder, which opens FileNextActivity with the company and
                // folder ids; any other value is treated as a file and opened by type and path.
                if (model.getFileType() == 0) {
                    // Concatenating with "" turns the folder id into a String for actionStart,
                    // e.g. 12 becomes "12".
                    String folderId = "" + model.getFolderId();
                    FileNextActivity.actionStart(getActivity(),companyId,folderId);
                } else {
                    CommonUtils.newInstance().showFile(getContext(), model.getType(), model.getCustomerFilePath());
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view from its old container so the next onCreateView can return it
        // to a new one.
        if (inflate != null && inflate.getParent() != null)
            ((ViewGroup)inflate.getParent()).removeView(inflate);
    }
}
