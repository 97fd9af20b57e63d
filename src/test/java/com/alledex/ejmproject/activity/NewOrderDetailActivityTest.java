/*
 * Tests a customer's order detail: cancelling and booking again, paying from the balance with a
 * pay password, the WeChat and Alipay flows, and the phone row when the detail cannot load.
 * WXAPIFactory.paid and PayTask.paid are static flags that decide whether a payment answers paid.
 * open() starts the detail for an order id and waits until the status appears. payByBalance walks
 * through the choose-method and password dialogs.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.view.View;

import com.alledex.ejmproject.OrderTestCase;
import com.alledex.ejmproject.R;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class NewOrderDetailActivityTest extends OrderTestCase {

    /**
     * The pay flags are static, so a test that sets one would leak into later tests in the same
     * run unless it is cleared after each test.
     */
    @After
    public void unpaid() {
        WXAPIFactory.paid = false;
        PayTask.paid = false;
    }

    /** A booking's detail, its cancel, then booking again with the same shop and stylist. */
    @Test
    public void detailCancelAndBookAgain() {
        signIn("13800000004");
        NewOrderDetailActivity detail = open("804");
        assertEquals("Jack", text(detail, R.id.tv_name));
        assertEquals("合计：¥48.00", text(detail, R.id.tv_save));
        click(detail, R.id.btn_single_cancel);
        // choose presses the dialog button with this text, which confirms the cancel.
        choose("确定");
        waitUntil(() -> "已取消".equals(text(detail, R.id.tv_status)));
        // After the cancel the server's copy of order 804 has status 6.
        assertEquals(6, server.find("orders", "cOrderId", "804").get("cOrderStatus").getAsInt());

        // settle lets the cancel's follow-up work finish before the next click.
        settle();
        click(detail, R.id.btn_again);
        Intent again = shadowOf(detail).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), again.getComponent().getClassName());
        // Booking again reuses the shop and stylist ids of the cancelled order.
        assertEquals("11", again.getStringExtra("shopId"));
        assertEquals("34", again.getStringExtra("barberId"));
    }

    /** Paying from the balance: a wrong password is refused and nothing is taken; the right one pays. */
    @Test
    public void payFromBalanceWithThePayPassword() {
        JsonObject user = signIn("13800000004");
        NewOrderDetailActivity detail = open("801");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_consume).getVisibility());
        payByBalance(detail, "000000");
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password takes nothing, and the balance stays at 200.
        assertEquals(200.0, user.get("balance").getAsDouble(), 0.001);

        payByBalance(detail, "123456");
        waitUntil(() -> "已结算".equals(text(detail, R.id.tv_status)));
        // The correct password deducts the 68.00 order: 200 − 68 = 132.
        assertEquals(132.0, user.get("balance").getAsDouble(), 0.001);
        assertEquals("您已支付成功", payResult());
    }

    /** WeChat and Alipay answer unpaid, and the order is shown as not paid; paid, the result says so. */
    @Test
    public void payByWechatOrAlipay() {
        signIn("13800000004");
        NewOrderDetailActivity detail = open("801");
        click(detail, R.id.tv_save);
        waitUntil(() -> shown("微信支付"));
        choose("微信支付");
        // The WeChat screen is started through the application, so the test watches the
        // application's shadow rather than the activity's.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Creating the WeChat entry activity from that intent delivers the payment's answer; with
        // WXAPIFactory.paid false, the result reads as failed.
        Robolectric.buildActivity(com.alledex.ejmproject.wxapi.WXPayEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        assertEquals("支付失败", payResult());

        click(detail, R.id.tv_save);
        waitUntil(() -> shown("支付宝支付"));
        choose("支付宝支付");
        // With PayTask.paid false the Alipay attempt reports cancelled at once, and the order
        // stays unpaid.
        assertEquals("支付已取消", payResult());
        assertEquals("待支付", text(detail, R.id.tv_status));

        // Only the attempt below sees a paid answer; unpaid() clears the flag again after the
        // test.
        PayTask.paid = true;
        click(detail, R.id.tv_save);
        waitUntil(() -> shown("支付宝支付"));
        choose("支付宝支付");
        assertEquals("您已支付成功", payResult());
    }

    /** With the order not loaded (its request refused), the phone row dials nothing. */
    @Test
    public void phoneWaitsForTheOrder() {
        signIn("13800000004");
        // breakDown makes the detail request fail with this message, so the order never loads.
        server.breakDown("api/C05AppMyPageController/getOrderDetailInfoById", "服务器繁忙");
        NewOrderDetailActivity detail = Robolectric.buildActivity(NewOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewOrderDetailActivity.class).putExtra("orderId", "804"))
                .setup().get();
        waitUntil(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        click(detail, R.id.ll_phone);
        // With no order loaded, tapping the phone row starts no dialer.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    private NewOrderDetailActivity open(String orderId) {
        NewOrderDetailActivity detail = Robolectric.buildActivity(NewOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewOrderDetailActivity.class).putExtra("orderId", orderId))
                .setup().get();
        // A non-empty status text marks the detail as loaded, and every caller relies on this
        // before asserting.
        waitUntil(() -> text(detail, R.id.tv_status).length() > 0);
        return detail;
    }

    private void payByBalance(NewOrderDetailActivity detail, String password) {
        // settle clears dialogs and work left from an earlier attempt, since this helper runs
        // twice in one test.
        settle();
        click(detail, R.id.tv_save);
        waitUntil(() -> shown("余额支付"));
        choose("余额支付");
        waitUntil(() -> shown("输入支付密码"));
        type(password);
        choose("确定");
    }
}
