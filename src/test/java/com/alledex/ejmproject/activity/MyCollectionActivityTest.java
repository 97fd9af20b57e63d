/*
 * Checks the favourites screen of a signed-in user across its three pager tabs: shops, stylists
 * and hairstyles. In each tab the single row opens its detail screen. For shops and hairstyles the
 * heart removes the row, and the server's favourites table must lose the entry with that object
 * id. Each tab's view is reached through its fragment class with ShopDetailActivityTest.tab.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.fragment.FragmentBarber;
import com.alledex.ejmproject.fragment.FragmentBarberShop;
import com.alledex.ejmproject.fragment.FragmentHairstyle;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.alledex.ejmproject.CatalogScreens.assertStarted;
import static com.alledex.ejmproject.CatalogScreens.click;
import static com.alledex.ejmproject.CatalogScreens.row;
import static com.alledex.ejmproject.CatalogScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCollectionActivityTest extends AppTestCase {

    /** My favourites in three tabs: open one of each, and remove a shop and a hairstyle. */
    @Test
    public void favouritesInThreeTabs() {
        signIn("13800000004");
        MyCollectionActivity screen = Robolectric.setupActivity(MyCollectionActivity.class);
        ((ViewPager) screen.findViewById(R.id.vp_mycollection)).setCurrentItem(2);
        // The pager is moved to its last page and allowed to settle before any tab is looked up by
        // fragment class.
        settle();

        ListView shops = ShopDetailActivityTest.tab(screen, FragmentBarberShop.class).findViewById(R.id.lv_barbershop);
        waitUntil(() -> shops.getAdapter().getCount() == 1);
        assertTrue(texts(row(shops, 0)).contains("名剪坊南山店"));
        // Row 0's click must start the shop page for shop 12.
        click(shops, 0);
        Intent shop = shadowOf(screen).getNextStartedActivity();
        assertStarted(ShopDetailActivity.class, shop);
        assertEquals("12", shop.getStringExtra("shopId"));
        settle(); // the loads on resume and on the first location fix are in
        // The heart on the only shop row removes the favourite; the list is empty only once the
        // removal's answer has reached the screen.
        row(shops, 0).findViewById(R.id.iv_heart).performClick();
        waitUntil(() -> shops.getAdapter().getCount() == 0);
        // The server table is checked after the list empties, by which point the removal has been
        // handled.
        assertTrue(server.where("favourites", "cCollectionObjectId", "12").isEmpty());

        ListView stylists = ShopDetailActivityTest.tab(screen, FragmentBarber.class).findViewById(R.id.lv_barber);
        waitUntil(() -> stylists.getAdapter().getCount() == 1);
        assertTrue(texts(row(stylists, 0)).contains("Tony"));
        // The stylist row must start the stylist page with barberId 31.
        click(stylists, 0);
        Intent stylist = shadowOf(screen).getNextStartedActivity();
        assertStarted(BarberDetailsActivity.class, stylist);
        assertEquals("31", stylist.getStringExtra("barberId"));

        RecyclerView hairstyles = ShopDetailActivityTest.tab(screen, FragmentHairstyle.class).findViewById(R.id.rv_collection_hairstyle);
        waitUntil(() -> hairstyles.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(hairstyles, 0)).contains("法式卷发"));
        // The picture, not the row, opens the full-screen photo.
        row(hairstyles, 0).findViewById(R.id.iv_collection_style).performClick();
        assertStarted(PhotoActivity.class, shadowOf(screen).getNextStartedActivity());
        // Settling first, as in the shop tab, so earlier loads have landed before the removal is
        // waited on.
        settle();
        row(hairstyles, 0).findViewById(R.id.iv_heart).performClick();
        waitUntil(() -> hairstyles.getAdapter().getItemCount() == 0);
        // The server must have lost the favourites entry for hairstyle 62 once its row is gone.
        assertTrue(server.where("favourites", "cCollectionObjectId", "62").isEmpty());
    }
}
