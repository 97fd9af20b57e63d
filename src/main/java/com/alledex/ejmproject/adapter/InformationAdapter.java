/*
 * Binds one message per row: a sender title chosen by message type, an agree/refuse note for
 * invitations, the content and date, a head icon and an unread marker. Type 2 messages are
 * shop-entry invitations, and their isAgree value decides the note. Every other type is titled
 * VIPLIFE with the note hidden.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.message.AppMessage;
import com.alledex.ejmproject.utils.ImageLoadProxy;

public class InformationAdapter extends BGAAdapterViewAdapter<AppMessage> {

    public InformationAdapter(Context context) {
        super(context, R.layout.item_information);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        // Only delegates to the base class, so no child click listeners are added here.
        super.setItemChildListener(helper);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppMessage model) {
        if (model.getcType() == 1) {
            helper.getTextView(R.id.item_message_name).setText("VIPLIFE");
            helper.getView(R.id.tv_agree).setVisibility(View.GONE);
            helper.setText(R.id.tv_agree, "");
        } else if (model.getcType() == 2) {
            helper.getTextView(R.id.item_message_name).setText("入店邀请");
            // Null means the invitation is unanswered, so the note stays hidden. 1 shows agreed, 0
            // shows refused, and any other value hides the note.
            if (model.getIsAgree() == null) {
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                helper.setText(R.id.tv_agree, "");
            } else if (model.getIsAgree().equals(1)) {
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_agree, "(已同意)");
            } else if (model.getIsAgree().equals(0)) {
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_agree, "(已拒绝)");
            } else {
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                helper.setText(R.id.tv_agree, "");
            }
        } else {
            helper.getTextView(R.id.item_message_name).setText("VIPLIFE");
            helper.getView(R.id.tv_agree).setVisibility(View.GONE);
            helper.setText(R.id.tv_agree, "");
        }
        helper.getTextView(R.id.item_message_content).setText(model.getMessageContent());
        helper.getTextView(R.id.item_data).setText(model.getcDate());
        ImageLoadProxy.displayHeadIcon("", helper.getImageView(R.id.item_head));
        // A read flag of 0 shows the unread marker, and any other value hides it; a null flag
        // throws NullPointerException.
        if (model.getReadFlag().equals(0)) {
            helper.getView(R.id.iv_read).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_read).setVisibility(View.GONE);
        }
    }
}
