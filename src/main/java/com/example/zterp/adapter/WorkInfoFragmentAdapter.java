/*
 * Builds the pages of a work-statistics ViewPager on demand. The page count is the number of
 * titles, and each page is a WorkInfoFragment made with its own index plus the shared user id and
 * work date given at construction.
 */
package com.example.zterp.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.zterp.fragment.WorkInfoFragment;

import java.util.List;

/**
 * The tabs of the work-statistics screen: one WorkInfoFragment per title, each given its index,
 * the user and the work date.
 */
public class WorkInfoFragmentAdapter extends FragmentPagerAdapter {

    private List<String> mTitle;
    private String dataUserId;
    private String workDate;

    public WorkInfoFragmentAdapter(FragmentManager fm, List<String> mTitle, String dataUserId, String workDate) {
        super(fm);
        this.mTitle = mTitle;
        this.dataUserId = dataUserId;
        this.workDate = workDate;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet. The
        // index i tells the new fragment which tab it stands for.
        return WorkInfoFragment.newInstance(i, dataUserId, workDate);
    }

    @Override
    public int getCount() {
        return mTitle.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
