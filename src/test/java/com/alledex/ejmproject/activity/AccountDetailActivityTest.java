/*
 * Exercises a seeded customer's transactions screen: paging 18 rows at a time with a refused
 * load-more retried, then filtering through DatePickerActivity by a year range or the current
 * month. openPicker builds the picker from the intent the screen started for a result.
 * finishPicker taps done, reads the picker's result and feeds it back. tapWheel turns the year
 * wheel with synthetic touches.
 */
package com.alledex.ejmproject.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.DateUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AccountDetailActivityTest extends AppTestCase {

    /** Transactions come 18 a page; a day range or a month picked in DatePicker narrows them down. */
    @Test
    public void pagesAndFiltersByDate() {
        signIn("13800000004");
        AccountDetailActivity detail = Robolectric.setupActivity(AccountDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.rv_account_detail);
        waitUntil(() -> list.getAdapter().getItemCount() == 18);
        // a failed second page is asked for again on the next pull
        loadMoreAfterAFailure(detail.findViewById(R.id.rl_refresh), "api/C05AppMyPageController/getBalanceDetail");
        // After the retried load-more, the list grows from 18 to 20, so the second page adds two
        // rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);

        // A transaction dated now, added after the list loaded, so the filtered queries below must
        // find it.
        JsonObject today = new JsonObject();
        today.addProperty("cCommonUserId", "104");
        today.addProperty("cDealDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        today.addProperty("cDealType", "1");
        today.addProperty("cDealAmount", "12.00");
        today.addProperty("cAfterTransactionAmount", "188.00");
        server.table("transactions").add(today);

        // a day range: from two years back to a year ahead, turned on the year wheel
        DatePickerActivity picker = openPicker(detail);
        // Two rows above the centre moves the start year two back. After switching to the end
        // field, one row below moves the end a year ahead.
        tapWheel(picker, -2);
        picker.findViewById(R.id.tv_date_end).performClick();
        tapWheel(picker, 1);
        Intent range = finishPicker(detail, picker);
        // The expected start is computed the same way, today minus two years, in DateUtil's
        // default format.
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.YEAR, -2);
        assertEquals(DateUtil.defaultDateFormat(begin.getTime()), range.getStringExtra("cTimeBegin"));
        // The range yields one row, the transaction added above: its after-transaction amount
        // 188.00 is shown with the ￥ prefix.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("￥188.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_balance)).getText().toString());

        // a whole month: this one
        settle();
        picker = openPicker(detail);
        // iv_change switches the picker to a whole month. With no wheel turned, that is the
        // current month, so cTimeBegin is its first day.
        picker.findViewById(R.id.iv_change).performClick();
        Intent month = finishPicker(detail, picker);
        assertEquals(DateUtil.defaultDateFormat(DateUtil.getFirstDateOfMonth(new Date())), month.getStringExtra("cTimeBegin"));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    private DatePickerActivity openPicker(AccountDetailActivity detail) {
        // The title's right icon opens the picker for a result. The test builds the picker from
        // the captured intent itself.
        detail.getIvTitleRight().performClick();
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        return Robolectric.buildActivity(DatePickerActivity.class, asked.intent).setup().get();
    }

    /** "完成" on the picker, its answer handed back to the transactions screen. */
    private Intent finishPicker(AccountDetailActivity detail, DatePickerActivity picker) {
        // settle lets the picker finish its pending work before done is tapped. The request intent
        // given to receiveResult names DatePickerActivity, so it matches the one the screen
        // started for a result.
        settle();
        picker.getTvTitleRight().performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(detail).receiveResult(new Intent(detail, DatePickerActivity.class), Activity.RESULT_OK, result);
        return result;
    }

    /** Taps the year wheel the given rows below (or above) its centre, as a finger would. */
    static void tapWheel(DatePickerActivity picker, int rows) {
        shadowOf(Looper.getMainLooper()).idle();
        View wheel = picker.findViewById(R.id.wv_year);
        // One wheel row is taken as twice the 18 sp text size. At a scaled density of 1.5 that is
        // 54 px, so rows = -2 puts the tap 108 px above the centre.
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, picker.getResources().getDisplayMetrics());
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f + rows * row;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make a tap, not a drag. Idling one second
        // lets the wheel's scroll finish before the next step.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
