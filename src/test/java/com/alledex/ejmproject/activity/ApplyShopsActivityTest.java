/*
 * Opens the shops where activity 91 applies, measured from the point in the lat and lng extras. It
 * checks that they are sorted by distance and that tapping a row opens a shop page.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alledex.ejmproject.OrderTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ApplyShopsActivityTest extends OrderTestCase {

    /** The shops where activity 91 applies, nearest first from Nanshan, and opening one. */
    @Test
    public void shopsWhereAGroupBuyApplies() {
        ApplyShopsActivity shops = Robolectric.buildActivity(ApplyShopsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyShopsActivity.class)
                        .putExtra("activityId", "91").putExtra("lat", 22.54).putExtra("lng", 113.95)).setup().get();
        RecyclerView list = shops.findViewById(R.id.rv_shops);
        // Activity 91 applies at two shops; the null check covers the time before the adapter is
        // set.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // From 22.54, 113.95 the Nanshan shop is the nearer one, so it must be row 0.
        assertEquals("名剪坊南山店", ((TextView) row(shops, R.id.rv_shops, 0).findViewById(R.id.tv_title)).getText());
        tap(row(shops, R.id.rv_shops, 1));
        Intent next = shadowOf(shops).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
