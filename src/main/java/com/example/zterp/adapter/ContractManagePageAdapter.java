/*
 * Builds one ContractManageFragment per title, each created with its title and the single pageType
 * given at construction. The page count and the tab titles both come from that same list.
 */
package com.example.zterp.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.zterp.fragment.ContractManageFragment;

import java.util.List;

public class ContractManagePageAdapter extends FragmentPagerAdapter {

    /**
     * Holds the caller's list itself, so later changes to that list change the page count and
     * titles.
     */
    private final List<String> mTitle;
    private String pageType;

    public ContractManagePageAdapter(@NonNull FragmentManager fm, List<String> title, String pageType) {
        super(fm);
        mTitle = title;
        this.pageType = pageType;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        return ContractManageFragment.newInstance(mTitle.get(position), pageType);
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
