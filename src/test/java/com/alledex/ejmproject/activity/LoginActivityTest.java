/*
 * Tests sign-up and sign-in from the login screen: registration by SMS code, password login with
 * its error toasts, a failing chat sign-in, and WeChat and Alipay sign-in, which first sends an
 * unknown account through registration linked to its social id. A successful login is checked in
 * four places: the toast, the stored appToken, the chat client's current user and the push alias.
 * The static helpers next, click and type are imported by other screen tests as well, so any
 * change to them reaches those tests too.
 */
package com.alledex.ejmproject.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.SharedPreConfig;
import com.alledex.ejmproject.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    /** Register a new phone from the login screen (reading the agreement on the way), then log in with it. */
    @Test
    public void registerANewPhoneThenLogIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_regist);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next(login)).setup().get();
        click(register, R.id.tv_user_rule);
        // next fails the test if the agreement click started no screen.
        Intent rule = next(register);
        assertEquals(WebViewActivity.class.getName(), rule.getComponent().getClassName());
        // getIntExtra returns 0 when the extra is absent, so 1 shows that the agreement page was
        // given its type.
        assertEquals(1, rule.getIntExtra("type", 0));
        fillRegistration(register, "13900000009");
        waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // The login screen stays alive under registration, so the same instance is used to log in
        // with the new phone.
        type(login, R.id.et_phone_number, "13900000009");
        type(login, R.id.et_password, "pass123");
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        assertSignedIn(login, server.find("users", "cPhone", "13900000009"));
    }

    /** A wrong password shows the server's message, an empty field the app's; nobody is signed in. */
    @Test
    public void wrongPasswordOrEmptyFieldSignsNobodyIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_phone_number, "13800000004");
        click(login, R.id.btn_login);
        // The missing password is caught before any request, so the toast is read without waiting.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // An empty appToken and no current chat user show that nothing from the failed attempts
        // was stored.
        assertEquals("", SharedPreConfig.getInstance().getValueByKey(login, "appToken"));
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    /** A chat sign-in that fails shows its message and closes the progress dialog. */
    @Test
    public void failedChatSignInIsShown() throws Exception {
        // The chat account for this user's cCommonUserId is created beforehand with the password
        // other, so the chat sign-in during login is refused and its message is shown.
        EMClient.getInstance().createAccount(server.find("users", "cPhone", "13800000004").get("cCommonUserId").getAsString(), "other");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_phone_number, "13800000004");
        type(login, R.id.et_password, "user123");
        click(login, R.id.btn_login);
        waitUntil(() -> "invalid password".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the message, the progress dialog must have been dismissed on this failure path.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** WeChat sign-in of an unknown account registers it linked, then the next WeChat sign-in logs it in. */
    @Test
    public void weChatSignInRegistersLinkedThenLogsIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.lly_wechat);
        // The WeChat button starts the entry screen; creating it from that intent carries the
        // WeChat step on to the login screen.
        Robolectric.buildActivity(WXEntryActivity.class, next(login)).create();
        socialSignUpThenSignIn(login, "13900000011", "openId");
        click(login, R.id.lly_wechat);
        Robolectric.buildActivity(WXEntryActivity.class, next(login)).create();
        waitUntil(login::isFinishing);
        assertSignedIn(login, server.find("users", "cPhone", "13900000011"));
    }

    @Test
    public void alipaySignInRegistersLinkedThenLogsIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // No entry screen is driven for Alipay; the login screen itself goes on to registration.
        click(login, R.id.lly_alipay);
        socialSignUpThenSignIn(login, "13900000012", "alipayId");
        click(login, R.id.lly_alipay);
        waitUntil(login::isFinishing);
        assertSignedIn(login, server.find("users", "cPhone", "13900000012"));
    }

    private void socialSignUpThenSignIn(LoginActivity login, String phone, String idExtra) {
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the one found inside the
        // wait must be kept; a second call would return the next intent or null.
        waitUntil(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(RegisterActivity.class.getName(), started[0].getComponent().getClassName());
        // The social id handed to registration is kept to compare with the column stored on the
        // new user.
        String socialId = started[0].getStringExtra(idExtra);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started[0]).setup().get();
        fillRegistration(register, phone);
        waitUntil(register::isFinishing);
        JsonObject user = server.find("users", "cPhone", phone);
        // The openId extra is expected in the cOpenId column; any other extra, here alipayId, is
        // expected in cAlipayId.
        assertEquals(socialId, user.get("openId".equals(idExtra) ? "cOpenId" : "cAlipayId").getAsString());
    }

    private void fillRegistration(RegisterActivity register, String phone) {
        type(register, R.id.et_phone, phone);
        click(register, R.id.btn_code);
        // The SMS code is issued asynchronously, so it is typed only once the server has recorded
        // one for this phone.
        waitUntil(() -> server.lastCode(phone) != null);
        type(register, R.id.et_code, server.lastCode(phone));
        type(register, R.id.et_password, "pass123");
        type(register, R.id.et_confirm_password, "pass123");
        ((CheckBox) register.findViewById(R.id.cb_user_rule)).setChecked(true);
        click(register, R.id.btn_register);
    }

    private void assertSignedIn(Activity login, JsonObject user) {
        String userId = user.get("cCommonUserId").getAsString();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The token the app stored must equal the one the server holds for this user.
        assertEquals(user.get("token").getAsString(), SharedPreConfig.getInstance().getValueByKey(login, "appToken"));
        assertEquals(userId, EMClient.getInstance().getCurrentUser());
        // Both the chat user and the push alias are expected to be the user's cCommonUserId.
        assertEquals(userId, JPushInterface.getAlias());
    }

    /**
     * Takes the next started intent off the activity's queue and fails with "no screen started"
     * when there is none; since it consumes the intent, a second call gets the following one.
     */
    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        return intent;
    }

    /** Clicks as a user would: after what is queued has run (ButterKnife lets one click through per turn). */
    static void click(Activity activity, int id) {
        // The idle runs before the click, not after, so any work the click posts is left queued
        // for the caller to wait on.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * Sets the text directly with no key events, which is enough for screens that read the field
     * when a button is clicked.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
