/*
 * Supplies the pages of a tabbed pager. The page count and titles come from the title list, and
 * each page is a ReceptionListFragment built from its index and the notification id given to the
 * constructor. FragmentPagerAdapter calls getItem only when its fragment manager has no fragment
 * stored for that position yet.
 */
package com.example.zterp.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.zterp.fragment.ReceptionListFragment;

import java.util.List;

public class ReceptionFragmentAdapter extends FragmentPagerAdapter {

    private List<String> mTitle;
    private String notificationId;

    public ReceptionFragmentAdapter(FragmentManager fm, List<String> mTitle, String id) {
        super(fm);
        this.mTitle = mTitle;
        notificationId = id;
    }

    @Override
    public Fragment getItem(int i) {
        // The page index decides what each fragment receives. Page 0 yields newInstance(0,
        // notificationId), and every page shares the same id.
        return ReceptionListFragment.newInstance(i,notificationId);
    }

    @Override
    public int getCount() {
        // The title list alone sets how many pages exist.
        return mTitle.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
