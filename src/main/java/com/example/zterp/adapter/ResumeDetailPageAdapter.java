/*
 * Feeds a ViewPager with ready-made fragments and their tab titles from two parallel lists, both
 * held by reference. The page count comes from the fragment list alone, so the title list must be
 * at least as long or getPageTitle fails with an index error.
 */
package com.example.zterp.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tab pages of a detail screen: the fragment at position i under the title at position i.
 */
public class ResumeDetailPageAdapter extends FragmentPagerAdapter {
    private List<String> mTitle;
    private List<Fragment> mFragment;

    public ResumeDetailPageAdapter(FragmentManager fm, List<String> title, List<Fragment> fragment) {
        super(fm);
        mTitle = title;
        mFragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
