/*
 * Drives the developer menu TestActivity. One test clicks every mapped button in turn and checks
 * which activity each one starts. The other checks that, with location not granted, the map button
 * asks for permission instead of opening the map. getNextStartedActivity removes one intent from
 * the shadow's queue on each call. Each click must therefore start exactly one activity, or a
 * later comparison would read a leftover intent.
 */
package com.alledex.ejmproject.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.MainActivity;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TestActivityTest extends AppTestCase {

    /** The host can start the developer menu; each of its buttons opens the screen it names (camera and location granted). */
    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        // A LinkedHashMap keeps insertion order, so the buttons are clicked in the listed order
        // and the assertion stops at the first entry in that order that fails.
        Map<Integer, Class<?>> menu = new LinkedHashMap<>();
        menu.put(R.id.btn_banner, BannerActivity.class);
        menu.put(R.id.btn_refresh, RefreshActivity.class);
        menu.put(R.id.btn_qrcode, QrcodeActivity.class);
        menu.put(R.id.btn_barber, BarberDetailsActivity.class);
        menu.put(R.id.btn_price_approval, PriceApprovalActivity.class);
        menu.put(R.id.btn_tab_demo, TabDemoActivity.class);
        menu.put(R.id.btn_pay_demo, AlipayDemoActivity.class);
        menu.put(R.id.btn_sumturnover, SumTurnoverActivity.class);
        menu.put(R.id.btn_shop_register, ShopRegister1Activity.class);
        menu.put(R.id.btn_schedule, SchedulActivity.class);
        menu.put(R.id.btn_canonbrand, CanonBrandActivity.class);
        menu.put(R.id.btn_myshop, MyShopActivity.class);
        menu.put(R.id.btn_new_brand, AddBrandActivity.class);
        menu.put(R.id.btn_date_picker, DatePickerActivity.class);
        menu.put(R.id.btn_personal_interview, PersonalInterviewActivity.class);
        menu.put(R.id.btn_search, SearchActivity.class);
        menu.put(R.id.btn_hairstyle, HairstyleActivity.class);
        menu.put(R.id.btn_web_view, WebViewActivity.class);
        menu.put(R.id.btn_new_fashion_week, NewFashionWeekActivity.class);
        menu.put(R.id.btn_shop_detail, ShopDetailActivity.class);
        menu.put(R.id.btn_shop_introduction, ShopIntroductionActivity.class);
        menu.put(R.id.btn_sumprice_list, SumPriceListActivity.class);
        menu.put(R.id.btn_add_project, AddProjectActivity.class);
        menu.put(R.id.btn_customer_comment, CustomerCommentActivity.class);
        menu.put(R.id.btn_prepaid_cards, PrepaidCardsActivity.class);
        menu.put(R.id.btn_appointment, AppointmentActivity.class);
        menu.put(R.id.btn_comments, CommentActivity.class);
        menu.put(R.id.btn_order, OrderActivity.class);
        menu.put(R.id.btn_main, MainActivity.class);
        menu.put(R.id.btn_reward_detail, RewardDetailActivity.class);
        menu.put(R.id.btn_dropdown, DropDownTestActivity.class);
        menu.put(R.id.bt_map, FoundMapActivity.class);
        // The grants are made before setup so that buttons which check camera or location
        // permission go straight to their screens. The second test covers the map button without
        // the grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TestActivity screen = Robolectric.setupActivity(TestActivity.class);
        // Reads the manifest entry for the menu activity; the test requires it to be exported.
        assertTrue(screen.getPackageManager().getActivityInfo(screen.getComponentName(), 0).exported);
        for (Map.Entry<Integer, Class<?>> button : menu.entrySet()) {
            screen.findViewById(button.getKey()).performClick();
            // Runs any click handling posted to the main looper before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Compares class names because the intent carries only a component name, not a Class
            // object.
            assertEquals(button.getValue().getName(), next.getComponent().getClassName());
        }
        // The loop has already taken every earlier intent, so a null here means this click alone
        // started nothing.
        screen.findViewById(R.id.weixin).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Without the location permission the map button asks for it instead of opening the map. */
    @Test
    public void mapAsksForLocationFirst() {
        TestActivity screen = Robolectric.setupActivity(TestActivity.class);
        // No permission is granted in this test, so the map button meets a denied location
        // permission.
        screen.findViewById(R.id.bt_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A runtime permission request shows up in the shadow as a started activity with the
        // REQUEST_PERMISSIONS action, which also proves the map screen was not started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        // Fine location must be the first permission in the request.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }
}
