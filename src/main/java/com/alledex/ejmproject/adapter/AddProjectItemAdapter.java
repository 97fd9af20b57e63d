/*
 * Feeds a ListView-style widget with service items. Each row shows an image, a name, a discounted
 * price, a struck-through counter price, and a count with add and minus buttons. Rows are recycled
 * through a Holder stored as the view tag. The adapter never changes a count itself: a tap calls
 * the registered listener with flag 1 for add or 0 for minus plus the row position, and the shown
 * count is read from ServiceProject.getCount on the next redraw.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.barber.ServiceProject;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.NumberUtil;
import com.alledex.ejmproject.utils.RoundImageView;

import java.util.List;

public class AddProjectItemAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * Held by reference, so changes the caller makes to the list appear on the next redraw.
     */
    private List<ServiceProject> mlist;
    private AppointmentProjectAdapter.OnCountChangeListener onCountChangeListener;

    public AddProjectItemAdapter(Context mContext, List<ServiceProject> mlist) {
        this.mContext = mContext;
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
        // The row id is just the position, so ids are not stable across list changes.
        return postion;
    }

    @Override
    public View getView(final int postion, View convertView, ViewGroup viewGroup) {
        Holder holder = null;
        // Each view lookup happens once per newly inflated row. Recycled rows get their children
        // back from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_addprojectright, null);
            holder.item_head_right = (RoundImageView)convertView.findViewById(R.id.item_head_right);
            holder.item_name = (TextView)convertView.findViewById(R.id.item_name);
            holder.item_preferential_price = (TextView)convertView.findViewById(R.id.item_preferential_price);
            holder.item_menprice = (TextView)convertView.findViewById(R.id.item_menprice);
            holder.iv_project_add = (ImageView) convertView.findViewById(R.id.iv_project_add);
            holder.ll_project_add = (LinearLayout) convertView.findViewById(R.id.ll_project_add);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.iv_project_minus = (ImageView) convertView.findViewById(R.id.iv_project_minus);
            convertView.setTag(holder);
        } else {
            holder = (Holder)convertView.getTag();
        }

        // Listeners are set again on every bind because a recycled row may have served another
        // position. The captured postion is this bind's position.
        holder.iv_project_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps do nothing.
                if (onCountChangeListener != null){
                    onCountChangeListener.onChange(1,postion);
                }
            }
        });
        holder.iv_project_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCountChangeListener != null){
                    onCountChangeListener.onChange(0,postion);
                }
            }
        });

        ServiceProject info = mlist.get(postion);
        // The picture path is appended to a fixed image-host prefix. A null path becomes the text
        // "null" in the URL through string concatenation.
        ImageLoadProxy.displayHeadIcon("http://www.image-host.example/EJMProject/"+ info.getcItemPic(), holder.item_head_right);
        // Both branches set the text so a recycled row never keeps the previous item's name. The
        // same rule applies to the two prices below.
        if (!TextUtils.isEmpty(info.getcItemName())){
            holder.item_name.setText(info.getcItemName());
        } else {
            holder.item_name.setText("");
        }
        if (info.getcOrderPrice() != null){
            holder.item_preferential_price.setText("优惠价:￥"+ NumberUtil.format(info.getcOrderPrice()));
        } else {
            holder.item_preferential_price.setText("");
        }
        if (info.getcCounterPrice() != null){
            holder.item_menprice.setText("/门市价:￥"+NumberUtil.format(info.getcCounterPrice()));
        } else {
            holder.item_menprice.setText("");
        }
        // Strike-through is added to the paint's other flags, whether or not a counter price was
        // set.
        holder.item_menprice.getPaint().setFlags(holder.item_menprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // With a zero count, the minus button and the count are INVISIBLE rather than GONE, so
        // they keep their space in the row layout.
        if (info.getCount() > 0) {
            holder.iv_project_minus.setVisibility(View.VISIBLE);
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText(String.valueOf(info.getCount()));
        }else{
            holder.iv_project_minus.setVisibility(View.INVISIBLE);
            holder.tv_count.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * A later call replaces the previous listener, and null turns taps off.
     */
    public void setOnCountChangeListener(AppointmentProjectAdapter.OnCountChangeListener onCountChangeListener){
        this.onCountChangeListener = onCountChangeListener;
    }

    /**
     * flag 1 means add and 0 means minus, matching the calls in getView.
     */
    public interface OnCountChangeListener{
        void onChange(int flag, int position);
    }

    /**
     * The fields are filled once when a row view is inflated and reused for every later bind of
     * that view.
     */
    public class Holder {
        RoundImageView item_head_right;
        TextView item_name,item_menprice,item_preferential_price;
        ImageView iv_project_add,iv_project_minus;
        LinearLayout ll_project_add;
        TextView tv_count;
    }
}
