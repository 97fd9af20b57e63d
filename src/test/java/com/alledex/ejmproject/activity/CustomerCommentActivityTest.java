/*
 * Tests a stylist's review list, opened with `barberId` 31. It checks the per-tab counts, the
 * rating filter and the pictures-only filter.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.alledex.ejmproject.CatalogScreens.row;
import static com.alledex.ejmproject.CatalogScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CustomerCommentActivityTest extends AppTestCase {

    /** A stylist's reviews: counts per rating, then filtered by rating and by pictures. */
    @Test
    public void reviewsByRatingAndPictures() {
        CustomerCommentActivity screen = Robolectric.buildActivity(CustomerCommentActivity.class,
                new Intent().putExtra("barberId", "31")).setup().get();
        ListView list = screen.findViewById(R.id.lv_comment);
        // The wait requires more than two rows and an "all" label whose number equals the row
        // count, so the check is not made against a half-loaded list.
        waitUntil(() -> list.getAdapter().getCount() > 2 && ("全部(" + list.getAdapter().getCount() + ")").equals(text(screen, R.id.tv_tab_all)));
        int all = list.getAdapter().getCount();
        // Exactly one review of that stylist falls in the lowest rating tab.
        assertEquals("不满意(1)", text(screen, R.id.tv_tab_unsatisfied));

        screen.findViewById(R.id.tv_tab_unsatisfied).performClick();
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertTrue(texts(row(list, 0)).contains("不太满意这次的造型。"));
        // `settle()` runs pending work before switching back to the "all" tab.
        settle();
        screen.findViewById(R.id.tv_tab_all).performClick();
        waitUntil(() -> list.getAdapter().getCount() == all);
        ((CheckBox) screen.findViewById(R.id.cb_image_only)).setChecked(true);
        waitUntil(() -> list.getAdapter().getCount() < all);
        assertTrue(texts(row(list, 0)).contains("剪得很满意，下次还来。"));
    }

    private static String text(CustomerCommentActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
