package com.alledex.ejmproject.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.OrderTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class OrderActivityTest extends OrderTestCase {

    /** The four tabs list the customer's orders by state: all, to consume (and to pay), settled, reviewed. */
    @Test
    public void myOrdersInFourStates() {
        signIn("13800000004");
        OrderActivity orders = Robolectric.setupActivity(OrderActivity.class);
        TabLayout tabs = orders.findViewById(R.id.tl_order);
        String[][] shown = {{"待消费", "待支付", "已结算", "已评价"}, {"待消费", "待支付"}, {"已结算"}, {"已评价"}};
        for (int tab = 0; tab < 4; tab++) {
            tabs.getTabAt(tab).select();
            ListView list = list(orders, tab);
            int count = shown[tab].length;
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
            for (int i = 0; i < count; i++) {
                View row = list.getAdapter().getView(i, null, list);
                assertEquals(shown[tab][i], ((TextView) row.findViewById(R.id.item_order_spend)).getText());
            }
        }
    }

    private ListView list(OrderActivity orders, int status) {
        settle();
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("status") == status && f.getView() != null) {
                return f.getView().findViewById(R.id.lv_all);
            }
        }
        throw new AssertionError("no tab " + status);
    }
}
