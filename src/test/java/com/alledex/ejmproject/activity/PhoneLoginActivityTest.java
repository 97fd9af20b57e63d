/*
 * Tests the countdown of the verification-code button by advancing the main looper's clock rather
 * than waiting in real time.
 */
package com.alledex.ejmproject.activity;

import android.os.Looper;
import android.widget.Button;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhoneLoginActivityTest extends AppTestCase {

    /** The code button counts down 60 s, disabled, then offers a code again. */
    @Test
    public void codeButtonCountsDown() {
        PhoneLoginActivity screen = Robolectric.setupActivity(PhoneLoginActivity.class);
        Button code = screen.findViewById(R.id.btn_code);
        code.performClick();
        // Ten seconds into the 60-second countdown, 60 − 10 = 50 seconds remain and the button is
        // disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(code.isEnabled());
        assertEquals("剩余50秒", code.getText().toString());
        // A further 51 seconds brings the total to 61, past the 60-second countdown, so the button
        // is enabled again with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());
    }
}
