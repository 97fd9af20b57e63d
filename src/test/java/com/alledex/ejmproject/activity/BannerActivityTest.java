/*
 * Checks the banner's page turning and its tap handling by moving the main looper's clock instead
 * of waiting in real time.
 */
package com.alledex.ejmproject.activity;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BannerActivityTest extends AppTestCase {

    /** The banner turns a page every 3 s; a tapped page names its position. */
    @Test
    public void bannerTurnsAndAnswersTaps() {
        BannerActivity screen = Robolectric.setupActivity(BannerActivity.class);
        ViewPager pager = (ViewPager) ((ViewGroup) screen.findViewById(R.id.convenientBanner)).getChildAt(0);
        // Five pages in the adapter, starting at page 0.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Idling 3 s on the main looper runs the scheduled turn, moving from page 0 to 1 and then
        // from 1 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, pager.getCurrentItem());
        pager.getChildAt(0).performClick(); // pages 1 to 3 are held around page 2
        // The toast is built from the tapped page's position, here 1.
        assertEquals("1 Clicked!", ShadowToast.getTextOfLatestToast());
    }
}
