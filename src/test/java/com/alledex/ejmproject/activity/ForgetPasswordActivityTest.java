/*
 * Walks the forgotten-password flow from the login screen. It asks for an SMS code, sends a wrong
 * code and then the one the server recorded for the phone. It then sets and confirms a new
 * password on the second step and reads the stored password back from the users table.
 */
package com.alledex.ejmproject.activity;

import android.view.View;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.alledex.ejmproject.activity.LoginActivityTest.click;
import static com.alledex.ejmproject.activity.LoginActivityTest.next;
import static com.alledex.ejmproject.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;

public class ForgetPasswordActivityTest extends AppTestCase {

    /** From the login screen: a wrong SMS code is refused, the right one lets a new password be set. */
    @Test
    public void resetAForgottenPasswordBySmsCode() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_forget_pass);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next(login)).setup().get();
        type(forget, R.id.et_phone, "13800000004");
        click(forget, R.id.btn_code);
        // The code is issued asynchronously; reading lastCode before it is set would type null
        // into the field.
        waitUntil(() -> server.lastCode("13800000004") != null);
        // A code the test expects to be refused, so the error toast is awaited before the real
        // code is tried.
        type(forget, R.id.et_code, "000000");
        click(forget, R.id.btn_next);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.et_code, server.lastCode("13800000004"));
        click(forget, R.id.btn_next);
        // The same btn_next button serves both steps: the flow has moved on only once ll_step_2 is
        // visible, and the next click on it submits the new password.
        waitUntil(() -> forget.findViewById(R.id.ll_step_2).getVisibility() == View.VISIBLE);
        type(forget, R.id.et_password, "fresh456");
        type(forget, R.id.et_confirm, "fresh456");
        click(forget, R.id.btn_next);
        waitUntil(forget::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("fresh456", server.find("users", "cPhone", "13800000004").get("cPassword").getAsString());
    }
}
