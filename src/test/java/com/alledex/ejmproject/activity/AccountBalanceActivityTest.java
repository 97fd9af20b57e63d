package com.alledex.ejmproject.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AccountBalanceActivityTest extends AppTestCase {

    /** The wallet shows balance and reward; the reward goes out to Alipay, and then there is none left to withdraw. */
    @Test
    public void showsBalanceAndWithdrawsTheReward() {
        signIn("13800000004");
        ActivityController<AccountBalanceActivity> controller = Robolectric.buildActivity(AccountBalanceActivity.class).setup();
        AccountBalanceActivity wallet = controller.get();
        TextView award = wallet.findViewById(R.id.tv_awardAmont);
        // The reward comes from a server answer, so it is polled. The balance is asserted once the
        // reward has arrived, without a wait of its own.
        waitUntil(() -> "66.50".equals(award.getText().toString()));
        assertEquals("200.00", ((TextView) wallet.findViewById(R.id.tv_balanceamount)).getText().toString());

        wallet.findViewById(R.id.ll_withdrawal).performClick();
        clickText(ShadowDialog.getLatestDialog(), "提现到支付宝");
        waitUntil(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject withdrawal = server.table("withdrawals").get(0).getAsJsonObject();
        assertEquals("2", withdrawal.get("cType").getAsString());
        assertEquals("66.50", withdrawal.get("cAmount").getAsString());

        // Pausing and resuming makes the screen load its amounts again, after which the reward
        // reads 0.00.
        controller.pause().resume();
        waitUntil(() -> "0.00".equals(award.getText().toString()));
        settle();
        // With 0.00 left, the tap ends in the minimum-amount toast, and the withdrawals table
        // still holds only the one row.
        wallet.findViewById(R.id.ll_withdrawal).performClick();
        assertEquals("提现金额必须大于等于1元", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("withdrawals").size());
    }

    /** Each row of the wallet leads to its screen. */
    @Test
    public void rowsLeadOn() {
        signIn("13800000004");
        AccountBalanceActivity wallet = Robolectric.setupActivity(AccountBalanceActivity.class);
        // rows and screens are parallel arrays: row i must start screen i. settle before each tap
        // lets earlier answers land first.
        int[] rows = {R.id.ll_account_detail, R.id.ll_reward_detail, R.id.ll_topup_card, R.id.ll_balance};
        Class<?>[] screens = {AccountDetailActivity.class, RewardDetailActivity.class, PrepaidCardsActivity.class, RechargeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settle();
            wallet.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Package-visible, so other tests in this package can pick a dialog option by its text.
     */
    static void clickText(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        view.performClick();
    }

    /**
     * Children are searched in index order, so the first match in layout order wins. Only
     * whole-text equality counts.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
