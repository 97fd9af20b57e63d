/*
 * Fills one row of the order history list from a HistoryOrderInfo: the shop photo fetched from the
 * image server by relative path, the barber name, the shop name, the creation date, a price/item
 * line and a status label. Every field is set on each bind, including blanks, so a reused row
 * never keeps another order's values.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.HistoryOrderInfo;
import com.alledex.ejmproject.utils.ImageLoadProxy;

public class HistoryOrderAdapter extends BGAAdapterViewAdapter<HistoryOrderInfo> {
    public HistoryOrderAdapter(Context context) {
        super(context, R.layout.item_history_order);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HistoryOrderInfo model) {
        // The model holds a path relative to the image server, so the base address is put in front
        // of it.
        ImageLoadProxy.displayImage("http://www.images.example/app/" + model.getcPhotoPath(),helper.getImageView(R.id.iv_history_pic));
        helper.setText(R.id.item_barber_name,model.getcBarberName());
        helper.setText(R.id.item_barber_content,model.getcShopName());
        helper.setText(R.id.item_date,model.getcCreateDate());
        // The price text needs both price and item name. If either is null, item_price is cleared.
        if (model.getcItemPrice() != null && model.getcItemName() != null) {
            // Example: price "30" and item "Cut" display "¥30/Cut".
            helper.setText(R.id.item_price, "¥" + model.getcItemPrice() + "/" + model.getcItemName());
        } else {
            helper.setText(R.id.item_price, "");
        }
        // Status codes arrive as strings. Unlisted codes such as "5" clear item_state,
        // and a null status throws NullPointerException from the string switch.
        switch (model.getcOrderStatus()) {
            // Labels by code: 1 awaiting use, 2 settled, 3 reviewed, 4 voided, 6 cancelled, 7
            // refused, 8 awaiting acceptance, 9 replied, 10 awaiting payment.
            case "1":
                helper.setText(R.id.item_state,"待消费");
                break;
            case "2":
                helper.setText(R.id.item_state,"已结算");
                break;
            case "3":
                helper.setText(R.id.item_state,"已评价");
                break;
            case "4":
                helper.setText(R.id.item_state,"已作废");
                break;
            case "6":
                helper.setText(R.id.item_state,"已取消");
                break;
            case "7":
                helper.setText(R.id.item_state,"已拒单");
                break;
            case "8":
                helper.setText(R.id.item_state,"待接单");
                break;
            case "9":
                helper.setText(R.id.item_state,"已回复");
                break;
            case "10":
                helper.setText(R.id.item_state,"待支付");
                break;
            default:
                helper.setText(R.id.item_state,"");
                break;
        }


    }
}
