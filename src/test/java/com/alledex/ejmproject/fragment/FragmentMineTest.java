/*
 * Runs MainActivity's Me tab for a signed-in user under Robolectric and waits until its separately
 * arriving data has filled the views. It then checks the shown values and clicks through to each
 * screen the tab leads to. shownMine locates the visible FragmentMine view, and text reads a
 * TextView under it. nextScreen and assertOpens read the started intents, passing over any that
 * name no component.
 */
package com.alledex.ejmproject.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.MainActivity;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.AccountBalanceActivity;
import com.alledex.ejmproject.activity.CardPackageActivity;
import com.alledex.ejmproject.activity.RecommendActivity;
import com.alledex.ejmproject.activity.RewardDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FragmentMineTest extends AppTestCase {

    /** The Me tab shows the profile, both recommend rewards with their total and the order history, and leads on. */
    @Test
    public void meTabShowsProfileRewardsAndOrders() {
        signIn("13800000001");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        synchronized (server) { // the answers come after the page's first second
            // shownMine returns null until the tab switch has made the fragment's view shown, so
            // this waits for the switch.
            waitUntil(() -> shownMine(main) != null);
            // The main looper is advanced one second while the lock on server is held, so the
            // page's first second has passed before the lock is released.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        View mine = shownMine(main);
        ListView orders = mine.findViewById(R.id.mylist_order);
        // the profile, the two rewards and the orders come in separate answers
        waitUntil(() -> "1位".equals(text(mine, R.id.tv_friendnum)) && orders.getChildCount() == 2
                && !"消费记录".equals(text(mine, R.id.tv_record)) && !text(mine, R.id.tv_nickname).isEmpty());
        // A further second of main-looper time lets work still queued after the wait run before
        // the values are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("王老板", text(mine, R.id.tv_nickname));
        assertEquals("¥30.00", text(mine, R.id.tv_record));
        assertEquals("1家", text(mine, R.id.tv_shopnum));
        assertEquals("¥2.50", text(mine, R.id.tv_friend_record));
        // The total is the sum of the two rewards: 30.00 + 2.50 = 32.50.
        assertEquals("¥32.50", text(mine, R.id.tv_total));
        assertEquals("¥238.0/染发", text(orders.getChildAt(0), R.id.item_price));

        // The click on row 0 starts a screen whose intent carries that order's id as the "orderId"
        // extra.
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        assertEquals("9102", nextScreen(main).getStringExtra("orderId"));
        // Each assertOpens idles the main looper before clicking, so work queued by the previous
        // click has run first.
        assertOpens(main, mine, R.id.rl_wallet, AccountBalanceActivity.class);
        assertOpens(main, mine, R.id.rl_detail, RewardDetailActivity.class);
        assertOpens(main, mine, R.id.tv_left_title, RecommendActivity.class);
        assertOpens(main, mine, R.id.tv_shopnum, CardPackageActivity.class);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view of the Me tab on show. */
    private static View shownMine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a FragmentMine whose view exists and is shown counts; a hidden or not yet
            // created one is passed over.
            if (f instanceof FragmentMine && f.getView() != null && f.getView().isShown()) {
                return f.getView();
            }
        }
        return null;
    }

    /** The next screen started (MainActivity also asks for the location permission). */
    private static Intent nextScreen(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Intents without a component, such as the permission request, are skipped until one that
        // names a screen comes up.
        while (next.getComponent() == null) {
            next = shadowOf(main).getNextStartedActivity();
        }
        return next;
    }

    private static void assertOpens(MainActivity main, View mine, int view, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        mine.findViewById(view).performClick();
        assertEquals(screen.getName(), nextScreen(main).getComponent().getClassName());
    }
}
