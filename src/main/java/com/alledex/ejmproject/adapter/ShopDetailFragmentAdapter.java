/*
 * Supplies three fixed pages to a pager from fragments passed in at construction: index 0 is the
 * artist fragment, 1 the rate fragment and 2 the news fragment.
 */
package com.alledex.ejmproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ShopDetailFragmentAdapter extends FragmentPagerAdapter {

    private FragmentManager fm;
    private Fragment artistFragment;
    private Fragment rateFragment;
    private Fragment newsFragment;

    public ShopDetailFragmentAdapter(FragmentManager fm,Fragment artistFragment,Fragment rateFragment,Fragment newsFragment) {
        super(fm);
        this.fm = fm;
        this.artistFragment = artistFragment;
        this.rateFragment = rateFragment;
        this.newsFragment = newsFragment;
    }

    @Override
    public Fragment getItem(int i) {
        // The artist fragment is the default, so an index outside 0 to 2 returns the first page's
        // instance.
        Fragment fragment = artistFragment;
        switch (i){
            case 0:
                fragment = artistFragment;
                break;
            case 1:
                fragment = rateFragment;
                break;
            case 2:
                fragment = newsFragment;
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // This must match the cases in getItem; any count above 3 would repeat the artist
        // fragment.
        return 3;
    }
}
