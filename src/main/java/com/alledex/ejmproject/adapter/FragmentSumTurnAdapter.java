/*
 * Backs a five-page pager with fragments passed to the constructor. Positions 0 to 4 map in order
 * to turnover, card spend, recharge, spend and balance.
 */
package com.alledex.ejmproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FragmentSumTurnAdapter extends FragmentPagerAdapter {

    private FragmentManager fm;
    private Fragment fragment_turnover;
    private Fragment fragment_cardspend;
    private Fragment fragment_recharge;
    private Fragment fragment_spend;
    private Fragment fragment_balance;

    public FragmentSumTurnAdapter(FragmentManager fm, Fragment fragment_turnover, Fragment fragment_cardspend, Fragment fragment_recharge, Fragment fragment_spend, Fragment fragment_balance) {
        super(fm);
        this.fm = fm;
        this.fragment_turnover = fragment_turnover;
        this.fragment_cardspend = fragment_cardspend;
        this.fragment_recharge = fragment_recharge;
        this.fragment_spend = fragment_spend;
        this.fragment_balance = fragment_balance;
    }

    @Override
    public Fragment getItem(int position) {
        // The chain tests 0 to 3 in turn, and any other index, 4 or beyond, gets the balance
        // fragment. For example, position 2 fails the first two tests and returns the recharge
        // fragment.
        return position == 0 ? fragment_turnover : position == 1 ? fragment_cardspend : position == 2 ? fragment_recharge : position == 3 ? fragment_spend : fragment_balance;
    }

    @Override
    public int getCount() {
        // Must match the positions getItem distinguishes. A higher count without a new branch
        // would show the balance fragment again.
        return 5;
    }
}
