/*
 * Hosts the form for starting an approval request. The field list from the intent is prepared in
 * initView, shown through InitiateApplyAdapter and filled in as the adapter calls the listener
 * methods here, which open pickers or other activities and write the choices back into mInfoList.
 * Confirming runs isSave, totals the tablefield amounts in cents, asks the inherited
 * getNextNodeState for the next step, checks isSelectPeople, then uploads any pictures and posts
 * the whole form through uploadData. isSave must run before the upload steps because it fills
 * mFileRecyclerList and mCompanyId, which they read.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.InitiateApplyAdapter;
import com.example.zterp.adapter.InitiateApplyFileItemAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.MyCardJudge;
import com.example.zterp.helper.MyPhoneState;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.http.UploadPictureInterface;
import com.example.zterp.interfaces.InitiateApplyFileClickListener;
import com.example.zterp.interfaces.InitiateApplyTextClickListener;
import com.example.zterp.interfaces.OnBankClickListener;
import com.example.zterp.model.ApproveApplyModel;
import com.example.zterp.model.ApprovedModel;
import com.example.zterp.model.BankListModel;
import com.example.zterp.model.SelectModel;
import com.example.zterp.model.SelectPictureModel;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the adapter's row taps and keeps the tapped positions in fields, so results that arrive
 * later through picker callbacks or onActivityResult are written to the row that asked for them.
 */
