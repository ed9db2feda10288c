package com.example.zterp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.example.zterp.R;
import com.example.zterp.adapter.RecordAdviserFragmentAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名记录-全职: the adviser's full-time enrolments, one tab per status. The tab's index is the
 * status code, so the titles follow the codes' order (0 已报名 ... 5 待确认).
 */
public class ReportRecordAllFragment extends BaseFragment {

    private View mInflate;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<String> mTitle = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once; coming back to this tab keeps the status pages as they were.
        if (mInflate == null) {
            mInflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_report_record_all, container, false);
            mTabLayout = mInflate.findViewById(R.id.recordAll_tab_layout);
            mViewPager = mInflate.findViewById(R.id.recordAll_view_pager);
            initView();
        }
        return mInflate;
    }

    private void initView() {
        mTitle.add("已报名");
        mTitle.add("面试成功");
        mTitle.add("面试失败");
        mTitle.add("已完成");
        mTitle.add("取消报名");
        mTitle.add("待确认");
        // The pages are children of this fragment, so they use its child fragment manager.
        RecordAdviserFragmentAdapter fragmentAdapter = new RecordAdviserFragmentAdapter(getChildFragmentManager(), mTitle);
        mViewPager.setAdapter(fragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach the kept view so it can be added to a new container when the view is recreated.
        if (mInflate != null && mInflate.getParent() != null) {
            ((ViewGroup) mInflate.getParent()).removeView(mInflate);
        }
    }
}
