/*
 * Holds two boxed Double totals that read as null until set, so unboxing either before a null
 * check throws a NullPointerException.
 */
package com.alledex.ejmproject.bean.manage;

public class ShopWalletInfo {

    /**总消费*/
    private Double cConsumeTotal;

    /**总余额*/
    private Double cBalanceTotal;

    public Double getcConsumeTotal() {
        return cConsumeTotal;
    }

    public void setcConsumeTotal(Double cConsumeTotal) {
        this.cConsumeTotal = cConsumeTotal;
    }

    public Double getcBalanceTotal() {
        return cBalanceTotal;
    }

    public void setcBalanceTotal(Double cBalanceTotal) {
        this.cBalanceTotal = cBalanceTotal;
    }
}
