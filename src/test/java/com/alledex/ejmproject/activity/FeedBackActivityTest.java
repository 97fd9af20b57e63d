/*
 * Drives the feedback screen, opened from settings, through Robolectric. It checks the app's own
 * empty-input toast first, then checks that a submitted complaint is stored in the server's
 * advices table under the signed-in user's id.
 */
package com.alledex.ejmproject.activity;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.alledex.ejmproject.activity.LoginActivityTest.click;
import static com.alledex.ejmproject.activity.LoginActivityTest.next;
import static com.alledex.ejmproject.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;

public class FeedBackActivityTest extends AppTestCase {

    /** From Setting: an empty complaint is not sent; a typed one is stored under the user and the screen closes. */
    @Test
    public void sendAComplaint() {
        JsonObject user = signIn("13800000004");
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.ll_feedback);
        // The feedback screen is built from the intent that the settings click started, so it
        // receives whatever extras settings put there.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, next(setting)).setup().get();
        // Submitting before anything is typed hits the app's own check, so the toast is there at
        // once, with no wait.
        click(feedback, R.id.bt_commit);
        assertEquals("投诉内容不能为空", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_feed, "等了四十分钟");
        click(feedback, R.id.bt_commit);
        // The screen closes only after the submission went through, so the toast and the stored
        // row are read only once that has happened.
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject advice = server.find("advices", "cDetail", "等了四十分钟");
        assertEquals(user.get("cCommonUserId"), advice.get("cCommonUserId"));
    }
}
