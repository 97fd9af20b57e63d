/*
 * Renders time slots in a RecyclerView. Each slot shows availability text taken from isRest, the
 * time with ":00" appended, and a count badge only when the count is above zero. Styling has three
 * cases: status 1 gives a golden background with white text; any other status gives grey text,
 * with a grey border when isRest is 1 and a plain border otherwise.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.barber.AppointmentTime;

public class AppointmentTimeAdapter extends BGARecyclerViewAdapter<AppointmentTime> {
    /**
     * Used only to resolve drawables and colors.
     */
    private Context mContext;

    public AppointmentTimeAdapter(Context mContext, RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_appointment_time);
        this.mContext = mContext;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppointmentTime model) {
        // isRest 0 reads as bookable, and any other value reads as not bookable.
        helper.setText(R.id.tv_appointment,model.getIsRest() == 0? "可预约":"不可预约");
        // The time is concatenated as is, so a time of 9 shows as "9:00".
        helper.setText(R.id.tv_time,model.getTime()+":00");
        if (model.getcCount()>0){
            helper.getView(R.id.tv_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_count,String.valueOf(model.getcCount()));
        }else{
            // GONE removes the badge from the layout, so a recycled row does not show an earlier
            // count.
            helper.getView(R.id.tv_count).setVisibility(View.GONE);
        }

        // status 1 takes precedence over isRest: the golden style is used even when isRest is 1,
        // while the text still reads not bookable.
        if (model.getStatus() == 1){
            helper.getView(R.id.ll_bg).setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_border_button_golden));
            helper.getTextView(R.id.tv_appointment).setTextColor(ContextCompat.getColor(mContext,R.color.white));
            // The badge color is set even when the badge is hidden, so a recycled view never keeps
            // a color from the other case.
            helper.getTextView(R.id.tv_count).setTextColor(ContextCompat.getColor(mContext,R.color.white));
            helper.getTextView(R.id.tv_time).setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else{
            helper.getView(R.id.ll_bg).setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_border_button));
            helper.getTextView(R.id.tv_appointment).setTextColor(ContextCompat.getColor(mContext,R.color.font_grey));
            helper.getTextView(R.id.tv_count).setTextColor(ContextCompat.getColor(mContext,R.color.font_grey));
            helper.getTextView(R.id.tv_time).setTextColor(ContextCompat.getColor(mContext,R.color.font_dark));
            // For isRest 1 the grey border replaces the one set just above. Otherwise the same
            // plain border is set again.
            if (model.getIsRest() == 1){
                helper.getView(R.id.ll_bg).setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_border_button_grey));
            }else{
                helper.getView(R.id.ll_bg).setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_border_button));
            }

        }

    }

}
