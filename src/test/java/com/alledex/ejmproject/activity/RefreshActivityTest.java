/*
 * Checks RefreshActivity's list against its refresh layout: it starts with ten entries, loading
 * more appends ten, and refreshing goes back to the first ten.
 */
package com.alledex.ejmproject.activity;

import android.os.Looper;
import android.widget.ListView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RefreshActivityTest extends AppTestCase {

    /** Loading more adds the next ten items; a refresh starts again from item0. */
    @Test
    public void loadsMoreAndRefreshes() {
        RefreshActivity screen = Robolectric.setupActivity(RefreshActivity.class);
        BGARefreshLayout refresh = screen.findViewById(R.id.rl_refresh);
        ListView list = screen.findViewById(R.id.lv_test);
        assertEquals(10, list.getAdapter().getCount());
        refresh.beginLoadingMore();
        // Two seconds of main-looper time are run, so work posted with up to that delay has run
        // before the count is read; 10 plus 10 gives 20, the last at index 19.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("item19", list.getAdapter().getItem(19));
        refresh.beginRefreshing();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Ten again rather than thirty shows the refresh replaces the twenty items instead of
        // adding to them.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("item0", list.getAdapter().getItem(0));
    }
}
