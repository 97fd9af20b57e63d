/*
 * Walks the shop owner's leave-request screen: it lists the waiting requests, opens one request's
 * hour slots, then approves and refuses requests and checks the status stored on the test server.
 * Rows are rebuilt through the adapter for each read and tap, so each step acts on the current
 * first row. The last step marks a request as handled on the server before approving it, to check
 * the message for a request already dealt with.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SchedulActivityTest extends AppTestCase {

    /** The owner's waiting leave requests; one request's hours; approving and refusing take it off the list. */
    @Test
    public void leaveRequestsAreShownApprovedAndRefused() {
        signIn("13800000002");
        // shopId is put as an explicit null, so the intent has the key but no value.
        SchedulActivity leaves = Robolectric.buildActivity(SchedulActivity.class, new Intent().putExtra("shopId", (String) null)).setup().get();
        TextView title = leaves.findViewById(R.id.base_tv_title);
        assertEquals(leaves.getResources().getColor(R.color.color_txt_grey_normal), title.getCurrentTextColor());
        ListView list = leaves.findViewById(R.id.lv_schedue);
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("Jack 2023-03-20 10:00,11:00,12:00,13:00", line(list, 0));
        assertEquals("Kevin 2023-03-21 9:00,10:00", line(list, 1));

        // Clicking the first row starts ScheduleDetailActivity, which is built from that started
        // intent.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ScheduleDetailActivity detail = Robolectric.buildActivity(ScheduleDetailActivity.class,
                shadowOf(leaves).getNextStartedActivity()).setup().get();
        RecyclerView hours = detail.findViewById(R.id.rv_schedule);
        waitUntil(() -> hours.getAdapter().getItemCount() == 12);
        int off = 0;
        // Only laid-out children are scanned; the blocked slots must run on from 10:00, so the
        // first one found reads 10 + 1 - 1 = 10:00 and the fourth 13:00, Jack's four hours.
        for (int i = 0; i < hours.getChildCount(); i++) {
            View slot = hours.getChildAt(i);
            if ("不可预约".equals(((TextView) slot.findViewById(R.id.tv_appointment)).getText().toString())) {
                off++;
                assertEquals(String.valueOf(10 + off - 1) + ":00", ((TextView) slot.findViewById(R.id.tv_time)).getText().toString());
            }
        }
        assertEquals(4, off);

        click(list.getAdapter().getView(0, null, list).findViewById(R.id.iv_agree));
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Approving the first row stores status 1 for 6901, refusing the next stores 2 for 6903,
        // and Lily's request is the one left.
        assertEquals(1, server.find("leaves", "cTsesId", "6901").get("cStatus").getAsInt());
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.iv_disagree));
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals(2, server.find("leaves", "cTsesId", "6903").get("cStatus").getAsInt());
        assertEquals("Lily 2023-03-22 14:00,15:00", line(list, 0));

        // Setting the remaining request 6902 to 1 directly in the stored data makes the next
        // approve reach a request the server already holds as handled.
        server.find("leaves", "cTsesId", "6902").addProperty("cStatus", 1);
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.iv_agree));
        waitUntil(() -> "该申请已处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds the row view for the position and joins its name and its date-with-hours text with a
     * space.
     */
    private static String line(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.item_carber_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.item_carbar_data)).getText();
    }
}
