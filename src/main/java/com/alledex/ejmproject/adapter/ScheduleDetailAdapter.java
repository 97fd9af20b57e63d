/*
 * Renders one appointment slot per RecyclerView cell: a bookable or not-bookable label taken from
 * getIsRest, the time followed by ":00", and a background and text colours chosen from getStatus
 * and getIsRest. Status 1 gives the golden background with white text whatever the rest flag is.
 * Any other status gives grey and dark text, with a grey background when isRest is 1 and the plain
 * border otherwise.
 */
package com.alledex.ejmproject.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.barber.AppointmentTime;

public class ScheduleDetailAdapter extends BGARecyclerViewAdapter<AppointmentTime>
{
    public ScheduleDetailAdapter(RecyclerView recyclerView)
    {
        super(recyclerView, R.layout.item_appointment_time);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppointmentTime model)
    {
        // Only isRest 0 reads as bookable; any other value, not just 1, reads as not bookable.
        helper.setText(R.id.tv_appointment, model.getIsRest()==0?"可预约":"不可预约");
        // The time is concatenated unchanged, so 14 shows as "14:00".
        helper.setText(R.id.tv_time,model.getTime()+":00");

        // Each branch sets the background and all three text colours, so a recycled cell keeps no
        // styling from its previous slot.
        if (model.getStatus() == 1)
        {
            helper.getView(R.id.ll_bg).setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_border_button_golden));
            helper.getTextView(R.id.tv_appointment).setTextColor(ContextCompat.getColor(mContext,R.color.white));
            helper.getTextView(R.id.tv_count).setTextColor(ContextCompat.getColor(mContext,R.color.white));
            helper.getTextView(R.id.tv_time).setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else
        {
            helper.getView(R.id.ll_bg).setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_border_button));
            helper.getTextView(R.id.tv_appointment).setTextColor(ContextCompat.getColor(mContext,R.color.font_grey));
            helper.getTextView(R.id.tv_count).setTextColor(ContextCompat.getColor(mContext,R.color.font_grey));
            helper.getTextView(R.id.tv_time).setTextColor(ContextCompat.getColor(mContext,R.color.font_dark));

            // This replaces the plain background set just above with the grey one when the slot is
            // a rest hour.
            if (model.getIsRest() == 1)
            {
                helper.getView(R.id.ll_bg).setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_border_button_grey));
            }else
            {
                helper.getView(R.id.ll_bg).setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_border_button));
            }
        }
    }
}
