/*
 * Binds barber-shop records to list-view rows showing picture, name, price per item, address,
 * booking count, distance, VIP badge, star rating and a heart icon for collecting. Heart taps are
 * not handled here: they are passed by position to the listener given to setOnCollectListener. The
 * icon only reflects the model's collected flag, so the caller must update the model and refresh
 * the list to change it.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.setting.BarberShopData;
import com.alledex.ejmproject.utils.ImageLoadProxy;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 理发店列表的适配器。
 */

public class BarberShopAdapter extends BGAAdapterViewAdapter<BarberShopData> {
    /**
     * Optional receiver for heart taps; while it is null, taps do nothing.
     */
    private OnCollectListener onCollectListener;

    public BarberShopAdapter(Context context) {
        super(context, R.layout.item_barbershop);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BarberShopData model) {

        // The image address is a fixed server prefix followed by the picture path from the model.
        ImageLoadProxy.displayImage("http://www.salon.example/EJMProject/" + model.getcPicPath(), helper.getImageView(R.id.iv_barbershop));
        helper.getTextView(R.id.tv_barber_name).setText(model.getcShopName());
        // Price and item name share one view, for example an order price of 38 and item name X
        // give ¥38/X.
        helper.getTextView(R.id.tv_barber_price).setText("¥" + model.getcOrderPrice() + "/" + model.getcItemName());
        helper.getTextView(R.id.tv_barber_adress).setText(model.getcShopAddress());
        helper.getTextView(R.id.tv_barber_appointment).setText("预约" + model.getOrderCount());
        String distence = model.getDistance();
        double newdistence;
        // The distance string is read as metres and shown in kilometres, so "2350" becomes 2.35km.
        // An empty or null distance blanks the view, which also clears text left from a reused
        // row. A string that is not a number makes Double.valueOf throw.
        if (TextUtils.isEmpty(distence) == false && distence != null) {
            newdistence = Double.valueOf(distence) / 1000;
            helper.getTextView(R.id.tv_barber_distance).setText(String.valueOf(newdistence) + "km");
        } else {
            helper.getTextView(R.id.tv_barber_distance).setText("");
        }
        String cVipFlag = model.getcVipFlag();
        if (TextUtils.isEmpty(cVipFlag) == false && cVipFlag != null) {
            // "0" hides the VIP badge and any other non-empty value shows it. A null or empty flag
            // hides it.
            if (cVipFlag.equals("0")) {
                helper.getImageView(R.id.iv_barber_vip).setVisibility(View.GONE);
            } else {
                helper.getImageView(R.id.iv_barber_vip).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getImageView(R.id.iv_barber_vip).setVisibility(View.GONE);
        }
        MaterialRatingBar ratingBar = (MaterialRatingBar) helper.getView(R.id.rb_barber_rate);
        // A null score clears the rating bar.
        if (model.getScoreStars() != null) {
            ratingBar.setRating(model.getScoreStars().floatValue());
        } else {
            ratingBar.setRating(0);
        }

        //是否收藏
        ImageView ivHeart = helper.getImageView(R.id.iv_heart);
        // The listener field is read at tap time, not bind time, so a listener set after rows are
        // drawn still receives taps, with the position this row was bound at.
        ivHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCollectListener != null) {
                    onCollectListener.onCollect(position);
                }
            }
        });
        // Both branches set the icon so a reused row never keeps the previous shop's heart.
        if (model.isCollected()) {
            ivHeart.setImageResource(R.mipmap.ic_heart_full);
        } else {
            ivHeart.setImageResource(R.mipmap.ic_heart);
        }

    }

    /**
     * Replaces any earlier listener; passing null stops tap reports.
     */
    public void setOnCollectListener(OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    public interface OnCollectListener {
        void onCollect(int position);
    }
}
