/*
 * Pages the post list by title: getItem builds a PostListFragment for each title, and the titles
 * also give the page count and tab labels. clear removes the fragments the pager already added.
 * FragmentPagerAdapter looks these up by tag and reuses them, so after removal getItem builds
 * fresh pages.
 */
package com.example.zterp.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.example.zterp.fragment.PostListFragment;

import java.util.List;

public class PostFragmentAdapter extends FragmentPagerAdapter {
    private List<String> mTitle;
    private FragmentManager mFragmentManager;
    /**
     * This is null except while clear is running.
     */
    private FragmentTransaction mCurTransaction;

    public PostFragmentAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        mFragmentManager = fm;
        mTitle = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return PostListFragment.newInstance(mTitle.get(position));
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


    public void clear(ViewGroup container) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        for (int i = 0; i < mTitle.size(); i++) {
            long itemId = getItemId(i);
            // This rebuilds the tag FragmentPagerAdapter gives each page. With the default
            // getItemId, page 2 in a container with id X is "android:switcher:X:2".
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = mFragmentManager.findFragmentByTag(name);
            if(fragment != null){
                mCurTransaction.remove(fragment);
            }
        }
        // The removal runs at once and is allowed even after state was saved. The field is then
        // reset, so the next clear starts a new transaction.
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
