/*
 * setData loads page 1 and replaces the rows. Load more appends later pages. Saving and deleting
 * both go through postChange, which reloads page 1 when the server answers code "0". mPage and
 * mTotal are shared by the reload and load-more paths. New and edited notes use the same save
 * address; only the presence of notepadId marks an edit.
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.NotepadListAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.NotepadListModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 记事本: the signed-in user's notes, newest first. "新增" writes a note, tapping one edits it, a
 * long press deletes it.
 */
public class NotepadListActivity extends BaseActivity {

    @BindView(R.id.notepadList_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.notepadList_list_view)
    ListView mListView;
    @BindView(R.id.notepadList_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private MyxUtilsHttp xUtils;
    private NotepadListAdapter notepadAdapter;
    private List<NotepadListModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Pages are 1-based; mTotal is the number of pages.
     */
    private int mPage = 1;
    /**
     * 0 until the first response arrives, so load more before then rolls back and shows the hint.
     */
    private int mTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notepad_list);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("记事本");
        mTopTitle.setRightTextOneValue("新增");
        xUtils = MyxUtilsHttp.getInstance();
        notepadAdapter = new NotepadListAdapter(this, mData, R.layout.item_notepad_list);
        mListView.setAdapter(notepadAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * Loads the first page again, replacing the rows.
     */
    private void setData() {
        // Reset before each reload so that load more continues from page 2.
        mPage = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        xUtils.requestPostHttp(HttpUrl.getInstance().getNotepadList(), map, NotepadListModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {
                // The spinner is stopped here and in getError, so a pull always ends either way.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getDataList(Object data) {
                NotepadListModel model = (NotepadListModel) data;
                // Each reload also refreshes the page count.
                mTotal = model.getData().getTotal();
                notepadAdapter.updateRes(model.getData().getList());
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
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
        mTopTitle.setRightTextOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null note makes the dialog create a new one.
                editNotepad(null);
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage++;
                // With mTotal 2 and mPage 2, the increment gives 3, which is more than 2, so mPage
                // goes back to 2 and no request is sent.
                if (mPage > mTotal) {
                    mPage--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("page", mPage);
                xUtils.requestPostHttp(HttpUrl.getInstance().getNotepadList(), map, NotepadListModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object data) {
                        NotepadListModel model = (NotepadListModel) data;
                        // The page count is refreshed from every page, not only from page 1.
                        mTotal = model.getData().getTotal();
                        notepadAdapter.addRes(model.getData().getList());
                        mSwipeRefresh.setLoading(false);
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // Rolled back so the next load more retries the same page.
                        mPage--;
                        mSwipeRefresh.setLoading(false);
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }
                });
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editNotepad(mData.get(position));
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                deleteNotepad(mData.get(position).getNotepadId());
                // Returning true consumes the long press, so the tap listener does not also open
                // the editor.
                return true;
            }
        });
    }

    /**
     * The note dialog: empty for a new note (bean null), filled with the note to edit it. Saving
     * needs some text; the list is loaded again once the server has kept it.
     */
    private void editNotepad(final NotepadListModel.DataBean.ListBean bean) {
        MyShowDialog.getCustomDialog(this, 0, 0, R.layout.dialog_notepad_edit, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                // Cleared so the EditTexts can bring up the soft keyboard in the dialog.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                TextView titleText = view.findViewById(R.id.dialogNotepadEdit_title_text);
                final EditText titleEdit = view.findViewById(R.id.dialogNotepadEdit_title_edit);
                final EditText contentEdit = view.findViewById(R.id.dialogNotepadEdit_content_edit);
                TextView cancelText = view.findViewById(R.id.dialogNotepadEdit_cancel_text);
                TextView sureText = view.findViewById(R.id.dialogNotepadEdit_sure_text);
                if (bean == null) {
                    titleText.setText("新增记事");
                } else {
                    titleText.setText("编辑记事");
                    titleEdit.setText(bean.getTitle());
                    contentEdit.setText(bean.getContent());
                }
                cancelText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                sureText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the content is required; the title may be sent empty.
                        String content = CommonUtils.newInstance().getEditValue(contentEdit);
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.showShort("请输入记事内容");
                            return;
                        }
                        // The dialog closes before the request is sent; the outcome is reported
                        // through the server's message.
                        dialog.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        // With notepadId the save edits that note; without it the same address
                        // creates a new one.
                        if (bean != null) {
                            map.put("notepadId", bean.getNotepadId());
                        }
                        map.put("title", CommonUtils.newInstance().getEditValue(titleEdit));
                        map.put("content", content);
                        postChange(HttpUrl.getInstance().getNotepadSave(), map);
                    }
                });
            }
        });
    }

    private void deleteNotepad(final String notepadId) {
        MyShowDialog.chooseDialog(this, "是否删除该记事?", new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog alertDialog) {
                alertDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                // The id comes from the long-pressed row, captured when the dialog opened.
                map.put("notepadId", notepadId);
                postChange(HttpUrl.getInstance().getNotepadDelete(), map);
            }

            @Override
            public void returnCancel(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Sends a change, shows the server's message and loads the list again when it was done.
     */
    private void postChange(String url, Map<String, Object> map) {
        // Save and delete share this path; a network failure shows nothing and the list stays as
        // it was.
        xUtils.normalPostHttpNo(url, map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String json) {
                CommonUtils.newInstance().disposeJson(json);
                if ("0".equals(code)) {
                    setData();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, NotepadListActivity.class);
        context.startActivity(intent);
    }
}
