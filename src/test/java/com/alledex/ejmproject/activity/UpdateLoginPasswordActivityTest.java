/*
 * Walks the change-password flow from SettingActivity. The row click starts
 * UpdateLoginPasswordActivity, which is built from that exact intent, and then a wrong old
 * password and the right one are submitted in turn. Each outcome is judged by the latest toast, by
 * whether the screen is finishing and by the password the test server stores.
 */
package com.alledex.ejmproject.activity;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.alledex.ejmproject.activity.LoginActivityTest.click;
import static com.alledex.ejmproject.activity.LoginActivityTest.next;
import static com.alledex.ejmproject.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class UpdateLoginPasswordActivityTest extends AppTestCase {

    /** From Setting: a wrong old password is refused and the form stays; the right one changes it. */
    @Test
    public void changeTheLoginPassword() {
        signIn("13800000004");
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.ll_login_password);
        // next(setting) supplies the intent the click started, so the form receives whatever
        // extras SettingActivity put on it.
        UpdateLoginPasswordActivity update = Robolectric.buildActivity(UpdateLoginPasswordActivity.class, next(setting)).setup().get();
        type(update, R.id.et_old_pwd, "nope");
        type(update, R.id.et_new_pwd, "fresh456");
        click(update, R.id.bt_changepwd);
        // The check is answered asynchronously, so the test waits for the refusal toast before
        // asserting that the form is still open.
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(update.isFinishing());
        // Only the old password is retyped. The new one is still in its field from before and is
        // the value the server must end up holding.
        type(update, R.id.et_old_pwd, "user123");
        click(update, R.id.bt_changepwd);
        waitUntil(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("fresh456", server.find("users", "cPhone", "13800000004").get("cPassword").getAsString());
    }
}
