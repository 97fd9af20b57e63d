/*
 * Pages between two caller-supplied fragments, a list page at index 0 and a map page at index 1,
 * for a two-page pager.
 */
package com.alledex.ejmproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FoundFragmentAdapter extends FragmentPagerAdapter {

    private FragmentManager fm;
    private Fragment foundList;
    private Fragment foundMap;

    public FoundFragmentAdapter(FragmentManager fm, Fragment foundList, Fragment foundMap) {
        super(fm);
        this.fm = fm;
        this.foundList = foundList;
        this.foundMap = foundMap;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 returns the list fragment, so index 0 and unexpected indices
        // share the same page.
        if (position == 1){
            return foundMap;
        }
        return foundList;
    }
    @Override
    public int getCount() {
        return 2;
    }
}
