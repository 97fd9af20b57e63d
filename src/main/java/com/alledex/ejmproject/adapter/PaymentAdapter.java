/*
 * Shows each PaymentItem as one RecyclerView row of the item_payment layout, holding only its
 * payment name.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.setting.PaymentItem;

public class PaymentAdapter extends BGARecyclerViewAdapter<PaymentItem> {
    public PaymentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_payment);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PaymentItem model) {
        helper.setText(R.id.tv_payment,model.getcPaymentName());
    }
}
