/*
 * Fills each row of an AdapterView with one employee turnover record. The BGA base class inflates
 * the row layout named in the constructor and calls fillData with the record for that position,
 * which writes the name, time, achievement and extract values into four text views through the
 * helper.
 */
package com.alledex.ejmproject.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.bean.EmployeesTurnoverInfo;

public class EmployeesTurnoverAdapter extends BGAAdapterViewAdapter<EmployeesTurnoverInfo> {

    public EmployeesTurnoverAdapter(Context context) {
        super(context, R.layout.item_employeeturnover);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EmployeesTurnoverInfo model) {
        helper.setText(R.id.tv_employeename, model.getcEmployeeName());
        helper.setText(R.id.tv_data, model.getcTime());
        helper.setText(R.id.item_result,model.getcAchievement());
        helper.setText(R.id.item_commission,model.getcExtract());
    }
}
