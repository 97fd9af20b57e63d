/*
 * Shows a 3-column grid of price-approval entries that are built locally, with no server request.
 * initView first shows a list holding one blank PriceApproval. After 500 ms getData replaces it
 * with eleven generated entries followed by one blank entry. The click listener treats the last
 * grid position as a "more" item, so the blank trailing entry must stay last whenever the list is
 * replaced.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.adapter.PriceApprovalAdapter;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.PriceApproval;

import java.util.ArrayList;
import java.util.List;

public class PriceApprovalActivity extends BaseActivity {

    @BindView(R.id.rv_approval)
    RecyclerView rvApproval;
    private PriceApprovalAdapter mAdapter;
    private Context mContext;
    /**
     * getData reassigns this field, and the click listener reads it at click time, so the size
     * check always uses the current list.
     */
    private List<PriceApproval> approvals = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_price_approval);
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    private void initView() {
        setTitleText("价格审批");
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvApproval.setLayoutManager(layoutManager);
        mAdapter = new PriceApprovalAdapter(rvApproval);
        rvApproval.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // With the full list of 12 items (11 generated plus the trailing blank), position
                // 11 matches the size and shows "more!". Every other position toasts its index,
                // for example "3clicked!".
                if ((position + 1) == approvals.size())
                    Toast.makeText(mContext, "more!", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(mContext, position + "clicked!", Toast.LENGTH_SHORT).show();
            }
        });
        // Until the delayed data arrives, the single blank entry sits at position 0 in a list of
        // size 1, so clicking it shows "more!".
        approvals.add(new PriceApproval());
        mAdapter.setData(approvals);
        getData();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds it. Since that is the
     * UI thread here, the delayed runnable can safely call setData.
     */
    private void getData() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                approvals = createData();
                approvals.add(new PriceApproval());
                mAdapter.setData(approvals);
            }
        }, 500);
    }

    /**
     * Entries name1 to name5 get read 0 and name6 to name11 get read 1, and all share the same
     * role and image URL. The local list shadows the field and is returned to getData.
     */
    private List<PriceApproval> createData() {
        String url = "https://i.loli.net/2018/04/16/5ad415d50897f.jpg";
        List<PriceApproval> approvals = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            PriceApproval approval = new PriceApproval();
            approval.setName("name" + i);
            approval.setRole("理发师");
            approval.setRead(0);
            approval.setUrl(url);
            approvals.add(approval);
        }
        for (int i = 6; i <= 11; i++) {
            PriceApproval approval = new PriceApproval();
            approval.setName("name" + i);
            approval.setRole("理发师");
            approval.setRead(1);
            approval.setUrl(url);
            approvals.add(approval);
        }
        return approvals;
    }
}
