/*
 * Serves the post detail pages from two parallel lists. The fragment list sets the page count, and
 * the title list gives each page's tab title at the same index.
 */
package com.example.zterp.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the post detail: one fragment a title, paired by index.
 */
public class PostDetailPageAdapter extends FragmentPagerAdapter {
    private List<String> mTitle;
    private List<Fragment> mFragment;

    public PostDetailPageAdapter(FragmentManager fm, List<String> title, List<Fragment> fragment) {
        super(fm);
        mTitle = title;
        mFragment = fragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    /**
     * The count follows the fragment list only, so the title list needs at least as many entries,
     * or getPageTitle runs past its end on the last pages.
     */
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
