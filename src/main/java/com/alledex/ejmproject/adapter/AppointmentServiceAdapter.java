/*
 * Lists services in a RecyclerView, each with name, discounted price, counter price and a plus
 * button. A tap only reports the row position through OnItemPlusListener, and no count is kept
 * here.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.barber.ServiceProject;

public class AppointmentServiceAdapter extends BGARecyclerViewAdapter<ServiceProject> {

    private OnItemPlusListener onItemPlusListener;


    public AppointmentServiceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_appointment_price);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, ServiceProject model) {
        helper.setText(R.id.tv_name,model.getcItemName());
        // Prices are concatenated as they are (a missing price is left blank), without NumberUtil.format as in the other adapters.
        helper.setText(R.id.tv_price,"优惠价:￥"+(model.getcOrderPrice() == null ? "" : model.getcOrderPrice()));
        helper.setText(R.id.tv_old_price,"门市价:￥"+(model.getcCounterPrice() == null ? "" : model.getcCounterPrice()));
        // Set on every bind so a recycled row reports its current position. With no listener, taps
        // are ignored.
        helper.getView(R.id.iv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemPlusListener != null){
                    onItemPlusListener.onPlus(position);
                }
            }
        });
    }

    /**
     * Receives the bind-time position of the tapped row.
     */
    public interface OnItemPlusListener{
        void onPlus(int postion);
    }

    /**
     * A later call replaces the previous listener.
     */
    public void setOnItemPlusListener(OnItemPlusListener onItemPlusListener){
        this.onItemPlusListener = onItemPlusListener;
    }
}
