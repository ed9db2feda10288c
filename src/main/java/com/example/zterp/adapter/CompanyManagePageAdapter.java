/*
 * Supplies a pager with one CompanyManageFragment per title string. The page count and each page
 * title come from the same list, and each fragment is built by passing its title to newInstance.
 */
package com.example.zterp.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.zterp.fragment.CompanyManageFragment;

import java.util.List;

public class CompanyManagePageAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, so its size and order decide both the page count and the title shown for
     * each position.
     */
    private final List<String> mTitle;

    public CompanyManagePageAdapter(FragmentManager fm, List<String> title) {
        super(fm);
        mTitle = title;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment yet for the position, and
        // each call creates a new fragment for that title.
        return CompanyManageFragment.newInstance(mTitle.get(position));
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
