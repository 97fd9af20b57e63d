/*
 * Tests brand and shop navigation. A boss account lists two brands, opens the first one's shops,
 * and a shop row passes its id onward. An owner account is refused both adding a brand and adding
 * a shop: a toast appears and no activity starts. name() reads one TextView from a laid-out row
 * and is shared with other tests.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyShopActivityTest extends AppTestCase {

    /** The boss's brands; a brand opens its shops. */
    @Test
    public void myBrandsOpenTheirShops() {
        signIn("13800000001");
        MyShopActivity brands = Robolectric.setupActivity(MyShopActivity.class);
        RecyclerView grid = brands.findViewById(R.id.rv_myshop);
        // The test counts laid-out children rather than adapter items, because the rows are
        // clicked through getChildAt and so must exist as views.
        waitUntil(() -> grid.getChildCount() == 2);
        assertEquals("名剪坊", name(grid, 0, R.id.item_shopname));
        assertEquals("新潮造型", name(grid, 1, R.id.item_shopname));
        // Clicking the first brand only records an intent; the CanonBrandActivity is built from it
        // below.
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(brands).getNextStartedActivity();
        assertEquals(CanonBrandActivity.class.getName(), next.getComponent().getClassName());

        CanonBrandActivity shops = Robolectric.buildActivity(CanonBrandActivity.class, next).setup().get();
        // The shops screen's title is the brand name it was opened for.
        assertEquals("名剪坊", ((TextView) shops.findViewById(R.id.tv_title_canonbrand)).getText().toString());
        RecyclerView list = shops.findViewById(R.id.rv_canonbrand);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("名剪坊福田店", name(list, 0, R.id.item_canonname));
        assertEquals("名剪坊南山店", name(list, 1, R.id.item_canonname));
        list.getChildAt(1).performClick();
        // The second shop row starts the next screen with shopId 12.
        assertEquals("12", shadowOf(shops).getNextStartedActivity().getStringExtra("shopId"));
    }

    /** Only a brand's boss may add a brand or a shop. */
    @Test
    public void ownerMayNotAddBrandOrShop() {
        signIn("13800000002");
        MyShopActivity brands = Robolectric.setupActivity(MyShopActivity.class);
        RecyclerView grid = brands.findViewById(R.id.rv_myshop);
        // This account sees a single brand.
        waitUntil(() -> grid.getChildCount() == 1);
        brands.findViewById(R.id.tv_title_right_myshop).performClick();
        // A null next activity together with the toast shows that adding was refused, not merely
        // delayed.
        assertNull(shadowOf(brands).getNextStartedActivity());
        assertEquals("非品牌老板，无法创建品牌", ShadowToast.getTextOfLatestToast());

        grid.getChildAt(0).performClick();
        CanonBrandActivity shops = Robolectric.buildActivity(CanonBrandActivity.class, shadowOf(brands).getNextStartedActivity()).setup().get();
        shops.findViewById(R.id.tv_title_right_canonbrand).performClick();
        // Idling the main looper runs any work the click posted before the test checks that
        // nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(shops).getNextStartedActivity());
        assertEquals("非品牌老板，无法创建店铺", ShadowToast.getTextOfLatestToast());
    }

    /**
     * row indexes laid-out children, not adapter positions, so only rows currently on screen can
     * be read.
     */
    static String name(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
