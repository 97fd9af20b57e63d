/*
 * Tests card redemption on the prepaid-card screen. A valid card and password show the card's
 * value in a dialog, and confirming it finishes the screen, raises the balance and adds a
 * transaction record. Empty fields and three server-side refusals leave the balance alone.
 * exchange() fills both fields and presses the exchange button.
 */
package com.alledex.ejmproject.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PrepaidCardsActivityTest extends AppTestCase {

    /** A prepaid card shows its value, and once confirmed the balance grows by it. */
    @Test
    public void redeemsACard() {
        JsonObject user = signIn("13800000004");
        PrepaidCardsActivity screen = Robolectric.setupActivity(PrepaidCardsActivity.class);
        exchange(screen, "6600000001", "135790");
        // The value dialog appears only after the card has been checked, so the test waits for it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该兑换金额为100.00元", ((TextView) dialog.findViewById(R.id.tv_prepaid_money)).getText().toString());
        dialog.findViewById(R.id.ll_ok).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // Redeeming the 100.00 card raises the balance from 200 to 300.
        assertEquals(300.0, user.get("balance").getAsDouble(), 0.001);
        // The newest transaction is the last row of the transactions table.
        JsonObject last = server.table("transactions").get(server.table("transactions").size() - 1).getAsJsonObject();
        assertEquals("100.00", last.get("cDealAmount").getAsString());
        assertEquals("300.00", last.get("cAfterTransactionAmount").getAsString());
    }

    /** Empty fields, an unknown card, a wrong password and a used card are refused; the balance stays. */
    @Test
    public void refusesBadCards() {
        JsonObject user = signIn("13800000004");
        PrepaidCardsActivity screen = Robolectric.setupActivity(PrepaidCardsActivity.class);
        exchange(screen, "", "");
        // The empty-field toasts are checked at once, with no wait, because the check runs during
        // the click.
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        exchange(screen, "6600000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Each case holds a card number, a password and the toast expected for it.
        String[][] cases = {{"6600009999", "135790", "充值卡不存在"}, {"6600000001", "000000", "充值卡密码错误"}, {"6600000002", "246800", "该充值卡已使用"}};
        for (String[] c : cases) {
            exchange(screen, c[0], c[1]);
            // These refusals come back from the server, so each one is polled for.
            waitUntil(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        // No case reaches the value dialog.
        assertTrue(ShadowDialog.getLatestDialog() == null);
        assertEquals(200.0, user.get("balance").getAsDouble(), 0.001);
    }

    private void exchange(PrepaidCardsActivity screen, String number, String password) {
        // settle lets the previous attempt finish before the fields are overwritten.
        settle();
        ((EditText) screen.findViewById(R.id.et_account)).setText(number);
        ((EditText) screen.findViewById(R.id.et_pwd)).setText(password);
        screen.findViewById(R.id.rl_exchange).performClick();
    }
}
