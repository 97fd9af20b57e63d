/*
 * Opens the reward detail screen for a signed-in user and checks its three tabs: each title
 * carries its count, the shop rows show a name and an amount, and selecting the third tab fills a
 * group-buy list. That third list is looked up only after its tab is selected, and the wait allows
 * for it being absent from the view tree before then.
 */
package com.alledex.ejmproject.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class RewardDetailActivityTest extends AppTestCase {

    /** Three tabs: the shops I recommended, the customers, and the group-buy commissions, each with its count. */
    @Test
    public void showsRewardsInThreeTabs() {
        signIn("13800000004");
        RewardDetailActivity rewards = Robolectric.setupActivity(RewardDetailActivity.class);
        TabLayout tabs = rewards.findViewById(R.id.tl_reward);
        RecyclerView shops = rewards.findViewById(R.id.rv_reward);
        RecyclerView customers = rewards.findViewById(R.id.rv_friend);
        // Shops are counted by laid-out child rows, which the getChildAt(1) below needs, customers
        // by adapter items; the third tab's title is in the condition too, so all three tabs are
        // filled before any assert.
        waitUntil(() -> shops.getChildCount() == 2 && customers.getAdapter().getItemCount() == 3
                && "拼团佣金(2份)".equals(String.valueOf(tabs.getTabAt(2).getText())));
        assertEquals("累计店数(2家)", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("累计客数(3人)", String.valueOf(tabs.getTabAt(1).getText()));
        // Index 1 is the second shop row; its amount uses the full-width ￥ sign, not the ¥ of the
        // recommend screen.
        assertEquals("名剪坊南山店", ((TextView) shops.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("￥15.50", ((TextView) shops.getChildAt(1).findViewById(R.id.tv_money)).getText().toString());

        tabs.getTabAt(2).select();
        waitUntil(() -> rewards.findViewById(R.id.rv_group_recommend) != null
                && ((RecyclerView) rewards.findViewById(R.id.rv_group_recommend)).getChildCount() == 2);
        RecyclerView group = rewards.findViewById(R.id.rv_group_recommend);
        assertEquals("8.00", ((TextView) group.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
    }
}
