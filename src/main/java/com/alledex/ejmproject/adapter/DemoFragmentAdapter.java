/*
 * Supplies a two-page pager from two fragments handed in at construction, with page index 1
 * showing the second fragment and every other index showing the first.
 */
package com.alledex.ejmproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class DemoFragmentAdapter extends FragmentPagerAdapter {

    private FragmentManager fm;
    private Fragment fragment1;
    private Fragment fragment2;

    public DemoFragmentAdapter(FragmentManager fm, Fragment fragment1, Fragment fragment2) {
        super(fm);
        this.fm = fm;
        this.fragment1 = fragment1;
        this.fragment2 = fragment2;
    }

    @Override
    public Fragment getItem(int position) {
        // Only index 1 is tested, so index 0 and any out-of-range index both return fragment1.
        if (position == 1){
            return fragment2;
        }
        return fragment1;
    }
    @Override
    public int getCount() {
        return 2;
    }
}
