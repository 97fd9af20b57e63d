/*
 * Drives the second shop-registration form end to end, then checks what the server stores; a
 * second test checks that validation stops at the first missing field. click, text, find and
 * textView are static helpers that the other tests import. pickPoint and authorizePayouts answer
 * the screens the form starts: each takes the started intent, runs the other side, and lets the
 * form receive the outcome.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.wxapi.WXEntryActivity;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.alledex.ejmproject.activity.BrandValidationActivityTest.pickPicture;
import static com.alledex.ejmproject.activity.BrandValidationActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopRegister2ActivityTest extends AppTestCase {

    /** The boss registers a shop under a brand; it then shows among the brand's shops. */
    @Test
    public void newShopShowsAmongBrandShops() throws Exception {
        signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        CanonBrandActivity shops = Robolectric.buildActivity(CanonBrandActivity.class, new Intent()
                .putExtra("brandId", "1").putExtra("title", "名剪坊")).setup().get();
        // The form is reached from the brand's shop list, so it is built from the intent that the
        // list's title button started.
        click(shops.findViewById(R.id.tv_title_right_canonbrand));
        ShopRegister2Activity form = Robolectric.buildActivity(ShopRegister2Activity.class,
                shadowOf(shops).getNextStartedActivity()).setup().get();

        // The province is chosen twice: first another province and one of its cities, then the
        // target province, to check that the city list follows the province.
        select(form.findViewById(R.id.sp_province), "广西壮族自治区");
        select(form.findViewById(R.id.sp_city), "桂林市");
        select(form.findViewById(R.id.sp_province), "广东省");
        // 深圳市 stands where 桂林市 stood, so it shows without being picked again
        assertEquals("深圳市", ((Spinner) form.findViewById(R.id.sp_city)).getSelectedItem().toString());
        type(form, R.id.et_shop_name, "名剪坊宝安店");
        // Each photo field is tapped, answered by pickPicture, and then awaited until its label
        // reads uploaded.
        click(form.findViewById(R.id.tv_id_photo));
        pickPicture(form);
        waitUntil(() -> "已上传".equals(text(form, R.id.tv_id_photo)));
        type(form, R.id.et_operator_name, "王老板");
        type(form, R.id.et_operator_id, "440300198005010011");
        type(form, R.id.et_phone, "13800000001");
        click(form.findViewById(R.id.rl_license_photo));
        pickPicture(form);
        waitUntil(() -> "已上传".equals(text(form, R.id.tv_license_photo)));
        type(form, R.id.et_registration_number, "91440300MA5X");
        type(form, R.id.et_license_name, "深圳名剪坊宝安店");
        ((RadioGroup) form.findViewById(R.id.rg_date)).check(R.id.rb_date_select);
        // With the chosen-date option checked, the date picker opens. Its first WheelView is moved
        // one step on before confirming.
        click(form.findViewById(R.id.ll_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView year = find(picker.getWindow().getDecorView(), WheelView.class).get(0);
        year.setCurrentItem(year.getCurrentItem() + 1);
        click(textView(picker.getWindow().getDecorView(), "确定"));
        // The shown end date is kept so that the stored cValidityDateEnd can be compared with it
        // exactly.
        String endDate = text(form, R.id.tv_end_date);
        click(form.findViewById(R.id.iv_location));
        pickPoint(form);
        authorizePayouts(form);
        type(form, R.id.et_wechat_real_name, "王五");
        type(form, R.id.et_alipay_real_name, "王五");
        click(form.findViewById(R.id.btn_submit));
        // Submission counts as done once the server holds a shop with this name, and the checks
        // below read that record.
        waitUntil(() -> server.find("shops", "cShopName", "名剪坊宝安店") != null);

        JsonObject shop = server.find("shops", "cShopName", "名剪坊宝安店");
        assertEquals("1", shop.get("cBrandId").getAsString());
        assertEquals("广东省", shop.get("cShopProvince").getAsString());
        assertEquals("深圳市", shop.get("cShopCity").getAsString());
        assertEquals(endDate, shop.get("cValidityDateEnd").getAsString());
        // The license picture must be stored as a non-empty file, and the picked point must give a
        // non-zero latitude.
        assertTrue(server.file(shop.get("cBusinessLicenseImage").getAsString()).length > 0);
        assertTrue(shop.get("cShopLatitude").getAsDouble() != 0);
        // The payout accounts live in a separate record, found by the new shop's id.
        JsonObject account = server.find("shopAccounts", "cShopId", shop.get("cShopId").getAsString());
        assertFalse(account.get("cWechatAccount").getAsString().isEmpty());
        assertTrue(account.get("cAlipayAccount").getAsString().startsWith("2088"));
        // The success dialog is told apart from the date picker by identity, since getLatestDialog
        // returns the picker until a new dialog appears.
        waitUntil(() -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().isShowing());
        click(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(form.isFinishing());

        // Reopening the brand list with its original intent must now show three shops, with the
        // new one last at position 2.
        CanonBrandActivity again = Robolectric.buildActivity(CanonBrandActivity.class, shops.getIntent()).setup().get();
        RecyclerView list = again.findViewById(R.id.rv_canonbrand);
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("名剪坊宝安店", MyShopActivityTest.name(list, 2, R.id.item_canonname));
    }

    /** The form stops at the first missing field. */
    @Test
    public void missingFieldsAreNamed() {
        signIn("13800000001");
        ShopRegister2Activity form = Robolectric.buildActivity(ShopRegister2Activity.class,
                new Intent().putExtra("brandId", "1")).setup().get();
        // Each submit stops at the first empty field. With nothing filled in, the shop name is
        // asked for; once name and address are typed, the identity photo is next. No shop may be
        // stored.
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_shop_name, "名剪坊宝安店");
        type(form, R.id.et_address, "深圳市宝安区");
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("shops", "cShopName", "名剪坊宝安店"));
    }

    /**
     * performClick returns true only when a click listener handled the click, so a view with no
     * listener fails here. Idling the main looper then runs whatever the click posted.
     */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Every position whose text equals item is selected, so with duplicates the last one wins.
     * Idling lets the selection listeners run, and the final assertion fails if item was not in
     * the list.
     */
    private void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(item, spinner.getSelectedItem().toString());
    }

    /** Answers the map screen the form started: the user's position, confirmed. */
    void pickPoint(Activity form) {
        // The same request intent is later handed to receiveResult, so the form gets the result as
        // the answer to its own request.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        PickLocationActivity map = Robolectric.buildActivity(PickLocationActivity.class, request).setup().get();
        // After settle, the map's title button confirms the point. The map screen must finish and
        // return an address extra before that result reaches the form as RESULT_OK.
        settle();
        click(map.getTvTitleRight());
        assertTrue(map.isFinishing());
        Intent result = shadowOf(map).getResultIntent();
        assertNotNull(result.getStringExtra("address"));
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, result);
    }

    /** Authorizes the WeChat and the Alipay payout accounts, as the two apps would. */
    void authorizePayouts(Activity form) {
        click(form.findViewById(R.id.tv_wechat_account));
        // The WeChat screen may be started from the application context rather than from the form,
        // so the application's queue is checked when the form's is empty. Building WXEntryActivity
        // with that intent plays the returning callback.
        Intent wx = shadowOf(form).getNextStartedActivity();
        if (wx == null) {
            wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Robolectric.buildActivity(WXEntryActivity.class, wx).setup();
        waitUntil(() -> "已授权".equals(text(form, R.id.tv_wechat_account)));
        // Alipay needs only the click: the label turns to authorized without another screen being
        // built here.
        click(form.findViewById(R.id.tv_alipay_account));
        waitUntil(() -> "已授权".equals(text(form, R.id.tv_alipay_account)));
        // Authorizing both accounts must leave the form open.
        assertFalse(form.isFinishing());
    }

    /**
     * Walks the tree depth first, checking the root before its children, so get(0) is the first
     * match in layout order. Returns an empty list when nothing matches.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The view showing this text (the clickable one, where a title shows the same text). */
    static TextView textView(View root, String text) {
        // Among views with exactly this text, the first is kept, but a later one with a click
        // listener replaces it. So when a title and a button show the same words, the button is
        // returned.
        TextView found = null;
        for (TextView tv : find(root, TextView.class)) {
            if (text.equals(tv.getText().toString()) && (found == null || tv.hasOnClickListeners())) {
                found = tv;
            }
        }
        if (found == null) {
            throw new AssertionError("no " + text);
        }
        return found;
    }
}
