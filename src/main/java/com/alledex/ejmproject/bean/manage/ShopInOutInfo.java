/*
 * Holds five period money figures as strings; its fields, types and accessors match OutMoney one
 * for one, so values transfer between the two by plain get and set calls.
 */
package com.alledex.ejmproject.bean.manage;

public class ShopInOutInfo {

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

    /**
     * Returns text, so subtracting payments from a balance needs parsing first, and null or
     * non-numeric text fails there.
     */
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
