/*
 * Checks, under Robolectric, that selecting tabs in TabDemoActivity's TabLayout moves its
 * ViewPager. Tab index 1, labelled tab2, shows the page whose fragment2 view reads DemoFragment2,
 * and tab index 0 brings page 0 back. settle runs after each select so the page change has
 * happened before the current item is read.
 */
package com.alledex.ejmproject.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class TabDemoActivityTest extends AppTestCase {

    /** The second tab shows the second page, the first tab the first again. */
    @Test
    public void tabsSwitchPages() {
        TabDemoActivity screen = Robolectric.setupActivity(TabDemoActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tl_demo);
        ViewPager pages = screen.findViewById(R.id.vp_content);
        assertEquals("tab2", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        settle();
        assertEquals(1, pages.getCurrentItem());
        assertEquals("DemoFragment2", ((TextView) screen.fragment2.getView()).getText().toString());
        tabs.getTabAt(0).select();
        settle();
        assertEquals(0, pages.getCurrentItem());
    }
}
