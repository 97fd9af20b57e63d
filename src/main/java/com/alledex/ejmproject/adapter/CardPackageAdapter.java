/*
 * Binds membership cards to recycler rows showing shop name, balance, end date and card code. A
 * status of 0 gets the active golden style, and its detail icon opens the card detail screen. Any
 * other status gets the grey style with the expired mark, and its detail icon does nothing. Text
 * colors, background and mark visibility are set in both branches, so no style carries over
 * between rows.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.MyApplication;
import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.CardDetailActivity;
import com.alledex.ejmproject.bean.setting.Card;

/**
 * 卡包的适配器。
 */

public class CardPackageAdapter extends BGARecyclerViewAdapter<Card> {
    /**
     * The caller's context, used to start the detail screen; inside this class it hides the base
     * adapter's own context field.
     */
    private Context mContext;

    public CardPackageAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.item_card);
        mContext = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final Card model) {
        helper.setText(R.id.tv_name, model.getcShopName());
        helper.setText(R.id.tv_money, "￥" + model.getcBalanceAmount());
        helper.setText(R.id.tv_date, "有效日期：" + model.getcEndDate());
        helper.setText(R.id.tv_card_code, model.getcMembershipCardCode());

        // Colors and drawables are resolved through the application context, not the row's
        // context.
        if (model.getcStatus() == 0) {
            helper.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(MyApplication.context(), R.color.dark_golden));
            helper.getTextView(R.id.tv_money).setTextColor(ContextCompat.getColor(MyApplication.context(), R.color.light_golden));
            helper.getTextView(R.id.tv_money_text).setTextColor(ContextCompat.getColor(MyApplication.context(), R.color.light_golden));
            helper.getTextView(R.id.tv_date).setTextColor(ContextCompat.getColor(MyApplication.context(), R.color.dark_golden));
            helper.getView(R.id.iv_expired).setVisibility(View.GONE);
            // Each style sets its own detail icon and expired mark, as rows are reused.
            helper.getImageView(R.id.iv_detail).setImageDrawable(ContextCompat.getDrawable(MyApplication.context(), R.mipmap.ic_card_detail_active));
            helper.getView(R.id.ll_card).setBackground(ContextCompat.getDrawable(MyApplication.context(), R.drawable.bg_card_active));
        } else {
            helper.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(MyApplication.context(), R.color.font_grey));
            helper.getTextView(R.id.tv_money).setTextColor(ContextCompat.getColor(MyApplication.context(), R.color.font_grey));
            helper.getTextView(R.id.tv_money_text).setTextColor(ContextCompat.getColor(MyApplication.context(), R.color.font_grey));
            helper.getTextView(R.id.tv_date).setTextColor(ContextCompat.getColor(MyApplication.context(), R.color.font_grey));
            helper.getView(R.id.iv_expired).setVisibility(View.VISIBLE);
            helper.getImageView(R.id.iv_detail).setImageDrawable(ContextCompat.getDrawable(MyApplication.context(), R.mipmap.ic_card_detail_expired));
            helper.getView(R.id.ll_card).setBackground(ContextCompat.getDrawable(MyApplication.context(), R.drawable.bg_card_expired));
        }

        helper.getView(R.id.iv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is checked again at tap time on the same final model, so an expired
                // card's icon stays inert even though the listener is attached.
                if (model.getcStatus() == 0) {
                    CardDetailActivity.actionStart(mContext, model.getcId());
                }
            }
        });
    }

}
