/*
 * Fills each wallet detail row with a date and four amounts: in, out, deducted and balance. Each
 * amount is prefixed with the yuan sign. A null field blanks its own view, and a null item leaves
 * all of the row's views untouched.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.manage.ShopWalletDetailItem;

public class ShopWalletDetailAdapter extends BGAAdapterViewAdapter<ShopWalletDetailItem> {
    public ShopWalletDetailAdapter(Context context) {
        super(context, R.layout.item_shop_wallet_detail);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int i, ShopWalletDetailItem shopWalletDetailItem) {
        // A null item skips every write, so a recycled row keeps whatever text it last showed.
        if(shopWalletDetailItem!=null){
            // Each field is written only when it is non-null. A null field clears that view's
            // current text.
            if(shopWalletDetailItem.getDate()!=null){
                viewHolderHelper.setText(R.id.tv_date, shopWalletDetailItem.getDate());
            } else {
                viewHolderHelper.setText(R.id.tv_date, "");
            }

            if(shopWalletDetailItem.getInMoney()!=null){
                // Amounts are appended unformatted, so the digits and decimals are exactly those
                // of the value's string form, such as "￥12.5" for 12.5.
                viewHolderHelper.setText(R.id.tv_in, "￥" + shopWalletDetailItem.getInMoney());
            } else {
                viewHolderHelper.setText(R.id.tv_in, "");
            }

            if(shopWalletDetailItem.getOutMoney()!=null){
                viewHolderHelper.setText(R.id.tv_out, "￥" + shopWalletDetailItem.getOutMoney());
            } else {
                viewHolderHelper.setText(R.id.tv_out, "");
            }

            if(shopWalletDetailItem.getDeductMoney()!=null){
                viewHolderHelper.setText(R.id.tv_deduct, "￥" + shopWalletDetailItem.getDeductMoney());
            } else {
                viewHolderHelper.setText(R.id.tv_deduct, "");
            }

            // The balance follows the same rule as the other amounts: prefixed when present,
            // blanked when null.
            if(shopWalletDetailItem.getInventoryBalance()!=null){
                viewHolderHelper.setText(R.id.tv_balance, "￥" + shopWalletDetailItem.getInventoryBalance());
            } else {
                viewHolderHelper.setText(R.id.tv_balance, "");
            }
        }
    }
}
