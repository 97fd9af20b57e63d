/*
 * Robolectric tests of a stylist's order screens against the server kept by AppTestCase: the done
 * and not-done tabs of MyOrderActivity, the detail that a done row opens, and the refusal of an
 * order that carries another barber's id. Rows load asynchronously, so each test polls with
 * waitUntil before asserting. The shadow only records the activity a click starts, so the test
 * builds that activity itself from the recorded intent. orderList finds a tab's list by its
 * fragment's arguments, not by its position in the fragment manager.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.fragment.FragmentMyOrder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.alledex.ejmproject.activity.EmployeesTurnoverActivityTest.rowText;
import static com.alledex.ejmproject.activity.EmployeesTurnoverActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyOrderActivityTest extends AppTestCase {

    /** My done and not-done orders; a done order's detail with its review; its customer opens. */
    @Test
    public void ordersDetailReviewAndCustomer() {
        signIn("13800000003");
        MyOrderActivity screen = Robolectric.setupActivity(MyOrderActivity.class);
        ListView done = orderList(screen, 0);
        ListView notDone = orderList(screen, 1);
        // Both adapters must reach their expected sizes, three done and one not done, before any
        // row is read; asserting earlier would see empty lists.
        waitUntil(() -> done.getAdapter().getCount() == 3 && notDone.getAdapter().getCount() == 1);
        assertEquals("订单编号：EJM202405010001", rowText(done, 0, R.id.item_order_num));
        assertEquals("客户：小雅", rowText(done, 0, R.id.tv_customer));
        assertEquals("交易时间：2024-05-01 10:00", rowText(done, 0, R.id.item_date));
        // Rows in the not-done tab show an appointment time, where done rows show a trade time.
        assertEquals("预约时间：2024-05-20 14:00", rowText(notDone, 0, R.id.item_date));

        // performItemClick needs a row view, and getView with a null convertView inflates a fresh
        // one for position 0.
        done.performItemClick(done.getAdapter().getView(0, null, done), 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Building OrderDetailActivity from the recorded intent hands it the same extras the list
        // sent.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        RecyclerView goods = detail.findViewById(R.id.rv_goods);
        // The header text, the single goods row and the visible comments block are all awaited
        // together, so none of the assertions below can run against a part that is not filled in
        // yet.
        waitUntil(() -> text(detail, R.id.tv_cordercode).length() > 0 && goods.getAdapter().getItemCount() == 1
                && detail.findViewById(R.id.ll_comments).getVisibility() == View.VISIBLE);
        assertEquals("EJM202405010001", text(detail, R.id.tv_cordercode));
        assertEquals("小雅", text(detail, R.id.tv_customername));
        assertEquals("￥68.00", text(detail, R.id.tv_total_price));
        assertEquals("原价：￥88.00", text(detail, R.id.tv_old_price));
        assertEquals("剪得很满意，下次还来。", text(detail, R.id.item_content));
        assertEquals("专业技能 5.0", text(detail, R.id.tv_cskillscore));
        assertEquals("店家回复：谢谢光临！", text(detail, R.id.tv_reply));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_service_log).getVisibility());

        detail.findViewById(R.id.tv_customername).performClick();
        Intent customer = shadowOf(detail).getNextStartedActivity();
        // The customer id travels as a string extra named cCustomerId.
        assertEquals(EmployeesCustomersDetailsActivity.class.getName(), customer.getComponent().getClassName());
        assertEquals("152", customer.getStringExtra("cCustomerId"));
    }

    /** An order that is not the stylist's is refused. */
    @Test
    public void someoneElsesOrderIsRefused() {
        signIn("13800000003");
        // The order's cBarberId is set to 32 before the detail activity is built, so the detail's
        // first load already sees the changed owner.
        server.find("orders", "cOrderId", "9002").addProperty("cBarberId", "32");
        Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderStatus", 1).putExtra("orderId", "9002")).setup();
        // The refusal shows only as a toast, so the test waits for that exact text.
        waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The order list of the tab at this position (0 done, 1 not done). */
    static ListView orderList(MyOrderActivity screen, int tab) {
        // The fragment manager may hold fragments of other kinds, so each one is filtered by type
        // and by its orderStatus argument.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Tab index and status run opposite ways: tab 0 matches orderStatus 1 (done) and tab 1
            // matches orderStatus 0.
            if (f instanceof FragmentMyOrder && f.getArguments().getInt("orderStatus") == 1 - tab) {
                return f.getView().findViewById(R.id.lv_order);
            }
        }
        // The helper fails the test here instead of returning null when no fragment carries the
        // wanted status.
        throw new AssertionError("no tab " + tab);
    }
}
