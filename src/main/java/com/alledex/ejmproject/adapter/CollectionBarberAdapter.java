/*
 * Binds the user's collected barbers to list rows showing photo, name, discount price per item,
 * counter price, order count, collect count, a heart icon and a star rating. Heart taps are
 * forwarded by position to a listener of BarberShopAdapter's collect type, so one handler can
 * serve both adapters. The icon only follows the model's collected flag.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.CollectionBarberInfo;
import com.alledex.ejmproject.utils.ImageLoadProxy;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 我的收藏-理发店的适配器。
 */

public class CollectionBarberAdapter extends BGAAdapterViewAdapter<CollectionBarberInfo> {
    /**
     * Typed to the listener declared in BarberShopAdapter rather than the nested interface below,
     * so only that type can be registered here.
     */
    private BarberShopAdapter.OnCollectListener onCollectListener;

    public CollectionBarberAdapter(Context context) {
        super(context, R.layout.item_collection_barber);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CollectionBarberInfo model) {

        ImageLoadProxy.displayImage("http://www.salon.example/EJMProject/" + model.getcPhotoPath(), helper.getImageView(R.id.item_collectionbarber_pic));
        helper.getTextView(R.id.item_barbercollection_name).setText(model.getcName());
        // The discount price and item name are joined as price/item after the label, for example
        // 30 and X give ¥30/X.
        helper.getTextView(R.id.item_collection_preferential).setText("优惠价:¥" + model.getcOrderPrice() + "/"+model.getcItemName());
        helper.getTextView(R.id.item_collection_menshi).setText("门市价:" + model.getcCounterPrice());
        helper.getTextView(R.id.item_ordernum).setText("接单数:" + model.getOrderTotal());
        helper.getTextView(R.id.item_mycollection_num).setText(model.getCollectedCount());

        //是否收藏
        ImageView ivHeart = helper.getImageView(R.id.iv_heart);
        // The listener is looked up at tap time, so setting it after rows are drawn still takes
        // effect.
        ivHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCollectListener != null) {
                    onCollectListener.onCollect(position);
                }
            }
        });
        // Both branches set the icon so a recycled row drops the previous barber's heart state.
        if (model.isCollected()) {
            ivHeart.setImageResource(R.mipmap.ic_heart_full);
        } else {
            ivHeart.setImageResource(R.mipmap.ic_heart);
        }
        // A null score clears the rating bar.
        MaterialRatingBar ratingBar = (MaterialRatingBar) helper.getView(R.id.rb_collectionbarber_rate);
        if (model.getScoreStars() != null) {
            ratingBar.setRating(model.getScoreStars());
        } else {
            ratingBar.setRating(0);
        }
    }

    public void setOnCollectListener(BarberShopAdapter.OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    public interface OnCollectListener {
        void onCollect(int position);
    }
}
