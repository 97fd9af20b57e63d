/*
 * Read-only turnover summary for one shop over a period. It holds the turnover, member-card
 * spending, top-ups and payments within the period, plus the balance at its start. Every amount is
 * a string and must be parsed before any sum.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：门店营业额汇总项，金额都是字符串
 */
public class SumTurnInfo {

    private String shopName;//门店名称
    private String turnover;//期间营业额
    private String cardConsume;//期间会员消费合计
    private String recharge;//期间充值
    private String pay;//期间付款
    private String balance;//期初余额

    public String getShopName() {
        return shopName;
    }

    public String getTurnover() {
        return turnover;
    }

    public String getCardConsume() {
        return cardConsume;
    }

    public String getRecharge() {
        return recharge;
    }

    public String getPay() {
        return pay;
    }

    public String getBalance() {
        return balance;
    }
}
