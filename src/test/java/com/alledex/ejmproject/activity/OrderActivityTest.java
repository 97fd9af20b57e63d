/*
 * Tests the customer's order list, which has four tabs. Each tab's rows are checked by their state
 * label. A payment made from a detail screen and another from a list row must each open exactly
 * one result screen. A page that fails to load must arrive on the next pull-up. list() finds a
 * tab's ListView through its fragment's status argument.
 */
package com.alledex.ejmproject.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.OrderTestCase;
import com.alledex.ejmproject.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrderActivityTest extends OrderTestCase {

    /** The four tabs list the customer's orders by state: all, to consume (and to pay), settled, reviewed. */
    @Test
    public void myOrdersInFourStates() {
        signIn("13800000004");
        OrderActivity orders = Robolectric.setupActivity(OrderActivity.class);
        TabLayout tabs = orders.findViewById(R.id.tl_order);
        // Each inner array gives the expected state labels of a tab's rows in order, and its
        // length is that tab's row count: tab 1 has two rows, one to consume and one to pay.
        String[][] shown = {{"待消费", "待支付", "已结算", "已评价"}, {"待消费", "待支付"}, {"已结算"}, {"已评价"}};
        for (int tab = 0; tab < 4; tab++) {
            tabs.getTabAt(tab).select();
            ListView list = list(orders, tab);
            // The count is copied to an effectively final local so that the waitUntil lambda can
            // capture it.
            int count = shown[tab].length;
            // The adapter stays null until the tab's fragment has loaded, hence the null check
            // before the count.
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
            for (int i = 0; i < count; i++) {
                // A freshly inflated row is read, so rows need not be on screen to be checked.
                View row = list.getAdapter().getView(i, null, list);
                assertEquals(shown[tab][i], ((TextView) row.findViewById(R.id.item_order_spend)).getText());
            }
        }
    }

    /** A payment from a detail opened from the list, then one from the list: each opens one result screen, not one per tab. */
    @Test
    public void onePaymentOpensOneResultScreen() {
        signIn("13800000004");
        OrderActivity orders = Robolectric.setupActivity(OrderActivity.class);
        TabLayout tabs = orders.findViewById(R.id.tl_order);
        // Tab 3 is visited before tab 1, so more than one tab has been shown when the payments
        // happen; this is the case the one-result-screen check covers.
        tabs.getTabAt(3).select();
        tabs.getTabAt(1).select();
        ListView list = list(orders, 1);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Position 1 of tab 1 is the order that is still waiting for payment; a null view is
        // enough to trigger the item click.
        list.performItemClick(null, 1, 0);
        ActivityController<NewOrderDetailActivity> opened = Robolectric.buildActivity(NewOrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup();
        NewOrderDetailActivity detail = opened.get();
        waitUntil(() -> "待支付".equals(text(detail, R.id.tv_status)));
        click(detail, R.id.tv_save);
        waitUntil(() -> shown("支付宝支付"));
        choose("支付宝支付");
        assertEquals("支付已取消", payResult());
        // The detail is torn down before the list payment, so the second payResult below comes
        // from the list alone.
        opened.pause().stop().destroy();

        tap(list.getAdapter().getView(1, null, list).findViewById(R.id.btn_pay));
        waitUntil(() -> shown("余额支付"));
        choose("余额支付");
        waitUntil(() -> shown("输入支付密码"));
        type("123456");
        choose("确定");
        assertEquals("您已支付成功", payResult());
        // After the balance payment, order 801 has status 2 on the server.
        assertEquals(2, server.find("orders", "cOrderId", "801").get("cOrderStatus").getAsInt());
    }

    /** A page of orders that failed to load comes with the next pull-up. */
    @Test
    public void failedPageComesNext() {
        // Eight copies of order 801 get ids 8700 to 8707. Added to the customer's four orders that
        // makes twelve, more than the first page of ten holds.
        for (int i = 0; i < 8; i++) {
            JsonObject order = server.find("orders", "cOrderId", "801").deepCopy();
            order.addProperty("cOrderId", "870" + i);
            server.table("orders").add(order);
        }
        signIn("13800000004");
        OrderActivity orders = Robolectric.setupActivity(OrderActivity.class);
        ListView list = list(orders, 0);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        BGARefreshLayout refresh = (BGARefreshLayout) list.getParent();
        // The OrderTestCase helper pulls up for more against this endpoint after a failed load;
        // the test then expects the two remaining orders, 10 + 2 = 12.
        loadMoreAfterAFailure(refresh, "api/C05AppMyPageController/getOrderInfoById");
        waitUntil(() -> list.getAdapter().getCount() == 12);
    }

    private ListView list(OrderActivity orders, int status) {
        // settle ensures the selected tab's fragment has a view before the fragments are searched.
        settle();
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so only a tab that has been shown can match.
            if (f.getArguments().getInt("status") == status && f.getView() != null) {
                return f.getView().findViewById(R.id.lv_all);
            }
        }
        throw new AssertionError("no tab " + status);
    }
}
