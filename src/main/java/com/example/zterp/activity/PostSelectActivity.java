/*
 * Loads open posts from the server and shows them in an indexed list, loading again whenever a
 * search is submitted. initView reads the intent extras and sets up the list. setData sends the
 * keyword and replaces mPostList with each successful answer, and setListener wires the search box
 * and item taps. The from extra, stored once, decides on each tap whether the activity adds the
 * talents to the post after a confirm dialog, or opens the sign-up or brochure screen and
 * finishes.
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.PostSelectAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ItemInfoModel;
import com.example.zterp.model.PostSelectModel;
import com.example.zterp.view.TopTitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 选择职位: the open posts in an indexed list, with a search box. What a tap does depends on from:
 * "我的人才" adds the talents (names and ids, ";"-separated) to the post, "我要报名" opens the sign-up
 * for the person in infoModel, and anything else opens the brochure editor for the post.
 */
public class PostSelectActivity extends BaseActivity {

    @BindView(R.id.postSelect_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.postSelect_person_text)
    TextView mPersonText;
    @BindView(R.id.postSelect_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.postSelect_index_layout)
    IndexableLayout mIndexLayout;

    /**
     * All three come from the intent and are null when the caller passed null.
     */
    private String name, id, from;
    private ItemInfoModel mInfoModel;
    private String searchValue;
    private PostSelectAdapter selectAdapter;
    private List<PostSelectModel> mPostList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_select);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("选择职位");
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        // Null unless the caller passed a person; only the "我要报名" path uses it.
        mInfoModel = (ItemInfoModel) getIntent().getSerializableExtra("infoModel");
        if ("我的人才".equals(from)) {
            mPersonText.setVisibility(View.VISIBLE);
            mPersonText.setText("添加人才：" + name);
        } else {
            mPersonText.setVisibility(View.GONE);
        }
        selectAdapter = new PostSelectAdapter(this);
        mIndexLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexLayout.setAdapter(selectAdapter);
        mIndexLayout.setOverlayStyle_Center();
        mIndexLayout.setCompareMode(0);
    }

    /**
     * Loads the open posts matching searchValue; each answer replaces the list.
     */
    private void setData() {
        Map<String, Object> params = new HashMap<>();
        // searchValue is null on the first load, so keyValue is sent as null until a search is
        // submitted.
        params.put("keyValue", searchValue);
        MyxUtilsHttp.getInstance().normalPostHttpNo(HttpUrl.getInstance().getPostSelect(), params, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                // Any code other than "0" goes to disposeJson and leaves the shown list unchanged.
                if (!"0".equals(code)) {
                    CommonUtils.newInstance().disposeJson(result);
                    return;
                }
                try {
                    // The posts sit at data.list; if either key is missing, a JSONException is
                    // caught and the old list stays.
                    String list = new JSONObject(result).getJSONObject("data").getJSONArray("list").toString();
                    List<PostSelectModel> posts = new Gson().fromJson(list, new TypeToken<List<PostSelectModel>>() {
                    }.getType());
                    // Clearing first means the list shows only the latest answer, never a merge
                    // with an earlier search.
                    mPostList.clear();
                    mPostList.addAll(posts);
                    selectAdapter.setDatas(mPostList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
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
                // The same trigger as the post query search box: the Search key, or IME_NULL with
                // a non-null key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && actionId == EditorInfo.IME_NULL)) {
                    searchValue = mSearchEdit.getText().toString().trim();
                    // The keyboard is not hidden here; each submit only loads again through
                    // setData.
                    setData();
                }
                // false keeps the editor's default action handling.
                return false;
            }
        });
        selectAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<PostSelectModel>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, PostSelectModel entity) {
                if ("我的人才".equals(from)) {
                    addPersonToPost(entity);
                } else if ("我要报名".equals(from)) {
                    AdviserApplyActivity.actionStart(PostSelectActivity.this, entity.getId(), mInfoModel);
                    finish();
                } else {
                    // Passing null as the item makes ReleaseDetailActivity start a new brochure
                    // linked to the tapped post.
                    ReleaseDetailActivity.actionStart(PostSelectActivity.this, null, entity);
                    finish();
                }
            }
        });
    }

    /**
     * Asks for confirmation, then adds the talents in id to the post and closes on success.
     */
    private void addPersonToPost(PostSelectModel post) {
        // The message joins the talents' names and the post's display name, with a line break
        // between them.
        MyShowDialog.chooseDialog(this, "您确定将" + name + "添加到\n" + post.getShowName(), new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog alertDialog) {
                // The dialog closes before the request is sent; the list stays open until the
                // server answers "0".
                alertDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                // id is sent as given, so several ids stay in one ";"-separated string.
                map.put("talentIds", id);
                map.put("postId", post.getId());
                map.put("customerPost", post.getName());
                map.put("moneyFlag", "无");
                MyxUtilsHttp.getInstance().normalPostHttpNo(HttpUrl.getInstance().getPersonToPost(), map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String result) {
                        // The answer goes to disposeJson whatever the code; only "0" closes the
                        // screen.
                        CommonUtils.newInstance().disposeJson(result);
                        if ("0".equals(code)) {
                            finish();
                        }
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

    /**
     * @param name      the talents' names, ";"-separated ("我的人才"), or a word of the caller
     * @param id        the talents' ids, ";"-separated, or ""
     * @param from      "我的人才", "我要报名" or "" (a new brochure for the post)
     * @param infoModel the person signing up ("我要报名"), or null
     */
    public static void actionStart(Context context, String name, String id, String from, ItemInfoModel infoModel) {
        // No NEW_TASK flag is set, so the context should be an activity.
        Intent intent = new Intent(context, PostSelectActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        intent.putExtra("from", from);
        intent.putExtra("infoModel", infoModel);
        context.startActivity(intent);
    }
}
