package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static com.alledex.ejmproject.CatalogScreens.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FoundMapActivityTest extends AppTestCase {

    /** The shops around the user on the map; a tap far west searches there; a marker opens its shop. */
    @Test
    public void shopsAroundATappedPoint() {
        FoundMapActivity screen = Robolectric.buildActivity(FoundMapActivity.class, new Intent()).setup().get();
        MapView map = screen.findViewById(R.id.map_view);
        waitUntil(() -> shops(map).size() == 2);
        assertEquals("[11, 21]", shops(map).toString());

        // the map is centred on the user (22.5431, 114.0579) at zoom 18; tap by the Nanshan shop
        tap(map, 22.5401, 113.9530, 22.5431, 114.0579, 18);
        waitUntil(() -> shops(map).equals(java.util.Collections.singletonList("12")));
        marker(map, "12").performClick();
        Intent shop = shadowOf(screen).getNextStartedActivity();
        assertStarted(ShopDetailActivity.class, shop);
        assertEquals("12", shop.getStringExtra("shopId"));
        assertEquals("名剪坊南山店", shop.getStringExtra("shopName"));
    }

    /** From a brand's page the map shows that brand's shops. */
    @Test
    public void aBrandsShops() {
        FoundMapActivity screen = Robolectric.buildActivity(FoundMapActivity.class,
                new Intent().putExtra("brandId", "1")).setup().get();
        MapView map = screen.findViewById(R.id.map_view);
        waitUntil(() -> shops(map).size() == 2);
        assertEquals("[11, 12]", shops(map).toString());
    }

    /** The ids of the shops whose markers the map shows. */
    static List<String> shops(MapView map) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            Object tag = map.getChildAt(i).getTag();
            if (tag instanceof Marker && ((Marker) tag).getExtraInfo() != null) {
                ids.add(((Marker) tag).getExtraInfo().getString("shopId"));
            }
        }
        return ids;
    }

    static View marker(MapView map, String shopId) {
        for (int i = 0; i < map.getChildCount(); i++) {
            Object tag = map.getChildAt(i).getTag();
            if (tag instanceof Marker && ((Marker) tag).getExtraInfo() != null
                    && shopId.equals(((Marker) tag).getExtraInfo().getString("shopId"))) {
                return map.getChildAt(i);
            }
        }
        throw new AssertionError("no marker for shop " + shopId);
    }

    /** A finger's tap on the map at (lat, lng), the map being centred on (centreLat, centreLng). */
    static void tap(MapView map, double lat, double lng, double centreLat, double centreLng, int zoom) {
        double scale = 256 * Math.pow(2, zoom) / 360;
        float x = (float) (map.getWidth() / 2.0 + (lng - centreLng) * scale);
        float y = (float) (map.getHeight() / 2.0 - (lat - centreLat) * scale);
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
