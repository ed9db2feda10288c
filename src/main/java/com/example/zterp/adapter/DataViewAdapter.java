/*
 * Pages over a ready-made list of fragments with a parallel list of titles: position i shows
 * fragment i under title i.
 */
package com.example.zterp.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class DataViewAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragment;
    private List<String> mTitle;

    public DataViewAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> title) {
        super(fm);
        mFragment = fragments;
        mTitle = title;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list alone. The title list therefore needs at least as
        // many entries, or getPageTitle throws at the higher positions.
        return mFragment.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