public class InitiateApplyActivity extends BaseActivity implements InitiateApplyTextClickListener,
        InitiateApplyFileClickListener, OnBankClickListener{

    @BindView(R.id.initiateApply_root_view)
    LinearLayout mRootView;
    @BindView(R.id.initiateApply_back_image)
    ImageView backImage;
    @BindView(R.id.initiateApply_title_text)
    TextView titleText;
    @BindView(R.id.initiateApply_recycler_view)
    RecyclerView recyclerView;

    /**
     * Built over mInfoList in initView; the bank result refreshes one of its rows with
     * notifyItemChanged.
     */
    private InitiateApplyAdapter mInitiateApplyAdapter;
    /**
     * TextView of the row that last opened the customer picker; the 3081 result writes the chosen
     * name into it.
     */
    private TextView mCompanyText;
    /**
     * Last chosen customer name, passed to CompanySelectActivity the next time it is opened.
     */
    private String mCompanyName;
    /**
     * Index into mInfoList of the row that opened the customer picker, read when the 3081 result
     * arrives.
     */
    private int mCompanyPosition;
    private List<String> mTestList = new ArrayList<>();
    /**
     * Index of the last option picked in the condition picker, passed back as its starting
     * selection so reopening it starts from the previous choice.
     */
    private int mTestPosition = 0;
    /**
     * Maximum number of pictures one file row can hold; addClickListener asks the picker only for
     * the slots still free.
     */
    public int SELECT_COUNT = 8;
    /**
     * One Calendar shared by every date picker opened from this screen.
     */
    private Calendar mCalendar1 = Calendar.getInstance();
    /**
     * requiredFlag value that makes isSave treat a field as mandatory; any other value skips that
     * field's checks.
     */
    private String isJudge = "Y";
    /**
     * Picture list of a flag-5 entry, copied from mInfoList by isSave and sent by uploadPicture;
     * when several entries have flag 5, the last one isSave visits replaces the earlier ones.
     */
    private List<ApprovedModel.DataBean.ListBean.InfoBean.FileRecycler> mFileRecyclerList  = new ArrayList<>();
    /**
     * Saved by itemClickListener together with mChildPosition so the bank result updates the right
     * child row of the right field.
     */
    private int mParentPosition;
    private int mChildPosition;
    /**
     * Field descriptions from the intent; after initView, index 0 holds the header entry, so the
     * loops that total money and build the submission start at 1.
     */
    private List<ApprovedModel.DataBean.ListBean.InfoBean> mInfoList;
    private String mModelName = "";
    private String mApproveType = "";
    private String mCompanyId = "";
    private String mApproveId = "";
    private MyxUtilsHttp xUtils;
    private CustomProgressDialog mProgressDialog;
    /**
     * Next-step data; starts empty, is handed to getNextNodeState, replaced by the model its
     * callback returns, then read by isSelectPeople and uploadData.
     */
    private ApproveApplyModel mApproveApplyModel = new ApproveApplyModel();
    /**
     * settingId, orderSort and isPay come from the intent and are forwarded to getNextNodeState;
     * isPay is also sent with the submission.
     */
    private String mSettingId = "";
    private String mOrderSort = "";
    private String mIsPay = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initiate_apply);
        ButterKnife.bind(this);

        // initView has to run first because it builds mInfoList and attaches the adapter; setData
        // and setListener have no body.
        initView();
        setData();
        setListener();
    }

    private void initView()
    {
        titleText.setText("发起申请");
        xUtils = MyxUtilsHttp.getInstance();
        mProgressDialog = new CustomProgressDialog(this);
        // Expects the extras written by actionStart; without them getExtras returns null, and
        // without an "info" list the loop below fails with a NullPointerException.
        mInfoList = getIntent().getExtras().getParcelableArrayList("info");
        mModelName = getIntent().getStringExtra("modelName");
        mApproveType = getIntent().getStringExtra("approveType");
        mApproveId = getIntent().getStringExtra("approveId");
        mSettingId = getIntent().getStringExtra("settingId");
        mOrderSort = getIntent().getStringExtra("orderSort");
        mIsPay = getIntent().getStringExtra("isPay");

        // Gives each selectable field the option list its row needs before the adapter binds;
        // label types not matched here keep the values they arrived with.
        for(int i = 0 ; i < mInfoList.size() ;i++)
        {
            switch (mInfoList.get(i).getLabelType()) {
                // Payment fields get two fixed options, private first and preselected, then
                // public, so uploadData sends "1" unless the user switches to the second option.
                case "paymentFlag":
                    List<ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect> singleSelectList1 = new ArrayList<>();
                    ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect singleSelect3 = new ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect(Parcel.obtain());
                    singleSelect3.setContent("对私");
                    singleSelect3.setSelect(true);
                    singleSelectList1.add(singleSelect3);

                    ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect singleSelect4 = new ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect(Parcel.obtain());
                    singleSelect4.setContent("对公");
                    singleSelectList1.add(singleSelect4);

                    mInfoList.get(i).setSingleSelectList(singleSelectList1);
                    break;
                case "ddselectfield": //单选
                    // selectValue holds a bare JSON array; wrapping it as {"list": ...} lets Gson
                    // map it onto SelectModel's list, so an array of two items gives two options
                    // whose content is each item's text.
                    String selectValue = "{\"list\":" + mInfoList.get(i).getSelectValue()  + "}";
                    Gson selectGson = new Gson();
                    SelectModel selectModel = selectGson.fromJson(selectValue,SelectModel.class);
                    List<SelectModel.ListBean> mSelectList = selectModel.getList();
                    List<ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect> singleSelectList = new ArrayList<>();
                    for(int j = 0 ; j < mSelectList.size();j++)
                    {
                        ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect singleSelect = new ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect(Parcel.obtain());
                        singleSelect.setContent(mSelectList.get(j).getText());
                        singleSelectList.add(singleSelect);
                    }

                    mInfoList.get(i).setSingleSelectList(singleSelectList);
                    break;
                case "ddmultiselectfield": //多选
                    // Same wrapping as the single-select case, producing MoreSelect entries so
                    // that several may be selected at once.
                    String moreSelectValue = "{\"list\":" + mInfoList.get(i).getSelectValue()  + "}";
                    Gson moreSelectGson = new Gson();
                    SelectModel moreSelectModel = moreSelectGson.fromJson(moreSelectValue,SelectModel.class);
                    List<SelectModel.ListBean> mMoreSelectList = moreSelectModel.getList();
                    List<ApprovedModel.DataBean.ListBean.InfoBean.MoreSelect> moreSelectList = new ArrayList<>();
                    for(int j = 0 ; j < mMoreSelectList.size();j++)
                    {
                        ApprovedModel.DataBean.ListBean.InfoBean.MoreSelect moreSelect = new ApprovedModel.DataBean.ListBean.InfoBean.MoreSelect(Parcel.obtain());
                        moreSelect.setContent(mMoreSelectList.get(j).getText());
                        moreSelectList.add(moreSelect);
                    }

                    mInfoList.get(i).setMoreSelectList(moreSelectList);
                    break;
                // A table field starts with one empty child row to fill in; isSave and uploadData
                // walk every row of this list.
                case "tablefield": //子集
                    List<ApprovedModel.DataBean.ListBean.InfoBean.ChildRecycler> childRecyclerList = new ArrayList<>();
                    ApprovedModel.DataBean.ListBean.InfoBean.ChildRecycler childRecycler = new ApprovedModel.DataBean.ListBean.InfoBean.ChildRecycler(Parcel.obtain());
                    childRecyclerList.add(childRecycler);
                    mInfoList.get(i).setChildRecyclerList(childRecyclerList);
                    break;
            }
        }

        // Header entry carrying the template name; inserting it at index 0 shifts every field one
        // place down in the list given to the adapter.
        ApprovedModel.DataBean.ListBean.InfoBean infoBean = new ApprovedModel.DataBean.ListBean.InfoBean(Parcel.obtain());
        infoBean.setLabelType("top");
        infoBean.setContent(mModelName);
        mInfoList.add(0,infoBean);

        //模拟条件数据
        mTestList.add("第一条数据");
        mTestList.add("第二条数据");
        mTestList.add("第三条数据");
        mTestList.add("第四条数据");
        mTestList.add("第五条数据");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mInitiateApplyAdapter = new InitiateApplyAdapter(mInfoList,this,this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mInitiateApplyAdapter);
    }

    private void setData()
    {

    }

    private void setListener()
    {

    }

    /**
     * Cancel and back both close the screen without sending anything; confirm starts the
     * submission chain.
     */
    @OnClick({R.id.initiateApply_cancel_text,R.id.initiateApply_true_text,R.id.initiateApply_back_image})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.initiateApply_cancel_text:
            case R.id.initiateApply_back_image:
                finish();
                break;

            case R.id.initiateApply_true_text:
                // Nothing is sent when a field fails validation; isSave has already shown a toast
                // naming the problem.
                if(isSave())
                {
                    // Sum of every tablefield row's money, skipping the header at index 0, which
                    // is passed to getNextNodeState as cents.
                    double mMoney = 0.0;

                    // This total covers every tablefield row, the same way uploadData sums them
                    // for totalMoney.
                    for(int i = 1 ; i < mInfoList.size(); i++)
                    {
                        ApprovedModel.DataBean.ListBean.InfoBean mInfoBean = mInfoList.get(i);
                        if("tablefield".equals(mInfoBean.getLabelType()))
                        {
                            List childRecyclerList;
                            childRecyclerList = mInfoBean.getChildRecyclerList();
                            for(int j = 0 ; j < childRecyclerList.size(); j++)
                            {
                                if(!TextUtils.isEmpty(mInfoBean.getChildRecyclerList().get(j).getMoney()))
                                {
                                    // Money strings must parse as numbers, since Double.valueOf
                                    // throws NumberFormatException otherwise; empty values are
                                    // skipped and so count as zero.
                                    mMoney += Double.valueOf(mInfoBean.getChildRecyclerList().get(j).getMoney());
                                }
                            }
                        }
                    }

                    // 总金额换算成分
                    String m = String.valueOf(Math.round(mMoney * 100));

                    // m is the total in cents: rows of 12.5 and 3.25 sum to 15.75 and give "1575".
                    // Math.round keeps float error from losing a cent, as 0.29 * 100 is
                    // 28.999999999999996 and rounds to 29.
                    getNextNodeState(mSettingId, mOrderSort, mIsPay, m, "apply", mCompanyId, mApproveApplyModel, new OnNextNodeStateListener() {
                        @Override
                        public void sureAgreeOrApply(ApproveApplyModel approveApplyModel) {
                            // Keeps the returned model so isSelectPeople and uploadData read the
                            // next-step choices from it.
                            mApproveApplyModel = approveApplyModel;
                            if(isSelectPeople())
                            {
                                // The dialog is dismissed by uploadPicture's error and
                                // non-zero-code paths and by either outcome of the post in
                                // uploadData.
                                mProgressDialog.show();
                                uploadPicture();
                            }
                        }

                        @Override
                        public void sureInvoice() {

                        }

                        @Override
                        public void surePay() {

                        }
                    });
                }
                break;
        }
    }

    private boolean isSelectPeople()
    {
        // When the next approver or copy recipient is to be picked by hand ("hand"), the model
        // must already hold an id; the approver is checked first, so at most one toast shows.
        // Returns true when neither rule applies.
        if("hand".equals(mApproveApplyModel.getNextApproveType()) && TextUtils.isEmpty(mApproveApplyModel.getApprovePeopleId()))
        {
            ToastUtil.showShort("该申请需要选择审批人");
            return false;
        }
        else if("hand".equals(mApproveApplyModel.getNextCopyType()) && TextUtils.isEmpty(mApproveApplyModel.getCopyPeopleId()))
        {
            ToastUtil.showShort("该申请需要选择抄送人");
            return false;
        }

        return true;
    }

    private void uploadPicture()
    {
        // Without pictures the upload is skipped and uploadData receives an empty string, so
        // attachment fields are sent empty.
        if(mFileRecyclerList == null || mFileRecyclerList.size() == 0)
        {
            uploadData("");
            return;
        }

        // Collects the stored paths, which are the compressed copies when addClickListener found
        // one.
        List<String> mList = new ArrayList<>();
        for(int i = 0 ; i < mFileRecyclerList.size(); i++)
        {
            mList.add(mFileRecyclerList.get(i).getFile());
        }

        xUtils.uploadPicture(mList, "ER", new UploadPictureInterface() {
            @Override
            public void onSuccess(String data, SelectPictureModel url, String code) {
                // On code "0" the data string returned by the upload is passed unchanged to
                // uploadData, which stores it in attachment fields; other codes only dismiss the
                // dialog, with no message.
                if("0".equals(code))
                {
                    uploadData(data);
                }
                else
                {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShort("图片上传失败");
                mProgressDialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void uploadData(String data)
    {
        // Top-level request fields; data is the picture-upload result or an empty string.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("flag","N");
        // Reads the field that isSave set from the enterprise entry.
        mMap.put("customerId",mCompanyId);
        mMap.put("modelName",mModelName);
        mMap.put("approveType",mApproveType);
        mMap.put("approveId",mApproveId);
        mMap.put("nextApproveType",mApproveApplyModel.getNextApproveType());
        mMap.put("chooseIds",mApproveApplyModel.getApprovePeopleId());
        mMap.put("nextCopyType",mApproveApplyModel.getNextCopyType());
        mMap.put("copyUserIds",mApproveApplyModel.getCopyPeopleId());
        mMap.put("approveNoteFlag",mApproveApplyModel.getApproveNoteFlag());
        mMap.put("nextStepType",mApproveApplyModel.getNextStepType());
        mMap.put("isPay",mIsPay);

        List<Map<String, Object>> mList = new ArrayList<>();
        double mMoney = 0.0;
        // Starts at 1 so the header entry is not sent. Each map carries labelType, labelValue,
        // orderSort and a keyValue whose format depends on the label type.
        for(int i = 1 ; i < mInfoList.size(); i++)
        {
            ApprovedModel.DataBean.ListBean.InfoBean mInfoBean = mInfoList.get(i);
            Map<String, Object> maps = new HashMap<>();
            maps.put("labelType",mInfoBean.getLabelType());
            maps.put("labelValue",mInfoBean.getLabelValue());
            maps.put("orderSort",mInfoBean.getOrderSort());

            switch (mInfoBean.getLabelType())
            {
                case "paymentFlag":
                    List<ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect> singleSelectList = mInfoBean.getSingleSelectList();
                    // keyValue is the 1-based position of the selected option, or 0 when none is
                    // selected; with the two payment options the first gives "1" and the second
                    // "2".
                    int mSelect = 0;
                    for(int j = 0 ; j < singleSelectList.size(); j ++)
                    {
                        if(singleSelectList.get(j).isSelect())
                        {
                            mSelect = j + 1;
                            break;
                        }
                    }

                    maps.put("keyValue",mSelect + "");

                    break;
                // Sums money for totalMoney as onClick does, and writes each child row as one JSON
                // object inside a JSON array string, such as
                // [{"account":"...","bank":"...",...,"receive":"..."},{...}] for two rows.
                case "tablefield":
                    List childRecyclerList;
                    StringBuilder childBuilder;
                    childRecyclerList = mInfoBean.getChildRecyclerList();
                    childBuilder = new StringBuilder("[");
                    for(int j = 0 ; j < childRecyclerList.size(); j++)
                    {
                        if(!TextUtils.isEmpty(mInfoBean.getChildRecyclerList().get(j).getMoney()))
                        {
                            mMoney += Double.valueOf(mInfoBean.getChildRecyclerList().get(j).getMoney());
                        }
                        childBuilder.append("{");
                        // Each child row becomes one JSON object. Field values are escaped and
                        // inserted between quotes.
                        childBuilder.append("\"account\":" + "\"" + escapeJson(mInfoBean.getChildRecyclerList().get(j).getAccount()) + "\",");
                        childBuilder.append("\"bank\":" + "\"" + escapeJson(mInfoBean.getChildRecyclerList().get(j).getBankName()) + "\",");
                        childBuilder.append("\"bankCode\":" + "\"" + escapeJson(mInfoBean.getChildRecyclerList().get(j).getBankCode()) + "\",");
                        childBuilder.append("\"bankCounty\":" + "\"" + escapeJson(mInfoBean.getChildRecyclerList().get(j).getBankCounty()) + "\",");
                        childBuilder.append("\"bankCity\":" + "\"" + escapeJson(mInfoBean.getChildRecyclerList().get(j).getBankCity()) + "\",");
                        childBuilder.append("\"money\":" + "\"" + escapeJson(mInfoBean.getChildRecyclerList().get(j).getMoney()) + "\",");
                        childBuilder.append("\"receive\":" + "\"" + escapeJson(mInfoBean.getChildRecyclerList().get(j).getReceive()) + "\"");

                        // Each object ends with a comma; deleteCharAt after the loop drops the
                        // last one so the closing bracket follows the final object.
                        childBuilder.append("},");
                    }
                    childBuilder.deleteCharAt(childBuilder.length() - 1);
                    childBuilder.append("]");


                    maps.put("keyValue",childBuilder.toString());
                    break;
                // Only selected options are written, so choosing A and C out of A, B and C gives
                // [{"text":"A"},{"text":"C"}].
                case "ddselectfield":
                    List selectList = mInfoBean.getSingleSelectList();
                    boolean isSelect = false;
                    StringBuilder builder = new StringBuilder("[");
                    for(int j = 0; j < selectList.size(); j++)
                    {
                        if(((ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect)selectList.get(j)).isSelect())
                        {
                            builder.append("{");
                            builder.append("\"text\":" + "\"" + ((ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect)selectList.get(j)).getContent() + "\"");
                            builder.append("},");
                            isSelect = true;
                        }
                    }

                    // With no selection this trims the opening bracket rather than a comma, but
                    // the isSelect check below then sends an empty string instead of the builder
                    // text.
                    builder.deleteCharAt(builder.length() - 1);
                    builder.append("]");

                    // 没有选择时传空字符串
                    if(isSelect)
                        maps.put("keyValue", builder.toString());
                    else
                        maps.put("keyValue", "");
                    break;
                // Same format as the single-select case, with several selected options allowed in
                // the array.
                case "ddmultiselectfield":
                    List moreSelectList = mInfoBean.getMoreSelectList();
                    boolean isSelectMore = false;
                    StringBuilder builderMore = new StringBuilder("[");
                    for(int j = 0; j < moreSelectList.size(); j++)
                    {
                        if(((ApprovedModel.DataBean.ListBean.InfoBean.MoreSelect)moreSelectList.get(j)).isSelect())
                        {
                            builderMore.append("{");
                            builderMore.append("\"text\":" + "\"" + ((ApprovedModel.DataBean.ListBean.InfoBean.MoreSelect)moreSelectList.get(j)).getContent() + "\"");
                            builderMore.append("},");
                            isSelectMore = true;
                        }
                    }

                    builderMore.deleteCharAt(builderMore.length() - 1);
                    builderMore.append("]");

                    if(isSelectMore)
                        maps.put("keyValue", builderMore.toString());
                    else
                        maps.put("keyValue", "");
                    break;
                // Attachment fields carry the picture-upload result, which is also stored as the
                // entry's content.
                case "ddattachment":
                    mInfoBean.setContent(data);
                    maps.put("keyValue",data);
                    break;
                // Other label types send their content as typed or picked, for example a date
                // range as "start至end".
                default:
                    maps.put("keyValue",mInfoBean.getContent());
                    break;
            }
            mList.add(maps);
        }

        // 总金额换算成分
        String m = String.valueOf(Math.round(mMoney * 100));
        // Uses the same cents conversion as onClick, so both totals agree for the same rows.
        mMap.put("totalMoney",m + "");
        mMap.put("info",mList);

        xUtils.normalPostHttpNo(HttpUrl.getInstance().getApproveApplySure()
                , mMap, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String data) {
                // The dialog closes on every response; the screen finishes only on code "0",
                // otherwise the form stays open with its values.
                mProgressDialog.dismiss();
                CommonUtils.newInstance().disposeJson(data);
                if("0".equals(code))
                    finish();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * The value as the inside of a JSON string, escaped by Gson; null gives "null" as before.
     */
    private static String escapeJson(String value)
    {
        String json = new Gson().toJson(String.valueOf(value));
        return json.substring(1, json.length() - 1);
    }

    /**
     * 发起申请判断
     * @return
     */
    private boolean isSave()
    {
        // Walks every entry, header included, and stops at the first problem with one toast for
        // it. It also records mCompanyId from the enterprise entry and mFileRecyclerList from
        // flag-5 entries, which the upload steps read afterwards.
        for(int i = 0 ; i < mInfoList.size(); i++)
        {
            ApprovedModel.DataBean.ListBean.InfoBean mInfoBean = mInfoList.get(i);
            // flag chooses the check below; values not listed in the switch are not validated.
            int type = mInfoBean.getFlag();
            String RequiredFlag = mInfoBean.getRequiredFlag();

            if(mInfoBean.getLabelType().equals("enterprise"))
            {
                mCompanyId = mInfoBean.getCompanyId();
            }

            switch (type)
            {
                case 0:
                case 1:
                case 2:
                case 4:
                    // Required text-like fields must be non-empty, and phone and idCard labels
                    // must also pass MyPhoneState and MyCardJudge; optional fields get no format
                    // check even when filled.
                    if(isJudge.equals(RequiredFlag))
                    {
                        if(TextUtils.isEmpty(mInfoBean.getContent()))
                        {
                            ToastUtil.showShort(mInfoBean.getLabelValue() + "没有值");
                            return false;
                        }

                        switch (mInfoBean.getLabelType())
                        {
                            case "phone":
                                if(!MyPhoneState.isPhone(mInfoBean.getContent()))
                                {
                                    ToastUtil.showShort(mInfoBean.getLabelValue() + "格式不正确");
                                    return false;
                                }
                                break;
                            case "idCard":
                                if(!MyCardJudge.IDCard(mInfoBean.getContent()))
                                {
                                    ToastUtil.showShort(mInfoBean.getLabelValue() + "格式不正确");
                                    return false;
                                }
                                break;
                        }
                    }
                    break;
                // Every child row of a required table needs money, payee, account and bank name,
                // checked in that order; the first gap stops validation.
                case 3:
                    if(isJudge.equals(RequiredFlag))
                    {
                        List<ApprovedModel.DataBean.ListBean.InfoBean.ChildRecycler> childRecyclerList = mInfoBean.getChildRecyclerList();
                        for(int j = 0 ; j < childRecyclerList.size(); j++)
                        {
                            ApprovedModel.DataBean.ListBean.InfoBean.ChildRecycler childRecycler = childRecyclerList.get(j);
                            if(TextUtils.isEmpty(childRecycler.getMoney()))
                            {
                                ToastUtil.showShort("金额没有值");
                                return false;
                            }
                            if(TextUtils.isEmpty(childRecycler.getReceive()))
                            {
                                ToastUtil.showShort("收款人没有值");
                                return false;
                            }
                            if(TextUtils.isEmpty(childRecycler.getAccount()))
                            {
                                ToastUtil.showShort("银行账户没有值");
                                return false;
                            }
                            if(TextUtils.isEmpty(childRecycler.getBankName()))
                            {
                                ToastUtil.showShort("开户银行没有值");
                                return false;
                            }
                        }
                    }
                    break;
                case 5:
                    // Copied before the required check so pictures in an optional field are still
                    // uploaded.
                    mFileRecyclerList = mInfoBean.getFileRecyclerList();
                    if(isJudge.equals(RequiredFlag))
                    {
                        if(mFileRecyclerList == null || mFileRecyclerList.size() == 0)
                        {
                            ToastUtil.showShort(mInfoBean.getLabelValue() + "没有选择");
                            return false;
                        }
                    }
                    break;
                // At least one option of a required single-select field must be selected.
                case 6:
                    if(isJudge.equals(RequiredFlag))
                    {
                        List<ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect> singleSelectList = mInfoBean.getSingleSelectList();
                        boolean isSelect = false;
                        for(int j = 0 ; j < singleSelectList.size(); j++)
                        {
                            if(singleSelectList.get(j).isSelect())
                            {
                                isSelect = true;
                                break;
                            }
                        }

                        if(!isSelect)
                        {
                            ToastUtil.showShort(mInfoBean.getLabelValue() + "没有选择");
                            return false;
                        }
                    }
                    break;
                // At least one option of a required multi-select field must be selected.
                case 7:
                    if(isJudge.equals(RequiredFlag))
                    {
                        List<ApprovedModel.DataBean.ListBean.InfoBean.MoreSelect> moreSelectList = mInfoBean.getMoreSelectList();
                        boolean reSelect = false;
                        for(int j = 0 ; j < moreSelectList.size(); j++)
                        {
                            if(moreSelectList.get(j).isSelect())
                            {
                                reSelect = true;
                                break;
                            }
                        }

                        if(!reSelect)
                        {
                            ToastUtil.showShort(mInfoBean.getLabelValue() + "没有选择");
                            return false;
                        }
                    }
                    break;
                // Both ends of a required date range must be chosen.
                case 8:
                    if(isJudge.equals(RequiredFlag))
                    {
                        if(TextUtils.isEmpty(mInfoBean.getDateStart()) || TextUtils.isEmpty(mInfoBean.getDateEnd()))
                        {
                            ToastUtil.showShort(mInfoBean.getLabelValue() + "没有选完");
                            return false;
                        }
                    }
                    break;
            }
        }

        return true;
    }


    /**
     * 点击效果
     * @param type
     * @param textView
     * @param position
     */
    @Override
    public void textClickListener(String type,TextView textView,int position)
    {
        // Kept for the customer result, which arrives later through onActivityResult.
        mCompanyText = textView;
        mCompanyPosition = position;

        // Hides the keyboard and lets the RecyclerView take focus before a picker opens.
        CommonUtils.newInstance().hideInput(this);
        recyclerView.setFocusable(true);
        recyclerView.setFocusableInTouchMode(true);

        switch (mInfoList.get(position).getLabelType())
        {
            case "enterprise"://选择客户
                CompanySelectActivity.actionStart(this,mCompanyName,mInfoList.get(position).getManageCustomerFlag());
                break;
            case "dddatefield": //日期
            case "dddaterangefield": //日期区间
                final String mDateType = mInfoList.get(position).getDateType();
                CommonUtils.newInstance().dateSelect(this, mCalendar1,
                        new boolean[]{true, true, true, false, false, false}, mDateType, new CommonUtils.OnTimeInterface() {
                            @Override
                            public void timeListener(String time) {
                                // The row's TextView may be bound to another position by the time
                                // the picker returns, so the result is applied only when its tag
                                // still equals position.
                                if (((int) textView.getTag()) == position) {
                                    // type names the end of a range that was tapped; for a plain
                                    // date neither matches and only content changes. Picking start
                                    // S and then end E leaves content "S至E", while the tapped
                                    // TextView shows only E.
                                    if(type.equals("date_start"))
                                        mInfoList.get(position).setDateStart(time);
                                    if(type.equals("date_end"))
                                        mInfoList.get(position).setDateEnd(time);
                                    mInfoList.get(position).setContent(time);
                                    if(!TextUtils.isEmpty(mInfoList.get(position).getDateStart()) && !TextUtils.isEmpty(mInfoList.get(position).getDateEnd()))
                                    {
                                        mInfoList.get(position).setContent(mInfoList.get(position).getDateStart() + "至" + mInfoList.get(position).getDateEnd());
                                    }
                                    textView.setText(time);
                                }
                            }
                        });
                break;
            default:
                // Rows of any other label type pick from mTestList; the chosen index is remembered
                // in mTestPosition and its text becomes the content.
                CommonUtils.newInstance().conditionSelect(this, mTestList, mTestPosition, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int content) {
                        if (((int) textView.getTag()) == position) {
                            mTestPosition = content;
                            mInfoList.get(position).setContent(mTestList.get(content));
                            textView.setText(mTestList.get(content));
                        }
                    }
                });
                break;
        }
    }

    /**
     * 大图预览
     * @param position
     * @param initiateApplyFileItemAdapter
     */
    @Override
    public void previewClickListener(int position,InitiateApplyFileItemAdapter initiateApplyFileItemAdapter)
    {
        // The preview shows every picture of the tapped row and opens at position.
        List<ApprovedModel.DataBean.ListBean.InfoBean.FileRecycler> mBigList = initiateApplyFileItemAdapter.getAllData();
        List<String> mList = new ArrayList<>();
        for(int i = 0 ; i < mBigList.size(); i++)
        {
            mList.add(mBigList.get(i).getFile());
        }

        BigPictureActivity.actionStart(this,position,mList);
    }

    @Override
    public void closeClickListener(int position,int index,InitiateApplyFileItemAdapter initiateApplyFileItemAdapter)
    {
        // Removes the same index from the model list and from the adapter so the two stay aligned.
        mInfoList.get(position).getFileRecyclerList().remove(index);
        initiateApplyFileItemAdapter.removeItem(index);
    }

    @Override
    public void addClickListener(int position,InitiateApplyFileItemAdapter fileItemAdapter)
    {
        // Only the free slots are requested: with 3 pictures already, the picker is asked for at
        // most 5 more.
        int count = fileItemAdapter.getItemCount();
        if(count < SELECT_COUNT)
        {
            selectPic(SELECT_COUNT - count, new OnSelectPicInterface() {
                @Override
                public void selectPic(List<LocalMedia> selectList) {
                    LogUtil.getInstance().e("选择的图片=" + new Gson().toJson(selectList));
                    // The adapter is emptied because it is refilled below with mList, which holds
                    // both the earlier and the new pictures.
                    fileItemAdapter.removeAllItem();//先移除原有的
                    List<ApprovedModel.DataBean.ListBean.InfoBean.FileRecycler> mList = new ArrayList<>();
                    if(mInfoList.get(position).getFileRecyclerList() !=null )
                        mList.addAll(mInfoList.get(position).getFileRecyclerList());

                    for(int i = 0 ; i < selectList.size(); i++)
                    {
                        LocalMedia localMedia = selectList.get(i);
                        ApprovedModel.DataBean.ListBean.InfoBean.FileRecycler recycler = new ApprovedModel.DataBean.ListBean.InfoBean.FileRecycler(Parcel.obtain());

                        // The compressed file is used when there is one; the displayed name still
                        // comes from the last segment of the original path.
                        if(localMedia.isCompressed())
                            recycler.setFile(localMedia.getCompressPath());
                        else
                            recycler.setFile(localMedia.getPath());


                        String[] separated = localMedia.getPath().split("[/]");
                        recycler.setName(separated[separated.length -1]);
                        recycler.setSize("");

                        mList.add(recycler);
                    }

                    mInfoList.get(position).setFileRecyclerList(mList);
                    fileItemAdapter.addData(mList);
                    LogUtil.getInstance().e(new Gson().toJson(mInfoList));
                }
            });
        }
        else
        {
            ToastUtil.showShort("最多选择" + SELECT_COUNT + "张图片");
        }
    }

    @Override
    public void itemClickListener(String type,int childPosition, int parentPosition)
    {
        // Saved for the bank result, which arrives later through onActivityResult.
        mChildPosition = childPosition;
        mParentPosition = parentPosition;
        BankListActivity.actionStart(this);
    }

    /**
     * 选择开户银行或客户返回
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; a cancelled picker leaves the form unchanged.
        switch (resultCode)
        {
            case Activity.RESULT_OK:
                switch (requestCode)
                {
                    case 3091: /** 选择银行 */
                        // Copies the chosen bank's name, code, county and city into the child row
                        // saved by itemClickListener, then refreshes only that field's row.
                        BankListModel.DataBean.BankListBean bankListBean = data.getParcelableExtra("bank");
                        List<ApprovedModel.DataBean.ListBean.InfoBean.ChildRecycler> childRecyclerList = mInfoList.get(mParentPosition).getChildRecyclerList();
                        childRecyclerList.get(mChildPosition).setBankName(bankListBean.getBankName());
                        childRecyclerList.get(mChildPosition).setBankCode(bankListBean.getBankCode());
                        childRecyclerList.get(mChildPosition).setBankCounty(bankListBean.getBankCounty());
                        childRecyclerList.get(mChildPosition).setBankCity(bankListBean.getBankCity());

                        mInitiateApplyAdapter.notifyItemChanged(mParentPosition);
                        break;

                    case 3081: /** 选择客户 */
                        mCompanyName = data.getStringExtra("customerName");
                        // This local shadows the field; the field takes the id later, when isSave
                        // reads it from the enterprise entry.
                        String mCompanyId = data.getStringExtra("customerId");

                        mInfoList.get(mCompanyPosition).setCompanyId(mCompanyId);
                        mInfoList.get(mCompanyPosition).setContent(mCompanyName);
                        mCompanyText.setText(mCompanyName);
                        break;
                }
                break;
        }
    }

    /**
     * info must really be an ArrayList because of the cast below; every value is read back in
     * initView under the same key.
     */
    public static void actionStart(Context context, List<ApprovedModel.DataBean.ListBean.InfoBean> info,String modelName, String approveType, String approveId,String settingId, String orderSort, String isPay)
    {
        Intent mIntent = new Intent(context, InitiateApplyActivity.class);
        mIntent.putParcelableArrayListExtra("info", (ArrayList<? extends Parcelable>) info);
        mIntent.putExtra("modelName",modelName);
        mIntent.putExtra("approveType",approveType);
        mIntent.putExtra("approveId",approveId);
        mIntent.putExtra("settingId",settingId);
        mIntent.putExtra("orderSort",orderSort);
        mIntent.putExtra("isPay",isPay);
        context.startActivity(mIntent);
    }
}
