/*
 * Lists price groups by barber level in a ListView, each row nesting its own ListView of price
 * entries through BarberItemAdapter. A row shows at most three entries, and shows a "more" view
 * when the group has more than three. Tapping "more" reports the row position to the
 * OnClickMoreListener the host sets, and nothing happens if none is set. Rows are recycled through
 * a Holder kept as the view's tag, while the nested adapter is rebuilt on every bind.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.shop.ShopPriceType;

import java.util.List;

public class SumPriceListAdapter extends BaseAdapter {
    private Context mContext;

    private LayoutInflater inflater = null;


    private List<ShopPriceType> mlist;

    /**
     * Optional callback; it may stay null, and it is read at click time, so a listener set after
     * rows are shown still receives clicks.
     */
    private SumPriceListAdapter.OnClickMoreListener onClickMoreListener;

    public SumPriceListAdapter(Context context, List<ShopPriceType> mlist) {
        super();
        this.mContext = context;
        this.mlist = mlist;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // getCount reads the list directly, so the list passed in must not be null.
        return mlist.size();
    }

    @Override
    public Object getItem(int postion) {
        return mlist.get(postion);
    }

    @Override
    public long getItemId(int postion) {
        return postion;
    }

    @Override
    public View getView(final int postion, View convertView, ViewGroup viewGroup) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_sumprice_list, null);
            holder.item_barbername = (TextView) convertView.findViewById(R.id.item_barbername);
            holder.item_more = (TextView) convertView.findViewById(R.id.item_more);
            holder.ll_project = (LinearLayout) convertView.findViewById(R.id.ll_project);
            holder.lv_project = (ListView) convertView.findViewById(R.id.lv_project);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The listener is reattached on every bind and captures the final position, so a recycled
        // row reports its current position, not the one it was created for.
        holder.item_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != onClickMoreListener){
                    onClickMoreListener.onClick(postion);
                }
            }
        });
        ShopPriceType sumprice = mlist.get(postion);
        if (!TextUtils.isEmpty(sumprice.getBarberLevel())) {
            holder.item_barbername.setText(sumprice.getBarberLevel());
        } else {
            holder.item_barbername.setText("");
        }
        // A null or empty price list hides the whole project block for this row.
        if (sumprice.getPriceList() != null && sumprice.getPriceList().size() > 0) {
            holder.ll_project.setVisibility(View.VISIBLE);
            BarberItemAdapter adapter = null;
            // 超过3项时只显示前3项并显示"更多"
            if (sumprice.getPriceList().size() > 3) {
                // subList is a view of the first three entries backed by the model's list; with
                // five prices entries 0–2 are shown and "more" is visible, while exactly three
                // prices take the else branch and hide "more".
                adapter = new BarberItemAdapter(mContext, sumprice.getPriceList().subList(0, 3));
                holder.item_more.setVisibility(View.VISIBLE);
            } else {
                adapter = new BarberItemAdapter(mContext, sumprice.getPriceList());
                holder.item_more.setVisibility(View.GONE);
            }
            // A fresh BarberItemAdapter is set on every bind, so the nested list always reflects
            // the current row's prices.
            holder.lv_project.setAdapter(adapter);
        }else {
            holder.ll_project.setVisibility(View.GONE);
        }

        return convertView;
    }


    public class Holder {
        TextView item_barbername;
        TextView item_more;
        LinearLayout ll_project;
        ListView lv_project;
    }

    public void setOnClickMoreListener(SumPriceListAdapter.OnClickMoreListener onClickMoreListener){
        this.onClickMoreListener = onClickMoreListener;
    }

    /**
     * Callback for the "more" view; position is the index of the row in this adapter's list.
     */
    public interface OnClickMoreListener {
        void onClick(int position);
    }
}
