/*
 * Runs three lists (company files, the user's files and downloads) through one ListView. The
 * selected tab picks the adapter and the request. setData loads the open tab at its current
 * folder, and every action that changes what is shown ends by calling setData. Opened folders are
 * kept per tab as a stack of ids, with a matching stack of names for the breadcrumb. Switching
 * tabs and back therefore returns to the same folder. The user's own files add row actions whose
 * changes go through change, which reloads the list when the server reports code "0".
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.FileCompanyAdapter;
import com.example.zterp.adapter.FilePersonAdapter;
import com.example.zterp.adapter.MyDownloadAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.FileCompanyModel;
import com.example.zterp.model.FileListModel;
import com.example.zterp.model.MyDownloadModel;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件柜: three tabs over one list. 公司文件 is the company's file library, 个人文件 the user's own
 * files (each row opens its actions: download, rename, move to a folder, delete), 我的下载 the
 * files the user has downloaded. Folders of the first two open in place; the back row goes up
 * again. Files open to be read.
 */
public class FileCabinetActivity extends BaseActivity {

    @BindView(R.id.fileCabinet_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.fileCabinet_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.fileCabinet_back_text)
    TextView mBackText;
    @BindView(R.id.fileCabinet_list_view)
    ListView mListView;

    /**
     * The tab index (mTab) both picks the adapter and indexes this array for the breadcrumb.
     */
    private static final String[] TITLES = {"公司文件", "个人文件", "我的下载"};

    private MyxUtilsHttp xUtils;
    private FileCompanyAdapter mCompanyAdapter;
    private FilePersonAdapter mPersonAdapter;
    private MyDownloadAdapter mDownloadAdapter;
    /**
     * The adapters are built over these lists. Loaded data reaches the screen through updateRes.
     */
    private List<FileCompanyModel.DataBean.FilesBean> mCompanyData = new ArrayList<>();
    private List<FileListModel.DataBean.FilesBean> mPersonData = new ArrayList<>();
    private List<MyDownloadModel.DataBean.FilesBean> mDownloadData = new ArrayList<>();
    /**
     * The user's folders, the places a file can be moved to.
     */
    private List<FileListModel.DataBean.FilesBean> mFolders = new ArrayList<>();

