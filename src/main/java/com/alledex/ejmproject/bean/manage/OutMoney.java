/*
 * Holds five period money figures as strings: the same five fields, with the same names and types,
 * as ShopInOutInfo, so one can be filled from the other field by field.
 */
package com.alledex.ejmproject.bean.manage;

public class OutMoney {

    /**期初余额*/
    private String balance;
    /**期间充值*/
    private String recharge;
    /**期间付款*/
    private String pay;
    /**期间营业额*/
    private String turnover;
    /**期间会员消费合计*/
    private String cardConsume;



    /**
     * Returns the stored string unchanged; formatting and any rounding are left to whatever
     * produced it.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String getCardConsume() {
        return cardConsume;
    }

    public void setCardConsume(String cardConsume) {
        this.cardConsume = cardConsume;
    }
}
