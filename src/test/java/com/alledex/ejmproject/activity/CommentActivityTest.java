/*
 * Tests writing a review for a settled order, starting from the order detail as a user would. The
 * first test picks three photos in one go and waits for the dialog shown while they are handled to
 * close. It then fills the text and three ratings, submits, and reads the stored order back from
 * `server`. The second test submits with no text and checks the order keeps status 2. `fromDetail`
 * builds the detail screen, waits for the settled status and follows its review button.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alledex.ejmproject.OrderTestCase;
import com.alledex.ejmproject.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommentActivityTest extends OrderTestCase {

    /** A settled order reviewed from its detail: text, three ratings and three photos (the most) uploaded when picked. */
    @Test
    public void reviewASettledOrder() throws IOException {
        signIn("13800000004");
        CommentActivity comment = fromDetail("802");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Tapping the first cell of the picture grid starts the photo picker for a result.
        tap(row(comment, R.id.rl_pic_comment, 0));
        Intent pick = shadowOf(comment).getNextStartedActivityForResult().intent;
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("a.jpg"));
        photos.add(photo("b.jpg"));
        photos.add(photo("c.jpg"));
        shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", photos));
        // The latest dialog closes once the picked photos have been handled, so the ratings and
        // submit wait for it.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        ((EditText) comment.findViewById(R.id.et_comment)).setText("发型很好看");
        ((RatingBar) comment.findViewById(R.id.rb_skill)).setRating(5);
        ((RatingBar) comment.findViewById(R.id.rb_service)).setRating(4);
        ((RatingBar) comment.findViewById(R.id.rb_environment)).setRating(3);
        click(comment, R.id.tv_title_right_comment);
        waitUntil(comment::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功"));

        JsonObject order = server.find("orders", "cOrderId", "802");
        // A reviewed order moves from status 2 to status 3.
        assertEquals(3, order.get("cOrderStatus").getAsInt());
        assertEquals("发型很好看", order.get("cAppraiseInfo").getAsString());
        assertEquals(5, order.get("cSkillScore").getAsInt());
        // The service rating is stored as `cAttitudeScore`.
        assertEquals(4, order.get("cAttitudeScore").getAsInt());
        assertEquals(3, order.get("cEnvironmentScore").getAsInt());
        JsonArray images = order.getAsJsonArray("cImageArray");
        assertEquals(3, images.size());
        // Each stored image name resolves to a file held by `server`.
        assertNotNull(server.file(images.get(0).getAsString()));
    }

    /** Without text the review is not sent. */
    @Test
    public void reviewNeedsText() {
        signIn("13800000004");
        CommentActivity comment = fromDetail("802");
        click(comment, R.id.tv_title_right_comment);
        // `settle()` lets the refusal toast post before it is checked.
        settle();
        assertTrue(ShadowToast.showedToast("请输入评论内容"));
        assertEquals(2, server.find("orders", "cOrderId", "802").get("cOrderStatus").getAsInt());
    }

    private CommentActivity fromDetail(String orderId) {
        NewOrderDetailActivity detail = Robolectric.buildActivity(NewOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewOrderDetailActivity.class).putExtra("orderId", orderId))
                .setup().get();
        // The review button is clicked only once the detail has loaded and shows the settled
        // status.
        waitUntil(() -> "已结算".equals(text(detail, R.id.tv_status)));
        click(detail, R.id.btn_comment);
        // The review screen is built from the intent the detail started, so it gets the order
        // extras the detail put there.
        return Robolectric.buildActivity(CommentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    private String photo(String name) throws IOException {
        // The photos are written to the app's cache directory, so the screen can read them by
        // path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A few bytes are enough to give the picker a non-empty file at that path.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return file.getPath();
    }
}
