/*
 * Binds each NewsDetail to a RecyclerView row holding a description plus either a picture or a
 * video player. An empty video path shows the picture, and tapping it opens the picture
 * full-screen in PhotoActivity. Otherwise the picture is hidden and the player is set up with the
 * video, using the picture as its thumbnail. Media paths are relative and are prefixed with the
 * server base path.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.PhotoActivity;
import com.alledex.ejmproject.bean.brand.NewsDetail;
import com.alledex.ejmproject.utils.ImageLoadProxy;

public class NewsDetailAdapter extends BGARecyclerViewAdapter<NewsDetail> {
    private Context mContext;
    public NewsDetailAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_news_detail);
        mContext = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final NewsDetail model) {
        helper.setText(R.id.tv_news, model.getAdvertisementDes());
        // Each branch sets the visibility of both views, so a recycled row switches cleanly
        // between picture and video.
        if (TextUtils.isEmpty(model.getAdvertisementVideo())){
            helper.getView(R.id.iv_news).setVisibility(View.VISIBLE);
            helper.getView(R.id.video_player).setVisibility(View.GONE);
            ImageLoadProxy.displayImage("http://www.app-host.example/EJMProject/" +model.getAdvertisementPic(),helper.getImageView(R.id.iv_news));
            helper.getView(R.id.iv_news).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click handler captures model, which is why the parameter is declared
                    // final.
                    PhotoActivity.actionStart(mContext, "http://www.app-host.example/EJMProject/" + model.getAdvertisementPic());
                }
            });
        }else {
            helper.getView(R.id.iv_news).setVisibility(View.GONE);
            helper.getView(R.id.video_player).setVisibility(View.VISIBLE);
            JZVideoPlayerStandard jzVideoPlayerStandard = (JZVideoPlayerStandard) helper.getView(R.id.video_player);
            jzVideoPlayerStandard.setUp("http://www.app-host.example/EJMProject/" + model.getAdvertisementVideo()
                    , 0);
            ImageLoadProxy.displayImage("http://www.app-host.example/EJMProject/" +model.getAdvertisementPic(),jzVideoPlayerStandard.thumbImageView);
            jzVideoPlayerStandard.positionInList = position;
            // ACTION_BAR_EXIST is a static field, so this setting applies to every player of the
            // library, not just this row.
            JZVideoPlayer.ACTION_BAR_EXIST = false;
        }
    }
}
