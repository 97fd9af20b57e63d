/*
 * Binds each Order2 goods line to a RecyclerView row of the order detail. The row shows the name
 * with its quantity, the struck-through counter price and the discounted price.
 */
package com.alledex.ejmproject.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.order.Order2;

/**
 * @ClassName: OrderGoodsAdapter
 * @Description: 订单详情 商品列表
 */
public class OrderGoodsAdapter extends BGARecyclerViewAdapter<Order2> {
    public OrderGoodsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_order_goods);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Order2 model) {
        // The name and quantity are joined with "x", so an item with amount 2 reads as its name
        // followed by "x2".
        helper.setText(R.id.tv_name, model.getcItemName() + "x" + model.getcItemAmount());
        helper.setText(R.id.tv_price, " 门市价：" + model.getcItemUnitPrice() + "元");
        helper.setText(R.id.tv_preferential, "优惠价：￥" + model.getcItemPrice());
        // OR-ing in the strike-through flag keeps the paint's other flags.
        helper.getTextView(R.id.tv_price).getPaint().setFlags(helper.getTextView(R.id.tv_price).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
