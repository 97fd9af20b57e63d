/*
 * Checks one shop's turnover screen: its header totals, then its employee and department tabs for
 * a picked date range and a name search. Rows are read with rows and row from
 * SumTurnoverActivityTest, which look inside each tab fragment's ListView. line joins a row's
 * name, takings and commission with spaces, so one assertion covers a whole row.
 */
package com.alledex.ejmproject.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.click;
import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.find;
import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.text;
import static com.alledex.ejmproject.activity.ShopRegister2ActivityTest.textView;
import static com.alledex.ejmproject.activity.SumTurnoverActivityTest.row;
import static com.alledex.ejmproject.activity.SumTurnoverActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SingleShopTurnoverActivityTest extends AppTestCase {

    /** One shop's totals, then its takings and commissions by employee and by department for a range. */
    @Test
    public void shopTurnoverByEmployeeAndDepartment() {
        signIn("13800000002");
        SingleShopTurnoverActivity shop = Robolectric.buildActivity(SingleShopTurnoverActivity.class,
                new Intent().putExtra("shopId", "11")).setup().get();
        // The header totals use the ¥ sign while the rows below use the full-width ￥, so each
        // expected string must keep its own sign.
        waitUntil(() -> "¥1614.00".equals(text(shop, R.id.tv_turnover_single)));
        assertEquals("¥100.00", text(shop, R.id.tv_cardspend_single));
        assertEquals("¥2034.00", text(shop, R.id.tv_yue));
        assertEquals("¥80.00", text(shop, R.id.tv_turnover_spend));
        assertEquals("¥500.00", text(shop, R.id.tv_recharge));
        // rows gives -1 while a fragment has no view, so this waits until both tabs are built and
        // filled.
        waitUntil(() -> rows(shop.employeefragment) == 3 && rows(shop.dapartmentfragment) == 2);
        assertEquals("￥0.00", row(shop.employeefragment, 0, R.id.item_shopresults));

        click(shop.findViewById(R.id.iv_date));
        Intent picker = shadowOf(shop).getNextStartedActivityForResult().intent;
        // This screen asks the date picker with datatype "3". The result is fed back as RESULT_OK
        // with begin and end extras, and the label shows them joined by 到.
        assertEquals("3", picker.getStringExtra("datatype"));
        shadowOf(shop).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("cTimeBegin", "2023-03-01").putExtra("cTimeEnd", "2023-03-31"));
        assertEquals("2023-03-01到2023-03-31", text(shop, R.id.tv_date));
        // In the range, employee rows run from lowest takings to highest: 0.00, 88.00, 466.00.
        // Each commission is 30% of takings, e.g. 466.00 × 0.3 = 139.80 and 88.00 × 0.3 = 26.40.
        waitUntil(() -> "￥466.00".equals(row(shop.employeefragment, 2, R.id.item_shopresults)));
        assertEquals("Jack", row(shop.employeefragment, 2, R.id.item_shopname));
        assertEquals("￥139.80", row(shop.employeefragment, 2, R.id.item_commission));
        assertEquals("Lily ￥88.00 ￥26.40", line(shop.employeefragment, 1));
        assertEquals("Tony ￥0.00 ￥0.00", line(shop.employeefragment, 0));

        // A name search narrows the employee tab to the one matching row, with its figures
        // unchanged.
        search(shop, "Lily");
        waitUntil(() -> rows(shop.employeefragment) == 1);
        assertEquals("Lily ￥88.00 ￥26.40", line(shop.employeefragment, 0));

        ((TabLayout) shop.findViewById(R.id.tl_single)).getTabAt(1).select();
        // Idling after selecting the second tab lets the department fragment show. Its figures
        // carry no currency sign and run highest first.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> rows(shop.dapartmentfragment) == 2 && "466.00".equals(row(shop.dapartmentfragment, 0, R.id.item_shopresults)));
        assertEquals("美发部 466.00 139.80", line(shop.dapartmentfragment, 0));
        assertEquals("美容部 88.00 26.40", line(shop.dapartmentfragment, 1));
        search(shop, "美容");
        waitUntil(() -> rows(shop.dapartmentfragment) == 1);
        assertEquals("美容部 88.00 26.40", line(shop.dapartmentfragment, 0));
    }

    private static String line(android.support.v4.app.Fragment fragment, int position) {
        return row(fragment, position, R.id.item_shopname) + " " + row(fragment, position, R.id.item_shopresults)
                + " " + row(fragment, position, R.id.item_commission);
    }

    /**
     * Opens the title's search dialog, types the name into the dialog's first EditText, and
     * presses its search button. click drains the looper after each step.
     */
    private void search(SingleShopTurnoverActivity shop, String name) {
        click(shop.findViewById(R.id.iv_title_right_singleshop));
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(name);
        click(textView(dialog.getWindow().getDecorView(), "搜索"));
    }
}
