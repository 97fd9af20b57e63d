/*
 * Tests recharging the balance by WeChat and by Alipay when both payments answer unpaid. An empty
 * amount is refused. Each attempt creates a recharge record, the screen stays open, and the
 * balance does not change. Each payment's answer is driven by building or watching the activity
 * that the payment starts.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.widget.EditText;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RechargeActivityTest extends AppTestCase {

    /** A recharge by WeChat and one by Alipay both go to the payment, which answers unpaid: the balance stays. */
    @Test
    public void unpaidRechargeLeavesTheBalance() {
        JsonObject user = signIn("13800000004");
        RechargeActivity screen = Robolectric.setupActivity(RechargeActivity.class);
        EditText money = screen.findViewById(R.id.et_money);
        screen.findViewById(R.id.bt_submit).performClick();
        // Submitting with no amount only shows a toast.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        money.setText("50");
        settle();
        screen.findViewById(R.id.bt_submit).performClick();
        // The recharge has reached WeChat once the last request sent there is a PayReq whose
        // prepayId starts with recharge-.
        waitUntil(() -> WXAPIFactory.getLastReq() instanceof PayReq
                && ((PayReq) WXAPIFactory.getLastReq()).prepayId.startsWith("recharge-"));
        Intent wechat = shadowOf(screen).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // Building the WeChat entry activity delivers the unpaid answer back to the app.
        Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup();
        settle();

        // A new screen is used for the Alipay attempt.
        screen = Robolectric.setupActivity(RechargeActivity.class);
        ((EditText) screen.findViewById(R.id.et_money)).setText("80");
        screen.findViewById(R.id.rb_alipay).performClick();
        screen.findViewById(R.id.bt_submit).performClick();
        // An effectively final copy so that the polling lambda can capture the screen.
        RechargeActivity alipay = screen;
        waitUntil(() -> {
            Intent next = shadowOf(alipay).getNextStartedActivity();
            // A started intent carrying errorCode −2 is the unpaid Alipay answer the test is
            // waiting for.
            return next != null && next.getIntExtra("errorCode", 0) == -2;
        });
        assertFalse(screen.isFinishing());
        // Both attempts left a recharge record, and the second, at index 1, is for 80.00.
        assertEquals(2, server.table("recharges").size());
        assertEquals("80.00", server.table("recharges").get(1).getAsJsonObject().get("dealAmt").getAsString());
        // Neither unpaid recharge changed the 200 balance.
        assertEquals(200.0, user.get("balance").getAsDouble(), 0.001);
    }
}
