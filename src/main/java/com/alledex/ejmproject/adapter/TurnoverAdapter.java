package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.manage.WithdrawPrice;
import com.alledex.ejmproject.utils.NumberUtil;

/**
 * <p>
 * 营业额列表adapter
 * </p>
 */
public class TurnoverAdapter extends BGARecyclerViewAdapter<WithdrawPrice> {
    public TurnoverAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_turnover);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WithdrawPrice model) {
        // E.g. a cDate of "X" shows as "(X营业额)".
        helper.setText(R.id.tv_date, "(" + model.getcDate() + "营业额)");
        // The price line is written only when a value exists, and cleared otherwise. It is
        // formatted by NumberUtil with "+￥" in front.
        if (model.getcValue() != null) {
            helper.setText(R.id.tv_price, "+￥" + NumberUtil.format(model.getcValue()));
        } else {
            helper.setText(R.id.tv_price, "");
        }
    }
}
