/*
 * Tests the leave request on the schedule screen. In the first test a day and two hours are picked
 * and submitted, and the record is checked in the server's leaves table. In the second test
 * submitting with no hour picked gives a toast and sends nothing. hour() lays out the hour list so
 * that its rows have view holders to click.
 */
package com.alledex.ejmproject.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.DateUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyScheduleActivityTest extends AppTestCase {

    /** Tomorrow, 9:00 and 10:00 picked and sent: the shop's leave list gets the request. */
    @Test
    public void askLeaveForTwoHoursTomorrow() {
        signIn("13800000003");
        MyScheduleActivity screen = Robolectric.setupActivity(MyScheduleActivity.class);
        RecyclerView hours = screen.findViewById(R.id.rv_schedule);
        // The hour list fills asynchronously; twelve rows is the size the test expects once
        // loading is done.
        waitUntil(() -> hours.getAdapter().getItemCount() == 12);
        ((ViewGroup) screen.findViewById(R.id.pb_date)).getChildAt(2).performClick();
        // settle lets the day change take effect before any hour is picked.
        settle();
        hour(hours, 0).performClick();
        hour(hours, 1).performClick();
        screen.findViewById(R.id.tv_submit).performClick();
        // The screen finishing is the sign that the submit succeeded.
        waitUntil(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        List<JsonObject> leaves = server.where("leaves", "cEmployeeId", "31");
        assertEquals(1, leaves.size());
        String tomorrow = DateUtil.defaultDateFormat(DateUtil.skip(new Date(), 1));
        // cTime is the date from DateUtil.defaultDateFormat, a space, then the picked hours joined
        // by commas: picking positions 0 and 1 gives 9:00,10:00.
        assertEquals(tomorrow + " 9:00,10:00", leaves.get(0).get("cTime").getAsString());
        assertEquals("11", leaves.get(0).get("cShopId").getAsString());
    }

    /** With no hour picked, nothing is sent. */
    @Test
    public void noHourPickedIsNotSent() {
        signIn("13800000003");
        MyScheduleActivity screen = Robolectric.setupActivity(MyScheduleActivity.class);
        RecyclerView hours = screen.findViewById(R.id.rv_schedule);
        waitUntil(() -> hours.getAdapter().getItemCount() == 12);
        screen.findViewById(R.id.tv_submit).performClick();
        // The toast is checked at once, with no wait, because the missing-hour check runs during
        // the click itself.
        assertEquals("请选择请假时间", ShadowToast.getTextOfLatestToast());
        // settle gives any request that might have been sent time to land before the leaves table
        // is checked.
        settle();
        assertTrue(server.where("leaves", "cEmployeeId", "31").isEmpty() && !screen.isFinishing());
    }

    private static View hour(RecyclerView hours, int position) {
        // An unattached RecyclerView has no size and so creates no view holders. Measuring and
        // laying it out at 480 by 800 binds the visible rows; without this,
        // findViewHolderForAdapterPosition returns null.
        hours.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        hours.layout(0, 0, 480, 800);
        return hours.findViewHolderForAdapterPosition(position).itemView;
    }
}
