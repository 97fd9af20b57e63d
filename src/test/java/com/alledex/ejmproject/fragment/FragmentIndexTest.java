/*
 * Checks the home tab of MainActivity for a guest and for staff. The first test follows an ad
 * section to AdvertisementDetailActivity, the more link to AdvertisementListActivity and a web
 * banner to WebViewActivity, building each started screen from the intent the home produced. The
 * second seeds orders in the test server, signs in a stylist and then the boss, and reads the
 * money figure and its title. It then sends the login event through LocalBroadcastManager to check
 * that the open home redraws for a customer. Roles are set through SecurityUtil, so the stylist's
 * screen is destroyed and the roles emptied before the boss's home opens.
 */
package com.alledex.ejmproject.fragment;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.MainActivity;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.AdvertisementDetailActivity;
import com.alledex.ejmproject.activity.AdvertisementListActivity;
import com.alledex.ejmproject.activity.EmployeesTurnoverActivity;
import com.alledex.ejmproject.activity.MyManageActivity;
import com.alledex.ejmproject.activity.WebViewActivity;
import com.alledex.ejmproject.utils.IConstant;
import com.alledex.ejmproject.utils.SecurityUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import static com.alledex.ejmproject.CatalogScreens.assertStarted;
import static com.alledex.ejmproject.CatalogScreens.row;
import static com.alledex.ejmproject.CatalogScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FragmentIndexTest extends AppTestCase {

    /** Home: the banner and the ad sections; an ad opens its detail, a web-page banner WebViewActivity, "more" the list. */
    @Test
    public void bannerAndAdSections() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView ads = main.findViewById(R.id.rl_ad);
        // More than two items are required so that row 1 exists. Row 0 also carries the more link
        // used further down.
        waitUntil(() -> ads.getAdapter() != null && ads.getAdapter().getItemCount() > 2);
        assertEquals("我要开店", ((TextView) main.findViewById(R.id.tv_left_title)).getText().toString());
        // the first section's header, then its ads
        String title = texts(row(ads, 1)).get(0);
        row(ads, 1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertStarted(AdvertisementDetailActivity.class, detail);
        // Building the detail from the started intent gives it exactly the extras the home chose.
        AdvertisementDetailActivity page = Robolectric.buildActivity(AdvertisementDetailActivity.class, detail).setup().get();
        RecyclerView entries = page.findViewById(R.id.rl_advertisement);
        android.widget.ListView shops = page.findViewById(R.id.lv_shop);
        // The ad entries and the shop list fill separately, so the wait covers both.
        waitUntil(() -> entries.getAdapter().getItemCount() > 0 && shops.getAdapter().getCount() > 0);
        assertTrue(texts(entries).size() > 0 && title.length() > 0);

        row(ads, 0).findViewById(R.id.tv_more).performClick();
        assertStarted(AdvertisementListActivity.class, shadowOf(main).getNextStartedActivity());

        // the second banner is a web page
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        // The adapter must report three banners, and more than one page must be attached as a
        // child before child 1 can be clicked.
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3 && banner.getChildCount() > 1);
        banner.getChildAt(1).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertStarted(WebViewActivity.class, web);
        WebViewActivity webView = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        WebView view = webView.findViewById(R.id.web_view);
        // The banner's page is loaded by URL, so the shadow's last loaded URL must be that
        // address.
        waitUntil(() -> "http://www.salon-app.example/ad/72.html".equals(shadowOf(view).getLastLoadedUrl()));
    }

    /** Home for a stylist: today's commission, its report, and the management entry; for the boss, today's turnover. */
    @Test
    public void staffHome() {
        // two done orders of Tony's (shop 11, commission 0.3): 100.00 today, 200.00 yesterday
        for (int i = 0; i < 2; i++) {
            // Copies seeded order 9003 so the new orders keep all its other fields; only the id,
            // time and price change.
            JsonObject order = server.find("orders", "cOrderId", "9003").deepCopy();
            order.addProperty("cOrderId", "990" + i);
            // For i = 0 the time is now, and for i = 1 it is exactly 24 hours earlier, so only the
            // first order falls on today. Their prices are 100.0 and 200.0.
            order.addProperty("cOrderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                    .format(new Date(System.currentTimeMillis() - i * 24 * 3600 * 1000L)));
            order.addProperty("cOrderTotalPrice", 100.0 * (i + 1));
            server.table("orders").add(order);
        }
        signIn("13800000003");
        ActivityController<MainActivity> staff = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = staff.get();
        TextView money = main.findViewById(R.id.tv_money);
        // Only today's order counts: 100.00 × 0.3 = 30.00. Yesterday's 200.00 order is left out.
        waitUntil(() -> "30.00".equals(money.getText().toString()));
        assertEquals("员工", ((TextView) main.findViewById(R.id.tv_role)).getText().toString());
        assertEquals("本日提成", ((TextView) main.findViewById(R.id.tv_money_title)).getText().toString());
        main.findViewById(R.id.ll_money).performClick();
        assertStarted(EmployeesTurnoverActivity.class, shadowOf(main).getNextStartedActivity());
        TextView manage = main.findViewById(R.id.tv_left_title);
        assertEquals("我的管理", manage.getText().toString());
        manage.performClick();
        assertStarted(MyManageActivity.class, shadowOf(main).getNextStartedActivity());
        // closed, so that its late answers can't set the roles of the next user
        staff.pause().stop().destroy();

        // the boss's roles come from the server, so the figure shows once its answer has landed
        signIn("13800000001");
        // Clears the roles left by the stylist, so the boss's figure can only appear once the
        // server's answer has set them.
        SecurityUtil.setRoles(new ArrayList<Integer>());
        MainActivity boss = Robolectric.setupActivity(MainActivity.class);
        TextView turnover = boss.findViewById(R.id.tv_money);
        // 100.00 is the full price of the order stamped today, shown as turnover rather than as
        // commission.
        waitUntil(() -> "100.00".equals(turnover.getText().toString()));
        assertEquals("本日营业额", ((TextView) boss.findViewById(R.id.tv_money_title)).getText().toString());

        // a customer signing in on the same home no longer sees the boss's turnover
        signIn("13800000004");
        // The test relies on this event, not on a new activity, to refresh the screen that is
        // already open for the new user.
        LocalBroadcastManager.getInstance(boss).sendBroadcast(new Intent(IConstant.EVENT_LOGIN));
        waitUntil(() -> "我要开店".equals(((TextView) boss.findViewById(R.id.tv_left_title)).getText().toString()));
        // For a customer the whole money block is hidden, not just emptied.
        assertEquals(View.GONE, boss.findViewById(R.id.ll_money).getVisibility());
    }
}
