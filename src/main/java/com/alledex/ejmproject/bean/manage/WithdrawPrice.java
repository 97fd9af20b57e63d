/*
 * Pairs a date string with a Double amount; WithdrawRecord keeps a list of these.
 */
package com.alledex.ejmproject.bean.manage;

public class WithdrawPrice {
    private String cDate;
    /**
     * Boxed, so it stays null until set.
     */
    private Double cValue;

    public String getcDate() {
        return cDate;
    }

    public void setcDate(String cDate) {
        this.cDate = cDate;
    }

    public Double getcValue() {
        return cValue;
    }

    public void setcValue(Double cValue) {
        this.cValue = cValue;
    }
}
