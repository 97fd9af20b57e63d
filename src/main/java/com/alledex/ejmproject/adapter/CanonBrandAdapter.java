/*
 * Binds the user's shops to recycler rows with a picture and a name. An edit button is shown only
 * when the user's highest role is boss, and it opens the shop update screen for that row's shop id
 * through the base adapter's context.
 */
package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.activity.UpdateShopInfoActivity;
import com.alledex.ejmproject.bean.manage.MyShop;
import com.alledex.ejmproject.utils.IConstant;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.alledex.ejmproject.utils.SecurityUtil;

/**
 * 典范品牌的适配器。
 */

public class CanonBrandAdapter extends BGARecyclerViewAdapter<MyShop> {

    public CanonBrandAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_canonbrand);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final MyShop model) {
        //是否添加了门店
        if (!TextUtils.isEmpty(model.getcShopId())) {
            // The picture loads only when a shop id is present. A shop without an id shows the
            // empty placeholder.
            ImageLoadProxy.displayImage("http://www.salon.example/EJMProject/" + model.getcPicPath(), helper.getImageView(R.id.item_canonimage));
        } else {
            ImageLoadProxy.displayImage(null, helper.getImageView(R.id.item_canonimage));
        }
        // An empty or null name is replaced by an empty string so a recycled row never shows an
        // earlier shop's name.
        if (!TextUtils.isEmpty(model.getcShopName())) {
            helper.getTextView(R.id.item_canonname).setText(model.getcShopName());
        } else {
            helper.getTextView(R.id.item_canonname).setText("");
        }

        //用户角色不同，修改门店信息按钮显示与否
        if (SecurityUtil.getMaxRole() == IConstant.ROLE_BOSS) {
            helper.getView(R.id.tv_update).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_update).setVisibility(View.GONE);
        }

        // The listener is attached for every role, but below boss the button is hidden and cannot
        // be tapped. The final model lets the click read this row's shop id, which may be empty
        // when no shop was added.
        helper.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateShopInfoActivity.actionStart(mContext, model.getcShopId());
            }
        });
    }

}
