/*
 * Supplies pager pages from a list of fragments that the caller has already built, with titles
 * taken from a parallel title list. The page count comes from the titles, so the two lists must
 * line up by index and be the same length.
 */
package com.example.zterp.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecordTypeFragmentAdapter extends FragmentPagerAdapter {

    private List<String> mTitle;
    /**
     * The empty ArrayList is always replaced by the constructor argument, which is kept without
     * copying.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    public RecordTypeFragmentAdapter(FragmentManager fm, List<String> mTitle, List<Fragment> fragmentList) {
        super(fm);
        this.mTitle = mTitle;
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        // If there are more titles than fragments, asking for a page beyond the fragment list
        // throws IndexOutOfBoundsException.
        return mFragmentList.get(i);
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
