/*
 * Shows reward records earned from recommended shops, one RecommendShop per RecyclerView row: the
 * date, the shop name under a fixed title, and the reward value. It reuses the item_reward_detail
 * layout of the customer adapter and sets the title in code.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.setting.RecommendShop;

public class RewardDetailShopAdapter extends BGARecyclerViewAdapter<RecommendShop> {
    public RewardDetailShopAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_reward_detail);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecommendShop model) {
        helper.setText(R.id.tv_date,model.getcCreateDate());
        helper.setText(R.id.tv_name_title,"推荐店铺");
        helper.setText(R.id.tv_name,model.getcShopName());
        // Unlike the customer list, the value gets a "￥" sign in front.
        helper.setText(R.id.tv_money,"￥"+model.getcRecommendValue());
    }
}
