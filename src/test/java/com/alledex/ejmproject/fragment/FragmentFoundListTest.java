/*
 * Hosts FragmentFoundList alone in a bare FragmentActivity. It checks the item count and the three
 * sort choices, and that a load-more adds a second batch of ten. commitNow attaches the fragment
 * synchronously, so its view exists on the very next line.
 */
package com.alledex.ejmproject.fragment;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.Spinner;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FragmentFoundListTest extends AppTestCase {

    /** The found list shows ten items with its sort choices, and loads ten more. */
    @Test
    public void showsItemsAndLoadsMore() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        FragmentFoundList found = new FragmentFoundList();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, found).commitNow();
        ListView list = found.getView().findViewById(R.id.lv_found);
        // No wait is used, so the first ten items must be in the adapter as soon as the view
        // exists.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(3, ((Spinner) found.getView().findViewById(R.id.sp_sort)).getAdapter().getCount());
        ((BGARefreshLayout) found.getView().findViewById(R.id.rl_refresh)).beginLoadingMore();
        // Advancing the main looper by one second runs work posted with a delay of up to that long
        // before the new count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(20, list.getAdapter().getCount());
    }
}
