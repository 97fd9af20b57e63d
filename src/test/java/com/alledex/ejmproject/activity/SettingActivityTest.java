/*
 * Covers the settings screen and the Update* screens it starts: avatar upload, birthday wheels,
 * WeChat and Alipay payout binding, log out, nickname, sex, phone number and payment password
 * changes, and rows that stay inert without a profile. Most tests sign a customer in, open Setting
 * through openSetting, act by clicks and dialogs, then check the server's stored user object and
 * what Setting shows. Update* screens are built from the intent Setting started, and showsAgain
 * pauses and resumes Setting so it loads the profile again. clickText and views search a dialog's
 * view tree by text or by view type.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.MainActivity;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.SharedPreConfig;
import com.alledex.ejmproject.wxapi.WXEntryActivity;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static com.alledex.ejmproject.activity.LoginActivityTest.click;
import static com.alledex.ejmproject.activity.LoginActivityTest.next;
import static com.alledex.ejmproject.activity.LoginActivityTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestCase {

    /** Setting as FragmentMine opens it, for the signed-in customer, once the profile has arrived. */
    private ActivityController<SettingActivity> openSetting() {
        // setup runs create, start and resume; the controller is returned so callers can drive
        // pause and resume later.
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        TextView nickname = setting.get().findViewById(R.id.tv_nickname);
        // A non-empty nickname is taken as the sign the profile has arrived and been shown.
        waitUntil(() -> nickname.length() > 0);
        return setting;
    }

    /** Back on Setting after an Update* screen closed: it asks for the profile again and shows it. */
    private void showsAgain(ActivityController<SettingActivity> setting, int id, String text) {
        // Pause then resume is the lifecycle Setting goes through when a screen it started closes,
        // which is when it asks for the profile again.
        setting.pause().resume();
        TextView view = setting.get().findViewById(id);
        waitUntil(() -> text.equals(view.getText().toString()));
    }

    /** The avatar: the picker opens once the permissions are granted, the picked file is uploaded and shown. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeTheAvatar() throws Exception {
        JsonObject user = signIn("13800000004");
        SettingActivity setting = openSetting().get();
        click(setting, R.id.ll_00);
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The avatar row asks for camera and storage permissions first; the whole array is
        // compared, order included.
        assertArrayEquals(perms, shadowOf(setting).getLastRequestedPermission().requestedPermissions);
        shadowOf(setting.getApplication()).grantPermissions(perms);
        // Granting in the shadow does not reach the activity by itself, so its result callback is
        // called by hand with request code 1 and both grants.
        setting.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The choice dialog's album entry is found and clicked by its text.
        clickText(ShadowDialog.getLatestDialog(), "从相册选择");
        Intent picker = shadowOf(setting).getNextStartedActivityForResult().intent;
        File picked = new File(setting.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(setting).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("data", new ArrayList<>(Arrays.asList(picked.getPath()))));
        waitUntil(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored user's photo path must name a server file holding exactly the picked JPEG's
        // bytes.
        String path = user.get("cPhotoPath").getAsString();
        assertArrayEquals(Files.readAllBytes(picked.toPath()), server.file(path));
    }

    /** The birthday: picked on the wheels, stored, and shown again. */
    @Test
    public void setTheBirthday() {
        JsonObject user = signIn("13800000004");
        ActivityController<SettingActivity> setting = openSetting();
        click(setting.get(), R.id.ll_03);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = views(picker.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        // Positions are indexes, not values: 90, 4 and 19 turn into 1990-05-20, so as the asserted
        // date shows, the year wheel starts at 1900 and month and day at 1.
        wheels.get(0).setCurrentItem(90);
        wheels.get(1).setCurrentItem(4);
        wheels.get(2).setCurrentItem(19);
        clickText(picker, "确定");
        waitUntil(() -> "1990-05-20".equals(user.get("cBirthday").getAsString()));
        showsAgain(setting, R.id.tv_birth_day, "1990-05-20");
    }

    /** Binding a payout account: WeChat through its sign-in callback, Alipay through its auth task. */
    @Test
    public void bindWeChatAndAlipayPayoutAccounts() {
        JsonObject user = signIn("13800000004");
        SettingActivity setting = openSetting().get();
        click(setting, R.id.ll_wechat);
        // The WeChat row starts WXEntryActivity; creating it from that intent runs the sign-in
        // callback that binds the account.
        Robolectric.buildActivity(WXEntryActivity.class, next(setting)).create();
        waitUntil(() -> user.has("cWechatAccount"));
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast record is cleared so the next wait needs a fresh 绑定成功 from Alipay, not the
        // WeChat one.
        ShadowToast.reset();
        click(setting, R.id.ll_alipay);
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the 2088 prefix of the stored Alipay account is checked.
        assertTrue(user.get("cAlipayAccount").getAsString().startsWith("2088"));
    }

    /** Log in, then log out from Setting: chat and push let go, the stored login is cleared, Main opens. */
    @Test
    public void logOut() {
        // Logging in through the login screen rather than signIn sets the push alias and chat
        // user, so the test can see them cleared by the logout.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_phone_number, "13800000004");
        type(login, R.id.et_password, "user123");
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        assertNotNull(JPushInterface.getAlias());
        assertNotNull(EMClient.getInstance().getCurrentUser());
        SettingActivity setting = openSetting().get();
        click(setting, R.id.bt_logout);
        waitUntil(setting::isFinishing);
        assertNull(EMClient.getInstance().getCurrentUser());
        assertNull(JPushInterface.getAlias());
        // After logout the stored token reads back as an empty string.
        assertEquals("", SharedPreConfig.getInstance().getValueByKey(setting, "appToken"));
        Intent main = next(setting);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("loginout", false));
    }

    /** The nickname: typed on UpdateNickname, stored, and shown on Setting next. */
    @Test
    public void changeTheNickname() {
        signIn("13800000004");
        ActivityController<SettingActivity> setting = openSetting();
        click(setting.get(), R.id.ll_01);
        Intent start = next(setting.get());
        // Setting passes the current nickname, 小美, to the update screen.
        assertEquals("小美", start.getStringExtra("nickname"));
        UpdateNicknameActivity update = Robolectric.buildActivity(UpdateNicknameActivity.class, start).setup().get();
        type(update, R.id.et_nickname, "阿美");
        click(update, R.id.bt_nickname_ok);
        waitUntil(update::isFinishing);
        // The new nickname is saved in the preferences as well as sent, and Setting shows it after
        // resuming.
        assertEquals("阿美", SharedPreConfig.getInstance().getValueByKey(update, "nickname"));
        showsAgain(setting, R.id.tv_nickname, "阿美");
    }

    /**
     * Sex: Setting shows 女 first; on UpdateSex the female tick shows, tapping the male row moves
     * the tick, and confirming makes Setting show 男.
     */
    @Test
    public void changeTheSex() {
        signIn("13800000004");
        ActivityController<SettingActivity> setting = openSetting();
        assertEquals("女", ((TextView) setting.get().findViewById(R.id.tv_sex)).getText().toString());
        click(setting.get(), R.id.ll_02);
        UpdateSexActivity update = Robolectric.buildActivity(UpdateSexActivity.class, next(setting.get())).setup().get();
        assertTicked(update, R.id.iv_female);
        click(update, R.id.rl_male);
        assertTicked(update, R.id.iv_male);
        click(update, R.id.bt_sex);
        waitUntil(update::isFinishing);
        showsAgain(setting, R.id.tv_sex, "男");
    }

    /** Only the chosen sex's tick shows, and it has a picture. */
    private static void assertTicked(UpdateSexActivity update, int chosen) {
        // All three ticks are checked each time: only the chosen one is visible, and each keeps a
        // drawable even while hidden.
        for (int id : new int[]{R.id.iv_male, R.id.iv_female, R.id.iv_unknown}) {
            ImageView tick = update.findViewById(id);
            assertEquals(id == chosen ? View.VISIBLE : View.GONE, tick.getVisibility());
            assertNotNull(tick.getDrawable());
        }
    }

    /** Without the profile (its request refused), the nickname and sex rows open nothing. */
    @Test
    public void profileRowsWaitForTheProfile() {
        signIn("13800000004");
        // The profile request fails with 服务器繁忙 before Setting opens, so openSetting, which waits
        // for a nickname, cannot be used here.
        server.breakDown("api/C05AppMyPageController/getUserInfoById", "服务器繁忙");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitUntil(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        click(setting, R.id.ll_01);
        click(setting, R.id.ll_02);
        // No recorded intent after both clicks shows the nickname and sex rows ignore taps while
        // the profile is missing.
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    /** The phone number: the code goes to the old phone; a wrong code is refused, the right one moves the account. */
    @Test
    public void changeThePhoneNumber() {
        JsonObject user = signIn("13800000004");
        ActivityController<SettingActivity> setting = openSetting();
        click(setting.get(), R.id.ll_04);
        UpdatePhoneNumberActivity update = Robolectric.buildActivity(UpdatePhoneNumberActivity.class, next(setting.get())).setup().get();
        click(update, R.id.btn_code);
        // Once a code has gone to the old number, 000000 is typed as a wrong code, which must be
        // refused with 验证码错误 while the stored phone stays the same.
        waitUntil(() -> server.lastCode("13800000004") != null);
        type(update, R.id.et_old_code, "000000");
        type(update, R.id.et_new_phone, "13900000020");
        click(update, R.id.bt_update_phone);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000004", user.get("cPhone").getAsString());
        // The code the server last sent to the old phone replaces the wrong one in the same field.
        type(update, R.id.et_old_code, server.lastCode("13800000004"));
        click(update, R.id.bt_update_phone);
        waitUntil(update::isFinishing);
        // The new number reaches the preferences under phone and Setting's phone row.
        assertEquals("13900000020", SharedPreConfig.getInstance().getValueByKey(update, "phone"));
        showsAgain(setting, R.id.tv_set_phone, "13900000020");
    }

    /**
     * Payment password: with the code sent to the user's phone and 654321 typed twice, the server
     * stores 654321 and the screen closes with 修改成功.
     */
    @Test
    public void changeThePaymentPassword() {
        JsonObject user = signIn("13800000004");
        SettingActivity setting = openSetting().get();
        click(setting, R.id.ll_pay_password);
        UpdatePayPasswordActivity update = Robolectric.buildActivity(UpdatePayPasswordActivity.class, next(setting)).setup().get();
        click(update, R.id.btn_code);
        waitUntil(() -> server.lastCode("13800000004") != null);
        type(update, R.id.et_pay_scode, server.lastCode("13800000004"));
        type(update, R.id.et_pay_newword, "654321");
        type(update, R.id.et_pay_confirm, "654321");
        click(update, R.id.bt_pay_confirm);
        waitUntil(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", user.get("cPayPassword").getAsString());
    }

    /**
     * Clicks the first TextView, in tree order under the dialog's decor view, whose text equals
     * the given one; if none matches it fails with an AssertionError naming the text.
     */
    static void clickText(Dialog dialog, String text) {
        for (TextView view : views(dialog.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (text.equals(view.getText().toString())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Depth-first walk from view: adds it when it is of the given type, then recurses into each
     * child in order; the same list is passed down and returned, so callers start with an empty
     * one.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            // The unchecked cast is backed by the isInstance test just above.
            found.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }
}
