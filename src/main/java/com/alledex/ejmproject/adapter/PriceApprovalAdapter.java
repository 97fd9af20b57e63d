package com.alledex.ejmproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.PriceApproval;
import com.alledex.ejmproject.utils.ImageLoadProxy;

import java.util.List;

public class PriceApprovalAdapter extends BGARecyclerViewAdapter<PriceApproval> {
    /**
     * Size of the last list passed to setData. fillData uses it to find the final row.
     */
    private Integer count=0;

    public PriceApprovalAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_price_approval);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PriceApproval model) {
        // the last item is shown as a "more" entry
        if (count==position+1){
            // That row's model is ignored. With 5 items, position 4 shows the more icon and label.
            helper.getImageView(R.id.iv_avatar).setImageResource(R.mipmap.ic_more);
            helper.getTextView(R.id.tv_name).setText("更多");
        }else {
            ImageLoadProxy.displayHeadIcon(model.getUrl(),
                    helper.getImageView(R.id.iv_avatar));
            // The unread marker is made visible only when read equals 0.
            if (model.getRead()==0){
                helper.getImageView(R.id.iv_read).setVisibility(View.VISIBLE);
            }
            helper.getTextView(R.id.tv_name).setText(model.getRole()+"："+model.getName());
        }
    }
    @Override
    public void setData(List<PriceApproval> data) {
        super.setData(data);
        // The data must be non-null, since its size is read here.
        count = data.size();
    }
}
