/*
 * Binds shop wallet rows into a RecyclerView through the BGA base adapter, filling a running
 * number, the shop name and the balance, and opening the shop's wallet detail screen from the row
 * button. It also implements the sticky-headers adapter: rows whose brand names have the same hash
 * share one header id, so consecutive rows of one brand sit under one floating header. That header
 * is inflated once per holder and its text is set from the brand of the row at the position the
 * library passes in.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.ShopWalletDetailActivity;
import com.alledex.ejmproject.bean.manage.ShopWalletItem;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

/**
 * <p>
 * 门店管理-门店钱包列表adapter
 * </p>
 */
public class ShopWalletListAdapter extends BGARecyclerViewAdapter<ShopWalletItem> implements StickyRecyclerHeadersAdapter {
    public ShopWalletListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shop_wallet);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final ShopWalletItem model) {
        // Numbering is one-based from the adapter position, so position 0 shows "1".
        helper.setText(R.id.tv_number, String.valueOf(position +1));
        helper.setText(R.id.tv_shop_name, model.getcShopName());
        helper.setText(R.id.tv_shop_money, String.valueOf(model.getcBalance()));
        // The listener is set again on every bind so the click uses this row's model, not the
        // model of whatever row the recycled view showed before.
        helper.getView(R.id.btn_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopWalletDetailActivity.actionStart(mContext,model.getcShopId());
            }
        });

    }

    @Override
    public long getHeaderId(int position) {
        String brandName = getItem(position).getBrandName();
        // The header id is the brand name's hash, so neighbouring rows of the same brand share a
        // header; rows with a null or empty brand all fall under id 0.
        return !TextUtils.isEmpty(brandName) ? getItem(position).getBrandName().hashCode() : 0;
    }

    /***上下滚动时第一个view显示的数据***/
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_shop_wallet_header, parent, false);
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; it
        // only wraps the inflated header view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /***此为保持悬浮时的数据和滚动列表中的第一个数据一致***/
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tvBrand = (TextView)holder.itemView.findViewById(R.id.tv_brand);
        tvBrand.setText(getItem(position).getBrandName());
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the data list held by the base adapter.
        return getData().size();
    }
}
