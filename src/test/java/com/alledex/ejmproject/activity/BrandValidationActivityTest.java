/*
 * Robolectric tests of the shop-opening flow. A signed-in user goes from the home screen's title
 * link to the code-and-password check and then to the brand form, and the tests read back what
 * `server` stored. Each screen is built from the intent the previous screen started, so the clicks
 * must happen in order. `waitUntil` holds each assertion until the asynchronous requests behind it
 * have landed. The `type` and `pickPicture` helpers fill a field and answer a started picker with
 * a result.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.MainActivity;
import com.alledex.ejmproject.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrandValidationActivityTest extends AppTestCase {

    /** 我要开店 on the home tab: after the SMS code and password check, the user adds a brand with a name and an uploaded picture. */
    @Test
    public void brandIsAddedAfterCodeAndPasswordCheck() throws Exception {
        signIn("13800000004");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TextView open = main.findViewById(R.id.tv_left_title);
        // The link is clicked only once its label has appeared, which shows the home screen has
        // finished setting up its title.
        waitUntil(() -> "我要开店".contentEquals(open.getText()));
        open.performClick();
        // `getNextStartedActivity` removes the intent from the queue. The same intent then builds
        // the check screen, so any extras it carries reach that screen.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BrandValidationActivity.class.getName(), started.getComponent().getClassName());
        BrandValidationActivity check = Robolectric.buildActivity(BrandValidationActivity.class, started).setup().get();
        type(check, R.id.et_phone, "13800000004");
        check.findViewById(R.id.btn_code).performClick();
        // `lastCode` stays null until the code request reaches `server`, so the code is typed only
        // after it exists.
        waitUntil(() -> server.lastCode("13800000004") != null);
        type(check, R.id.et_code, server.lastCode("13800000004"));
        type(check, R.id.et_password, "user123");
        check.findViewById(R.id.btn_confirm).performClick();
        // The check screen finishes only when the code and password are accepted, so this wait is
        // what proves the confirm went through.
        waitUntil(check::isFinishing);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(AddBrandActivity.class.getName(), next.getComponent().getClassName());

        // Permissions are granted before the form is built, so the picker click can start the
        // picker for a result, which `pickPicture` reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        AddBrandActivity add = Robolectric.buildActivity(AddBrandActivity.class, next).setup().get();
        add.findViewById(R.id.ll_image_picker).performClick();
        pickPicture(add);
        // `imageUrl` is read by reflection and is set once the picked file has been uploaded.
        // Submit waits for it so the brand is sent with a picture.
        waitUntil(() -> ReflectionHelpers.getField(add, "imageUrl") != null);
        type(add, R.id.et_name, "美发新品牌");
        add.findViewById(R.id.btn_submit).performClick();
        waitUntil(add::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        JsonObject brand = server.find("brands", "cBrandName", "美发新品牌");
        // The brand's boss id must match the account signed in above, which is 104 for this phone
        // number.
        assertEquals("104", brand.get("cBossId").getAsString());
        // `server.file` returns the stored bytes under the picture name saved with the brand, so a
        // non-empty array means the upload reached it.
        assertTrue(server.file(brand.get("cBrandPic").getAsString()).length > 0);
    }

    /** A wrong code, or an empty field, keeps the user on the check. */
    @Test
    public void wrongCodeIsRefused() {
        signIn("13800000001");
        BrandValidationActivity check = Robolectric.setupActivity(BrandValidationActivity.class);
        type(check, R.id.et_phone, "13800000001");
        // Confirming with only the phone filled must stop at the missing-code toast.
        check.findViewById(R.id.btn_confirm).performClick();
        assertEquals(check.getString(R.string.please_input_code), ShadowToast.getTextOfLatestToast());
        // Running the main looper's pending tasks lets the first refusal finish before the code is
        // requested.
        shadowOf(Looper.getMainLooper()).idle();
        check.findViewById(R.id.btn_code).performClick();
        waitUntil(() -> server.lastCode("13800000001") != null);
        // The typed code always differs from the one sent. If `server` sent 000000 the test types
        // 111111, and otherwise it types 000000.
        type(check, R.id.et_code, "000000".equals(server.lastCode("13800000001")) ? "111111" : "000000");
        type(check, R.id.et_password, "boss123");
        check.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());
        // A refused check starts no next screen.
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    /**
     * Replaces the whole text of the field with the given id. It fails with a cast error if that
     * view is not an EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Answers the photo picker that the screen started, with a small picture file. */
    static void pickPicture(Activity activity) throws Exception {
        // Takes the picker intent the screen started for a result. Its request code is needed to
        // route the answer back.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("pick", ".png");
        // Writes a real 4×4 RGB PNG, so the file holds decodable image data.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        // The answer lists the picked file paths under the `data` extra, the same shape as the
        // comment test's photo result.
        Intent data = new Intent().putStringArrayListExtra("data", new ArrayList<>(Collections.singletonList(file.getPath())));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
    }
}