    /**
     * The open tab and, for the two libraries, the folders opened from the top one (ids and names).
     */
    private int mTab;
    private List<String> mCompanyPath = new ArrayList<>();
    private List<String> mCompanyNames = new ArrayList<>();
    private List<String> mPersonPath = new ArrayList<>();
    private List<String> mPersonNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_cabinet);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("文件柜");
        xUtils = MyxUtilsHttp.getInstance();
        mCompanyAdapter = new FileCompanyAdapter(this, mCompanyData, R.layout.item_all_file);
        mPersonAdapter = new FilePersonAdapter(this, mPersonData, R.layout.item_file_person);
        mDownloadAdapter = new MyDownloadAdapter(this, mDownloadData, R.layout.item_file_list);
        for (String title : TITLES) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        // The company tab starts selected, matching mTab's default of 0.
        mListView.setAdapter(mCompanyAdapter);
    }

    /**
     * Loads the open tab at its current folder.
     */
    private void setData() {
        // The breadcrumb is updated before the request, from the path as it is now.
        showBack();
        Map<String, Object> map = new HashMap<>();
        switch (mTab) {
            case 0:
                // At the top the stack is empty and last gives "", which is sent as the parent id.
                map.put("parentId", last(mCompanyPath));
                xUtils.requestPostHttp(HttpUrl.getInstance().getFileCompanyList(), map, FileCompanyModel.class, new Loaded() {
                    @Override
                    public void getDataList(Object object) {
                        // A reply replaces its own adapter's rows. A reply arriving after a tab
                        // switch still lands in the right list.
                        mCompanyAdapter.updateRes(((FileCompanyModel) object).getData().getFiles());
                    }
                });
                break;
            case 1:
                map.put("parentId", last(mPersonPath));
                xUtils.requestPostHttp(HttpUrl.getInstance().getFilePersonList(), map, FileListModel.class, new Loaded() {
                    @Override
                    public void getDataList(Object object) {
                        FileListModel.DataBean data = ((FileListModel) object).getData();
                        // move offers these folders as destinations.
                        mFolders = data.getFolders();
                        mPersonAdapter.updateRes(data.getFiles());
                    }
                });
                break;
            default:
                // The downloads list has no folders and is sent an empty map.
                xUtils.requestPostHttp(HttpUrl.getInstance().getMyDownload(), map, MyDownloadModel.class, new Loaded() {
                    @Override
                    public void getDataList(Object object) {
                        mDownloadAdapter.updateRes(((MyDownloadModel) object).getData().getFiles());
                    }
                });
                break;
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTab = tab.getPosition();
                // The adapter is swapped before loading, so the reply fills the list now shown.
                mListView.setAdapter(mTab == 0 ? mCompanyAdapter : mTab == 1 ? mPersonAdapter : mDownloadAdapter);
                setData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (mTab) {
                    case 0: {
                        FileCompanyModel.DataBean.FilesBean bean = mCompanyAdapter.getItem(position);
                        // A fileFlag of 0 marks a folder. Opening one pushes its id and name. For
                        // example, opening A and then B gives the path [A's id, B's id], so B's id
                        // becomes the next parentId.
                        if (bean.getFileFlag() == 0) {
                            mCompanyPath.add(bean.getFileId());
                            mCompanyNames.add(bean.getFileName());
                            setData();
                        } else {
                            FileWebViewActivity.actionStart(FileCabinetActivity.this, bean.getFileName(), bean.getFilePath());
                        }
                        break;
                    }
                    case 1: {
                        // File rows open through the adapter; only folder rows reach here.
                        FileListModel.DataBean.FilesBean bean = mPersonAdapter.getItem(position);
                        if (bean.getFileFlag() == 0) {
                            mPersonPath.add(bean.getFileId());
                            mPersonNames.add(bean.getFileName());
                            setData();
                        }
                        break;
                    }
                    default: {
                        MyDownloadModel.DataBean.FilesBean bean = mDownloadAdapter.getItem(position);
                        FileWebViewActivity.actionStart(FileCabinetActivity.this, bean.getFileName(), bean.getFilePath());
                        break;
                    }
                }
            }
        });
        mCompanyAdapter.setViewClickListener(new FileCompanyAdapter.OnViewClickListener() {
            @Override
            public void downloadClickListener(int position) {
                FileCompanyModel.DataBean.FilesBean bean = mCompanyAdapter.getItem(position);
                download(bean.getType(), bean.getFileName(), bean.getFilePath(), bean.getFileSize());
            }
        });
        mPersonAdapter.setViewClickListener(new FilePersonAdapter.OnViewClickListener() {
            @Override
            public void selectClickListener(int position) {
                // One row's actions open at a time.
                for (int i = 0; i < mPersonAdapter.getCount(); i++) {
                    FileListModel.DataBean.FilesBean bean = mPersonAdapter.getItem(i);
                    bean.setSelect(i == position && !bean.isSelect());
                }
                mPersonAdapter.notifyDataSetChanged();
            }

            @Override
            public void downloadClickListener(int position) {
                FileListModel.DataBean.FilesBean bean = mPersonAdapter.getItem(position);
                // Folders can't be downloaded, so a download of one stops here with a toast.
                if (bean.getFileFlag() == 0) {
                    ToastUtil.showShort("文件夹不能下载");
                    return;
                }
                download(bean.getType(), bean.getFileName(), bean.getFilePath(), bean.getFileSize());
            }

            @Override
            public void renameClickListener(int position) {
                rename(mPersonAdapter.getItem(position));
            }

            @Override
            public void moveClickListener(int position) {
                move(mPersonAdapter.getItem(position));
            }

            @Override
            public void deleteClickListener(int position) {
                final FileListModel.DataBean.FilesBean bean = mPersonAdapter.getItem(position);
                // A folder gets its own warning, since its files go with it.
                MyShowDialog.chooseDialog(FileCabinetActivity.this, bean.getFileFlag() == 0 ? "是否删除该文件夹及其中的文件?" : "是否删除该文件?", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        map.put("fileId", bean.getFileId());
                        change(HttpUrl.getInstance().getFilePersonDelete(), map);
                    }

                    @Override
                    public void returnCancel(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
            }

            @Override
            public void itemClickListener(int position) {
                FileListModel.DataBean.FilesBean bean = mPersonAdapter.getItem(position);
                FileWebViewActivity.actionStart(FileCabinetActivity.this, bean.getFileName(), bean.getFilePath());
            }
        });
    }

    /**
     * The back row is only visible inside a folder, so this click always has a level to leave.
     */
    @OnClick({R.id.fileCabinet_back_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fileCabinet_back_text:
                goUp();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key climbs one folder level at a time and leaves the screen only from the top,
        // or from the downloads tab.
        if (!goUp()) {
            super.onBackPressed();
        }
    }

    /**
     * Leaves the open folder of the open tab; false when already at the top.
     */
    private boolean goUp() {
        // The downloads tab has no path, so it takes the early return. The names list picked for
        // it is never touched.
        List<String> path = mTab == 0 ? mCompanyPath : mTab == 1 ? mPersonPath : null;
        List<String> names = mTab == 0 ? mCompanyNames : mPersonNames;
        if (path == null || path.isEmpty()) {
            return false;
        }
        // Both stacks are popped together to keep ids and names paired.
        path.remove(path.size() - 1);
        names.remove(names.size() - 1);
        setData();
        return true;
    }

    private void showBack() {
        // The downloads tab uses an empty list, so its back row is always hidden.
        List<String> names = mTab == 0 ? mCompanyNames : mTab == 1 ? mPersonNames : new ArrayList<String>();
        if (names.isEmpty()) {
            mBackText.setVisibility(View.GONE);
        } else {
            mBackText.setVisibility(View.VISIBLE);
            // For example, inside A and then B on the company tab, this shows "返回上一级    公司文件 / A /
            // B".
            mBackText.setText("返回上一级    " + TITLES[mTab] + " / " + TextUtils.join(" / ", names));
        }
    }

    private static String last(List<String> path) {
        // An empty path gives "", the parent id sent for the top level.
        return path.isEmpty() ? "" : path.get(path.size() - 1);
    }

    /**
     * The download is made only after the user confirms. The server's reply is shown through
     * disposeJson.
     */
    private void download(final String type, final String fileName, final String filePath, final String fileSize) {
        MyShowDialog.chooseDialog(this, "是否下载该文件?", new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog alertDialog) {
                alertDialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("type", type);
                params.put("fileName", fileName);
                params.put("filePath", filePath);
                params.put("fileSize", fileSize);
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getFileDownload(), params, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String result) {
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

    private void rename(final FileListModel.DataBean.FilesBean bean) {
        MyShowDialog.getCustomDialog(this, 0, 0, R.layout.dialog_input_text, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                // Clearing these flags lets the dialog's EditText take focus and bring up the soft
                // keyboard.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                TextView titleText = view.findViewById(R.id.dialogInputText_title_text);
                titleText.setText("重命名");
                final EditText contentEdit = view.findViewById(R.id.dialogInputText_content_edit);
                contentEdit.setHint("请输入新的名称");
                // The current name is filled in so it can be edited rather than retyped.
                contentEdit.setText(bean.getFileName());
                view.findViewById(R.id.dialogInputText_cancel_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.dialogInputText_sure_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        map.put("fileId", bean.getFileId());
                        // The new name is sent trimmed.
                        map.put("fileName", contentEdit.getText().toString().trim());
                        change(HttpUrl.getInstance().getFilePersonRename(), map);
                    }
                });
            }
        });
    }

    private void move(final FileListModel.DataBean.FilesBean bean) {
        // Folders can't be moved, so moving one stops here with a toast.
        if (bean.getFileFlag() == 0) {
            ToastUtil.showShort("文件夹不能移动");
            return;
        }
        final List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // ids and names run in parallel. Position 0 is the root, with the id "", and the others
        // are mFolders in order. With folders X and Y, picking index 2 sends Y's id.
        ids.add("");
        names.add("根目录");
        if (mFolders != null) {
            for (FileListModel.DataBean.FilesBean folder : mFolders) {
                ids.add(folder.getFileId());
                names.add(folder.getFileName());
            }
        }
        // The picker opens on the root.
        CommonUtils.newInstance().conditionSelect(this, names, 0, new CommonUtils.OnConditionInterface() {
            @Override
            public void contentListener(int index) {
                Map<String, Object> map = new HashMap<>();
                map.put("fileId", bean.getFileId());
                map.put("parentId", ids.get(index));
                change(HttpUrl.getInstance().getFilePersonMove(), map);
            }
        });
    }

    /**
     * Sends a change of the user's own files and reloads the list when it is made.
     */
    private void change(String url, Map<String, Object> map) {
        xUtils.normalPostHttpNo(url, map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                CommonUtils.newInstance().disposeJson(result);
                // Only code "0" reloads the list, using the tab open when the reply arrives. Any
                // other code is left to disposeJson to report.
                if ("0".equals(code)) {
                    setData();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * A list request whose other answers leave the list as it was.
     */
    private abstract static class Loaded implements HttpInterface {
        /**
         * These replies are ignored, so a failed load keeps the rows already shown. Each request
         * supplies only getDataList.
         */
        @Override
        public void getSuccess(String result) {

        }

        @Override
        public void getError(Throwable ex, boolean isOnCallback) {

        }

        @Override
        public void getCancelled(Callback.CancelledException cex) {

        }
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FileCabinetActivity.class);
        context.startActivity(intent);
    }
}
