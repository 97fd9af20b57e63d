package com.alledex.ejmproject.adapter;

import android.content.Context;

import com.alledex.ejmproject.bean.barber.BarberAchievement;

import java.util.List;

/**
 * Grid of all of a stylist's works: the same grid as the stylist page's, over the whole list.
 */
public class BarberWorksAdapter extends BarberDetailAdapter {

    public BarberWorksAdapter(Context context, List<BarberAchievement> list) {
        super(context, list);
    }
}
