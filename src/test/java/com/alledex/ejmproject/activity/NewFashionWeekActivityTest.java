/*
 * Checks two article list screens, which share the lv_shop list and the tv_title row id, and
 * expects ten entries in each. The same assertions run in a loop over both activity classes.
 */
package com.alledex.ejmproject.activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static com.alledex.ejmproject.activity.EmployeesTurnoverActivityTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NewFashionWeekActivityTest extends AppTestCase {

    /** Both article lists (fashion week, personal interviews) show their ten items. */
    @Test
    public void articleListsShowTheirItems() {
        for (Class<? extends Activity> screen : new Class[]{NewFashionWeekActivity.class, PersonalInterviewActivity.class}) {
            ListView list = Robolectric.setupActivity(screen).findViewById(R.id.lv_shop);
            // Advancing the main looper by 100 ms runs work posted within that time, so the list
            // is counted after it fills.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(10, list.getAdapter().getCount());
            // Row index 9 is the tenth and last entry.
            assertEquals("VIPLIFE9", rowText(list, 9, R.id.tv_title));
        }
    }
}
