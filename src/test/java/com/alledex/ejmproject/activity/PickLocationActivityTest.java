/*
 * Tests the location picker. It starts on the user's point, a tap on the map replaces it with a
 * new point, and the title's right button finishes with RESULT_OK and returns lat, lng and
 * address. Labels on the map are read with CatalogScreens.texts.
 */
package com.alledex.ejmproject.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.CatalogScreens;
import com.alledex.ejmproject.R;
import com.baidu.mapapi.map.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PickLocationActivityTest extends AppTestCase {

    /** The user's point is picked first; a tap picks another, and 确定 hands back lng, lat, address. */
    @Test
    public void pickAPointAndHandItBack() {
        PickLocationActivity screen = Robolectric.buildActivity(PickLocationActivity.class, new Intent()).setup().get();
        MapView map = screen.findViewById(R.id.map_view);
        // The first label names the city followed by the starting coordinates.
        waitUntil(() -> CatalogScreens.texts(map).contains("深圳市 22.543100,114.057900"));

        // The tap uses the map helper from FoundMapActivityTest and aims at 22.5412, 114.0601.
        FoundMapActivityTest.tap(map, 22.5412, 114.0601, 22.5431, 114.0579, 18);
        // Exactly one label containing the new latitude shows that the old pick was replaced, not
        // added to.
        waitUntil(() -> CatalogScreens.texts(map).size() == 1 && CatalogScreens.texts(map).get(0).contains("22.5412"));
        // The label's text is kept as the address the result is expected to return.
        String address = CatalogScreens.texts(map).get(0);

        TextView ok = screen.getTvTitleRight();
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The coordinates are compared to within 0.0001 degrees.
        assertEquals(22.5412, result.getDoubleExtra("lat", 0), 0.0001);
        assertEquals(114.0601, result.getDoubleExtra("lng", 0), 0.0001);
        assertEquals(address, result.getStringExtra("address"));
    }
}
