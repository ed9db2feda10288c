/*
 * Shows one job post's details above three lists of talents matched to that post, and lets the
 * user add a talent to the post or to their own talent pool. onCreate runs initView, setData and
 * setListener in that order. initView reads the post id and name from the launching intent, builds
 * the three list adapters and starts the post-detail request. setData sends three list requests
 * whose replies fill those adapters, and setListener wires the buttons and row taps. When an
 * addition confirmed here gets a successful server reply, the lists are reloaded by calling
 * setData again.
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.NoopsychePersonAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.DialogPostModel;
import com.example.zterp.model.ItemInfoModel;
import com.example.zterp.model.MyPersonModel;
import com.example.zterp.model.NoopsychePersonModel;
import com.example.zterp.model.PostDetailModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoopsychePersonActivity extends BaseActivity {

    @BindView(R.id.noopsychePerson_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.noopsychePerson_type_text)
    TextView nameText;
    @BindView(R.id.noopsychePerson_state_text)
    TextView stateText;
    @BindView(R.id.noopsychePerson_content_text)
    TextView mContentText;
    @BindView(R.id.noopsychePerson_postLocation_text)
    TextView mLocationText;
    @BindView(R.id.noopsychePerson_grade_text)
    TextView mGradeText;
    @BindView(R.id.noopsychePerson_principal_text)
    TextView mPrincipalText;
    @BindView(R.id.noopsychePerson_report_text)
    TextView mReportText;
    @BindView(R.id.noopsychePerson_my_list)
    ScrollViewWithListView mMyList;
    @BindView(R.id.noopsychePerson_common_list)
    ScrollViewWithListView mCommonList;
    @BindView(R.id.noopsychePerson_off_list)
    ScrollViewWithListView mOffList;



    /**
     * Shared HTTP helper taken from MyxUtilsHttp.getInstance() in initView; every request in this
     * class goes through it.
     */
    private MyxUtilsHttp xUtils;
    /**
     * postId and postName come from the intent extras written by actionStart. personId and
     * personName are set only by a request-2019 result and are read later by addPerson and
     * addPersonToPost, so they keep their values between results.
     */
    private String postName, postId,customerPost,personId,personName;
    /**
     * One adapter per list. Each is built in initView around its own backing list below and is
     * refreshed only through updateRes.
     */
    private NoopsychePersonAdapter myAdapter,commonAdapter,offAdapter;
    private List<NoopsychePersonModel.DataBean.TalentBean> mMyData = new ArrayList<>(),
                                                            mCommonData = new ArrayList<>(),
                                                                mOffData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noopsyche_person);
        ButterKnife.bind(this);
        // initView must run first: setData and setListener call methods on the adapters it
        // creates, and would hit null fields if the order were changed.
        initView();
        setData();
        setListener();
    }

    private void initView(){
        mTopTitle.setTitleValue("智能匹配");
        // These keys must match the ones actionStart writes; if the extra is missing, postId stays
        // null for every request below.
        postId = getIntent().getStringExtra("postId");
        postName = getIntent().getStringExtra("postName");
        xUtils = MyxUtilsHttp.getInstance();

        // All three adapters share one item layout. They differ only in the label string and the
        // final flag, which is true only for the adapter behind mOffList.
        myAdapter = new NoopsychePersonAdapter(this,mMyData,R.layout.item_noopsyche_person,"报名到此职位",false);
        mMyList.setAdapter(myAdapter);
        commonAdapter = new NoopsychePersonAdapter(this,mCommonData,R.layout.item_noopsyche_person,"添加到我的人才",false);
        mCommonList.setAdapter(commonAdapter);
        offAdapter = new NoopsychePersonAdapter(this,mOffData,R.layout.item_noopsyche_person,"添加到我的人才",true);
        mOffList.setAdapter(offAdapter);

        // Started here, so the post-detail request runs alongside setData's three list requests
        // and neither waits for the other.
        getPostInfo();
    }

    private void getPostInfo(){
        Map<String,Object> map = new HashMap<>();
        map.put("postId",postId);
        // Only getDataList does any work; getError and getCancelled are empty, so a failed or
        // cancelled request leaves the header views as the layout defines them.
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostDetail(), map, PostDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String resultStr) {

            }

            @Override
            public void getDataList(Object modelList) {
                PostDetailModel model = (PostDetailModel) modelList;
                PostDetailModel.DataBean.PostInfoBean postInfoBean = model.getData().getPostInfo();
                customerPost = postInfoBean.getCustomerPost();
                nameText.setText(postInfoBean.getCustomerPost());
                // A null or empty level clears the leading icon. A level that matches none of the
                // four cases leaves whatever icon the view already had.
                if (TextUtils.isEmpty(postInfoBean.getCustomerLevel())) {
                    nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                } else {
                    switch (postInfoBean.getCustomerLevel()) {
                        case "一般":
                            nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.level_normal), null, null, null);
                            break;
                        case "VIP":
                            nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.level_vip), null, null, null);
                            break;
                        case "战略重点":
                            nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.level_strategy_important), null, null, null);
                            break;
                        case "区域重点":
                            nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.drawable.level_area_important), null, null, null);
                            break;
                    }
                }
                // A null or empty state hides the badge. A non-empty state that matches no case
                // shows the badge with its layout background and text left unchanged.
                if (!TextUtils.isEmpty(postInfoBean.getPost_state())) {
                    stateText.setVisibility(View.VISIBLE);
                    switch (postInfoBean.getPost_state()) {
                        case "正常":
                            stateText.setBackground(getResources().getDrawable(R.drawable.shape_red_round_twenty));
                            stateText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                            stateText.setText("招聘中");
                            break;
                        case "停招":
                            stateText.setBackground(getResources().getDrawable(R.drawable.shape_post_stop));
                            stateText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                            // For "停招" the open time is appended after a space, so the badge reads
                            // the label followed by that time.
                            stateText.setText("停招中 " + postInfoBean.getOpenTime());
                            break;
                        case "财务审核中":
                            stateText.setBackground(getResources().getDrawable(R.drawable.shape_post_start));
                            stateText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                            stateText.setText(postInfoBean.getPost_state());
                            break;
                        case "财务审核未通过":
                            stateText.setBackground(getResources().getDrawable(R.drawable.shape_green_background_twenty));
                            stateText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(R.drawable.question_people), null);
                            stateText.setText(postInfoBean.getPost_state());
                            break;
                    }
                } else {
                    stateText.setVisibility(View.GONE);
                }
                mContentText.setText(postInfoBean.getWork_content());
                mLocationText.setText(postInfoBean.getCity());
                // The score is shown with a unit suffix; for example, a score of 85 displays as
                // "85分".
                mGradeText.setText(postInfoBean.getScore()+"分");
                mPrincipalText.setText(postInfoBean.getManager_names());
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Sends three requests to the same endpoint with the same postId, differing only in fromFlag
     * ("my", "openSea", "outOfContact"). Each callback replaces only its own adapter's rows, so
     * the replies may arrive in any order. Error and cancel callbacks are empty, so a failed
     * request keeps that list's previous rows. It is called again after a successful addition,
     * which reloads all three lists.
     */
    private void setData(){
        Map<String,Object> myMap = new HashMap<>();
        myMap.put("postId",postId);
        myMap.put("fromFlag","my");
        xUtils.requestPostHttp(HttpUrl.getInstance().getNoopsychePerson(), myMap, NoopsychePersonModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String resultStr) {

            }

            @Override
            public void getDataList(Object modelList) {
                NoopsychePersonModel model = (NoopsychePersonModel) modelList;
                List<NoopsychePersonModel.DataBean.TalentBean> list = model.getData().getTalent();
                // updateRes swaps this list's rows for the server's talent list in a single call.
                myAdapter.updateRes(list);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });

        Map<String,Object> commonMap = new HashMap<>();
        commonMap.put("postId",postId);
        commonMap.put("fromFlag","openSea");
        xUtils.requestPostHttp(HttpUrl.getInstance().getNoopsychePerson(), commonMap, NoopsychePersonModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String resultStr) {

            }

            @Override
            public void getDataList(Object modelList) {
                NoopsychePersonModel model = (NoopsychePersonModel) modelList;
                List<NoopsychePersonModel.DataBean.TalentBean> list = model.getData().getTalent();
                commonAdapter.updateRes(list);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });

        Map<String,Object> offMap = new HashMap<>();
        offMap.put("postId",postId);
        offMap.put("fromFlag","outOfContact");
        xUtils.requestPostHttp(HttpUrl.getInstance().getNoopsychePerson(), offMap, NoopsychePersonModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String resultStr) {

            }

            @Override
            public void getDataList(Object modelList) {
                NoopsychePersonModel model = (NoopsychePersonModel) modelList;
                List<NoopsychePersonModel.DataBean.TalentBean> list = model.getData().getTalent();
                offAdapter.updateRes(list);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The button on the my-list rows opens AdviserApplyActivity for this post, with an
        // ItemInfoModel filled from the talent's name, phone and ID card.
        myAdapter.setViewClickListener(new NoopsychePersonAdapter.OnViewClickListener() {
            @Override
            public void addClickListener(int position) {
                NoopsychePersonModel.DataBean.TalentBean talentBean = myAdapter.getItem(position);
                ItemInfoModel model = new ItemInfoModel();
                model.setName(talentBean.getName());
                model.setPhone(talentBean.getPhone());
                model.setCard(talentBean.getID_card());
                AdviserApplyActivity.actionStart(NoopsychePersonActivity.this, postId, model);
            }
        });
        mMyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps in all three lists open the resume using the row's getId(), while the
                // add buttons on the other two lists send getTalentId(). The two ids come from
                // different getters and must not be swapped. Adding "" turns the id into a String.
                String resumeID = myAdapter.getItem(position).getId() + "";
                ResumeDetailActivity.actionStart(NoopsychePersonActivity.this, resumeID, "", "");
            }
        });

        // The buttons on the common list and the off list share addResumeToPerson. Each passes the
        // talent's name for the dialog text and its talentId for the request.
        commonAdapter.setViewClickListener(new NoopsychePersonAdapter.OnViewClickListener() {
            @Override
            public void addClickListener(int position) {
                NoopsychePersonModel.DataBean.TalentBean talentBean = commonAdapter.getItem(position);
                String name = talentBean.getName();
                String resumeId = talentBean.getTalentId() + "";
                addResumeToPerson(name,resumeId);
            }
        });
        mCommonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String resumeID = commonAdapter.getItem(position).getId() + "";
                ResumeDetailActivity.actionStart(NoopsychePersonActivity.this, resumeID, "", "");
            }
        });

        offAdapter.setViewClickListener(new NoopsychePersonAdapter.OnViewClickListener() {
            @Override
            public void addClickListener(int position) {
                NoopsychePersonModel.DataBean.TalentBean talentBean = offAdapter.getItem(position);
                String name = talentBean.getName();
                String resumeId = talentBean.getTalentId() + "";
                addResumeToPerson(name,resumeId);
            }
        });
        mOffList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String resumeID = offAdapter.getItem(position).getId() + "";
                ResumeDetailActivity.actionStart(NoopsychePersonActivity.this, resumeID, "", "");
            }
        });

        // Opens the same apply screen as the my-list button, but passes a null ItemInfoModel
        // instead of one filled from a row.
        mReportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdviserApplyActivity.actionStart(NoopsychePersonActivity.this, postId, null);
            }
        });
    }

    /**
     * Asks for confirmation with a dialog that names the talent. Nothing is sent unless the user
     * confirms; cancelling only dismisses the dialog. On confirmation it posts the talent id, and
     * any success callback runs disposeJson and then setData without checking the returned code,
     * unlike addPersonToPost.
     */
    private void addResumeToPerson(String name,String resumeId){
        MyShowDialog.chooseDialog(this, "您确定将" + name + "添加到\n我的人才吗？",
                new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        Map<String, Object> readMap = new HashMap<>();
                        readMap.put("talentIds",resumeId);
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().getResumeToPerson(), readMap, new MyxUtilsHttp.NormalNoInterface() {
                            @Override
                            public void getError(Throwable ex, boolean isOnCallback) {

                            }

                            @Override
                            public void getSuccess(String msg, String resultJson) {
                                CommonUtils.newInstance().disposeJson(resultJson);
                                setData();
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
     * The parameter order is name first, then id. Both are stored as extras that initView reads
     * back under the same keys.
     */
    public static void actionStart(Context context, String postName,String postId){
        Intent intent = new Intent(context, NoopsychePersonActivity.class);
        intent.putExtra("postName", postName);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // Only RESULT_OK with request code 2019 is handled. The result carries the pay
            // settings under the "model" extra and the chosen person under "item".
            if (requestCode == 2019) {
                DialogPostModel model = (DialogPostModel) data.getSerializableExtra("model");
                MyPersonModel.DataBean.ListBean listBean = (MyPersonModel.DataBean.ListBean) data.getSerializableExtra("item");
                // When there is no "item" extra, personId and personName keep the values from an
                // earlier result, which are null on the first result, and addPerson uses whatever
                // is stored.
                if (listBean != null) {
                    personId = listBean.getTalentId();
                    personName = listBean.getName();
                }
                String post = postName;
                String id = postId;
                String info = "";
                // Pay details are added to the dialog text only when the money type is not "无".
                // For example, salary 5000, reward 200 and count 3 give a second line reading
                // "工资标准：5000，返费(奖励)标准：200，发放次数：3。". When the money type is "无", info stays empty.
                if (!"无".equals(model.getMoneyType())) {
                    info ="\n工资标准："+model.getSalaryValue()+"，返费(奖励)标准："+model.getMoneyValue()+"，发放次数："+model.getMoneyCount()+"。";
                }
                addPerson(post,id,info,model);
            }
        }
    }

    /**
     * Shows a confirmation dialog built from personName, the post name and the optional pay line.
     * On confirmation it passes the same post, id and model to addPersonToPost; cancelling only
     * dismisses the dialog.
     */
    private void addPerson(String post,String id,String info,DialogPostModel model){
        MyShowDialog.SureAndCancelInterface sure = new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog alertDialog) {
                alertDialog.dismiss();
                addPersonToPost(post,id,model);
            }

            @Override
            public void returnCancel(AlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        };
        // personName comes from the field, not from a parameter, so the dialog names the last
        // person received in onActivityResult.
        MyShowDialog.chooseDialog(this, "您确定将" + personName + "添加到\n" + post + info, sure);
    }

    private void addPersonToPost(String post,String id,DialogPostModel model){
        Map<String, Object> readMap = new HashMap<>();
        // personId is the field set in onActivityResult. The money values sent here come from
        // getMoneySalaryUnit/Value and getMoneyBackUnit/Value, not from the getSalaryValue and
        // getMoneyValue getters used in the dialog text.
        readMap.put("talentIds", personId);
        readMap.put("postId", id);
        readMap.put("customerPost", post);
        readMap.put("moneyFlag", model.getMoneyType());
        readMap.put("moneyPrice", model.getMoneySalaryUnit());
        readMap.put("moneyPriceNum", model.getMoneySalaryValue());
        readMap.put("moneyType", model.getMoneyBackUnit());
        readMap.put("moneyTypeNum", model.getMoneyBackValue());
        readMap.put("moneyNumber", model.getMoneyCount());

        xUtils.normalPostHttpNo(HttpUrl.getInstance().getPersonToPost(), readMap, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getSuccess(String code, String resultJson) {
                CommonUtils.newInstance().disposeJson(resultJson);
                // disposeJson runs on every success callback, but the lists reload only when the
                // returned code is exactly "0".
                if ("0".equals(code)) {
                    setData();
                }
            }
        });
    }
}
