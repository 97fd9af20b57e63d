/*
 * Binds shop reviews into RecyclerView cells: reviewer name, date, text and avatar, a three-column
 * grid of review photos, and the shop's reply when there is one. Each bind with photos builds a
 * new GridLayoutManager and ImageItemAdapter over full image addresses, and a tap on a photo opens
 * PhotoActivity. The only state kept across binds is a keyed tag on the nested grid, which marks
 * that its spacing decoration has already been added.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.PhotoActivity;
import com.alledex.ejmproject.bean.shop.CommentImage;
import com.alledex.ejmproject.bean.shop.ShopComment;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentRVAdapter extends BGARecyclerViewAdapter<ShopComment>
{
    public ShopCommentRVAdapter(RecyclerView recyclerView)
    {
        super(recyclerView, R.layout.item_userevaluation);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final ShopComment model)
    {
        helper.setText(R.id.item_username,model.getcName());
        helper.setText(R.id.item_data,model.getcAppraiseTime());
        helper.setText(R.id.item_content,model.getcAppraiseInfo());
        ImageLoadProxy.displayImage("http://www.media-host.example/files/"+model.getcPhotoPath(),helper.getImageView(R.id.item_head_userevaluation));

        RecyclerView rvImages = (RecyclerView)helper.getView(R.id.rv_images);
        if(model.getEvaluationImageList()!=null && model.getEvaluationImageList().size()>0) {
            rvImages.setVisibility(View.VISIBLE);
            // Item decorations pile up on a RecyclerView, so the keyed tag makes sure
            // SpaceItemDecoration(5) is added once per grid view; without it, each rebind of a
            // recycled cell would add one more spacing.
            if(rvImages.getTag(R.id.rv_images)==null){
                rvImages.addItemDecoration(new SpaceItemDecoration(5));
                rvImages.setTag(R.id.rv_images, Boolean.TRUE);
            }

            // A new layout manager and adapter are installed on each bind, which drops the
            // previous item's photo state.
            final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            rvImages.setLayoutManager(layoutManager);

            ImageItemAdapter imageAdapter = new ImageItemAdapter(rvImages);
            rvImages.setAdapter(imageAdapter);
            // Addresses keep list order, so a grid position indexes the same CommentImage in the
            // click handler.
            List<String> images = new ArrayList<>();
            for(CommentImage commentImage : model.getEvaluationImageList()){
                images.add("http://www.media-host.example/files/"+commentImage.getcImagePath());
            }
            imageAdapter.setData(images);

            imageAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    // This position is the photo's index in the nested grid and shadows the outer
                    // cell position.
                    PhotoActivity.actionStart(mContext,"http://www.media-host.example/files/"+model.getEvaluationImageList().get(position).getcImagePath());
                }
            });
        }else{
            // The grid is hidden for a null or empty list; the decoration tag stays set, so
            // showing photos again later does not add another decoration.
            rvImages.setVisibility(View.GONE);
        }

        // A null or empty reply hides the line, so a recycled cell drops an earlier reply.
        if(!TextUtils.isEmpty(model.getcReply())){
            helper.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reply,"店家回复："+model.getcReply());
        }else{
            helper.getView(R.id.tv_reply).setVisibility(View.GONE);
        }
    }
}
