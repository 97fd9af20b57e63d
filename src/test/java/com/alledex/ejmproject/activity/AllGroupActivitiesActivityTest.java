package com.alledex.ejmproject.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.alledex.ejmproject.OrderTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AllGroupActivitiesActivityTest extends OrderTestCase {

    /** Brand 1's activities as tabs with the open groups of the first; all groups of one activity, opening one. */
    @Test
    public void brandActivitiesAndTheOpenGroupsOfOne() {
        AllGroupActivitiesActivity all = open(null);
        TabLayout tabs = row(all, R.id.rv_activities, 0).findViewById(R.id.tab_group);
        assertEquals(2, tabs.getTabCount());
        assertEquals("精剪套餐", tabs.getTabAt(0).getText());
        RecyclerView groups = row(all, R.id.rv_activities, 0).findViewById(R.id.rv_group);
        waitUntil(() -> groups.getAdapter().getItemCount() == 2);

        AllGroupActivity activity = Robolectric.buildActivity(AllGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllGroupActivity.class)
                        .putExtra("activityId", "91").putExtra("activityName", "精剪套餐")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_groups);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        tap(row(activity, R.id.rv_groups, 1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupPurchaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("96", next.getStringExtra("groupId"));
    }

    /** From a shop's page, only the activities that apply at that shop. */
    @Test
    public void aShopsActivities() {
        AllGroupActivitiesActivity all = open("12");
        TabLayout tabs = row(all, R.id.rv_activities, 0).findViewById(R.id.tab_group);
        assertEquals(1, tabs.getTabCount());
        assertEquals("精剪套餐", tabs.getTabAt(0).getText());
    }

    private AllGroupActivitiesActivity open(String shopId) {
        AllGroupActivitiesActivity all = Robolectric.buildActivity(AllGroupActivitiesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllGroupActivitiesActivity.class)
                        .putExtra("brandId", "1").putExtra("shopId", shopId)).setup().get();
        RecyclerView rows = all.findViewById(R.id.rv_activities);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        return all;
    }
}
