/*
 * Supplies pager pages whose count and titles come from the title list. Each page is a
 * ReportRecordAdviserFragment created from its own index.
 */
package com.example.zterp.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.zterp.fragment.ReportRecordAdviserFragment;

import java.util.List;

public class RecordAdviserFragmentAdapter extends FragmentPagerAdapter {

    private List<String> mTitle;

    public RecordAdviserFragmentAdapter(FragmentManager fm, List<String> mTitle) {
        super(fm);
        this.mTitle = mTitle;
    }

    @Override
    public Fragment getItem(int i) {
        // The index is passed as a string, so page 2 gets "2".
        return ReportRecordAdviserFragment.newInstance(i+"");
    }

    @Override
    public int getCount() {
        return mTitle.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // An index past the end of the title list throws IndexOutOfBoundsException.
        return mTitle.get(position);
    }
}
