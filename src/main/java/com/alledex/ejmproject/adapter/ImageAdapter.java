/*
 * Shows up to maxSize tiles from a list of strings, treating the last string as an "add" tile
 * instead of a picture. Strings starting with /storage are loaded from the device with Glide, and
 * all others through ImageLoadProxy from the image server. Each tile stores its position as a view
 * tag when bound. One click handler reads that tag and passes the position to the registered
 * OnItemClickListener. The list is kept by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.utils.ImageLoadProxy;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private static final String TAG = "Adapter";
    private List<String> result;
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * The initial 3 is overwritten by the constructor, so the caller's value is the one that
     * applies.
     */
    private int maxSize = 3;

    public ImageAdapter(Context context, List<String> result, int maxSize) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.result = result;
        this.maxSize = maxSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // View types come from getItemViewType: 1 inflates a picture tile and 2 the add tile, and
        // both use this adapter as their click listener.
        if (viewType == 1) {
            View view = mLayoutInflater.inflate(R.layout.image, null);
            holder = new ViewHolder(view);
            view.setOnClickListener(this);
        } else if (viewType == 2) {
            View view = mLayoutInflater.inflate(R.layout.item_add_image, null);
            holder = new AddViewHolder(view);
            view.setOnClickListener(this);
        }

        return holder;
    }

    // 1: image, 2: last item ("add" button), 3: beyond maxSize
    @Override
    public int getItemViewType(int position) {
        if (position >= maxSize) {
            return 3;
        }
        // Example with maxSize 3: a list of 2 shows a picture at 0 and the add tile at 1. A list
        // of 5 is cut to 3 items, none of them the last entry, so all three are pictures and no
        // add tile appears.
        return position == result.size() - 1 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            // local files are loaded directly, anything else is a server path
            if (!TextUtils.isEmpty(result.get(position)) && result.get(position).startsWith("/storage")) {
                Glide.with(context).load(result.get(position)).centerCrop().into(((ViewHolder) holder).image);
            } else {
                ImageLoadProxy.displayImage("http://www.images.example/app/" + result.get(position), ((ViewHolder) holder).image);
            }
            // onClick reads this tag, and it must be set on every bind because recycled views move
            // between positions.
            holder.itemView.setTag(position);
        } else if (holder instanceof AddViewHolder) {
            holder.itemView.setTag(position);
        }
    }


    @Override
    public int getItemCount() {
        // Entries past maxSize stay in the list but are never shown.
        return Math.min(result.size(), maxSize);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView
                    .findViewById(R.id.image);
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {

        public AddViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
