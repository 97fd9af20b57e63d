package com.alledex.ejmproject.activity;

import android.widget.TextView;

import com.alledex.ejmproject.AppTestCase;
import com.alledex.ejmproject.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class AppointmentAgainActivityTest extends AppTestCase {

    /** "Book again", as far as its code goes: the screen comes up under its title with its list. */
    @Test
    public void comesUpUnderItsTitle() {
        // actionStart passes no extras
        AppointmentAgainActivity again = Robolectric.setupActivity(AppointmentAgainActivity.class);
        assertEquals("再次预约", ((TextView) again.findViewById(R.id.base_tv_title)).getText().toString());
        assertNotNull(again.findViewById(R.id.mylv_appointment));
    }
}
