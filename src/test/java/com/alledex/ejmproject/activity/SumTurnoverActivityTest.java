/*
 * Checks the brand-wide turnover screen, whose five tabs are each a FragmentTurnover. The date
 * label starts at today, and a picked range then fills every tab. Each tab ranks the brand's three
 * shops by its own figure, and finally a shop-name search narrows the last tab. rows and row are
 * static and also used by the single-shop test; they read the first ListView in a fragment's view,
 * building rows from its adapter.
 */
package com.alledex.ejmproject.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.fragment.FragmentTurnover;
import com.alledex.ejmproject.utils.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.click;
import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.find;
import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.text;
import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.textView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SumTurnoverActivityTest extends AppTestCase {

    /**
     * View ids of the figure each tab shows, in tab order, matching the fragments in tabs.
     */
    private static final int[] COLUMN = {R.id.item_turnover, R.id.item_cardspend, R.id.item_recharge, R.id.item_spend, R.id.item_balance};

    /** Brand-wide turnover for a date range, each tab ranking the shops by its figure; then a shop-name search. */
    @Test
    public void fiveTabsForRangeAndShopName() {
        signIn("13800000001");
        SumTurnoverActivity sum = Robolectric.setupActivity(SumTurnoverActivity.class);
        // The label starts as today's date in DateUtil's default format.
        assertEquals(DateUtil.defaultDateFormat(new Date()), text(sum, R.id.tv_data_sum));
        waitUntil(() -> rows(sum.fragment_turnover) == 3);
        assertEquals("￥0.00", row(sum.fragment_turnover, 0, R.id.item_turnover));

        click(sum.findViewById(R.id.tv_title_right_data));
        Intent picker = shadowOf(sum).getNextStartedActivityForResult().intent;
        // This screen asks the date picker with datatype "1".
        assertEquals("1", picker.getStringExtra("datatype"));
        shadowOf(sum).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("cTimeBegin", "2023-03-01").putExtra("cTimeEnd", "2023-03-31"));
        assertEquals("2023-03-01到2023-03-31", text(sum, R.id.tv_data_sum));
        waitUntil(() -> "￥554.00".equals(row(sum.fragment_turnover, 0, R.id.item_turnover)));
        assertEquals("名剪坊福田店", row(sum.fragment_turnover, 0, R.id.item_sum_name));
        assertEquals("￥238.00", row(sum.fragment_turnover, 1, R.id.item_turnover));
        assertEquals("￥120.00", row(sum.fragment_turnover, 2, R.id.item_turnover));

        FragmentTurnover[] tabs = {sum.fragment_turnover, sum.fragment_cardspend, sum.fragment_recharge, sum.fragment_spend, sum.fragment_balance};
        // Tab 0 is checked before the loop, so its slot is null and the loop starts at 1. Each
        // string is a shop name plus that tab's figure. The order differs by tab, e.g. the third
        // shop is second by card spend but last by recharge, so each tab is sorted by its own
        // figure, highest first.
        String[][] expected = {null,
                {"名剪坊福田店 ￥100.00", "新潮造型罗湖店 ￥60.00", "名剪坊南山店 ￥0.00"},
                {"名剪坊福田店 ￥500.00", "名剪坊南山店 ￥200.00", "新潮造型罗湖店 ￥0.00"},
                {"名剪坊福田店 ￥80.00", "名剪坊南山店 ￥30.00", "新潮造型罗湖店 ￥0.00"},
                {"名剪坊福田店 ￥974.00", "名剪坊南山店 ￥408.00", "新潮造型罗湖店 ￥120.00"}};
        TabLayout tabLayout = sum.findViewById(R.id.tl_sumturn);
        for (int tab = 1; tab < 5; tab++) {
            tabLayout.getTabAt(tab).select();
            shadowOf(Looper.getMainLooper()).idle();
            // An empty-name search is run on each newly selected tab before its rows are read.
            search(sum, "");
            FragmentTurnover shown = tabs[tab];
            int column = COLUMN[tab];
            String[] want = expected[tab];
            // While a row is missing, row returns null and the joined string becomes "null null",
            // so the wait just continues.
            waitUntil(() -> rows(shown) == 3 && want[0].equals(row(shown, 0, R.id.item_sum_name) + " " + row(shown, 0, column)));
            for (int i = 1; i < 3; i++) {
                assertEquals(want[i], row(shown, i, R.id.item_sum_name) + " " + row(shown, i, column));
            }
        }
        // The search on the last tab keeps only the matching shop, whose turnover column still
        // reads 238.00, the same as in the turnover tab.
        search(sum, "南山");
        waitUntil(() -> rows(sum.fragment_balance) == 1);
        assertEquals("名剪坊南山店", row(sum.fragment_balance, 0, R.id.item_sum_name));
        assertEquals("￥238.00", row(sum.fragment_balance, 0, R.id.item_turnover));
    }

    private void search(SumTurnoverActivity sum, String name) {
        click(sum.findViewById(R.id.iv_title_right_search));
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(name);
        click(textView(dialog.getWindow().getDecorView(), "搜索"));
    }

    /**
     * Returns -1 when the fragment has no view yet, so a count check keeps waiting instead of
     * throwing. Only the first ListView found in the fragment is counted.
     */
    static int rows(android.support.v4.app.Fragment fragment) {
        View view = fragment.getView();
        return view == null ? -1 : find(view, ListView.class).get(0).getAdapter().getCount();
    }

    /**
     * Returns null when position is past the adapter's end. Otherwise getView builds a fresh row
     * for that position and the TextView with the given id is read from it.
     */
    static String row(android.support.v4.app.Fragment fragment, int position, int id) {
        ListView list = find(fragment.getView(), ListView.class).get(0);
        if (list.getAdapter().getCount() <= position) {
            return null;
        }
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }
}
