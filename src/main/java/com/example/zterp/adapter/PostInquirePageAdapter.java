/*
 * Pages post inquiry results by title. Every PostInquireFragment gets its title plus the same
 * search text, post type, cooperation type, work class and education filter lists that were given
 * to the constructor. clear drops the fragments the pager already added under their pager tags, so
 * later pages are built again through getItem. getAllData exposes the title list.
 */
package com.example.zterp.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.example.zterp.fragment.PostInquireFragment;

import java.util.ArrayList;
import java.util.List;

public class PostInquirePageAdapter extends FragmentPagerAdapter {
    private List<String> mTitle;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;
    private String searchValue = "";
    /**
     * The constructor always replaces these empty-list defaults with the caller's values, null
     * included.
     */
    private List<String> postType = new ArrayList<>();  //岗位类型
    private List<String> cooperationType = new ArrayList<>();
    private List<String> workClasses = new ArrayList<>();
    private List<String> educationRequire = new ArrayList<>();

    public PostInquirePageAdapter(FragmentManager fm, List<String> titles, String searchValue, List<String> postType,
                                  List<String> cooperationType, List<String> workClasses, List<String> educationRequire) {
        super(fm);
        mFragmentManager = fm;
        mTitle = titles;
        this.searchValue = searchValue;
        // The caller's list objects are stored as they are, so later changes the caller makes to
        // them reach pages built afterwards.
        this.postType = postType;
        this.cooperationType = cooperationType;
        this.workClasses = workClasses;
        this.educationRequire = educationRequire;
    }

    @Override
    public Fragment getItem(int position) {
        // The same filter lists are handed to every page, so the pages differ only by their title.
        return PostInquireFragment.newInstance(mTitle.get(position), searchValue, postType, cooperationType,
                workClasses, educationRequire);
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
            // Rebuilds FragmentPagerAdapter's tag for page i, for example "android:switcher:X:0"
            // for the first page in container X.
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }
        // The removal runs synchronously, even after state was saved, and the transaction field is
        // cleared for the next call.
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * Returns the live title list, not a copy, so changes made through it change the page count.
     */
    public List<String> getAllData() {
        return mTitle;
    }
}
