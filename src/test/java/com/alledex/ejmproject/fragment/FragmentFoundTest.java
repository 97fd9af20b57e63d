/*
 * Checks the Found tab of MainActivity: the shop list in each of three sort orders, the stars and
 * distance shown in its rows, and the screens opened by a row and by the location icon. Location
 * permissions are granted first. The sort is changed through pick, and rows are read back through
 * names, stars and distance. Finally a five-star evaluation added straight to the server's table
 * moves a shop to the top of the rating order, which shows the list is fetched again on each pick.
 */
package com.alledex.ejmproject.fragment;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.MainActivity;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.FoundMapActivity;
import com.alledex.ejmproject.activity.ShopDetailActivity;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static com.alledex.ejmproject.CatalogScreens.assertStarted;
import static com.alledex.ejmproject.CatalogScreens.click;
import static com.alledex.ejmproject.CatalogScreens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FragmentFoundTest extends AppTestCase {

    /** The Found tab lists the shops near the user in each sort order, and opens the one tapped. */
    @Test
    public void nearbyShopsInEachSortOrder() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_found).performClick();
        settle();
        ListView list = main.findViewById(R.id.lv_found);
        MaterialSpinner sort = main.findViewById(R.id.sp_sort);
        // 智能排序: the lowest price first
        waitUntil(() -> names(list).equals(list("新潮造型罗湖店", "名剪坊南山店", "名剪坊福田店")));
        pick(sort, 1); // 评价最好: the shops' pages rate them 4.7, 4.1 and (no reviews) 0.0; a row shows half stars
        waitUntil(() -> names(list).equals(list("名剪坊南山店", "名剪坊福田店", "新潮造型罗湖店")));
        assertEquals(Arrays.asList(4.5f, 4.0f, 0f), stars(list));
        pick(sort, 2); // 距离优先
        waitUntil(() -> names(list).equals(list("名剪坊福田店", "新潮造型罗湖店", "名剪坊南山店")));
        // Only the nearest row's distance text is checked.
        assertEquals("0.3KM", distance(list));

        // In distance order, row 1 is the shop with id 21, the same shop the review below is
        // written for.
        click(list, 1);
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertStarted(ShopDetailActivity.class, shop);
        assertEquals("21", shop.getStringExtra("shopId"));
        main.findViewById(R.id.iv_location).performClick();
        assertStarted(FoundMapActivity.class, shadowOf(main).getNextStartedActivity());

        // a five-star review puts 新潮造型罗湖店 first
        JsonObject review = new JsonObject();
        review.addProperty("cShopId", "21");
        // The three score fields are all set to 5.0, and afterwards the leading row must show
        // exactly 5 stars.
        for (String point : new String[]{"cSkillScore", "cAttitudeScore", "cEnvironmentScore"}) {
            review.addProperty(point, 5.0);
        }
        server.table("evaluations").add(review);
        // Sort entry 2 is selected at this point, so pick clicks shown position 1 unchanged.
        pick(sort, 1);
        waitUntil(() -> names(list).equals(list("新潮造型罗湖店", "名剪坊南山店", "名剪坊福田店")));
        assertEquals(5f, stars(list).get(0), 0f);
    }

    private static List<Float> stars(ListView list) {
        List<Float> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((MaterialRatingBar) row(list, i).findViewById(R.id.rb_rate)).getRating());
        }
        return out;
    }

    private static String distance(ListView list) {
        return ((android.widget.TextView) row(list, 0).findViewById(R.id.tv_distance)).getText().toString();
    }

    /** Picks an entry of the sort menu as a tap on its drop-down does (the chosen one is hidden). */
    private static void pick(MaterialSpinner spinner, int index) {
        // The drop-down leaves out the selected entry, so every entry after it moves up one place.
        // With entry 0 selected, picking 2 clicks shown position 1. With entry 2 selected, picking
        // 1 clicks position 1.
        int shown = index > spinner.getSelectedIndex() ? index - 1 : index;
        spinner.getListView().performItemClick(null, shown, shown);
    }

    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        // A null adapter gives an empty list, so waitUntil can poll before the list is filled
        // without a NullPointerException.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.add(((android.widget.TextView) row(list, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    /**
     * The result is compared with names() through equals, which checks order as well as contents.
     */
    private static List<String> list(String... names) {
        List<String> out = new ArrayList<>();
        for (String n : names) {
            out.add(n);
        }
        return out;
    }
}
