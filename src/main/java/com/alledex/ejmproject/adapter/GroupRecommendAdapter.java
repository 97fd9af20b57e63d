/*
 * Binds a group recommendation record to a row showing the consumption date, shop name, amount
 * type text and amount.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.setting.GroupRecommend;

/**
 * 文件描述：团购推荐
 **/
public class GroupRecommendAdapter extends BGARecyclerViewAdapter<GroupRecommend> {
    public GroupRecommendAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_group_recommend);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GroupRecommend model) {
        helper.setText(R.id.tv_date, model.getConsumeDate());
        helper.setText(R.id.tv_name, model.getcShopName());
        helper.setText(R.id.tv_money_type, model.getcTypeText());
        // Formats the amount to two decimals with the default locale, so 12.5 becomes "12.50".
        helper.setText(R.id.tv_money, String.format("%.2f", model.getcPrice()));
    }
}
