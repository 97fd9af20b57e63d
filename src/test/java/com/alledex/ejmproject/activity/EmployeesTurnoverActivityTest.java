/*
 * Tests a stylist's turnover screen. It first shows totals, the customer count, the commission and
 * per-day rows, then reloads for a range handed back as if from the date picker. The range is
 * injected with `receiveResult`, so the picker screen itself never runs. The `text` and `rowText`
 * helpers are also used by the customer tests.
 */
package com.alledex.ejmproject.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EmployeesTurnoverActivityTest extends AppTestCase {

    /** The stylist sees the turnover of the orders done for them, then of a range picked in the date picker. */
    @Test
    public void showsMyTurnoverAndTotalsForARange() {
        signIn("13800000003");
        EmployeesTurnoverActivity screen = Robolectric.setupActivity(EmployeesTurnoverActivity.class);
        TextView customers = screen.findViewById(R.id.tv_customer);
        // The labels fill in asynchronously, and a non-empty customer count marks the first load
        // as done.
        waitUntil(() -> customers.getText().length() > 0);
        assertEquals("2人", customers.getText().toString());
        assertEquals("￥462.00", text(screen, R.id.tv_results));
        // The commission is 30% of the turnover here: 462.00 × 0.3 = 138.60, and for the range
        // 48.00 × 0.3 = 14.40.
        assertEquals("￥138.60", text(screen, R.id.tv_commission));
        ListView list = screen.findViewById(R.id.lv_employee_turnover);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2024-05-01", rowText(list, 0, R.id.tv_data));
        // The first day's 414.00 plus the other day's 48.00 gives the 462.00 total.
        assertEquals("414.00", rowText(list, 0, R.id.item_result));

        screen.findViewById(R.id.tv_title_right_employeesturnover).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(DatePickerActivity.class.getName(), picker.getComponent().getClassName());
        // The range comes back with the same `cTimeBegin`/`cTimeEnd` extras the date picker
        // returns.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("cTimeBegin", "2024-05-02").putExtra("cTimeEnd", "2024-05-31"));
        waitUntil(() -> text(screen, R.id.tv_results).equals("￥48.00"));
        // The range label joins the two days with 到.
        assertEquals("2024-05-02到2024-05-31", text(screen, R.id.tv_data_sum));
        assertEquals("1人", customers.getText().toString());
        assertEquals("￥14.40", text(screen, R.id.tv_commission));
        // Only the second day's row falls inside the picked range.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("2024-05-02", rowText(list, 0, R.id.tv_data));
    }

    /** Someone who is no stylist is told so by the server. */
    @Test
    public void customerIsRefused() {
        signIn("13800000004");
        Robolectric.setupActivity(EmployeesTurnoverActivity.class);
        waitUntil(() -> "您还不是门店员工".equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String rowText(ListView list, int row, int id) {
        // Builds the row with a null convert view, so it works for rows that were never laid out.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }
}
