/*
 * Feeds a ViewPager the fragments of the given list, one page per element, in list order.
 */
package com.alledex.ejmproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import java.util.List;

public class RewardDetailFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private List<Fragment> listfragment;

    public RewardDetailFragmentAdapter(FragmentManager fm, List<Fragment> listfragment) {
        super(fm);
        this.fm = fm;
        this.listfragment = listfragment;
    }

    @Override
    public Fragment getItem(int position) {
        Log.i("RewardDetail", "getItem : " + position);
        // Logs each request; the position must lie within the list, or get throws
        // IndexOutOfBoundsException.
        return listfragment.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the list size at each call.
        return listfragment.size();
    }
}
