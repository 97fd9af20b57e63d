/*
 * Supplies a ViewPager with two fixed pages, the employee fragment at index 0 and the department
 * fragment at index 1. Both fragments are created by the caller and passed in; this adapter only
 * returns them by index.
 */
package com.alledex.ejmproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class SingleShopAdapter extends FragmentPagerAdapter {

    private FragmentManager fm;
    private Fragment dapartmentfragment;
    private Fragment employeefragment;

    public SingleShopAdapter(FragmentManager fm, Fragment employeefragment, Fragment dapartmentfragment) {
        super(fm);
        this.fm = fm;
        this.employeefragment = employeefragment;
        this.dapartmentfragment = dapartmentfragment;
    }

    @Override
    public Fragment getItem(int i) {
        // Any index other than 1 returns the employee fragment; with getCount fixed at 2 that is
        // only index 0.
        if (i == 1){
            return dapartmentfragment;
        }
        return employeefragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
