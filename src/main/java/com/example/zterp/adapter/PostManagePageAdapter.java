/*
 * Pages post management lists by title. Each PostManageFragment gets its title plus the shared
 * search text, work class list and education list given at construction. clear removes the
 * fragments the pager already added, found by their pager tags, so FragmentPagerAdapter has to
 * call getItem again. getAllData returns the live title list.
 */
package com.example.zterp.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.example.zterp.fragment.PostManageFragment;

import java.util.ArrayList;
import java.util.List;

public class PostManagePageAdapter extends FragmentPagerAdapter {
    private List<String> mTitle;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;
    private String searchValue = "";
    /**
     * The constructor always overwrites these defaults with the caller's lists, null included.
     */
    private List<String> workClasses = new ArrayList<>();
    private List<String> educationRequire = new ArrayList<>();

    public PostManagePageAdapter(FragmentManager fm, List<String> titles, String searchValue, List<String> workClasses, List<String> educationRequire) {
        super(fm);
        mFragmentManager = fm;
        mTitle = titles;
        this.searchValue = searchValue;
        this.workClasses = workClasses;
        this.educationRequire = educationRequire;
    }

    @Override
    public Fragment getItem(int position) {
        // Every page receives the same filters, and only the title differs between pages.
        return PostManageFragment.newInstance(mTitle.get(position), searchValue, workClasses, educationRequire);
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
            // Matches FragmentPagerAdapter's tag for page i, for example "android:switcher:X:1"
            // for the second page in container X.
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }
        // The removal is committed synchronously, even after state was saved, and the field is
        // reset so each call starts a new transaction.
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public List<String> getAllData() {
        // Returns the live title list rather than a copy.
        return mTitle;
    }
}
