/*
 * Builds a brochure form, fills it from an edited item or a picked post, and publishes it in two
 * requests. initView copies the item's text, city, pictures, labels and copy flag into the views
 * and into regulationsId, postId and customerPost. setData fetches the city list in the background
 * for the city picker. mPicture is shared by the grid adapter, the gallery callback and the
 * upload, and ends with an empty add tile. release checks the text and city, uploads mPicture, and
 * only when the upload answers "0" does sendDetail post the form with the returned picture string.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.SelectPictureAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.http.UploadPictureInterface;
import com.example.zterp.model.MyDynamicModel;
import com.example.zterp.model.PostSelectModel;
import com.example.zterp.model.SelectPictureModel;
import com.example.zterp.view.TopTitleView;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布简章: writes a new brochure (item null) or edits one (item given): text, pictures, city, up to
 * two labels and whether others may copy it. The linked post comes from post (a new brochure picked
 * from PostSelectActivity) or from the edited item.
 */
public class ReleaseDetailActivity extends BaseActivity {

    @BindView(R.id.releaseDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.releaseDetail_content_edit)
    EditText mContentEdit;
    @BindView(R.id.releaseDetail_recyclerPicture_view)
    RecyclerView mPictureView;
    @BindView(R.id.releaseDetail_city_text)
    TextView mCityText;
    @BindView(R.id.releaseDetail_post_text)
    TextView mPostText;
    @BindView(R.id.releaseDetail_label_linear)
    LinearLayout mLabelLinear;
    @BindView(R.id.releaseDetail_copy_check)
    CheckBox mCopyCheck;

    /**
     * At most this many pictures, and at most MAX_LABEL labels.
     */
    private static final int SELECT_COUNT = 9;
    private static final int MAX_LABEL = 2;

