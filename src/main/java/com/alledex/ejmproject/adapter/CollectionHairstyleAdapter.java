/*
 * Binds collected hairstyle pictures to recycler rows with a name, the picture, a share button and
 * a heart icon. Tapping the picture opens it in PhotoActivity. Tapping share opens a dialog whose
 * result code chooses how ShareUtil shares the same picture address. Tapping the heart passes the
 * row position to a listener of BarberShopAdapter's collect type.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.PhotoActivity;
import com.alledex.ejmproject.bean.CollectionHairStyleInfo;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.ShareUtil;

/**
 * 我的收藏-发型的适配器。
 */

public class CollectionHairstyleAdapter extends BGARecyclerViewAdapter<CollectionHairStyleInfo> {
    private BarberShopAdapter.OnCollectListener onCollectListener;

    public CollectionHairstyleAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_collection_hairstyle);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final CollectionHairStyleInfo model) {
        helper.setText(R.id.tv_collection_name, model.getcPicName());
        // The address is rebuilt from the same prefix and picture path for display, the full-size
        // view and sharing, so all three use one address.
        ImageLoadProxy.displayImage("http://www.salon.example/EJMProject/" + model.getcPicPath(), helper.getImageView(R.id.iv_collection_style));
        helper.getImageView(R.id.iv_collection_style);
        helper.getView(R.id.iv_collection_style).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.actionStart(mContext, "http://www.salon.example/EJMProject/" + model.getcPicPath());
            }
        });
        helper.getView(R.id.iv_collection_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reports its choice as a string. Integer.valueOf turns it into the
                // code ShareUtil takes, and a non-numeric result would throw
                // NumberFormatException.
                DialogFactory.shareDialog(mContext, new CommonCallBack() {
                    @Override
                    public void setResult(final String resultcode) {
                        ShareUtil.sharePic(mContext, "http://www.salon.example/EJMProject/" + model.getcPicPath(), Integer.valueOf(resultcode));
                    }
                }).show();
            }
        });
        //是否收藏
        ImageView ivHeart = helper.getImageView(R.id.iv_heart);
        // The listener is read at tap time; if none is set the tap does nothing.
        ivHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCollectListener != null) {
                    onCollectListener.onCollect(position);
                }
            }
        });
        if (model.isCollected()) {
            ivHeart.setImageResource(R.mipmap.ic_heart_full);
        } else {
            ivHeart.setImageResource(R.mipmap.ic_heart);
        }
    }

    /**
     * Accepts BarberShopAdapter's listener type, not the nested interface below.
     */
    public void setOnCollectListener(BarberShopAdapter.OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    public interface OnCollectListener {
        void onCollect(int position);
    }

}
