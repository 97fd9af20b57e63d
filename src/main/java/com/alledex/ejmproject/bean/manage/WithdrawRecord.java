/*
 * Holds one record with a payment name, a Double amount, a time string, an Integer status and a
 * list of WithdrawPrice entries, all read and written through plain getters and setters.
 */
package com.alledex.ejmproject.bean.manage;

import java.util.List;

public class WithdrawRecord {
    private String cPaymentName;
    private Double cValue;
    private String cTime;
    private Integer cStatus;
    private List<WithdrawPrice> priceList;


    public String getcPaymentName() {
        return cPaymentName;
    }

    public void setcPaymentName(String cPaymentName) {
        this.cPaymentName = cPaymentName;
    }

    public Double getcValue() {
        return cValue;
    }

    public void setcValue(Double cValue) {
        this.cValue = cValue;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public Integer getcStatus() {
        return cStatus;
    }

    public void setcStatus(Integer cStatus) {
        this.cStatus = cStatus;
    }

    public List<WithdrawPrice> getPriceList() {
        return priceList;
    }

    /**
     * Stores the given list reference itself, so later changes by the caller show through
     * getPriceList.
     */
    public void setPriceList(List<WithdrawPrice> priceList) {
        this.priceList = priceList;
    }
}
