/*
 * Shows one talent record's details in five collapsible sections: base info, back-money, bank,
 * other, and system. The view is inflated once and cached, and initView wires one
 * ResumeDetailAdapter to each list. Every onResume posts the record id from the host
 * ResumeDetailActivity. When parsed data arrives, setDetailData rebuilds all five lists. Contact
 * fields are filled only when the record's owner is the logged-in user. Tapping a section's image
 * toggles that section's list.
 */
package com.example.zterp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.zterp.R;
import com.example.zterp.activity.ResumeDetailActivity;
import com.example.zterp.adapter.ResumeDetailAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ResumeDetailModel;
import com.example.zterp.model.ResumeFragmentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class ResumeDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * One list per section. Each is bound in initView to its own adapter over the matching
     * mXxxData list below.
     */
    ScrollViewWithListView mBaseList;
    ScrollViewWithListView mBackMoneyList;
    ScrollViewWithListView mBankList;
    ScrollViewWithListView mOtherList;
    ScrollViewWithListView mSystemList;
    /**
     * Header images that act as toggles. In onClick, a selected image means its list is hidden
     * (GONE), and an unselected image means its list is shown.
     */
    ImageView mBaseImage;
    ImageView mBackMoneyImage;
    ImageView mBankImage;
    ImageView mOtherImage;
    ImageView mSystemImage;
    /**
     * Cached root view. It is non-null after the first onCreateView, so later calls return it
     * without inflating or running initView again.
     */
    private View inflate;
    LinearLayout mBackMoneyLinear;
    /**
     * Backing lists owned by this fragment. The adapters hold these same list objects, so they are
     * cleared and refilled in place rather than replaced, and the adapters are then told to
     * refresh.
     */
    private List<ResumeDetailModel> mBaseData = new ArrayList<>();
    private List<ResumeDetailModel> mBackMoneyData = new ArrayList<>();
    private List<ResumeDetailModel> mBankData = new ArrayList<>();
    private List<ResumeDetailModel> mOtherData = new ArrayList<>();
    private List<ResumeDetailModel> mSystemData = new ArrayList<>();
    private ResumeDetailAdapter baseAdapter;
    private ResumeDetailAdapter backMoneyAdapter;
    private ResumeDetailAdapter bankAdapter;
    private ResumeDetailAdapter otherAdapter;
    private ResumeDetailAdapter systemAdapter;
    /**
     * Record id read once from the host activity in initView and sent as the talentId parameter in
     * setData.
     */
    private String resumeId;
    /**
     * Only the value "people" makes the back-money block visible.
     */
    private String type;
    private MyxUtilsHttp xUtils;
    /**
     * Owner id of the loaded record, taken from the response. It must be set before setDetailData
     * runs, because isBelongPerson compares against it.
     */
    private String userId;

    /**
     * Inflates and binds views only on the first call and reuses the cached view afterwards.
     * onDestroyView detaches that view from its old parent so it can be returned again here
     * without a double-parent error.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        //防止fragment每次切换调用onCreateViewth方法重新加载布局中的fragment
        if (inflate == null) {
            inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_resume_detail, viewGroup, false);
            mBaseImage = (ImageView) inflate.findViewById(R.id.fragmentResumeDetail_base_image);
            mBaseImage.setOnClickListener(this);
            mBaseList = (ScrollViewWithListView) inflate.findViewById(R.id.fragmentResumeDetail_base_list);
            mBackMoneyLinear = (LinearLayout) inflate.findViewById(R.id.fragmentResumeDetail_backMoney_linear);
            mBackMoneyImage = (ImageView) inflate.findViewById(R.id.fragmentResumeDetail_backMoney_image);
            mBackMoneyImage.setOnClickListener(this);
            mBackMoneyList = (ScrollViewWithListView) inflate.findViewById(R.id.fragmentResumeDetail_backMoney_list);
            mBankImage = (ImageView) inflate.findViewById(R.id.fragmentResumeDetail_bank_image);
            mBankImage.setOnClickListener(this);
            mBankList = (ScrollViewWithListView) inflate.findViewById(R.id.fragmentResumeDetail_bank_list);
            mOtherImage = (ImageView) inflate.findViewById(R.id.fragmentResumeDetail_other_image);
            mOtherImage.setOnClickListener(this);
            mOtherList = (ScrollViewWithListView) inflate.findViewById(R.id.fragmentResumeDetail_other_list);
            mSystemImage = (ImageView) inflate.findViewById(R.id.fragmentResumeDetail_system_image);
            mSystemImage.setOnClickListener(this);
            mSystemList = (ScrollViewWithListView) inflate.findViewById(R.id.fragmentResumeDetail_system_list);
            initView();
            setListener();
        }
        return inflate;
    }

    /**
     * Requests the data again on every resume, so the sections reflect edits made elsewhere. The
     * repeated loads do not duplicate rows because setDetailData clears the lists first.
     */
    @Override
    public void onResume() {
        super.onResume();
        setData();
        LogUtil.getInstance().e("ResumeDetailFragment=");
    }

    private void setListener() {

    }

    /**
     * Runs once per cached view. The casts require the host to be ResumeDetailActivity. The id and
     * type are read once here, so a later change in the activity is not picked up.
     */
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        resumeId = ((ResumeDetailActivity)getActivity()).getResumeId();
        type = ((ResumeDetailActivity)getActivity()).getType();
        // A null type takes the else branch, because the constant is on the left of equals.
        if ("people".equals(type)) {
            mBackMoneyLinear.setVisibility(View.VISIBLE);
        }else {
            mBackMoneyLinear.setVisibility(View.GONE);
        }
        baseAdapter = new ResumeDetailAdapter(getActivity(), mBaseData, R.layout.item_resume_detail_fragment);
        mBaseList.setAdapter(baseAdapter);
        backMoneyAdapter = new ResumeDetailAdapter(getActivity(), mBackMoneyData, R.layout.item_resume_detail_fragment);
        mBackMoneyList.setAdapter(backMoneyAdapter);
        bankAdapter = new ResumeDetailAdapter(getActivity(), mBankData, R.layout.item_resume_detail_fragment);
        mBankList.setAdapter(bankAdapter);
        otherAdapter = new ResumeDetailAdapter(getActivity(), mOtherData, R.layout.item_resume_detail_fragment);
        mOtherList.setAdapter(otherAdapter);
        systemAdapter = new ResumeDetailAdapter(getActivity(), mSystemData, R.layout.item_resume_detail_fragment);
        mSystemList.setAdapter(systemAdapter);
        // Marks only the other section as collapsed at start. The remaining sections keep whatever
        // visibility the layout gives them until tapped.
        mOtherImage.setSelected(true);
        mOtherList.setVisibility(View.GONE);
    }

    /**
     * Posts talentId to the resume-detail URL. The parsed ResumeFragmentModel arrives in
     * getDataList, and the success, error and cancel callbacks do nothing here.
     */
    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("talentId", resumeId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeDetail(), params, ResumeFragmentModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object date) {
                // The object is an instance of the class passed to requestPostHttp, so the cast
                // matches that argument.
                ResumeFragmentModel bean = (ResumeFragmentModel) date;
                ResumeFragmentModel.DataBean.InfoBean info = bean.getData().getInfo();
                // Stored before setDetailData so that the owner checks inside it see this record's
                // user id.
                userId = info.getUser_id();
                setDetailData(info);
            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }
        });
    }

    /**
     * Because the root view outlives the fragment's view, it is removed from its container here so
     * the next onCreateView can attach it to a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //防止fragment每次切换调用onCreateViewth方法重新加载布局中的fragment
        if (inflate != null && inflate.getParent() != null) {
            //缓存的rootView需要从parent删除
            ViewGroup parent = (ViewGroup) inflate.getParent();
            parent.removeView(inflate);
        }
    }

    /**
     * Each case flips one section. For example, tapping the bank image while it is unselected
     * selects it and hides the bank list, and a second tap unselects it and shows the list again.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragmentResumeDetail_base_image:
                if (mBaseImage.isSelected()) {
                    mBaseImage.setSelected(false);
                    mBaseList.setVisibility(View.VISIBLE);
                } else {
                    mBaseImage.setSelected(true);
                    mBaseList.setVisibility(View.GONE);
                }
                break;
            case R.id.fragmentResumeDetail_backMoney_image:
                if (mBackMoneyImage.isSelected()) {
                    mBackMoneyImage.setSelected(false);
                    mBackMoneyList.setVisibility(View.VISIBLE);
                } else {
                    mBackMoneyImage.setSelected(true);
                    mBackMoneyList.setVisibility(View.GONE);
                }
                break;
            case R.id.fragmentResumeDetail_bank_image:
                if (mBankImage.isSelected()) {
                    mBankImage.setSelected(false);
                    mBankList.setVisibility(View.VISIBLE);
                } else {
                    mBankImage.setSelected(true);
                    mBankList.setVisibility(View.GONE);
                }
                break;
            case R.id.fragmentResumeDetail_other_image:
                if (mOtherImage.isSelected()) {
                    mOtherImage.setSelected(false);
                    mOtherList.setVisibility(View.VISIBLE);
                } else {
                    mOtherImage.setSelected(true);
                    mOtherList.setVisibility(View.GONE);
                }
                break;
            case R.id.fragmentResumeDetail_system_image:
                if (mSystemImage.isSelected()) {
                    mSystemImage.setSelected(false);
                    mSystemList.setVisibility(View.VISIBLE);
                } else {
                    mSystemImage.setSelected(true);
                    mSystemList.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Rebuilds all five sections from one info object. Each section is filled and then its adapter
     * is notified, in the order base, back-money, bank, other, system. Each row is a fresh
     * ResumeDetailModel with a title and content. Some rows also carry phone note, state and a
     * show flag.
     */
    private void setDetailData(ResumeFragmentModel.DataBean.InfoBean date) {
        // Clearing first keeps repeated loads from onResume from stacking duplicate rows.
        mBaseData.clear();
        mBackMoneyData.clear();
        mBankData.clear();
        mOtherData.clear();
        mSystemData.clear();

        ResumeDetailModel baseModel = new ResumeDetailModel();
        baseModel.setTitle("姓名");
        baseModel.setContent(date.getName());
        mBaseData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("性别");
        baseModel.setContent(date.getSex());
        mBaseData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("身份证号");
        baseModel.setContent(date.getID_card());
        mBaseData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("顾问录入");
        // For a record not owned by the current user, this row is still added with its title but
        // with no content, note, state or show flag. The same happens to the second phone row, the
        // WeChat row and the QQ row.
        if (isBelongPerson(userId))
        {
            baseModel.setContent(date.getPhone());
            baseModel.setPhoneAddress(date.getPhoneNote());
            baseModel.setPhoneState(date.getPhoneCheck());
            baseModel.setShow(true);
        }

        mBaseData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("部长录入");
        if (isBelongPerson(userId)){
            baseModel.setContent(date.getBackup_phone());
            baseModel.setPhoneAddress(date.getBackupPhoneNote());
            baseModel.setShow(true);
        }

        mBaseData.add(baseModel);

        // Unlike the two phone rows above, the spare contact row is filled and flagged to show for
        // every user.
        baseModel = new ResumeDetailModel();
        baseModel.setTitle("备用联系方式");
        baseModel.setContent(date.getSparePhone());
        baseModel.setPhoneAddress(date.getSparePhoneNote());
        baseModel.setShow(true);
        mBaseData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("招聘渠道");
        baseModel.setContent(date.getRecruitment_channel());
        mBaseData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("中介名称");
        baseModel.setContent(date.getShowAgency());
        mBaseData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("微信号");
        if (isBelongPerson(userId)) {
            baseModel.setContent(date.getWechat());
        }
        mBaseData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("户籍地");
        baseModel.setContent(date.getAddress());
        mBaseData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("技能标签");
        baseModel.setContent(date.getWorkTypeNames());
        mBaseData.add(baseModel);

        // The base list is complete here with eleven rows, and it is refreshed before the other
        // sections are built.
        baseAdapter.notifyDataSetChanged();


        baseModel = new ResumeDetailModel();
        baseModel.setTitle("返费（奖励）情况");
        baseModel.setContent(date.getMoneyFlag());
        mBackMoneyData.add(baseModel);

        // When the flag equals exactly that string, the section holds only the flag row. Any other
        // value, null included since equals is called on the constant, adds price, amount and
        // count rows, for four rows in total.
        if (!"无".equals(date.getMoneyFlag())) {
            baseModel = new ResumeDetailModel();
            baseModel.setTitle("工资单价");
            baseModel.setContent(date.getBackMoneyPrice());
            mBackMoneyData.add(baseModel);

            baseModel = new ResumeDetailModel();
            baseModel.setTitle("返费（奖励）金额");
            baseModel.setContent(date.getBackMoneyInfo());
            mBackMoneyData.add(baseModel);

            baseModel = new ResumeDetailModel();
            baseModel.setTitle("返费（奖励）次数");
            baseModel.setContent(date.getMoneyNumber());
            mBackMoneyData.add(baseModel);
        }
        backMoneyAdapter.notifyDataSetChanged();


        baseModel = new ResumeDetailModel();
        baseModel.setTitle("收款人姓名");
        baseModel.setContent(date.getSkName());
        mBankData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("收款人身份证号");
        baseModel.setContent(date.getSkCard());
        mBankData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("收款人银行卡号");
        baseModel.setContent(date.getSkBankCard());
        mBankData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("开户银行");
        baseModel.setContent(date.getSkBankName());
        mBankData.add(baseModel);
        bankAdapter.notifyDataSetChanged();

        // Owner-gated like the phone rows, so for other users only the title is shown.
        baseModel = new ResumeDetailModel();
        baseModel.setTitle("QQ号");
        if (isBelongPerson(userId)){
            baseModel.setContent(date.getQQ());
        }

        mOtherData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("学历");
        baseModel.setContent(date.getDegree());
        mOtherData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("身高");
        baseModel.setContent(date.getHeight());
        mOtherData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("体重");
        baseModel.setContent(date.getWeight());
        mOtherData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("毕业院校");
        baseModel.setContent(date.getGraduate_school());
        mOtherData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("所学专业");
        baseModel.setContent(date.getProfession());
        mOtherData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("现住址");
        baseModel.setContent(date.getCurrent_address());
        mOtherData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("婚育状况");
        baseModel.setContent(date.getMarry_child());
        mOtherData.add(baseModel);

        otherAdapter.notifyDataSetChanged();

        // The system section always gets five rows, filled straight from the info object with no
        // owner check.
        baseModel = new ResumeDetailModel();
        baseModel.setTitle("所属人");
        baseModel.setContent(date.getBelongUserName());
        mSystemData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("创建时间");
        baseModel.setContent(date.getCreate_time());
        mSystemData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("最后修改时间");
        baseModel.setContent(date.getLast_update_time());
        mSystemData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("目前所在企业");
        baseModel.setContent(date.getCustomer_post());
        mSystemData.add(baseModel);

        baseModel = new ResumeDetailModel();
        baseModel.setTitle("入职时间");
        baseModel.setContent(date.getLast_interview_time());
        mSystemData.add(baseModel);

        systemAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true only when the logged-in id in MyApplication equals the given id, compared with
     * String.equals. For example, record owner "12" and logged-in "12" gives true, while "12"
     * against "13" gives false.
     */
    public boolean isBelongPerson(String data) {
        if(!MyApplication.userId.equals(data)){
            return false;
        }
        return true;
    }



}
