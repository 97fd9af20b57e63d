/*
 * Binds each hairstyle into a recycler row: its name, an image fetched from the image server by
 * the record's relative path, and a heart icon for collected state. Tapping the image opens
 * PhotoActivity on the full address. Tapping share opens a dialog whose result decides how
 * ShareUtil shares the picture. Tapping the heart passes the row position to the registered
 * listener. The heart redraws only when the row is bound again, so whoever handles the tap must
 * change isCollected and refresh the row.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.PhotoActivity;
import com.alledex.ejmproject.bean.HairStyle;
import com.alledex.ejmproject.callback.CommonCallBack;
import com.alledex.ejmproject.utils.DialogFactory;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.ShareUtil;

public class HairstyleAdapter extends BGARecyclerViewAdapter<HairStyle> {
    private Context mContext;
    public interface OnCollectListener {
        void onCollect(int position);
    }

    /**
     * Typed as BarberShopAdapter's listener, which is what the setter accepts; while it is null,
     * heart taps are ignored.
     */
    private BarberShopAdapter.OnCollectListener onCollectListener;

    public HairstyleAdapter(RecyclerView recyclerView,Context context) {
        super(recyclerView, R.layout.item_hairstyle);
        this.mContext = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final HairStyle model) {
        helper.setText(R.id.tv_name, model.getcPicName());
        ImageLoadProxy.displayImage("http://www.images.example/app/" + model.getcPicPath(), helper.getImageView(R.id.iv_style));
        helper.getView(R.id.iv_style).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoActivity.actionStart(mContext, "http://www.images.example/app/" + model.getcPicPath());
            }
        });
        helper.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.shareDialog(mContext, new CommonCallBack() {
                    @Override
                    public void setResult(String resultcode) {
                        // The dialog reports its choice as a string, and Integer.valueOf throws
                        // NumberFormatException if that string is not numeric.
                        ShareUtil.sharePic(mContext, "http://www.images.example/app/" + model.getcPicPath(), Integer.valueOf(resultcode));
                    }
                }).show();
            }
        });
        ImageView ivHeart = helper.getImageView(R.id.iv_heart);
        // Only a value of exactly 1 shows the filled heart; any other value shows the outline.
        if (model.getIsCollected() == 1) {
            ivHeart.setImageResource(R.mipmap.ic_heart_full);
        } else {
            ivHeart.setImageResource(R.mipmap.ic_heart);
        }
        ivHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onCollectListener) {
                    onCollectListener.onCollect(position);
                }
            }
        });
    }


    public void setOnCollectListener(BarberShopAdapter.OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }
}
