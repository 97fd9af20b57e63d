/*
 * Binds schedule entries to list rows that show an employee name and a time. Taps on the agree and
 * disagree icons become onHandle calls carrying 1 or 2 and the entry's id. The owner registers one
 * OnScheduleHandleListener through setOnScheduleHandleListener. The click listeners read that
 * field when a tap happens, so a listener set after rows are bound still receives later taps, and
 * taps made before any listener is set are dropped.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.ScheduleInfo;

public class ScheduleAdapter extends BGAAdapterViewAdapter<ScheduleInfo> {


    /**
     * One receiver shared by every row's agree and disagree icons; while it is null, taps do
     * nothing.
     */
    private OnScheduleHandleListener onScheduleHandleListener;

    public ScheduleAdapter(Context context) {
        super(context, R.layout.item_schedule);
    }

    /**
     * Adds nothing beyond the base class; the agree and disagree clicks are wired in fillData
     * instead.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper)
    {
        super.setItemChildListener(viewHolderHelper);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, final ScheduleInfo model)
    {

        viewHolderHelper.getTextView(R.id.item_carber_name).setText(model.getcEmployeeName());
        viewHolderHelper.getTextView(R.id.item_carbar_data).setText(model.getcTime());

        // A new listener is attached on every bind and replaces the one from the row's previous
        // item, so a recycled row reports the id of the entry it now shows.
        viewHolderHelper.getView(R.id.iv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(onScheduleHandleListener!=null)
                {
                    onScheduleHandleListener.onHandle(1,model.getcTsesId());
                }
            }
        });

        viewHolderHelper.getView(R.id.iv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(onScheduleHandleListener!=null)
                {
                    onScheduleHandleListener.onHandle(2, model.getcTsesId());
                }
            }
        });

    }

    public void setOnScheduleHandleListener(OnScheduleHandleListener onScheduleHandleListener)
    {
        this.onScheduleHandleListener = onScheduleHandleListener;
    }

    public interface OnScheduleHandleListener
    {
        /**
         * @param status  1 同意  2 拒绝
         * @param id 日程id
         */
        void onHandle(int status,String id);
    }
}
