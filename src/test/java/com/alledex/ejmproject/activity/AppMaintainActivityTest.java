/*
 * Signs in as a stylist, edits the profile on the maintain screen, and then checks the result in
 * the server's employee record and on a freshly opened screen. The steps run in a fixed order. The
 * date dialog is confirmed, permissions are granted before the photo slot is tapped, and the
 * picker's result is fed back. The upload dialog must close before saving, because the saved
 * record is expected to hold all six photos.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.DateUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;

import static com.alledex.ejmproject.activity.EmployeesCustomersActivityTest.find;
import static com.alledex.ejmproject.activity.EmployeesTurnoverActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AppMaintainActivityTest extends AppTestCase {

    /** My profile: a new start date, introduction and six photos (the most), saved and shown next time. */
    @Test
    public void editMyProfile() throws Exception {
        signIn("13800000003");
        AppMaintainActivity screen = Robolectric.setupActivity(AppMaintainActivity.class);
        waitUntil(() -> text(screen, R.id.tv_name).equals("Tony"));
        assertEquals("首席发型师", text(screen, R.id.tv_role));
        assertEquals("名剪坊福田店", text(screen, R.id.tv_shop_name));
        assertEquals("2016-03-01", text(screen, R.id.tv_join_date));
        assertEquals("2015-06-01", text(screen, R.id.tv_start_date));
        assertEquals("擅长短发造型。", text(screen, R.id.et_introduction));

        screen.findViewById(R.id.tv_start_date).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The dialog is confirmed without any change, so it keeps today's date, formatted the same
        // way the screen formats it.
        String today = DateUtil.defaultDateFormat(new Date());
        assertEquals(today, text(screen, R.id.tv_start_date));

        // Camera and storage access are granted before the tap, which must lead to the picker
        // Intent read below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView pics = screen.findViewById(R.id.rl_pic);
        // A RecyclerView creates no view holders until it is measured and laid out; without these
        // two calls the holder lookup below would return null.
        pics.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pics.layout(0, 0, 480, 800);
        pics.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        // Six file paths made by ServiceLogActivityTest.photo are passed back as the picker's
        // "data" list.
        for (int i = 1; i <= 6; i++) {
            picked.add(ServiceLogActivityTest.photo("work" + i + ".png").getPath());
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", picked));
        // The upload dialog must have appeared and then closed; checking only isShowing would also
        // pass before the upload started.
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return find(d.getWindow().getDecorView(), "图片上传中") != null && !d.isShowing();
        });
        ((EditText) screen.findViewById(R.id.et_introduction)).setText("擅长短发与烫染。");
        screen.findViewById(R.id.tv_save).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Employee 31 is Tony's record, the stylist signed in above.
        JsonObject me = server.find("employees", "cEmployeeId", "31");
        JsonArray photos = me.getAsJsonArray("c05BarberDetailImage");
        assertEquals(6, photos.size());
        // The sixth stored photo must hold the same bytes as the sixth picked file, so both the
        // order and the content survive the upload.
        assertArrayEquals(Files.readAllBytes(new File(picked.get(5)).toPath()), server.file(photos.get(5).getAsJsonObject().get("cPicPath").getAsString()));
        // A new screen loads from the server again, which shows the values were saved and not just
        // kept on the old screen.
        AppMaintainActivity again = Robolectric.setupActivity(AppMaintainActivity.class);
        waitUntil(() -> text(again, R.id.et_introduction).equals("擅长短发与烫染。"));
        assertEquals(today, text(again, R.id.tv_start_date));
        assertEquals(6, ((RecyclerView) again.findViewById(R.id.rl_pic)).getAdapter().getItemCount());
    }
}
