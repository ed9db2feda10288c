/*
 * Shows a searchable, letter-indexed list of intermediaries loaded from the server and returns the
 * user's choice to the caller through setResult. The caller opens it with actionStart, passing a
 * multi-select flag and a list from an earlier visit. Items in that list flagged as selected seed
 * rememberList, which keeps the selection across reloads caused by searching. In single mode, a
 * tap returns that item at once. In multi mode, taps toggle items and the title bar's right button
 * returns all selected items joined together. onCreate runs initView before setData and
 * setListener, because both use the adapter and the fields that initView sets up.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.PostSelectAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.IntermediaryListModel;
import com.example.zterp.model.PostSelectModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class IntermediarySelectActivity extends BaseActivity {

    @BindView(R.id.intermediarySelect_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.intermediarySelect_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.intermediarySelect_index_layout)
    IndexableLayout mIndexLayout;
    /**
     * A shared HTTP helper taken from getInstance. Every load goes through requestPostHttp on it.
     */
    private MyxUtilsHttp xUtils;
    /**
     * Null until the user searches, so the first load puts null under agencyName.
     */
    private String searchValue;
    /**
     * The items currently shown, rebuilt from each response. onItemClick uses the tapped item's
     * original position as an index into this list.
     */
    private List<PostSelectModel> mPostList = new ArrayList<>();
    private PostSelectAdapter selectAdapter;
    /**
     * True for multi-select mode. Read once from the intent and copied onto every built item.
     */
    private boolean isShowSelect;
    private List<PostSelectModel> intermediaryList = new ArrayList<>();
    /**
     * Selection state that survives reloads, matched by id. Deselected entries stay in the list
     * with their alreadySelect flag set to false; they are not removed.
     */
    private List<PostSelectModel> rememberList = new ArrayList<>();
    private BannerHeaderAdapter mBannerHeaderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intermediary_select);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("选择中介");
        mTopTitle.setLineGone(View.GONE);
        xUtils = MyxUtilsHttp.getInstance();
        isShowSelect = getIntent().getBooleanExtra("isShowSelect", false);
        // The caller must pass a non-null list, because it is looped over right away.
        intermediaryList = (List<PostSelectModel>) getIntent().getSerializableExtra("intermediaryList");
        for (int i = 0; i < intermediaryList.size(); i++) {
            // Only items flagged as already selected are remembered. Any other item in the passed
            // list is ignored.
            if (intermediaryList.get(i).isAlreadySelect()) {
                rememberList.add(intermediaryList.get(i));
            }
        }
        // The confirm button appears only in multi mode. In single mode, a tap on an item returns
        // the result directly.
        if (isShowSelect) {
            mTopTitle.setRightLinearOneValue("确定");
        }
        selectAdapter = new PostSelectAdapter(this);
        //必须要设置
        mIndexLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexLayout.setAdapter(selectAdapter);
        mIndexLayout.setOverlayStyle_Center();
        //设置Overlay的背景颜色
        mIndexLayout.setOverlayStyle_MaterialDesign(getResources().getColor(R.color.red_text));
        mIndexLayout.setCompareMode(0);
        // The header gets one empty data entry and the index "↑", which makes one header row with
        // its own entry in the index bar.
        List<String> data = new ArrayList<>();
        data.add("");
        mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, data);
        //添加Header
        mIndexLayout.addHeaderAdapter(mBannerHeaderAdapter);
    }

    private void setData() {
        // The parameters are built again on each call, so each load uses the current searchValue.
        Map<String, Object> params = new HashMap<>();
        params.put("agencyName", searchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getIntermediaryList(), params, IntermediaryListModel.class
                , new HttpInterface() {
                    @Override
                    public void getDataList(Object t) {
                        // Assumes the response always has data and a list. An empty list simply
                        // shows no rows.
                        IntermediaryListModel model = (IntermediaryListModel) t;
                        List<IntermediaryListModel.DataBean.ListBean> mList = model.getData().getList();
                        // The list is cleared before it is rebuilt, so each response replaces the
                        // rows instead of adding to them.
                        mPostList.clear();
                        for (int i = 0; i < mList.size(); i++) {
                            PostSelectModel selectModel = new PostSelectModel();
                            selectModel.setName(mList.get(i).getAgencyName());
                            selectModel.setShowName(mList.get(i).getAgencyShowName());
                            selectModel.setId(mList.get(i).getAgencyId());
                            selectModel.setShowSelect(isShowSelect);
                            // Restores the selection by id. For example, if rememberList holds id
                            // A with its flag true and the new results include A, the new item for
                            // A shows as selected. If that flag had been switched to false, it
                            // shows as unselected. Ids that do not match keep the default flag.
                            for (int j = 0; j < rememberList.size(); j++) {
                                if (mList.get(i).getAgencyId().equals(rememberList.get(j).getId())) {
                                    selectModel.setAlreadySelect(rememberList.get(j).isAlreadySelect());
                                    break;
                                }
                            }
                            mPostList.add(selectModel);
                        }
                        // The same mPostList object is handed to the adapter on every load.
                        selectAdapter.setDatas(mPostList);
                    }

                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }

                    // Errors and cancellations do nothing, so the rows from the previous load stay
                    // and no message is shown.
                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });

    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                IntermediarySelectActivity.this.finish();
            }
        });
        mTopTitle.setRightLinearOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectList holds the remembered items whose flag is still set, not copies, so
                // setAlreadySelect(true) below changes the remembered items themselves.
                List<PostSelectModel> selectList = new ArrayList<>();
                for (int j = 0; j < rememberList.size(); j++) {
                    if (rememberList.get(j).isAlreadySelect()) {
                        selectList.add(rememberList.get(j));
                    }
                }
                // Each value gets a leading ";" and substring(1) removes the first one. For
                // example, names X and Y give ";X;Y", which becomes "X;Y". The id and show-name
                // strings come out in the same order.
                String selectName = "", selectShowName = "", selectId = "";
                for (int i = 0; i < selectList.size(); i++) {
                    selectList.get(i).setAlreadySelect(true);
                    selectName = selectName + ";" + selectList.get(i).getName();
                    selectShowName = selectShowName + ";" + selectList.get(i).getShowName();
                    selectId = selectId + ";" + selectList.get(i).getId();
                }
                // With nothing selected, selectName stays empty, so the screen stays open and
                // shows a toast.
                if (!TextUtils.isEmpty(selectName)) {
                    Intent i = new Intent();
                    i.putExtra("name", selectName.substring(1));
                    i.putExtra("showName", selectShowName.substring(1));
                    i.putExtra("id", selectId.substring(1));
                    // The returned items keep their alreadySelect flag set to true. If the caller
                    // passes them back into actionStart, initView restores this selection on the
                    // next visit.
                    i.putExtra("intermediaryList", (Serializable) selectList);
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    ToastUtil.showShort("未选择数据");
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Calls without a key event, or with a key-down event, get through. IME_NULL or
                // IME_ACTION_SEARCH then reloads with the edit text as the filter. Returning false
                // leaves the editor's default handling in place.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_NULL
                            || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Empty text sends an empty string rather than null, and the reload shows
                        // whatever the server returns for it.
                        searchValue = mSearchEdit.getText().toString();
                        setData();
                    }
                }
                return false;
            }
        });
        //自定义点击事件
        selectAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<PostSelectModel>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, PostSelectModel entity) {
                // The item is taken from mPostList rather than from entity, so a toggle changes
                // the object that the reload code and rememberList work with.
                PostSelectModel postSelectModel = mPostList.get(originalPosition);
                if (isShowSelect) {
                    // For example, tapping an unselected item that was never remembered gives
                    // select true and isContain false. The item itself is added to rememberList
                    // and its flag becomes true. A second tap finds it by id and sets both flags
                    // to false.
                    boolean select = !postSelectModel.isAlreadySelect();
                    boolean isContain = false;
                    for (int i = 0; i < rememberList.size(); i++) {
                        if (postSelectModel.getId().equals(rememberList.get(i).getId())) {
                            isContain = true;
                            rememberList.get(i).setAlreadySelect(select);
                            break;
                        }
                    }
                    // Deselecting an item that was never remembered adds nothing to rememberList.
                    if (!isContain && select) {
                        rememberList.add(postSelectModel);
                    }
                    // The new flag is worked out before the check and applied to the remembered
                    // entry as well as to the shown item.
                    postSelectModel.setAlreadySelect(select);
                    // A full refresh redraws the selection marks for every row.
                    selectAdapter.notifyDataSetChanged();
                } else {
                    // Single mode returns only the id, name and show name of one item, with no
                    // list.
                    Intent i = new Intent();
                    i.putExtra("id", postSelectModel.getId());
                    i.putExtra("name", postSelectModel.getName());
                    i.putExtra("showName", postSelectModel.getShowName());
                    setResult(RESULT_OK, i);
                    finish();
                }
            }
        });
    }

    /**
     * Supplies the "↑" header row. Each header entry inflates item_top_header, and binding does
     * nothing, so the row shows that layout unchanged.
     */
    public class BannerHeaderAdapter extends IndexableHeaderAdapter {

        public BannerHeaderAdapter(String index, String title, List<String> datas) {
            super(index, title, datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(IntermediarySelectActivity.this).inflate(R.layout.item_top_header, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {

        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Opens the screen for a result with request code 2029, which the caller's onActivityResult
     * must match. The list is cast to Serializable, so its runtime type must implement
     * Serializable; an ArrayList does.
     */
    public static void actionStart(Activity context, boolean isShowSelect, List<PostSelectModel> intermediaryList) {
        Intent intent = new Intent(context, IntermediarySelectActivity.class);
        intent.putExtra("isShowSelect", isShowSelect);
        intent.putExtra("intermediaryList", (Serializable) intermediaryList);
        context.startActivityForResult(intent, 2029);
    }
}
