/*
 * Supplies one MyDynamicFragment per title, built from the page position, with the page count and
 * tab labels taken from the title list.
 */
package com.example.zterp.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.zterp.fragment.MyDynamicFragment;

import java.util.List;

public class MyDynamicPageAdapter extends FragmentPagerAdapter {

    private List<String> mTitle;

    public MyDynamicPageAdapter(FragmentManager fm, List<String> mTitle) {
        super(fm);
        this.mTitle = mTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for that position.
        return MyDynamicFragment.newInstance(position);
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
