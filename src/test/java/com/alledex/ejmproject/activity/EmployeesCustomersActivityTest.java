/*
 * Tests a stylist's customer list, the name search from the title icon's dialog, and one
 * customer's profile with their orders. The list and profile load asynchronously, so each check
 * waits on a row count or a label. `find` walks a view tree to reach dialog views that have no
 * ids. The `text` and `rowText` helpers read a view's text and an adapter row's field.
 */
package com.alledex.ejmproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alledex.ejmproject.activity.EmployeesTurnoverActivityTest.rowText;
import static com.alledex.ejmproject.activity.EmployeesTurnoverActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EmployeesCustomersActivityTest extends AppTestCase {

    /** My customers, a search by name, and one customer's profile with their orders. */
    @Test
    public void listSearchAndOpenACustomer() {
        signIn("13800000003");
        EmployeesCustomersActivity screen = Robolectric.setupActivity(EmployeesCustomersActivity.class);
        ListView list = screen.findViewById(R.id.lv_employees);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("小雅", rowText(list, 0, R.id.item_customername));
        assertEquals("116.00", rowText(list, 0, R.id.item_spendmoney));
        assertEquals("2", rowText(list, 0, R.id.item_spendtime));

        screen.findViewById(R.id.iv_title_right_employees).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) find(search.getWindow().getDecorView(), null)).setText("阿强");
        find(search.getWindow().getDecorView(), "搜索").performClick();
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("阿强", rowText(list, 0, R.id.item_customername));

        // The row view comes from the adapter, because the click passes a view, a position and an
        // id to the list's listener.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The profile is opened with the customer id under `cCustomerId`.
        assertEquals("151", next.getStringExtra("cCustomerId"));
        EmployeesCustomersDetailsActivity detail = Robolectric.buildActivity(EmployeesCustomersDetailsActivity.class, next).setup().get();
        waitUntil(() -> text(detail, R.id.tv_customersdetail_name).equals("阿强"));
        assertEquals("男", text(detail, R.id.tv_customers_sex));
        assertEquals("1995-07-15", text(detail, R.id.tv_customers_birthday));
        // The total spend on the profile is the same 346.00 as the single order listed below it.
        assertEquals("￥346.00", text(detail, R.id.tv_total_spendmoney));
        assertEquals("1", text(detail, R.id.tv_customerstimes));
        ListView orders = detail.findViewById(R.id.lv_customers_detail);
        assertEquals(1, orders.getAdapter().getCount());
        // Each order row shows its amount and service names joined by a slash.
        assertEquals("¥346.00/烫发+洗剪吹", rowText(orders, 0, R.id.item_introduce));
        assertEquals("已结算", rowText(orders, 0, R.id.item_state));
    }

    /** A customer id the server does not know is refused. */
    @Test
    public void unknownCustomerIsRefused() {
        signIn("13800000003");
        Robolectric.buildActivity(EmployeesCustomersDetailsActivity.class,
                new Intent().putExtra("cCustomerId", "999")).setup();
        waitUntil(() -> "顾客不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The last EditText (text null) or the last TextView showing the text, under root. */
    static View find(View root, String text) {
        View found = null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = find(((ViewGroup) root).getChildAt(i), text);
                // A later child's match replaces an earlier one, so the last match in tree order
                // wins. For example, a layout holding two EditTexts yields the second.
                found = child != null ? child : found;
            }
        }
        // Root itself is returned only when nothing beneath it matched, so deeper matches take
        // precedence over the container.
        if (found == null && (text == null ? root instanceof EditText
                : root instanceof TextView && text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        return found;
    }
}
