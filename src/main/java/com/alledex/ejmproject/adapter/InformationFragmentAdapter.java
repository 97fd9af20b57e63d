/*
 * Backs a two-page ViewPager with fragments supplied by the caller: page 0 is the message fragment
 * and page 1 the chat fragment. getItem returns these same instances each time, and any position
 * other than 0 or 1 falls back to the message fragment.
 */
package com.alledex.ejmproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class InformationFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private Fragment fragmentMessage, fragmentChat;


    public InformationFragmentAdapter(FragmentManager fm, Fragment fragmentMessage, Fragment fragmentChat) {
        super(fm);
        this.fm = fm;
        this.fragmentMessage = fragmentMessage;
        this.fragmentChat = fragmentChat;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = fragmentMessage;
                break;
            case 1:
                fragment = fragmentChat;
                break;
            default:
                fragment = fragmentMessage;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two fragments.
        return 2;
    }
}
