/*
 * Checks that the Brand tab orders brands by distance from a location the test fixes through the
 * ejm.location system property, given as latitude, longitude and city. It also checks that tapping
 * the first row opens BrandDetailActivity with that brand's id.
 */
package com.alledex.ejmproject.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.MainActivity;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.BrandDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static com.alledex.ejmproject.CatalogScreens.assertStarted;
import static com.alledex.ejmproject.CatalogScreens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FragmentBrandTest extends AppTestCase {

    /** The Brand tab lists the brands nearest first: beside the Luohu shop, its brand leads. */
    @Test
    public void brandsNearMe() {
        // The property is set before the activity starts so that the location read is beside the
        // Luohu shop, which puts brand 2 first.
        System.setProperty("ejm.location", "22.5475,114.1190,深圳市");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_brand).performClick();
        settle();
        RecyclerView brands = main.findViewById(R.id.rv_brand);
        // Two brands are expected, and no row is touched until both are counted.
        waitUntil(() -> brands.getAdapter().getItemCount() == 2);
        row(brands, 0).performClick();
        Intent brand = shadowOf(main).getNextStartedActivity();
        assertStarted(BrandDetailActivity.class, brand);
        assertEquals("2", brand.getStringExtra("brandId"));
    }

    /**
     * Runs after each test whether it passed or failed, so later tests do not see this location.
     */
    @After
    public void backToTheDefaultPoint() {
        System.clearProperty("ejm.location");
    }
}
