/*
 * Wraps one page of per-store income and expense summaries as a PageBean of SumTurnInfo items.
 */
package com.alledex.ejmproject.bean.manage;

import com.alledex.ejmproject.bean.SumTurnInfo;
import com.alledex.ejmproject.bean.common.PageBean;

/**
 * 功能：全部门店收支数据
 */
public class InOutMoneyData {

    private PageBean<SumTurnInfo> pageBean;//门店列表

    public PageBean<SumTurnInfo> getPageBean() {
        return pageBean;
    }
}
