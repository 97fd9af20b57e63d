/*
 * Binds shop reviews into AdapterView rows: reviewer name, date, text and avatar, an optional
 * three-column grid of review photos, and an optional shop reply line. For each row with photos, a
 * fresh GridLayoutManager and ImageItemAdapter are built from the review's image paths, each
 * joined to the file host prefix. A tap on a photo opens PhotoActivity for that same image. Rows
 * with no photos or no reply hide those views, so a recycled row does not show an earlier review's
 * content.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.PhotoActivity;
import com.alledex.ejmproject.bean.shop.CommentImage;
import com.alledex.ejmproject.bean.shop.ShopComment;
import com.alledex.ejmproject.utils.ImageLoadProxy;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentAdapter extends BGAAdapterViewAdapter<ShopComment>
{
    public ShopCommentAdapter(Context context)
    {
        super(context, R.layout.item_userevaluation);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final ShopComment model)
    {
        helper.setTag(R.id.rv_images,model.getcToaId());
        helper.setText(R.id.item_username,model.getcName());
        helper.setText(R.id.item_data,model.getcAppraiseTime());
        helper.setText(R.id.item_content,model.getcAppraiseInfo());
        ImageLoadProxy.displayImage("http://www.media-host.example/files/"+model.getcPhotoPath(),helper.getImageView(R.id.item_head_userevaluation));

        // The grid is nested in the row, and its layout manager and adapter are replaced on every
        // bind rather than reused.
        RecyclerView rvImages = (RecyclerView)helper.getView(R.id.rv_images);
        // A null image list and an empty one both hide the grid.
        if(model.getEvaluationImageList()!=null && model.getEvaluationImageList().size()>0) {
            rvImages.setVisibility(View.VISIBLE);

            final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            rvImages.setLayoutManager(layoutManager);

            ImageItemAdapter imageAdapter = new ImageItemAdapter(rvImages);
            rvImages.setAdapter(imageAdapter);
            // Paths become full addresses in list order, so grid position i matches
            // getEvaluationImageList().get(i).
            List<String> images = new ArrayList<>();
            for(CommentImage commentImage : model.getEvaluationImageList()){
                images.add("http://www.media-host.example/files/"+commentImage.getcImagePath());
            }
            imageAdapter.setData(images);

            // The click handler rebuilds the address from the model's list by position and depends
            // on that same order; model is final so the anonymous listener can capture it.
            imageAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    PhotoActivity.actionStart(mContext,"http://www.media-host.example/files/"+model.getEvaluationImageList().get(position).getcImagePath());
                }
            });
        }else{
            rvImages.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so both hide the reply view.
        if(!TextUtils.isEmpty(model.getcReply())){
            helper.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
            // The reply is shown after a "shop reply:" prefix.
            helper.setText(R.id.tv_reply,"店家回复："+model.getcReply());
        }else{
            helper.getView(R.id.tv_reply).setVisibility(View.GONE);
        }
    }
}
