/*
 * Fills each order row of an AdapterView with the barber's photo and name, the order time, the
 * shop address, the total price and the order's item names as tags. It then picks a status label
 * and which of four action buttons to show from the order status. The comment and rebook buttons
 * start CommentActivity or AppointmentActivity directly. The cancel and pay buttons only report
 * the row position to listeners that the owner registers through the two setters. The context must
 * be an Activity, because the constructor casts it to get the inflater used for the tags.
 */
package com.alledex.ejmproject.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.AppointmentActivity;
import com.alledex.ejmproject.activity.CommentActivity;
import com.alledex.ejmproject.bean.order.OrderInfo;
import com.alledex.ejmproject.bean.order.PriceItem;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * @ClassName: OrderAdapter
 * @Description: 全部订单
 */

public class OrderAdapter extends BGAAdapterViewAdapter<OrderInfo> {
    /**
     * Passed on to the activities that the buttons start; the constructor requires it to be an
     * Activity.
     */
    private Context mContext;
    /**
     * Optional; while it is null, a cancel click does nothing.
     */
    private OnOrderCancelListener onOrderCancelListener;
    /**
     * Optional; while it is null, a pay click does nothing.
     */
    private OnPayListener onPayListener;
    /**
     * Taken from the Activity in the constructor and used by the tag adapter to inflate each price
     * tag.
     */
    private LayoutInflater mInflater;

    public OrderAdapter(Context context) {
        super(context, R.layout.item_order);
        mContext = context;
        // The cast throws ClassCastException if the context is not an Activity, for example an
        // application context.
        mInflater = ((Activity) mContext).getLayoutInflater();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final OrderInfo model) {
        // The photo path is relative and gets the server base path in front of it; it is loaded
        // with the head-icon loader rather than the plain image loader.
        ImageLoadProxy.displayHeadIcon("http://www.app-host.example/EJMProject/" + model.getcPhotoPath(), helper.getImageView(R.id.item_order_pic));
        helper.setText(R.id.item_order_name, model.getcBarberName());
        helper.setText(R.id.item_time, model.getcOrderTime());
        helper.setText(R.id.tv_address, model.getcShopAddress());
        // The total is shown as its plain string value, without price formatting.
        helper.setText(R.id.item_total, String.valueOf(model.getcOrderTotalPrice()));
        final TagFlowLayout flTags = (TagFlowLayout) helper.getView(R.id.fl_tags);
        // A new TagAdapter is set on every bind, so a reused row always shows the current order's
        // items, one inflated tag per item name.
        flTags.setAdapter(new TagAdapter<PriceItem>(model.getItemPriceList()) {

            @Override
            public View getView(FlowLayout parent, int position, PriceItem priceItem) {
                // Inflated with the flow layout as parent but attachToRoot false, so the tag gets
                // that parent's layout parameters and the flow layout adds it itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_price_tag,
                        flTags, false);
                tv.setText(priceItem.getcItemName());
                return tv;
            }
        });
        // Listeners are replaced on every bind and capture this call's position and model, so a
        // reused row acts on the order it now shows.
        helper.getView(R.id.btn_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentActivity.actionStart(mContext, model.getcOrderId());
            }
        });
        helper.getView(R.id.btn_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppointmentActivity.actionStart(mContext,model.getcShopId(),
                        model.getcBarberId());
            }
        });
        helper.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOrderCancelListener != null) {
                    // Only the row position is handed over, not the order itself.
                    onOrderCancelListener.onCancel(position);
                }
            }
        });
        helper.getView(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPayListener != null) {
                    onPayListener.pay(position);
                }
            }
        });
        // All buttons are hidden first, so a reused row does not keep buttons from its previous
        // order; the switch then shows only the ones this status needs.
        helper.getView(R.id.btn_pay).setVisibility(View.GONE);
        helper.getView(R.id.btn_cancel).setVisibility(View.GONE);
        helper.getView(R.id.btn_comment).setVisibility(View.GONE);
        helper.getView(R.id.btn_again).setVisibility(View.GONE);
        // Statuses 1 and 8 show cancel. Status 2 shows comment. Statuses 3, 4, 6, 7 and 9 show
        // rebook. Status 10 shows pay and cancel. Status 5 and unknown values show no buttons and
        // leave the status label empty.
        switch (model.getcOrderStatus()) {
            case 1://待消费
                helper.setText(R.id.item_order_spend, "待消费");
                helper.getView(R.id.btn_cancel).setVisibility(View.VISIBLE);
                break;
            case 2://已结算
                helper.setText(R.id.item_order_spend, "已结算");
                helper.getView(R.id.btn_comment).setVisibility(View.VISIBLE);
                break;
            case 3://已评价
                helper.setText(R.id.item_order_spend, "已评价");
                helper.getView(R.id.btn_again).setVisibility(View.VISIBLE);
                break;
            case 4://已作废
                helper.setText(R.id.item_order_spend, "已作废");
                helper.getView(R.id.btn_again).setVisibility(View.VISIBLE);
                break;
            case 6://已取消
                helper.setText(R.id.item_order_spend, "已取消");
                helper.getView(R.id.btn_again).setVisibility(View.VISIBLE);
                break;
            case 7://已拒单
                helper.setText(R.id.item_order_spend, "已拒单");
                helper.getView(R.id.btn_again).setVisibility(View.VISIBLE);
                break;
            case 8://待接单
                helper.setText(R.id.item_order_spend, "待接单");
                helper.getView(R.id.btn_cancel).setVisibility(View.VISIBLE);
                break;
            case 9://已回复
                helper.setText(R.id.item_order_spend, "已回复");
                helper.getView(R.id.btn_again).setVisibility(View.VISIBLE);
                break;
            case 10://待支付
                helper.setText(R.id.item_order_spend, "待支付");
                helper.getView(R.id.btn_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_cancel).setVisibility(View.VISIBLE);
                break;
            default:
                helper.setText(R.id.item_order_spend, "");
                break;
        }
    }

    public void setOnOrderCancelListener(OnOrderCancelListener onOrderCancelListener) {
        this.onOrderCancelListener = onOrderCancelListener;
    }

    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    public interface OnOrderCancelListener {
        void onCancel(int postion);
    }

    public interface OnPayListener {
        void pay(int postion);
    }

}
