/*
 * Supplies one PeopleManagerFragment page per title. The title list gives both the page count and
 * the tab titles. The first page's fragment gets an empty token, and every other page gets its own
 * title as the token.
 */
package com.example.zterp.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.zterp.fragment.PeopleManagerFragment;

import java.util.List;

//我的团队 人员管理 适配器
public class PeopleManagerPageAdapter extends FragmentPagerAdapter {

    private List<String> mTitle;

    public PeopleManagerPageAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        mTitle = list;
    }

    @Override
    public Fragment getItem(int position) {
        // With titles [All, A, B], page 0 gets "" and pages 1 and 2 get "A" and "B".
        String token = mTitle.get(position);
        if (position == 0){
            token = "";
        }
        return PeopleManagerFragment.newInstance(token);
    }

    @Override
    public int getCount() {
        // The page count always equals the number of titles, so an empty list yields no pages.
        return mTitle.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
