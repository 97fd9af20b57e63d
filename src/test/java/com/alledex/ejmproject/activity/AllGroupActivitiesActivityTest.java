/*
 * Exercises the group-buy activity screens: the brand-wide list with one tab per activity, a
 * single activity's groups with their countdowns, and the list narrowed to one shop. open() builds
 * the list for brand 1, optionally narrowed by shop. It waits for that list's single row before a
 * test reads the tab strip and the nested group list inside the row. The countdown test edits
 * group end dates in the server's data and then pauses and resumes the screen, so the reload has
 * to pick up the new dates.
 */
package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alledex.ejmproject.OrderTestCase;
import com.alledex.ejmproject.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AllGroupActivitiesActivityTest extends OrderTestCase {

    /** Brand 1's activities as tabs with the open groups of the first; all groups of one activity, opening one. */
    @Test
    public void brandActivitiesAndTheOpenGroupsOfOne() {
        AllGroupActivitiesActivity all = open(null);
        TabLayout tabs = row(all, R.id.rv_activities, 0).findViewById(R.id.tab_group);
        // Brand 1 has two activities, and the first tab's groups fill the nested list below.
        assertEquals(2, tabs.getTabCount());
        assertEquals("精剪套餐", tabs.getTabAt(0).getText());
        RecyclerView groups = row(all, R.id.rv_activities, 0).findViewById(R.id.rv_group);
        waitUntil(() -> groups.getAdapter().getItemCount() == 2);

        // Activity 91, the first tab, opened directly by its id and name.
        AllGroupActivity activity = Robolectric.buildActivity(AllGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllGroupActivity.class)
                        .putExtra("activityId", "91").putExtra("activityName", "精剪套餐")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_groups);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        tap(row(activity, R.id.rv_groups, 1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupPurchaseActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 of activity 91 is group 96, and its id travels as a string extra.
        assertEquals("96", next.getStringExtra("groupId"));
    }

    /** A group's end put off by two days: on reload its row counts down to the new end only. */
    @Test
    public void aReloadCountsDownToTheNewEnd() {
        ActivityController<AllGroupActivity> screen = Robolectric.buildActivity(AllGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllGroupActivity.class)
                        .putExtra("activityId", "91").putExtra("activityName", "精剪套餐")).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_groups);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Read from the first load, before any end date moves.
        long before = hoursLeft(screen.get());
        for (JsonObject g : server.where("groups", "cActivityId", "91")) {
            // Adds 48 h in milliseconds (48 × 3600 × 1000 = 172,800,000); the L on the last factor
            // makes the product a long.
            g.addProperty("cEndDate", g.get("cEndDate").getAsLong() + 48 * 3600 * 1000L);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.pause().resume();
        // With before = 47 the row must show more than 87 hours, which the old end can never
        // reach.
        waitUntil(() -> hoursLeft(screen.get()) > before + 40);
        // The value is read again after another 600 ms, so a countdown still tied to the old end
        // cannot have written the row back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(hoursLeft(screen.get()) > before + 40);
    }

    /** The hours left on the first row's countdown. */
    private long hoursLeft(AllGroupActivity activity) {
        String left = ((TextView) row(activity, R.id.rv_groups, 0).findViewById(R.id.tv_count_down)).getText().toString();
        // Parses the text before the first colon, e.g. "71:59:30" gives 71; the hours are not
        // folded into days, so they can exceed 24.
        return Long.parseLong(left.split(":")[0]);
    }

    /** From a shop's page, only the activities that apply at that shop. */
    @Test
    public void aShopsActivities() {
        AllGroupActivitiesActivity all = open("12");
        TabLayout tabs = row(all, R.id.rv_activities, 0).findViewById(R.id.tab_group);
        // Only activity 91 applies at shop 12, so the same brand row shows one tab instead of two.
        assertEquals(1, tabs.getTabCount());
        assertEquals("精剪套餐", tabs.getTabAt(0).getText());
    }

    private AllGroupActivitiesActivity open(String shopId) {
        AllGroupActivitiesActivity all = Robolectric.buildActivity(AllGroupActivitiesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllGroupActivitiesActivity.class)
                        .putExtra("brandId", "1").putExtra("shopId", shopId)).setup().get();
        RecyclerView rows = all.findViewById(R.id.rv_activities);
        // One row means brand 1 has loaded; the null check covers the moment before an adapter is
        // set.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        return all;
    }
}
