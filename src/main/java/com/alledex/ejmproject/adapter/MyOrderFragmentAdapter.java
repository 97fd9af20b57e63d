/*
 * Backs a two-page ViewPager of order lists. Position 1 returns the incomplete-order fragment, and
 * every other position, including 0, returns the completed-order fragment; both are instances
 * supplied by the caller.
 */
package com.alledex.ejmproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MyOrderFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private Fragment completeOrder, incompleteOrder;

    public MyOrderFragmentAdapter(FragmentManager fm, Fragment completeOrder, Fragment incompleteOrder) {
        super(fm);
        this.fm = fm;
        this.completeOrder = completeOrder;
        this.incompleteOrder = incompleteOrder;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 1 ? incompleteOrder : completeOrder;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
