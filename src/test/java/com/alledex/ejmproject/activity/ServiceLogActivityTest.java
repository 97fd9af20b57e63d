/*
 * Tests writing a service log for a finished order: the log screen is reached from the second row
 * of the first order list, each photo comes back as an image picker result and is uploaded, and
 * submitting stores the log on the test server. The first test compares the uploaded bytes with
 * the local files and reads the log back on the order detail screen; the second makes the upload
 * endpoint fail and checks the slot is reset; the third checks an empty log is refused and nothing
 * is stored.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.ucrop.ImagePickerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static com.alledex.ejmproject.activity.EmployeesTurnoverActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics make Bitmap.compress write real PNG bytes, which the byte comparisons against
 * server files depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceLogActivityTest extends AppTestCase {

    /** From a done order's row: two photos and a text make its service log, shown in its detail. */
    @Test
    public void writeALogWithTwoPhotos() throws Exception {
        signIn("13800000003");
        ServiceLogActivity log = openLogOfSecondDoneOrder();
        File before = photo("before.png");
        File after = photo("after.png");
        pick(log, R.id.ll_image_picker1, before);
        pick(log, R.id.ll_image_picker2, after);
        ((EditText) log.findViewById(R.id.et_log)).setText("烫前修剪，烫后定型。");
        log.findViewById(R.id.btn_submit).performClick();
        waitUntil(log::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());

        // The journal is looked up by order id 9002, the order whose row opened this log.
        JsonObject stored = server.find("orderJournals", "cOrderId", "9002");
        // Each stored image name must resolve to a server file with the picked file's bytes, so
        // slot 1 ends up in cFirstJournalImage and slot 2 in cSecondJournalImage.
        assertArrayEquals(Files.readAllBytes(before.toPath()), server.file(stored.get("cFirstJournalImage").getAsString()));
        assertArrayEquals(Files.readAllBytes(after.toPath()), server.file(stored.get("cSecondJournalImage").getAsString()));

        // Order 9002 with orderStatus 1 is opened as a detail screen, whose log section must
        // become visible once loaded.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderStatus", 1).putExtra("orderId", "9002")).setup().get();
        waitUntil(() -> detail.findViewById(R.id.ll_service_log).getVisibility() == View.VISIBLE);
        assertEquals("烫前修剪，烫后定型。", text(detail, R.id.tv_service_log));
    }

    /** A photo whose upload is refused is taken off again, as the log would be sent without it. */
    @Test
    public void refusedPhotoIsTakenOff() throws Exception {
        signIn("13800000003");
        ServiceLogActivity log = openLogOfSecondDoneOrder();
        // From here the upload endpoint answers with the message 上传失败, which the screen must show
        // as a toast.
        server.breakDown("C00FileController/filesUpload", "上传失败");
        pick(log, R.id.ll_image_picker1, photo("before.png"));
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        // After the failure the picker slot is visible again and the first image view hidden, so
        // the slot can be used anew.
        assertEquals(View.VISIBLE, log.findViewById(R.id.ll_image_picker1).getVisibility());
        assertEquals(View.GONE, log.findViewById(R.id.iv_1).getVisibility());
    }

    /** An empty log is not sent. */
    @Test
    public void emptyLogIsNotSent() {
        signIn("13800000003");
        ServiceLogActivity log = openLogOfSecondDoneOrder();
        // The screen settles before the click, so the toast read next is the one the click
        // produced.
        settle();
        log.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入服务日志内容", ShadowToast.getTextOfLatestToast());
        settle();
        // Settling again gives a request sent by the click time to reach the server; still nothing
        // is stored for 9002.
        assertNull(server.find("orderJournals", "cOrderId", "9002"));
        assertTrue(!log.isFinishing());
    }

    /**
     * Opens MyOrderActivity, waits for three rows in its first order list, and taps add-log on the
     * second; that row must carry order 9002, and the log screen is built from the intent it
     * started.
     */
    private ServiceLogActivity openLogOfSecondDoneOrder() {
        MyOrderActivity orders = Robolectric.setupActivity(MyOrderActivity.class);
        ListView done = MyOrderActivityTest.orderList(orders, 0);
        waitUntil(() -> done.getAdapter().getCount() == 3);
        View row = done.getAdapter().getView(1, null, done);
        row.findViewById(R.id.tv_add_log).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals("9002", next.getStringExtra("orderId"));
        return Robolectric.buildActivity(ServiceLogActivity.class, next).setup().get();
    }

    /** Taps a picker slot and picks the photo in the image picker; waits for its upload. */
    private void pick(ServiceLogActivity log, int slot, File photo) {
        // Both permissions are granted before the tap, so the tap does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        log.findViewById(slot).performClick();
        Intent picker = shadowOf(log).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker answer is a data extra holding a list with one file path, the form this
        // screen reads from ImagePickerActivity.
        shadowOf(log).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("data", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The wait ends when the latest alert dialog, shown while the upload runs, is no longer
        // showing, whether the upload succeeded or failed.
        waitUntil(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * Writes a 4 by 4 PNG to the cache folder, filled with a colour taken from the name's hash
     * code, so files whose names hash differently get different bytes.
     */
    static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(name.hashCode());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
