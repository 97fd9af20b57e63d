/*
 * Binds each AppointmentTime to one RecyclerView row. The status chooses both the label text and
 * the colour scheme, and the time is shown as a whole hour. Status 0 means the slot cannot be
 * booked: it gets the golden background and white text. Any other status is bookable: it gets the
 * plain border with grey and dark text.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.barber.AppointmentTime;

public class MyScheduleAdapter extends BGARecyclerViewAdapter<AppointmentTime> {
    /**
     * Used only to resolve drawables and colours from resources in fillData.
     */
    private Context mContext;
    public MyScheduleAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_appointment_time);
        mContext = context;

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppointmentTime model) {
        // Only status 0 counts as unbookable, so any other value shows the bookable label,
        // including statuses the code does not name.
        if (model.getStatus()==0){
            helper.setText(R.id.tv_appointment,"不可预约");
        }else {
            helper.setText(R.id.tv_appointment,"可预约");
        }
        // The time is an hour value with ":00" appended, so 9 becomes "9:00".
        helper.setText(R.id.tv_time,model.getTime()+":00");
        // Both branches set the background and all three text colours, so a recycled row never
        // keeps the look of the slot it showed before.
        if (model.getStatus()==0){
            helper.getView(R.id.ll_bg).setBackground(ContextCompat.getDrawable(mContext,
                    R.drawable.bg_border_button_golden));
            helper.getTextView(R.id.tv_appointment).setTextColor(ContextCompat.getColor(mContext,
                    R.color.white));
            helper.getTextView(R.id.tv_count).setTextColor(ContextCompat.getColor(mContext,
                    R.color.white));
            helper.getTextView(R.id.tv_time).setTextColor(ContextCompat.getColor(mContext,
                    R.color.white));
        }else {
            helper.getView(R.id.ll_bg).setBackground(ContextCompat.getDrawable(mContext,
                    R.drawable.bg_border_button));
            helper.getTextView(R.id.tv_appointment).setTextColor(ContextCompat.getColor(mContext,
                    R.color.font_grey));
            helper.getTextView(R.id.tv_count).setTextColor(ContextCompat.getColor(mContext,
                    R.color.font_grey));
            helper.getTextView(R.id.tv_time).setTextColor(ContextCompat.getColor(mContext,
                    R.color.font_dark));
        }
    }
}
