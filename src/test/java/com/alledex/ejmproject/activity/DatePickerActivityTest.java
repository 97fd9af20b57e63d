package com.alledex.ejmproject.activity;

import com.alledex.ejmproject.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class DatePickerActivityTest extends AppTestCase {

    /** A day range needs an end, and one not before its start. */
    @Test
    public void refusesAnOpenOrBackwardRange() {
        DatePickerActivity picker = Robolectric.setupActivity(DatePickerActivity.class);
        picker.getTvTitleRight().performClick();
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());
        settle();
        picker.findViewById(com.alledex.ejmproject.R.id.tv_date_end).performClick();
        AccountDetailActivityTest.tapWheel(picker, -1);
        picker.getTvTitleRight().performClick();
        assertEquals("开始时间应小于等于结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }
}
