/*
 * The talent arrives as a serialized row under "listBean". Its id keys the recommendation request
 * and is sent again when the talent is added. A tap stores that post's name and id in fields and
 * opens the pay-terms screen. The result comes back in onActivityResult, which builds an optional
 * pay summary and a confirmation dialog. Only confirming posts the addition, and the list reloads
 * once the server reports code "0". The stored post fields link the tap to that later result, so
 * they always describe the post tapped most recently.
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.NoopsychePostAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.DialogPostModel;
import com.example.zterp.model.MyPersonModel;
import com.example.zterp.model.NoopsychePostModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 岗位推荐: the posts that match one job-seeking talent, best match first. Tapping a post asks for
 * the pay terms (DialogPostActivity, request code 2019), then, once confirmed, adds the talent to
 * that post.
 */
public class NoopsychePostActivity extends BaseActivity {

    @BindView(R.id.noopsychePost_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.noopsychePost_name_text)
    TextView mNameText;
    @BindView(R.id.noopsychePost_info_text)
    TextView mInfoText;
    @BindView(R.id.noopsychePost_list_view)
    ListView mListView;

    private MyxUtilsHttp xUtils;
    private NoopsychePostAdapter postAdapter;
    private List<NoopsychePostModel.DataBean.ListBean> mData = new ArrayList<>();
    private String personId, personName;
    /**
     * The post tapped last, to which the talent is added once the pay terms are back.
     */
    private String postName, postId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noopsyche_post);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("岗位推荐");
        xUtils = MyxUtilsHttp.getInstance();
        // Needs the extra set by actionStart. Without it listBean is null and the next line fails.
        MyPersonModel.DataBean.ListBean listBean = (MyPersonModel.DataBean.ListBean) getIntent().getSerializableExtra("listBean");
        personId = listBean.getTalentId();
        personName = listBean.getName();
        mNameText.setText(personName);
        mInfoText.setText(listBean.getPhone());

        postAdapter = new NoopsychePostAdapter(this, mData, R.layout.item_noopsyche_recommend);
        mListView.setAdapter(postAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("talentId", personId);
        // This request has no paging; each response replaces the whole list.
        xUtils.requestPostHttp(HttpUrl.getInstance().getNoopsychePost(), map, NoopsychePostModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                NoopsychePostModel model = (NoopsychePostModel) object;
                postAdapter.updateRes(model.getData().getList());
            }

            // A failed load leaves the current rows on screen unchanged.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NoopsychePostModel.DataBean.ListBean bean = postAdapter.getItem(position);
                // Kept in fields because the pay terms arrive in onActivityResult, after the other
                // screen has closed.
                postName = bean.getCustomerPost();
                postId = bean.getPostId();
                DialogPostActivity.actionStart(NoopsychePostActivity.this, null, "单个");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pay terms of the post tapped come back under "model".
        if (RESULT_OK == resultCode && requestCode == 2019) {
            // Assumes the returning screen put a DialogPostModel under "model" whenever it reports
            // RESULT_OK.
            DialogPostModel model = (DialogPostModel) data.getSerializableExtra("model");
            String info = "";
            // When the money type is "无", info stays empty and the dialog reads only "您确定将" + name
            // + "添加到\n" + post, with no pay line.
            if (!"无".equals(model.getMoneyType())) {
                info = "\n工资标准：" + model.getSalaryValue() + "，返费(奖励)标准：" + model.getMoneyValue() + "，发放次数：" + model.getMoneyCount() + "。";
            }
            addPerson(info, model);
        }
    }

    /**
     * Asks before adding the talent to the post; only confirming sends the request.
     */
    private void addPerson(String info, final DialogPostModel model) {
        MyShowDialog.chooseDialog(this, "您确定将" + personName + "添加到\n" + postName + info, new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog alertDialog) {
                alertDialog.dismiss();
                addPersonToPost(model);
            }

            @Override
            public void returnCancel(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Sends the talent with the post and its pay terms, under the same keys as the other screens
     * that add a talent to a post; the list reloads once it is done.
     */
    private void addPersonToPost(DialogPostModel model) {
        Map<String, Object> readMap = new HashMap<>();
        // A single id is sent under the plural key talentIds.
        readMap.put("talentIds", personId);
        readMap.put("postId", postId);
        readMap.put("customerPost", postName);
        readMap.put("moneyFlag", model.getMoneyType());
        readMap.put("moneyPrice", model.getMoneySalaryUnit());
        readMap.put("moneyPriceNum", model.getMoneySalaryValue());
        readMap.put("moneyType", model.getMoneyBackUnit());
        readMap.put("moneyTypeNum", model.getMoneyBackValue());
        readMap.put("moneyNumber", model.getMoneyCount());
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getPersonToPost(), readMap, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String resultJson) {
                // The reply is handled for every code; only code "0" also reloads the
                // recommendations.
                CommonUtils.newInstance().disposeJson(resultJson);
                if ("0".equals(code)) {
                    setData();
                }
            }

            // A network failure shows nothing and leaves the list as it was.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * listBean is the talent's row of my talents.
     */
    public static void actionStart(Context context, MyPersonModel.DataBean.ListBean listBean) {
        Intent intent = new Intent(context, NoopsychePostActivity.class);
        intent.putExtra("listBean", listBean);
        context.startActivity(intent);
    }
}
