/*
 * Shows reward records earned from customers, one RecommendOrder per RecyclerView row: the date,
 * the customer name under a fixed title, and the reward value. It shares the item_reward_detail
 * layout with RewardDetailShopAdapter, so the title is set in code.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.setting.RecommendOrder;

public class RewardDetailCustomerAdapter extends BGARecyclerViewAdapter<RecommendOrder> {
    public RewardDetailCustomerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_reward_detail);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecommendOrder model) {
        helper.setText(R.id.tv_date,model.getcCreateDate());
        helper.setText(R.id.tv_name_title,"客户名称");
        helper.setText(R.id.tv_name,model.getcName());
        // The value is shown as given, without a currency sign.
        helper.setText(R.id.tv_money,model.getcRecommendValue());
    }
}
