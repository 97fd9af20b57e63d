/*
 * Tests the Messages tab of MainActivity against the test server's messages table. It covers
 * reading a notice, answering shop invitations, deleting by long press, and a JPush message that
 * refreshes the list. Each test calls openMessagesAs first, which fills the main, notices and
 * badge fields that row, answer and delete read. Dialog and popup views are found by their visible
 * text through the recursive text, click and find helpers, not by id.
 */
package com.alledex.ejmproject.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.MainActivity;
import com.alledex.ejmproject.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import q.rorbin.badgeview.Badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FragmentMessageTest extends AppTestCase {

    /**
     * These three fields are set together by openMessagesAs and describe only the screen of the
     * test that is running.
     */
    private MainActivity main;
    private ListView notices;
    /**
     * Taken from the second child of the v_info container.
     */
    private Badge badge;

    /** Opening an unread notice shows it and marks it read: its dot goes and the badge drops. */
    @Test
    public void readingANoticeLowersTheBadge() {
        openMessagesAs("13800000004");
        // The user starts with two unread notices, and the first row shows the unread dot.
        assertEquals(2, badge.getBadgeNumber());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_read).getVisibility());
        // Tapping the row opens the notice in a dialog, and text finds the body by its opening
        // words.
        notices.performItemClick(row(0), 0, 0);
        settle();
        assertEquals("欢迎加入VIPLIFE，预约发型师更方便。", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "欢迎"));
        // The read mark goes to the server, so the drop from 2 to 1 is waited for.
        waitUntil(() -> badge.getBadgeNumber() == 1);
        assertEquals(1, server.find("messages", "messageId", "91").get("readFlag").getAsInt());
        assertEquals(View.GONE, row(0).findViewById(R.id.iv_read).getVisibility());
    }

    /** A shop's invitation: agreeing shows "(已同意)", declining another shows "(已拒绝)". */
    @Test
    public void acceptAndDeclineAnInvitation() {
        // A copy of invitation 92 is stored as 95, so one invitation can be accepted and the other
        // declined.
        JsonObject second = server.find("messages", "messageId", "92").deepCopy();
        second.addProperty("messageId", "95");
        second.addProperty("messageContent", "名剪坊南山店邀请您加入门店。");
        server.table("messages").add(second);
        openMessagesAs("13800000004");

        // In this data, row 1 holds invitation 92 and row 3 holds the copy added above.
        answer(1, "同意");
        waitUntil(() -> "(已同意)".equals(((TextView) row(1).findViewById(R.id.tv_agree)).getText().toString()));
        assertEquals(1, server.find("messages", "messageId", "92").get("isAgree").getAsInt());

        answer(3, "拒绝");
        waitUntil(() -> "(已拒绝)".equals(((TextView) row(3).findViewById(R.id.tv_agree)).getText().toString()));
        assertEquals(0, server.find("messages", "messageId", "95").get("isAgree").getAsInt());
        waitUntil(() -> badge.getBadgeNumber() == 1);
    }

    /** A long press offers 删除: the notice leaves the list and the store; one already gone is refused. */
    @Test
    public void deleteANoticeByLongPress() {
        openMessagesAs("13800000004");
        // Row 0 is notice 91, the unread one, so the list drops from three rows to two and the
        // badge from two to one.
        delete(0);
        waitUntil(() -> notices.getAdapter().getCount() == 2);
        assertNull(server.find("messages", "messageId", "91"));
        waitUntil(() -> badge.getBadgeNumber() == 1);

        // The notice is removed on the server while the list still shows it, so the next delete
        // asks for one that is gone and gets the refusal toast.
        server.table("messages").remove(server.find("messages", "messageId", "92"));
        delete(0);
        waitUntil(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A JPush message reaches the app: the notices and the unread count are fetched again. */
    @Test
    public void pushRefreshesNoticesAndBadge() {
        openMessagesAs("13800000004");
        JsonObject news = server.find("messages", "messageId", "91").deepCopy();
        news.addProperty("messageId", "96");
        news.addProperty("messageContent", "周末烫染特惠开始了。");
        server.table("messages").add(news);

        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_MESSAGE, "周末烫染特惠开始了。");
        // Delivers a received-message action carrying the text. Refetching must then give three
        // unread and four notices, counting the copy added above.
        JPushInterface.deliver(main, JPushInterface.ACTION_MESSAGE_RECEIVED, extras);
        waitUntil(() -> badge.getBadgeNumber() == 3 && notices.getAdapter().getCount() == 4);

        // Opening the notification opens the Messages tab.
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) {
            // what the start asked for before (permissions)
        }
        // The empty loop above drains intents started earlier, such as permission requests, so the
        // next intent read belongs to the notification.
        JPushInterface.deliver(main, JPushInterface.ACTION_NOTIFICATION_OPENED, new Bundle());
        settle();
        Intent open = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Tab index 3 is the Messages tab that opening the notification must select.
        assertEquals(3, open.getIntExtra("tab", 0));
    }

    /**
     * Signs in, opens a fresh home and switches to the Messages tab. It then waits until at least
     * three notices are both in the adapter and laid out as child views, because row reads child
     * views.
     */
    private void openMessagesAs(String phone) {
        signIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_information).performClick();
        settle();
        notices = (ListView) main.findViewById(R.id.lv_found_message);
        badge = (Badge) ((ViewGroup) main.findViewById(R.id.v_info)).getChildAt(1);
        waitUntil(() -> notices.getAdapter().getCount() >= 3 && notices.getChildCount() >= 3);
    }

    /**
     * ListView keeps only the visible rows as children, so the adapter position is turned into a
     * child index by subtracting the first visible position. For example, with first visible
     * position 0, position 3 gives child 3. settle runs first so the layout reflects the latest
     * change.
     */
    private View row(int position) {
        settle();
        return notices.getChildAt(position - notices.getFirstVisiblePosition());
    }

    /**
     * Taps the notice, then clicks the button in the dialog whose text equals the label.
     */
    private void answer(int position, String button) {
        notices.performItemClick(row(position), position, 0);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(android.R.id.content), button);
        settle();
    }

    private void delete(int position) {
        // Calls the list's long-click listener directly, passing the row view and its position.
        notices.getOnItemLongClickListener().onItemLongClick(notices, row(position), position, 0);
        settle();
        // The menu appears as a popup window, read through the application's shadow, and the first
        // entry of its list must be 删除.
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        ListView menu = find(popup.getContentView(), ListView.class);
        assertEquals("删除", menu.getAdapter().getItem(0).toString());
        // The clicked row view comes from the adapter, so the click does not depend on the popup's
        // list having been laid out.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        settle();
    }

    /**
     * Depth-first search that returns the text of the first TextView whose text starts with the
     * prefix, or null when none does.
     */
    private static String text(View root, String startsWith) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(startsWith)) {
            return ((TextView) root).getText().toString();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String t = text(((ViewGroup) root).getChildAt(i), startsWith);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Unlike text, this keeps searching after a match and clicks every TextView with exactly that
     * label, so a label shown twice is clicked twice.
     */
    private static void click(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), label);
            }
        }
    }

    /**
     * Depth-first search that returns the root itself when it has the type, otherwise the first
     * match among its descendants in child order, or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
