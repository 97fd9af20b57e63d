/*
 * RecyclerView version of the shop listing cell. It binds the item_found layout with a photo, shop
 * name, price per item, address, appointment count, star rating, distance in kilometres and a VIP
 * badge. A missing count, rating or distance is set to zero by writing into the ShopItem before
 * use.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.shop.ShopItem;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.NumberUtil;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopItemRVAdapter extends BGARecyclerViewAdapter<ShopItem>
{

    public ShopItemRVAdapter(RecyclerView recyclerView)
    {
        super(recyclerView, R.layout.item_found);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShopItem model)
    {

        ImageLoadProxy.displayImage("http://www.media-host.example/files/"+model.getcPicPath(), helper.getImageView(R.id.iv_found));
        helper.setText(R.id.tv_title, model.getcShopName());
        // The price line is filled only when price and item name are both present; otherwise it is
        // cleared.
        if(model.getcOrderPrice()!=null && !TextUtils.isEmpty(model.getcItemName())) {
            helper.setText(R.id.tv_price, "￥" + model.getcOrderPrice() + "/" + model.getcItemName());
        } else {
            helper.setText(R.id.tv_price, "");
        }

        helper.setText(R.id.tv_location, model.getcShopAddress());

        // The zero is stored in the model, not only shown, so binding changes the list data
        // itself.
        if(model.getOrderCount()==null)
        {
            model.setOrderCount(0);
        }

        helper.setText(R.id.tv_appointment,"预约"+model.getOrderCount());
        // Setting the default score first keeps floatValue below from being called on null.
        if(model.getScoreStars()==null)
        {
            model.setScoreStars(0d);
        }

        MaterialRatingBar materialRatingBar = (MaterialRatingBar) helper.getView(R.id.rb_rate);
        materialRatingBar.setRating(model.getScoreStars().floatValue());

        if(model.getDistance()==null)
        {
            // Without this default the division below would unbox null and throw
            // NullPointerException.
            model.setDistance(0d);
        }

        // distance is in metres, shown in kilometres
        Double result = model.getDistance()/1000;
        // For example 250 metres becomes 0.25 before NumberUtil.formatFix1 formats it and "KM" is
        // appended.
        helper.setText(R.id.tv_distance, NumberUtil.formatFix1(result)+"KM");

        // Visibility is set in both branches, so a recycled cell does not keep the badge from an
        // earlier VIP shop.
        if(model.getcVipFlag()!=null && model.getcVipFlag().equals(1))
        {
            helper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
        }else
        {
            helper.getView(R.id.iv_vip).setVisibility(View.GONE);
        }
    }
}
