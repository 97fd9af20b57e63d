/*
 * Tests the date picker's confirm button, reached through `getTvTitleRight`. In day-range mode it
 * refuses to confirm without an end day or with an end before the start. After `iv_change` it
 * confirms a whole month and returns the first and last day as `cTimeBegin` and `cTimeEnd` with
 * `RESULT_OK`. The wheel is moved with `AccountDetailActivityTest.tapWheel`.
 */
package com.alledex.ejmproject.activity;

import android.app.Activity;
import android.content.Intent;

import com.alledex.ejmproject.OrderTestCase;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class DatePickerActivityTest extends OrderTestCase {

    /** A day range needs its end day; a whole month comes back as its first and last day. */
    @Test
    public void pickAWholeMonth() {
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DatePickerActivity.class).putExtra("datatype", "1"))
                .setup().get();
        tap(picker.getTvTitleRight());
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());
        // A refused confirm keeps the picker open and returns no result.
        assertFalse(picker.isFinishing());

        // `iv_change` switches the picker to whole-month mode.
        click(picker, R.id.iv_change);
        tap(picker.getTvTitleRight());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The expected days come from `DateUtil` applied to the current date, so they follow the
        // month the test runs in.
        assertEquals(DateUtil.defaultDateFormat(DateUtil.getFirstDateOfMonth(new Date())), result.getStringExtra("cTimeBegin"));
        assertEquals(DateUtil.defaultDateFormat(DateUtil.getLastDateOfMonth(new Date())), result.getStringExtra("cTimeEnd"));
    }

    /** A day range's end may not come before its start. */
    @Test
    public void refusesABackwardRange() {
        DatePickerActivity picker = Robolectric.setupActivity(DatePickerActivity.class);
        picker.findViewById(R.id.tv_date_end).performClick();
        // Opening the end-day wheel and stepping it one place back puts the end before the start.
        AccountDetailActivityTest.tapWheel(picker, -1);
        tap(picker.getTvTitleRight());
        assertEquals("开始时间应小于等于结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }
}
