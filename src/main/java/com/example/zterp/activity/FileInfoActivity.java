/*
 * Reads the library name and folder id from its intent and posts them, with an optional file-name
 * filter, to the file-info endpoint. The reply's files go into a FileInfoAdapter built on mData. A
 * search refills this same screen. A tap on a folder starts another instance of this activity one
 * level down. A tap on a file opens FileWebViewActivity. The adapter's download button posts the
 * file's details only after a yes/no dialog. Views are bound before initView, and initView builds
 * the adapter before setData sends a request whose reply callback uses it.
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.FileInfoAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.FileInfoModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One folder of a file library, the library named by the title (企业资料 or 职位资料); "" is its
 * top folder. Folders open a level down, files open to be read, and each file can be downloaded
 * after a confirmation. The search box looks through the whole library by file name.
 */
public class FileInfoActivity extends BaseActivity {

    @BindView(R.id.fileInfo_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.fileInfo_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.fileInfo_list_view)
    ListView mListView;

    /**
     * Shared request helper; every request of this screen, listing and download alike, goes
     * through it.
     */
    private MyxUtilsHttp xUtils;
    private FileInfoAdapter mFileAdapter;
    /**
     * Handed to the adapter when it is built; the rest of the code reads rows through
     * mFileAdapter, not through this list.
     */
    private List<FileInfoModel.DataBean.FilesBean> mData = new ArrayList<>();
    /**
     * mSearchValue stays null until the first search, so the first request puts null under
     * fileName. After a search it holds the trimmed text, and an empty box puts "".
     */
    private String mTitle, mParentId, mSearchValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_info);
        // Binding must come before initView, which uses mTopTitle and mListView.
        ButterKnife.bind(this);
        initView();
        // setData runs after initView because its reply callback uses mFileAdapter.
        setData();
        setListener();
    }

    private void initView() {
        mTitle = getIntent().getStringExtra("title");
        mParentId = getIntent().getStringExtra("parentId");
        mTopTitle.setTitleValue(mTitle);
        xUtils = MyxUtilsHttp.getInstance();
        mFileAdapter = new FileInfoAdapter(this, mData, R.layout.item_all_file);
        mListView.setAdapter(mFileAdapter);
    }

    /**
     * Each call asks again for the whole folder, filtered by the current search text, and hands
     * the reply's complete file list to updateRes.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("kind", mTitle);
        map.put("parentId", mParentId);
        map.put("fileName", mSearchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getFileInfo(), map, FileInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                // Errors and cancellations have empty callbacks, so a failed request leaves the
                // rows that were already shown.
                mFileAdapter.updateRes(((FileInfoModel) object).getData().getFiles());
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key gives IME_ACTION_SEARCH. An Enter key press arrives as
                // IME_ACTION_UNSPECIFIED with a non-null key event. Both run the search. Returning
                // false leaves the default handling of the action to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                    // The text is trimmed, so " report " searches for "report" and a box holding
                    // only spaces searches with "".
                    mSearchValue = mSearchEdit.getText().toString().trim();
                    setData();
                }
                return false;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileInfoModel.DataBean.FilesBean bean = mFileAdapter.getItem(position);
                // A fileFlag of 0 marks a folder: the same library (mTitle) opens again with the
                // folder's fileId as parentId. Each level therefore stacks another activity, and
                // back returns one level up. Any other flag is treated as a file.
                if (bean.getFileFlag() == 0) {
                    FileInfoActivity.actionStart(FileInfoActivity.this, mTitle, bean.getFileId());
                } else {
                    // The file's stored path goes to the web view screen, which joins a server
                    // path to the base address.
                    FileWebViewActivity.actionStart(FileInfoActivity.this, bean.getFileName(), bean.getFilePath());
                }
            }
        });
        mFileAdapter.setViewClickListener(new FileInfoAdapter.OnViewClickListener() {
            @Override
            public void downloadClickListener(final int position) {
                MyShowDialog.chooseDialog(FileInfoActivity.this, "是否下载该文件?", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        FileInfoModel.DataBean.FilesBean bean = mFileAdapter.getItem(position);
                        Map<String, Object> params = new HashMap<>();
                        // The download request carries the type, name, path and size as they
                        // appear in the list item.
                        params.put("type", bean.getType());
                        params.put("fileName", bean.getFileName());
                        params.put("filePath", bean.getFilePath());
                        params.put("fileSize", bean.getFileSize());
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getFileDownload(), params, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getSuccess(String code, String result) {
                                // The reply body is handed to disposeJson; the empty error
                                // callback leaves a failed download without any message.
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
     * title names the library (企业资料 or 职位资料); parentId is the folder, "" for the top one.
     */
    public static void actionStart(Context context, String title, String parentId) {
        // These extras use the keys initView reads back: "title" for mTitle and "parentId" for
        // mParentId.
        Intent intent = new Intent(context, FileInfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("parentId", parentId);
        context.startActivity(intent);
    }
}
