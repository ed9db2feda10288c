/*
 * Builds tabbed pages from a list of titles. The "重点企业" tab gets a DetailImportantFragment; every
 * other tab gets a DetailListFragment carrying its title. clear removes every fragment this
 * adapter has placed in a container. It does this by recomputing the tags FragmentPagerAdapter
 * assigns to them and removing them all in one immediate transaction.
 */
package com.example.zterp.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.example.zterp.fragment.DetailImportantFragment;
import com.example.zterp.fragment.DetailListFragment;

import java.util.List;

public class DetailFragmentAdapter extends FragmentPagerAdapter {

    private FragmentManager mFragmentManager;
    /**
     * Used only within clear, where it is created lazily and reset to null after committing.
     */
    private FragmentTransaction mCurTransaction;

    private final List<String> mTitle;

    public DetailFragmentAdapter(@NonNull FragmentManager fm, List<String> title) {
        super(fm);
        mFragmentManager = fm;
        mTitle = title;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String titleName = mTitle.get(position);
        // The title string alone decides the fragment type, so renaming that tab changes which
        // fragment appears.
        if (!"重点企业".equals(titleName)){
            return DetailListFragment.newInstance(mTitle.get(position));
        }else {
            return DetailImportantFragment.newInstance();
        }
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

    public void clear(final ViewGroup container) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        for (int i = 0; i < this.mTitle.size(); i++) {
            // getItemId is not overridden, so the id equals the position.
            long itemId = getItemId(i);
            // For a container with id 7 and position 2 this yields "android:switcher:7:2", the tag
            // FragmentPagerAdapter gives that page's fragment. Pages whose fragment was never
            // created return null and are skipped.
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }
        // Runs synchronously and skips the saved-state check. Resetting the field afterwards means
        // the next clear starts a fresh transaction.
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }

    private static String makeFragmentName(int viewId, long id) {
        // Must match FragmentPagerAdapter's own tag format exactly, or clear finds nothing to
        // remove.
        return "android:switcher:" + viewId + ":" + id;
    }

}
