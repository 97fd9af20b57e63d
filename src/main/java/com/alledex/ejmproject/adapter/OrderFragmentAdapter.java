/*
 * Feeds a ViewPager four fixed order pages. The four fragments are given to the constructor and
 * returned by page index 0 to 3.
 */
package com.alledex.ejmproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class OrderFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private Fragment fragmentAll;
    private Fragment fragmentWaitConsumption;
    private Fragment fragmentSettled;
    private Fragment fragmentEvaluated;

    public OrderFragmentAdapter(FragmentManager fm, Fragment fragmentAll,
                                Fragment fragmentWaitConsumption, Fragment fragmentSettled,
                                Fragment fragmentEvaluated) {
        super(fm);
        this.fm = fm;
        this.fragmentAll = fragmentAll;
        this.fragmentWaitConsumption = fragmentWaitConsumption;
        this.fragmentSettled = fragmentSettled;
        this.fragmentEvaluated = fragmentEvaluated;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        // Indexes 0 to 3 map to the all, waiting-consumption, settled and evaluated fragments in
        // that order, so index 2 returns fragmentSettled. Any other index falls back to the
        // all-orders fragment.
        switch (i) {
            case 0:
                fragment = fragmentAll;
                break;
            case 1:
                fragment = fragmentWaitConsumption;
                break;
            case 2:
                fragment = fragmentSettled;
                break;
            case 3:
                fragment = fragmentEvaluated;
                break;
            default:
                fragment = fragmentAll;
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at four, matching the four cases in getItem.
        return 4;
    }

}
