/*
 * Books an appointment as a customer. A service is added on the booking screen, another through
 * the item picker, a slot is chosen and the order is submitted. The test then checks the stored
 * order, the orders screen and the slot's new state. open() always books shop 11 with stylist 31
 * on tomorrow's page, the date by which the stored order is looked up. The other tests check that
 * a booking without a slot or an item is refused, and that an item list that failed to load cannot
 * be submitted.
 */
package com.alledex.ejmproject.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.OrderTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.DateUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AppointmentActivityTest extends OrderTestCase {

    /**
     * Formatted with the screen's own formatter, so it matches both the stored order time and the
     * orders list text.
     */
    private final String tomorrow = DateUtil.defaultDateFormat(DateUtil.skip(new Date(), 1));

    /** Tomorrow 10:00 with Tony, 精剪 and 烫发 (added on the item list): totals, my orders, the hour then held. */
    @Test
    public void bookingIsListedInMyOrdersAndHoldsTheHour() {
        signIn("13800000004");
        AppointmentActivity booking = open();
        click(row(booking, R.id.rv_price, 0), R.id.iv_plus);
        assertEquals("￥68.00", text(booking, R.id.tv_new_price));
        click(booking, R.id.btn_add_project);
        Intent pick = shadowOf(booking).getNextStartedActivityForResult().intent;
        // The picker is built from the exact Intent the booking started for a result, and its
        // result Intent is fed back to the booking below.
        AddProjectActivity items = Robolectric.buildActivity(AddProjectActivity.class, pick).setup().get();
        ListView itemList = items.findViewById(R.id.elv_right);
        waitUntil(() -> itemList.getAdapter().getCount() == 3);
        // The row is built straight from the adapter, because an unlaid ListView has no child
        // views to find.
        View perm = itemList.getAdapter().getView(2, null, itemList);
        assertEquals("烫发", ((TextView) perm.findViewById(R.id.item_name)).getText());
        click(perm, R.id.iv_project_add);
        click(items, R.id.btn_submit);
        // The booking sees the added item only once this result is delivered; settle then lets it
        // recompute the totals.
        shadowOf(booking).receiveResult(pick, Activity.RESULT_OK, shadowOf(items).getResultIntent());
        settle();
        assertEquals("￥366.00", text(booking, R.id.tv_new_price));
        assertEquals("(优惠:￥110.00)", text(booking, R.id.tv_distance));
        // Slot row 1 is the 10:00 slot, the time the stored order is looked up by below.
        row(booking, R.id.rv_appointment, 1).performClick();
        click(booking, R.id.btn_submit);
        waitUntil(booking::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        // Exactly one order at that time, so a repeated submit would fail here.
        List<JsonObject> mine = server.where("orders", "cOrderTime", tomorrow + " 10:00");
        assertEquals(1, mine.size());
        assertEquals(366.0, mine.get(0).get("cOrderTotalPrice").getAsDouble(), 0.001);
        // A successful booking starts the orders screen before it finishes.
        Intent next = shadowOf(booking).getNextStartedActivity();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, next).setup().get();
        waitUntil(() -> orders.findViewById(R.id.item_time) != null);
        assertEquals(tomorrow + " 10:00", text(orders, R.id.item_time));
        assertEquals("待消费", text(orders, R.id.item_order_spend));

        AppointmentActivity again = open();
        // The booked slot now shows as taken, while the one after it is still free.
        assertEquals("不可预约", ((TextView) row(again, R.id.rv_appointment, 1).findViewById(R.id.tv_appointment)).getText());
        assertEquals("可预约", ((TextView) row(again, R.id.rv_appointment, 2).findViewById(R.id.tv_appointment)).getText());
    }

    /** Without a time, or without an item, the booking is refused on the screen and nothing is stored. */
    @Test
    public void bookingNeedsATimeAndAnItem() {
        signIn("13800000004");
        // Counted before any attempt, so any order stored by a refused booking would show as a
        // difference.
        int before = server.table("orders").size();
        AppointmentActivity booking = open();
        click(row(booking, R.id.rv_price, 0), R.id.iv_plus);
        click(booking, R.id.btn_submit);
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        AppointmentActivity noItem = open();
        row(noItem, R.id.rv_appointment, 1).performClick();
        click(noItem, R.id.btn_submit);
        assertEquals("请选择预约项目", ShadowToast.getTextOfLatestToast());
        // Lets any late request finish before the counts are compared.
        settle();
        assertEquals(before, server.table("orders").size());
    }

    /** Opens the booking of shop 11 with Tony, as the stylist's page does, and moves to tomorrow. */
    /** The item list fails to load: 确定 leaves the item screen open, and the booking keeps its items. */
    @Test
    public void itemListThatFailedIsNotSubmitted() {
        // The item-list call fails with this message, which the screen is expected to show as a
        // toast.
        server.breakDown("C04AppBarberController/getBarberServiceList", "服务器繁忙");
        AddProjectActivity items = Robolectric.setupActivity(AddProjectActivity.class);
        waitUntil(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        click(items, R.id.btn_submit);
        // The item screen stays open, so no result is handed back to a booking.
        assertEquals(false, items.isFinishing());
    }

    private AppointmentActivity open() {
        Intent intent = new Intent().putExtra("shopId", "11").putExtra("barberId", "31");
        AppointmentActivity a = Robolectric.buildActivity(AppointmentActivity.class,
                intent.setClassName("com.alledex.ejmproject", AppointmentActivity.class.getName())).setup().get();
        RecyclerView slots = a.findViewById(R.id.rv_appointment);
        // Both the slots and the price list must be loaded, since the tests tap rows in each.
        waitUntil(() -> slots.getAdapter().getItemCount() > 0
                && ((RecyclerView) a.findViewById(R.id.rv_price)).getAdapter().getItemCount() > 0);
        ((ViewGroup) a.findViewById(R.id.pb_date)).getChildAt(2).performClick();
        // Lets the date switch take effect before a test reads the slots.
        settle();
        return a;
    }
}
