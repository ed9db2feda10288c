/*
 * Shows one person's details as two lists of title/content rows, base and other, each opened or
 * closed by tapping its arrow. The view is built once and kept. Every onResume posts the register
 * id to the my-people detail address, and the reply rebuilds both row lists in place and notifies
 * their adapters. getRegisterId supplies the id by casting the host activity, and a subclass can
 * override it to read the id from another host.
 */
package com.example.zterp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.zterp.R;
import com.example.zterp.activity.RepetitionPersonDetailActivity;
import com.example.zterp.adapter.ResumeDetailAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ResumeDetailModel;
import com.example.zterp.model.ResumeFragmentMyModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人员详情: one person of my people in two collapsible sections, base and other, loaded again on
 * every resume. The person is the one of RepetitionPersonDetailActivity; ResumeDetailMyFragment
 * shows the same for ResumeDetailMyActivity.
 */
public class RepetitionDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Kept for the fragment's life. onCreateView inflates only while this is null, and
     * onDestroyView detaches it from its old parent so the same view can be returned again.
     */
    private View inflate;
    private ImageView mBaseImage;
    private ScrollViewWithListView mBaseList;
    private ImageView mOtherImage;
    private ScrollViewWithListView mOtherList;
    /**
     * Passed to the adapters in initView. setDetailData clears and refills these same list objects
     * and then notifies, so they are never reassigned.
     */
    private List<ResumeDetailModel> mBaseData = new ArrayList<>();
    private List<ResumeDetailModel> mOtherData = new ArrayList<>();
    private ResumeDetailAdapter baseAdapter;
    private ResumeDetailAdapter otherAdapter;
    private MyxUtilsHttp xUtils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflate only the first time. Later calls return the same view, with its rows and
        // open/closed state as they were left.
        if (inflate == null) {
            inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_repetition_detail, viewGroup, false);
            mBaseImage = (ImageView) inflate.findViewById(R.id.repetitionDetailFragment_base_image);
            mBaseImage.setOnClickListener(this);
            mBaseList = (ScrollViewWithListView) inflate.findViewById(R.id.repetitionDetailFragment_base_list);
            mOtherImage = (ImageView) inflate.findViewById(R.id.repetitionDetailFragment_other_image);
            mOtherImage.setOnClickListener(this);
            mOtherList = (ScrollViewWithListView) inflate.findViewById(R.id.repetitionDetailFragment_other_list);
            initView();
        }
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load happens here rather than in onCreateView, so the data is fetched again each
        // time the user comes back. The first load also happens here, because onResume follows the
        // first onCreateView.
        setData();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        baseAdapter = new ResumeDetailAdapter(getActivity(), mBaseData, R.layout.item_resume_detail_fragment);
        mBaseList.setAdapter(baseAdapter);
        otherAdapter = new ResumeDetailAdapter(getActivity(), mOtherData, R.layout.item_resume_detail_fragment);
        mOtherList.setAdapter(otherAdapter);
        // A selected arrow means the section is collapsed; "other" starts collapsed.
        mOtherImage.setSelected(true);
        mOtherList.setVisibility(View.GONE);
    }

    /**
     * The person shown: the host's register id.
     */
    protected String getRegisterId() {
        // Throws ClassCastException under any other host activity. ResumeDetailMyFragment
        // overrides this method to read the id from its own host.
        return ((RepetitionPersonDetailActivity) getActivity()).getRegisterId();
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("registerId", getRegisterId());
        // Only getDataList acts. Success text, errors and cancels are ignored, so a failed load
        // leaves the last rows shown, or nothing on the first load.
        xUtils.requestPostHttp(HttpUrl.getInstance().getMyPeopleDetail(), map, ResumeFragmentMyModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object data) {
                ResumeFragmentMyModel model = (ResumeFragmentMyModel) data;
                // Reads data and then info straight from the reply, with no null check.
                setDetailData(model.getData().getInfo());
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setDetailData(ResumeFragmentMyModel.DataBean.InfoBean info) {
        // Both lists are cleared first so that repeated resumes replace the rows rather than
        // append them. The row order is fixed: 16 base rows and 8 other rows.
        mBaseData.clear();
        mOtherData.clear();
        addRow(mBaseData, "人员类型", info.getRegisterType());
        addRow(mBaseData, "姓名", info.getName());
        addRow(mBaseData, "性别", info.getSex());
        addRow(mBaseData, "年龄", info.getAge());
        addRow(mBaseData, "身份证号", info.getIDCard());
        addRow(mBaseData, "联系方式", info.getPhone());
        addRow(mBaseData, "备用联系方式", info.getBackupPhone());
        addRow(mBaseData, "民族", info.getNation());
        addRow(mBaseData, "户籍地", info.getAddress());
        addRow(mBaseData, "技能标签", info.getWorkTypeNames());
        addRow(mBaseData, "面试", info.getMianShi());
        addRow(mBaseData, "报到", info.getBaoDao());
        addRow(mBaseData, "离职", info.getLiZhi());
        addRow(mBaseData, "工作经历", info.getWorkExperience());
        addRow(mBaseData, "所属人", info.getBelongUserName());
        addRow(mBaseData, "创建时间", info.getCreateTime());
        baseAdapter.notifyDataSetChanged();

        addRow(mOtherData, "QQ号", info.getQQ());
        addRow(mOtherData, "学历", info.getDegree());
        addRow(mOtherData, "身高", info.getHeight());
        addRow(mOtherData, "体重", info.getWeight());
        addRow(mOtherData, "毕业院校", info.getGraduateSchool());
        addRow(mOtherData, "所学专业", info.getProfession());
        addRow(mOtherData, "现住址", info.getCurrentAddress());
        addRow(mOtherData, "婚育状况", info.getMarryChild());
        otherAdapter.notifyDataSetChanged();
    }

    private void addRow(List<ResumeDetailModel> list, String title, String content) {
        ResumeDetailModel model = new ResumeDetailModel();
        model.setTitle(title);
        // The content is stored as given, including null.
        model.setContent(content);
        list.add(model);
    }

    @Override
    public void onClick(View view) {
        // Each arrow toggles only its own section, and a selected arrow means collapsed. Tapping a
        // selected arrow deselects it and shows the list, and tapping an unselected one hides it.
        // Base starts open because its arrow is never selected at setup.
        switch (view.getId()) {
            case R.id.repetitionDetailFragment_base_image:
                if (mBaseImage.isSelected()) {
                    mBaseImage.setSelected(false);
                    mBaseList.setVisibility(View.VISIBLE);
                } else {
                    mBaseImage.setSelected(true);
                    mBaseList.setVisibility(View.GONE);
                }
                break;
            case R.id.repetitionDetailFragment_other_image:
                if (mOtherImage.isSelected()) {
                    mOtherImage.setSelected(false);
                    mOtherList.setVisibility(View.VISIBLE);
                } else {
                    mOtherImage.setSelected(true);
                    mOtherList.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView returns this same view, and a view that still has a parent can't
        // be added to a new container.
        if (inflate != null && inflate.getParent() != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }
}
