/*
 * Drives the advertisement screens against the test server's data. It covers a list opened for one
 * type class, the detail screen that list starts, and the web view used for page ads. Each flow
 * waits for adapters to fill before it touches rows. It then checks the Intent the screen started
 * and builds the next activity from that same Intent, so the extras reach it as the list set them.
 * open() supplies the list's extras, and name() reads a shop row's title.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.alledex.ejmproject.CatalogScreens.assertStarted;
import static com.alledex.ejmproject.CatalogScreens.click;
import static com.alledex.ejmproject.CatalogScreens.row;
import static com.alledex.ejmproject.CatalogScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdvertisementListActivityTest extends AppTestCase {

    /** An ad list; an ad opens its detail with its shops nearest first, and a shop opens its page. */
    @Test
    public void adListAndAdDetailWithShops() {
        AdvertisementListActivity list = open();
        RecyclerView ads = list.findViewById(R.id.rv_list);
        // Type class 91 has two ads: row 0 opens a detail screen and row 1 a web page.
        waitUntil(() -> ads.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(ads, 0)).contains("秋季烫染季"));
        row(ads, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertStarted(AdvertisementDetailActivity.class, next);

        AdvertisementDetailActivity detail = Robolectric.buildActivity(AdvertisementDetailActivity.class, next).setup().get();
        RecyclerView entries = detail.findViewById(R.id.rl_advertisement);
        ListView shops = detail.findViewById(R.id.lv_shop);
        // The entries and the shops load separately, so both counts are awaited together; checking
        // only one could read the other while it is still empty.
        waitUntil(() -> entries.getAdapter().getItemCount() == 2 && shops.getAdapter().getCount() == 3);
        assertTrue(texts(row(entries, 0)).contains("活动期间烫染项目一律八折。"));
        assertEquals("名剪坊福田店", name(shops, 0));
        assertEquals("新潮造型罗湖店", name(shops, 1));
        assertEquals("名剪坊南山店", name(shops, 2));
        // Shop row 1 is 新潮造型罗湖店, so the started Intent must carry its id, 21.
        click(shops, 1);
        Intent shop = shadowOf(detail).getNextStartedActivity();
        assertStarted(ShopDetailActivity.class, shop);
        assertEquals("21", shop.getStringExtra("shopId"));
    }

    /** An ad that is a web page opens WebViewActivity at its address. */
    @Test
    public void webPageAd() {
        AdvertisementListActivity list = open();
        RecyclerView ads = list.findViewById(R.id.rv_list);
        waitUntil(() -> ads.getAdapter().getItemCount() == 2);
        row(ads, 1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertStarted(WebViewActivity.class, next);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        // The URL is polled rather than asserted once, so a load that happens after setup returns
        // still passes.
        waitUntil(() -> "http://www.salon-app.example/ad/82.html".equals(shadowOf(view).getLastLoadedUrl()));
    }

    /** An ad the server no longer has: the detail screen says so. */
    @Test
    public void unknownAd() {
        // Built straight from an Intent with an id the server data lacks, skipping the list.
        Robolectric.buildActivity(AdvertisementDetailActivity.class, new Intent()
                .putExtra("advertisementId", "89").putExtra("title", "秋季").putExtra("subjectType", 1)).setup();
        waitUntil(() -> "广告不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Every list test opens type class 91; the expected counts and row order above depend on it.
     */
    private AdvertisementListActivity open() {
        return Robolectric.buildActivity(AdvertisementListActivity.class, new Intent()
                .putExtra("typeClassId", "91").putExtra("advertisementType", "热门活动")).setup().get();
    }

    /**
     * Casts the row's tv_title, so it works only on rows laid out with that view.
     */
    private static String name(ListView shops, int i) {
        return ((TextView) row(shops, i).findViewById(R.id.tv_title)).getText().toString();
    }
}
