/*
 * Binds withdrawal records to RecyclerView rows: the payment name, the amount formatted by
 * NumberUtil, a status label chosen from a numeric code, the time, and a nested vertical list of
 * the record's price entries shown through TurnoverAdapter. Every status code outside 0–5, and a
 * null status, leaves the label blank. The nested list gets a new layout manager and adapter on
 * each bind, so a recycled row only shows the current record's entries.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.manage.WithdrawRecord;
import com.alledex.ejmproject.utils.NumberUtil;

/**
 * <p>
 * 提现列表adapter
 * </p>
 */
public class WithdrawRecordAdapter extends BGARecyclerViewAdapter<WithdrawRecord> {
    /**
     * Kept so each bind can build the nested list's LinearLayoutManager.
     */
    private Context mContext;

    public WithdrawRecordAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.item_withdraw_record);
        this.mContext = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WithdrawRecord model) {
        helper.setText(R.id.tv_pay_type, model.getcPaymentName() + ":");
        // The amount goes through NumberUtil.format and then gets the "￥" prefix.
        helper.setText(R.id.tv_money, "￥" + NumberUtil.format(model.getcValue()));

        // Starts empty, so a null status or any code outside 0–5 leaves the status cell blank.
        String status = "";
        if (model.getcStatus() != null) {
            // 提现状态
            switch (model.getcStatus()) {
                case 0: // 待审核
                    status = "(待审核)";
                    break;
                case 1: // 初审通过
                    status = "(初审通过)";
                    break;
                case 2: // 审核通过
                    status = "(审核通过)";
                    break;
                case 3: // 审核未通过
                    status = "(审核未通过)";
                    break;
                case 4: // 交易成功
                    status = "(交易成功)";
                    break;
                case 5: // 交易失败
                    status = "(交易失败)";
                    break;
                default:
                    break;
            }
        }
        // Set even when empty so a recycled row drops the previous record's status.
        helper.setText(R.id.tv_status, status);
        helper.setText(R.id.tv_date, model.getcTime());

        // WithdrawPrice
        RecyclerView recyclerView = helper.getView(R.id.rv_turnover);
        // A new layout manager and TurnoverAdapter are created on every bind, replacing whatever
        // the recycled row's nested list held.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        TurnoverAdapter turnoverAdapter = new TurnoverAdapter(recyclerView);
        recyclerView.setAdapter(turnoverAdapter);
        // Data goes in after the adapter is attached, so the nested list shows this record's price
        // entries.
        turnoverAdapter.setData(model.getPriceList());
    }
}
