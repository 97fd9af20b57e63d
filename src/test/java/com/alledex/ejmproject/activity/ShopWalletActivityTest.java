/*
 * Checks the shop wallet screens against AppTestCase's server. A boss sees the brand's total and
 * each shop's balance, an owner withdraws and then sees the record list, and one shop's daily
 * detail is narrowed to a date range. open builds the wallet intent with the role, shop id and
 * owner-flag extras. Each test polls with waitUntil until the loaded figures appear, then asserts
 * the rest.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.click;
import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.text;
import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.textView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShopWalletActivityTest extends AppTestCase {

    /** The boss's wallet: the total and each shop's balance under its brand; a row opens that shop's detail. */
    @Test
    public void bossSeesEachShopsBalance() {
        signIn("13800000001");
        // Role 0 with no shop id and owner flag 0 is the boss view: the withdraw button must be
        // INVISIBLE, and a list of shops is shown.
        ShopWalletActivity wallet = open(0, null, 0);
        waitUntil(() -> "396.0".equals(text(wallet, R.id.tv_balance)));
        assertEquals("906.0", text(wallet, R.id.tv_consume));
        assertEquals(View.INVISIBLE, wallet.findViewById(R.id.btn_withdraw).getVisibility());
        RecyclerView shops = wallet.findViewById(R.id.rv_shop);
        // The asserted balances 228.0 and 120.0, plus the 48.0 that shop 11 shows in the owner
        // test, add up to the 396.0 total.
        waitUntil(() -> shops.getChildCount() == 3);
        assertEquals("名剪坊南山店", MyShopActivityTest.name(shops, 1, R.id.tv_shop_name));
        assertEquals("228.0", MyShopActivityTest.name(shops, 1, R.id.tv_shop_money));
        assertEquals("120.0", MyShopActivityTest.name(shops, 2, R.id.tv_shop_money));
        click(shops.getChildAt(1).findViewById(R.id.btn_detail));
        // The detail screen is started from the application context, so its intent is read from
        // the application's queue, and for the second row it must carry shop id "12".
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopWalletDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("shopId"));
    }

    /** The owner withdraws the whole balance to WeChat; the records then list it, and an empty wallet can't withdraw. */
    @Test
    public void ownerWithdrawsAndSeesRecords() {
        signIn("13800000002");
        // Role 1 with shop "11" and owner flag 1 opens the owner's view of that one shop.
        ShopWalletActivity wallet = open(1, "11", 1);
        waitUntil(() -> "48.0".equals(text(wallet, R.id.tv_balance)));
        assertEquals("548.0", text(wallet, R.id.tv_consume));
        // Choosing WeChat in the withdraw dialog submits the whole 48.0 balance, and the wallet
        // then finishes.
        click(wallet.findViewById(R.id.btn_withdraw));
        click(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提现到微信"));
        waitUntil(wallet::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // Shop 11 now has two withdrawals on the server: the new one comes second, with value 48.0
        // and payment id "1".
        List<JsonObject> records = server.where("shopWithdrawals", "cShopId", "11");
        assertEquals(2, records.size());
        assertEquals(48.0, records.get(1).get("cValue").getAsDouble(), 0);
        assertEquals("1", records.get(1).get("cPaymentId").getAsString());

        // Reopened, the wallet shows a balance of 0.0, and the withdraw click is refused at once
        // with the minimum-amount toast, checked without waiting.
        ShopWalletActivity again = open(1, "11", 1);
        waitUntil(() -> "0.0".equals(text(again, R.id.tv_balance)));
        click(again.findViewById(R.id.btn_withdraw));
        assertEquals("提现金额必须大于等于1元", ShadowToast.getTextOfLatestToast());
        click(again.getTvTitleRight());
        WithdrawRecordActivity list = Robolectric.buildActivity(WithdrawRecordActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_record);
        // The record list shows the new withdrawal first as pending and the older one second as
        // successful. The older row holds a nested list with two payout entries.
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("微信:", MyShopActivityTest.name(rows, 0, R.id.tv_pay_type));
        assertEquals("￥48.00", MyShopActivityTest.name(rows, 0, R.id.tv_money));
        assertEquals("(待审核)", MyShopActivityTest.name(rows, 0, R.id.tv_status));
        assertEquals("(交易成功)", MyShopActivityTest.name(rows, 1, R.id.tv_status));
        RecyclerView paidOut = rows.getChildAt(1).findViewById(R.id.rv_turnover);
        assertEquals(2, paidOut.getAdapter().getItemCount());
    }

    /** One shop's money in and out, day by day, for all time and then for a chosen range. */
    @Test
    public void shopDetailForDateRange() {
        signIn("13800000002");
        ShopWalletDetailActivity detail = Robolectric.buildActivity(ShopWalletDetailActivity.class,
                new Intent().putExtra("shopId", "11")).setup().get();
        ListView days = detail.findViewById(R.id.lv_shop_wallet_detail);
        // Over all time the shop lists four days. After the picked range is returned as RESULT_OK,
        // two days remain.
        waitUntil(() -> days.getAdapter().getCount() == 4 && "548.0".equals(text(detail, R.id.tv_in)));
        assertEquals("485.0", text(detail, R.id.tv_out));
        assertEquals("48.0", text(detail, R.id.tv_balance));
        click(detail.getIvTitleRight());
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(DatePickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(detail).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra("cTimeBegin", "2023-03-01").putExtra("cTimeEnd", "2023-03-10"));
        waitUntil(() -> days.getAdapter().getCount() == 2 && "500.0".equals(text(detail, R.id.tv_in)));
        // Within the range the figures agree: 500.0 in, minus 0.0 out and 15.0 deducted, leaves
        // 485.0.
        assertEquals("0.0", text(detail, R.id.tv_out));
        assertEquals("15.0", text(detail, R.id.tv_deduct));
        assertEquals("485.0", text(detail, R.id.tv_balance));
        // getView with a null convertView builds the row straight from the adapter, whether or not
        // the list has laid it out. The first row is the range's end day, so days are listed
        // latest first.
        View first = days.getAdapter().getView(0, null, days);
        assertEquals("2023-03-10", ((android.widget.TextView) first.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("￥200.0", ((android.widget.TextView) first.findViewById(R.id.tv_in)).getText().toString());
    }

    /**
     * The intent names ShopWalletActivity explicitly, and a null shopId is put as a null string
     * extra.
     */
    private ShopWalletActivity open(int role, String shopId, int isShopOwner) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ShopWalletActivity.class).putExtra("role", role)
                .putExtra("shopId", shopId).putExtra("isShopOwner", isShopOwner);
        return Robolectric.buildActivity(ShopWalletActivity.class, intent).setup().get();
    }
}
