/*
 * Shows user reviews in a ListView: the user name, the rating text, the review content, an avatar
 * and an optional three-column grid of review images. Row views are recycled through a Holder
 * stored as the tag, and each text field is either filled or cleared on bind so recycled rows
 * never keep old text. The avatar goes through ImageLoadProxy's image loader, and the image grid
 * is a nested RecyclerView given a new GridLayoutManager and ImageItemAdapter on every bind. The
 * list is held by reference and must not be null, since getCount reads its size directly.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.UserEvaluationInfo;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.RoundImageView;
import com.alledex.ejmproject.view.SpaceItemDecoration;

import java.util.List;

public class UserEvaluationAdapter extends BaseAdapter{
    private Context mContext;

    private LayoutInflater inflater = null;


    private List<UserEvaluationInfo> mlist;

    public UserEvaluationAdapter(Context context, List<UserEvaluationInfo> mlist) {
        super();
        this.mContext = context;
        this.mlist = mlist;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int postion) {
        return mlist.get(postion);
    }

    @Override
    public long getItemId(int postion) {
        // The position doubles as the id, so ids are not stable across list changes.
        return postion;
    }

    @Override
    public View getView(final int postion, View convertView, ViewGroup viewGroup) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            // Inflated with a null parent, so the row root's XML layout params are not applied.
            convertView = inflater.inflate(R.layout.item_userevaluation, null);
            holder.item_head_userevaluation = (RoundImageView) convertView.findViewById(R.id.item_head_userevaluation);
            holder.item_username = (TextView) convertView.findViewById(R.id.item_username);
            holder.item_evaluation = (TextView) convertView.findViewById(R.id.item_evaluation);
            holder.item_content = (TextView) convertView.findViewById(R.id.item_content);
            holder.rvImages = (RecyclerView) convertView.findViewById(R.id.rv_images);
            // 只在创建时添加一次间距，避免复用时重复叠加
            holder.rvImages.addItemDecoration(new SpaceItemDecoration(5));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        UserEvaluationInfo info = mlist.get(postion);
        if (!TextUtils.isEmpty(info.getUserName())){
            holder.item_username.setText(info.getUserName());
        } else {
            holder.item_username.setText("");
        }
        if (!TextUtils.isEmpty(info.getUserEvaluation())){
            holder.item_evaluation.setText(info.getUserEvaluation());
        } else {
            holder.item_evaluation.setText("");
        }
        if (!TextUtils.isEmpty(info.getContent())){
            holder.item_content.setText(info.getContent());
        } else {
            holder.item_content.setText("");
        }
        if (!TextUtils.isEmpty(info.getImageUrl())){
            // The avatar is loaded only when the record has an image URL; otherwise the placeholder
            // is shown.
            ImageLoadProxy.getImageLoader().displayImage(info.getImageUrl(),holder.item_head_userevaluation);
        } else {
            // The loader is still called with a null URL instead of being skipped, so every bind
            // hands this row's avatar view to the loader, including recycled rows.
            ImageLoadProxy.getImageLoader().displayImage(null, holder.item_head_userevaluation);
        }
        // A null or empty image list hides the grid for this row.
        if (info.getImageList() != null && info.getImageList().size() > 0) {
            holder.rvImages.setVisibility(View.VISIBLE);
            // Three columns: five images lay out as one row of three and one row of two.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            holder.rvImages.setLayoutManager(layoutManager);
            // A new adapter and layout manager replace the old ones on every bind, so nothing from
            // the previous review carries over into a recycled row.
            ImageItemAdapter imageAdapter = new ImageItemAdapter(holder.rvImages);
            holder.rvImages.setAdapter(imageAdapter);
            // Data is set after the adapter is attached, so it goes to the adapter now in use.
            imageAdapter.setData(info.getImageList());

        } else {
            // The grid is only hidden here; the adapter from an earlier bind stays attached but is
            // not visible.
            holder.rvImages.setVisibility(View.GONE);
        }
        return convertView;
    }


    public class Holder {
        TextView item_username,item_evaluation,item_content;
        RoundImageView item_head_userevaluation;
        RecyclerView rvImages;
    }
}
