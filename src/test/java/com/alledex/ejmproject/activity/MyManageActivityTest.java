/*
 * Signs in as three users in turn and checks the management hub for each of them. For every user
 * it checks the money figures shown, and for each entry either the screen that entry starts or the
 * refusal toast it shows. The private click returns one string for both outcomes, so each
 * assertion names either an activity class or the toast text.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyManageActivityTest extends AppTestCase {

    /** The hub shows the user's figures; each entry opens its screen or refuses, by role and permission. */
    @Test
    public void entriesFollowRoleAndPermission() {
        signIn("13800000001");
        MyManageActivity hub = open();
        // The turnover, balance and card-spend figures as the hub formats them for this user, with
        // a ¥ sign and two decimals.
        assertEquals("¥1972.00", ((TextView) hub.findViewById(R.id.tv_turnover)).getText().toString());
        assertEquals("¥2562.00", ((TextView) hub.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("¥160.00", ((TextView) hub.findViewById(R.id.tv_carspend)).getText().toString());
        assertEquals(SumTurnoverActivity.class.getName(), click(hub, R.id.rl_total));
        assertEquals(MyShopActivity.class.getName(), click(hub, R.id.rl_myshop));
        assertEquals(ShopWalletActivity.class.getName(), click(hub, R.id.rl_wallet));
        assertEquals("无权访问", click(hub, R.id.rl_single));
        assertEquals("无权访问", click(hub, R.id.rl_employees));

        // Signing in again changes the user; a fresh hub is opened because the old one still shows
        // the earlier user's figures.
        signIn("13800000002");
        hub = open();
        assertEquals("¥1852.00", ((TextView) hub.findViewById(R.id.tv_turnover)).getText().toString());
        assertEquals("无权访问", click(hub, R.id.rl_total));
        assertEquals(SingleShopTurnoverActivity.class.getName(), click(hub, R.id.rl_single));
        assertEquals(SchedulActivity.class.getName(), click(hub, R.id.rl_schedule));
        // Clicked by hand instead of through click so the started intent's extras can be read;
        // click returns only the class name.
        hub.findViewById(R.id.rl_shopwallet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent wallet = shadowOf(hub).getNextStartedActivity();
        assertEquals("11", wallet.getStringExtra("shopId"));
        // getIntExtra returns 0 when absent, so 1 shows the wallet was told the user owns shop 11.
        assertEquals(1, wallet.getIntExtra("isShopOwner", 0));
        assertEquals("无权访问", click(hub, R.id.rl_customers));

        signIn("13800000003");
        hub = open();
        assertEquals(EmployeesTurnoverActivity.class.getName(), click(hub, R.id.rl_employees));
        assertEquals(MyOrderActivity.class.getName(), click(hub, R.id.rl_employees_order));
        assertEquals(AppMaintainActivity.class.getName(), click(hub, R.id.rl_app));
        assertEquals("无权访问", click(hub, R.id.rl_wallet));
        assertEquals("无权访问", click(hub, R.id.rl_shopwallet));
    }

    private MyManageActivity open() {
        MyManageActivity hub = Robolectric.setupActivity(MyManageActivity.class);
        // A leading ¥ in the turnover shows that the figures have loaded; settle then lets any
        // remaining answers land before entries are clicked.
        waitUntil(() -> ((TextView) hub.findViewById(R.id.tv_turnover)).getText().toString().startsWith("¥"));
        settle();
        return hub;
    }

    /** The screen an entry opened, or the toast it showed instead. */
    private String click(MyManageActivity hub, int entry) {
        // Clearing toasts means a toast from an earlier entry cannot be taken for this one's; with
        // no toast shown, the latest text is null.
        ShadowToast.reset();
        hub.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(hub).getNextStartedActivity();
        if (next != null) {
            // An entry that started a screen must not also have shown a toast.
            assertNull(ShadowToast.getTextOfLatestToast());
            return next.getComponent().getClassName();
        }
        // With no screen started, the result is the toast text, or null when neither happened,
        // which fails the comparison in the caller.
        return ShadowToast.getTextOfLatestToast();
    }
}
