/*
 * Backs a three-page ViewPager of collections with fragments supplied by the caller: page 0 barber
 * shops, page 1 barbers, page 2 hairstyles. getItem hands back these same instances instead of
 * creating new ones, and any other position returns the barber shop fragment.
 */
package com.alledex.ejmproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MyCollectionAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private Fragment fragmentBarberShop, fragmentBarber, fragmentHairstyle;


    public MyCollectionAdapter(FragmentManager fm, Fragment fragmentBarberShop, Fragment fragmentBarber, Fragment fragmentHairstyle) {
        super(fm);
        this.fm = fm;
        this.fragmentBarberShop = fragmentBarberShop;
        this.fragmentBarber = fragmentBarber;
        this.fragmentHairstyle = fragmentHairstyle;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = fragmentBarberShop;
                break;
            case 1:
                fragment = fragmentBarber;
                break;
            case 2:
                fragment = fragmentHairstyle;
                break;
            default:
                fragment = fragmentBarberShop;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem; raising it without adding a case would
        // repeat the barber shop fragment.
        return 3;
    }
}
