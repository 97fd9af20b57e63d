/*
 * Holds one balance transaction. Every value is a String, so the type is compared as text, "0" or
 * "1", and amounts must be parsed before any arithmetic.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * 功能：余额明细，cDealType 0:充值 1:消费
 */
public class BalanceDetail {

    private String cDealDate;//交易日期
    private String cDealType;//交易类型
    private String cDealAmount;//交易金额
    private String cAfterTransactionAmount;//交易后余额

    public String getcDealDate() {
        return cDealDate;
    }

    public String getcDealType() {
        return cDealType;
    }

    public String getcDealAmount() {
        return cDealAmount;
    }

    public String getcAfterTransactionAmount() {
        return cAfterTransactionAmount;
    }
}
