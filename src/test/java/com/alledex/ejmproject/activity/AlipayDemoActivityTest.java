package com.alledex.ejmproject.activity;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AlipayDemoActivityTest extends AppTestCase {

    /** The demo payment goes to Alipay, which answers it unpaid (cancelled). */
    @Test
    public void paymentIsAnsweredUnpaid() {
        AlipayDemoActivity screen = Robolectric.setupActivity(AlipayDemoActivity.class);
        screen.findViewById(R.id.btn_pay).performClick();
        // a late answer to an earlier test's request may toast first: wait for this screen's own
        waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
    }
}
