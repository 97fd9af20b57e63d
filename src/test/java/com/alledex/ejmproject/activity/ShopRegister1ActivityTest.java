/*
 * Checks the first shop-registration step. The phone field is prefilled from the signed-in
 * account, an SMS code is requested and read back from the server, and the form refuses to
 * continue until the agreement box is ticked and the password is right. Once both are satisfied,
 * the form finishes after its confirmation dialog.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.widget.CheckBox;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alledex.ejmproject.activity.BrandValidationActivityTest.type;
import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.click;
import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.text;
import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ShopRegister1ActivityTest extends AppTestCase {

    /** The signed-in phone, its SMS code and the password pass the check once the agreement is ticked. */
    @Test
    public void phoneCodeAndPasswordAreChecked() {
        signIn("13800000002");
        ShopRegister1Activity form = Robolectric.buildActivity(ShopRegister1Activity.class,
                new Intent().putExtra("brandId", "1")).setup().get();
        assertEquals("13800000002", text(form, R.id.et_phone));
        click(form.findViewById(R.id.btn_code));
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.et_code, server.lastCode("13800000002"));
        type(form, R.id.et_password, "owner123");
        click(form.findViewById(R.id.btn_next));
        // The agreement toast is expected at once, without waitUntil, so this check happens before
        // anything asynchronous.
        assertEquals("请勾选并同意协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) form.findViewById(R.id.cb_rule)).setChecked(true);
        // With the box ticked, a wrong password reaches the server check and must leave the form
        // open.
        type(form, R.id.et_password, "wrong");
        click(form.findViewById(R.id.btn_next));
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        type(form, R.id.et_password, "owner123");
        click(form.findViewById(R.id.btn_next));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // textView throws when the text is absent, so this line on its own asserts that the dialog
        // shows the success message.
        textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "验证通过。");
        click(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下一步"));
        assertTrue(form.isFinishing());
    }
}
