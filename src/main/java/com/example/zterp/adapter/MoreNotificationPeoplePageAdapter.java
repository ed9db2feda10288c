/*
 * Pages notification-recipient fragments, one for each title in the supplied list; the same list
 * gives both the page count and the tab titles.
 */
package com.example.zterp.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.zterp.fragment.MoreNotificationPeopleFragment;

import java.util.List;

public class MoreNotificationPeoplePageAdapter extends FragmentPagerAdapter {
    private List<String> mTitle;

    public MoreNotificationPeoplePageAdapter(FragmentManager fm, List<String> title) {
        super(fm);
        this.mTitle = title;
    }

    @Override
    public Fragment getItem(int position) {
        String title = mTitle.get(position);
        // The first page gets an empty string instead of its title, and every other page gets its
        // own title; a new fragment is created on each call.
        return MoreNotificationPeopleFragment.newInstance(position==0?"":title);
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