    /**
     * Null for a new brochure; when set, initView fills the form from it.
     */
    private MyDynamicModel.DataBean.ListBean item;
    /**
     * regulationsId stays null for a new brochure; postId and customerPost come from item when
     * editing, otherwise from post, and sendDetail sends them unchanged.
     */
    private String regulationsId, postId, customerPost;
    /**
     * Picture paths followed by one empty add tile, so the real count is size() - 1; for example,
     * three pictures give a size of 4.
     */
    private List<String> mPicture = new ArrayList<>();
    private SelectPictureAdapter pictureAdapter;
    private List<String> mCityList = new ArrayList<>();
    /**
     * Position of the shown city in mCityList, used to preselect the picker.
     */
    private int mCityIndex = 0;
    /**
     * One box per offered label, in resource order; getLabel reads them in this order.
     */
    private List<CheckBox> mLabelChecks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_detail);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        item = (MyDynamicModel.DataBean.ListBean) getIntent().getSerializableExtra("item");
        PostSelectModel post = (PostSelectModel) getIntent().getSerializableExtra("post");
        mTopTitle.setTitleValue(item == null ? "发布简章" : "编辑简章");
        mTopTitle.setRightLinearOneValue("发布");

        List<String> selectLabels = new ArrayList<>();
        if (item != null) {
            regulationsId = item.getRegulationsId();
            postId = item.getPostId();
            customerPost = item.getCustomerPost();
            mContentEdit.setText(item.getContent());
            mCityText.setText(item.getCity());
            // Flag "1" forbids copying.
            mCopyCheck.setChecked(!"1".equals(item.getFlag()));
            if (!TextUtils.isEmpty(item.getImg())) {
                // Stored pictures are ";"-separated: "a;b" gives two entries ahead of the add
                // tile.
                mPicture.addAll(Arrays.asList(item.getImg().split(";")));
            }
            if (!TextUtils.isEmpty(item.getLabel())) {
                // Split on the same "·" that getLabel joins with, so saved labels match the box
                // texts.
                selectLabels.addAll(Arrays.asList(item.getLabel().split("·")));
            }
        } else if (post != null) {
            postId = post.getId();
            customerPost = post.getName();
        }
        // "无" is shown when neither source gives a post name.
        mPostText.setText(TextUtils.isEmpty(customerPost) ? "无" : customerPost);

        // The empty entry is the add tile, always last.
        mPicture.add("");
        mPictureView.setLayoutManager(new GridLayoutManager(this, 3));
        pictureAdapter = new SelectPictureAdapter(mPicture, this, mPicture.size());
        mPictureView.setAdapter(pictureAdapter);

        for (String label : getResources().getStringArray(R.array.release_detail_label)) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(label);
            checkBox.setTextSize(13);
            // Boxes are checked here before setListener adds the limit listener, so preselected
            // labels skip the MAX_LABEL check. A stored label that is not among the offered ones
            // gets no box, so getLabel does not send it again.
            checkBox.setChecked(selectLabels.contains(label));
            mLabelLinear.addView(checkBox);
            mLabelChecks.add(checkBox);
        }
    }

    /**
     * Loads the cities a brochure can be published in.
     */
    private void setData() {
        // The city request takes no parameters.
        Map<String, Object> map = new HashMap<>();
        MyxUtilsHttp.getInstance().normalPostHttpNo(HttpUrl.getInstance().getDynamicCity(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                // On any other code mCityList stays empty, and the city picker shows its
                // not-loaded toast.
                if (!"0".equals(code)) {
                    return;
                }
                try {
                    JSONArray list = new JSONObject(result).getJSONObject("data").getJSONArray("list");
                    mCityList.clear();
                    for (int i = 0; i < list.length(); i++) {
                        mCityList.add(list.getString(i));
                    }
                    // indexOf gives -1 when the shown city is not in the list, for example a new
                    // brochure with empty city text, and max turns that into 0, the first city.
                    mCityIndex = Math.max(0, mCityList.indexOf(mCityText.getText().toString()));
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
        mTopTitle.setRightLinearOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
        for (CheckBox checkBox : mLabelChecks) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // getLabel already counts the box just checked: with MAX_LABEL 2, a third
                    // check gives three parts, and 3 > 2, so the box is unchecked again. That
                    // uncheck calls this listener with false, which does nothing.
                    if (isChecked && getLabel().split("·").length > MAX_LABEL) {
                        buttonView.setChecked(false);
                        ToastUtil.showShort("最多选择" + MAX_LABEL + "个标签");
                    }
                }
            });
        }
        pictureAdapter.setImageClickListener(new SelectPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClick(int position) {
                // Only the add tile (last) opens the gallery.
                if (position != pictureAdapter.getItemCount() - 1) {
                    return;
                }
                // size() - 1 is the real picture count, so the gallery is blocked once nine
                // pictures are chosen.
                if (mPicture.size() - 1 >= SELECT_COUNT) {
                    ToastUtil.showShort("最多选择" + SELECT_COUNT + "张图片");
                    return;
                }
                // Asks only for the remaining room: four pictures (size 5) allow 9 - 4 = 5 more.
                selectPic(SELECT_COUNT - (mPicture.size() - 1), new OnSelectPicInterface() {
                    @Override
                    public void selectPic(List<LocalMedia> photoList) {
                        // The add tile is taken off first so new paths go before it, then put back
                        // as the last entry.
                        mPicture.remove(mPicture.size() - 1);
                        for (LocalMedia media : photoList) {
                            // With the tile removed, size() is the picture count, so this caps the
                            // list at SELECT_COUNT even if the picker returns more.
                            if (mPicture.size() < SELECT_COUNT) {
                                // The compressed file is preferred when the picker made one.
                                mPicture.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
                            }
                        }
                        mPicture.add("");
                        pictureAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void closeImage(int position) {
                pictureAdapter.removeItem(position);
            }
        });
    }

    @OnClick(R.id.releaseDetail_city_text)
    public void onViewClicked(View view) {
        // The keyboard is hidden first so it does not cover the picker.
        CommonUtils.newInstance().hideInput(this);
        // Reached when the city request has not answered yet, did not return code "0", or returned
        // no cities.
        if (mCityList.size() == 0) {
            ToastUtil.showShort("城市列表未加载");
            return;
        }
        CommonUtils.newInstance().conditionSelect(this, mCityList, mCityIndex, new CommonUtils.OnConditionInterface() {
            @Override
            public void contentListener(int content) {
                // The picker hands back the chosen index, which also becomes the next
                // preselection.
                mCityIndex = content;
                mCityText.setText(mCityList.get(content));
            }
        });
    }

    /**
     * The checked labels joined by "·", in the order offered.
     */
    private String getLabel() {
        StringBuilder label = new StringBuilder();
        for (CheckBox checkBox : mLabelChecks) {
            if (checkBox.isChecked()) {
                // The separator goes only between entries: boxes A and C checked give "A·C", and
                // no boxes checked give "".
                if (label.length() > 0) {
                    label.append("·");
                }
                label.append(checkBox.getText().toString());
            }
        }
        return label.toString();
    }

    /**
     * Checks the form, uploads new pictures, then sends the brochure.
     */
    private void release() {
        String content = mContentEdit.getText().toString().trim();
        String city = mCityText.getText().toString();
        // Content is checked before city, and neither check looks at pictures or labels.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort("请输入简章内容");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtil.showShort("请选择城市");
            return;
        }
        // The whole mPicture list, add tile included, is handed to the upload; the result string
        // it reports is what sendDetail sends as img.
        MyxUtilsHttp.getInstance().uploadPicture(mPicture, "ERP", new UploadPictureInterface() {
            @Override
            public void onSuccess(String result, SelectPictureModel model, String code) {
                // Only code "0" moves on; the brochure is not sent when the upload fails.
                if ("0".equals(code)) {
                    sendDetail(content, city, result);
                } else {
                    ToastUtil.showShort("图片上传失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShort("图片上传失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts the form after the pictures are uploaded; the labels and the copy box are read at send
     * time, not when release began.
     */
    private void sendDetail(String content, String city, String img) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userId);
        map.put("regulationsId", regulationsId);
        map.put("content", content);
        map.put("img", img);
        map.put("city", city);
        map.put("label", getLabel());
        // The checkbox is the inverse of the stored flag: checked sends "0" and unchecked sends
        // "1", matching how initView read it.
        map.put("flag", mCopyCheck.isChecked() ? "0" : "1");
        map.put("postId", postId);
        map.put("customerPost", customerPost);
        MyxUtilsHttp.getInstance().normalPostHttpNo(HttpUrl.getInstance().getReleaseDetail(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                CommonUtils.newInstance().disposeJson(result);
                // disposeJson gets every answer; only code "0" closes the form.
                if ("0".equals(code)) {
                    finish();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }

    /**
     * @param item the brochure to edit, or null for a new one
     * @param post the post a new brochure is linked to, or null
     */
    public static void actionStart(Context context, MyDynamicModel.DataBean.ListBean item, PostSelectModel post) {
        // No NEW_TASK flag is set, so the context should be an activity, as it is when
        // PostSelectActivity calls this.
        Intent intent = new Intent(context, ReleaseDetailActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("post", post);
        context.startActivity(intent);
    }
}
