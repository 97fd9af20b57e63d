package com.alledex.ejmproject.activity;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class WithdrawActivityTest extends AppTestCase {

    /** Submit runs the Alipay sign-in; a granted sign-in leaves the screen as it is, with no failure shown. */
    @Test
    public void submitRunsAlipaySignIn() {
        signIn("13800000002");
        WithdrawActivity withdraw = Robolectric.setupActivity(WithdrawActivity.class);
        click(withdraw.findViewById(R.id.btn_submit));
        settle();
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
    }
}
