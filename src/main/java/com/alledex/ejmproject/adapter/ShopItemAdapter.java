/*
 * Fills a shop listing row in an AdapterView with a photo, shop name, price per item, address,
 * appointment count, star rating, distance and a VIP badge. A null count, rating or distance is
 * replaced by zero on the model itself before display, so binding changes the bound ShopItem.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.shop.ShopItem;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.NumberUtil;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopItemAdapter extends BGAAdapterViewAdapter<ShopItem>
{

    public ShopItemAdapter(Context context)
    {
        super(context, R.layout.item_found);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, ShopItem model)
    {

        ImageLoadProxy.displayImage("http://www.media-host.example/files/"+model.getcPicPath(), viewHolderHelper.getImageView(R.id.iv_found));
        viewHolderHelper.setText(R.id.tv_title, model.getcShopName());
        // The price is written only when both price and item name are present. Otherwise tv_price
        // is cleared.
        if(model.getcOrderPrice()!=null && !TextUtils.isEmpty(model.getcItemName())) {
            viewHolderHelper.setText(R.id.tv_price, "￥" + model.getcOrderPrice() + "/" + model.getcItemName());
        } else {
            viewHolderHelper.setText(R.id.tv_price, "");
        }

        viewHolderHelper.setText(R.id.tv_location, model.getcShopAddress());

        // The 0 is written back into the model, so later readers of this item see 0 instead of
        // null.
        if(model.getOrderCount()==null)
        {
            model.setOrderCount(0);
        }

        // The appointment label is followed by the count, so a count of 12 shows as "预约12".
        viewHolderHelper.setText(R.id.tv_appointment,"预约"+model.getOrderCount());
        if(model.getScoreStars()==null)
        {
            model.setScoreStars(0d);
        }

        MaterialRatingBar materialRatingBar = (MaterialRatingBar) viewHolderHelper.getView(R.id.rb_rate);
        // MaterialRatingBar takes a float, so the Double score is narrowed; the default above
        // keeps floatValue from being called on null.
        materialRatingBar.setRating(model.getScoreStars().floatValue());

        if(model.getDistance()==null)
        {
            model.setDistance(0d);
        }

        // distance is in metres, shown in kilometres
        Double result = model.getDistance()/1000;
        // For example 1530 metres gives 1.53, which NumberUtil.formatFix1 formats before "KM" is
        // appended.
        viewHolderHelper.setText(R.id.tv_distance, NumberUtil.formatFix1(result)+"KM");

        // The literal 1 is boxed to Integer, so the badge shows only for a flag equal to Integer
        // 1; null and every other value hide it.
        if(model.getcVipFlag()!=null && model.getcVipFlag().equals(1))
        {
            viewHolderHelper.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
        }else
        {
            viewHolderHelper.getView(R.id.iv_vip).setVisibility(View.GONE);
        }

    }
}
