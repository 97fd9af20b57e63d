/*
 * Shows chosen appointment projects in a RecyclerView, with name, count, struck-through rack price
 * and discounted price, plus plus and minus buttons. The adapter only reports taps: plus sends
 * flag 1 and minus sends flag 0, each with the row position, through OnCountChangeListener. The
 * count shown is whatever the model holds at bind time, so whoever handles the callback changes
 * the model and rebinds.
 */
package com.alledex.ejmproject.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.barber.AppointmentProject;
import com.alledex.ejmproject.utils.NumberUtil;

public class AppointmentProjectAdapter extends BGARecyclerViewAdapter<AppointmentProject> {

    private OnCountChangeListener onCountChangeListener;

    public AppointmentProjectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_appointment_project);
    }

    /**
     * flag is 1 for plus and 0 for minus. AddProjectItemAdapter stores a listener of this same
     * type.
     */
    public interface OnCountChangeListener{
        void onChange(int flag,int position);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, AppointmentProject model) {
        TextView tvRack = helper.getTextView(R.id.tv_rack);
        // The rack price is struck through as the original price; the paint's other flags stay.
        tvRack.getPaint().setFlags(tvRack.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_project_name,model.getProjectName());
        helper.setText(R.id.tv_count,String.valueOf(model.getCount()));
        helper.setText(R.id.tv_rack,"门市价:￥"+NumberUtil.format(model.getRackPrice()));
        helper.setText(R.id.tv_preferential,"优惠价:￥"+NumberUtil.format(model.getPreferentialPrice()));
        // Listeners are set on every bind, replacing whatever a recycled row held before.
        helper.getView(R.id.iv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCountChangeListener != null){
                    onCountChangeListener.onChange(1,position);
                }
            }
        });
        helper.getView(R.id.iv_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCountChangeListener != null){
                    onCountChangeListener.onChange(0,position);
                }
            }
        });
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setOnCountChangeListener(OnCountChangeListener onCountChangeListener){
        this.onCountChangeListener = onCountChangeListener;
    }
}
