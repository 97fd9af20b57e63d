/*
 * Describes one card transaction: its date, a type name, the amount dealt and a total value.
 */
package com.alledex.ejmproject.bean.setting;

public class CardConsume {
    private String cDealDate;
    private String cDealTypeName;
    /**
     * Both amounts are boxed Double and stay null until set, so unboxing either one before its
     * setter runs throws NullPointerException.
     */
    private Double cDealValue;
    private Double cTotalValue;
    public Double getcTotalValue() {
        return cTotalValue;
    }

    public void setcTotalValue(Double cTotalValue) {
        this.cTotalValue = cTotalValue;
    }

    public Double getcDealValue() {
        return cDealValue;
    }

    public void setcDealValue(Double cDealValue) {
        this.cDealValue = cDealValue;
    }

    public String getcDealTypeName() {
        return cDealTypeName;
    }

    public void setcDealTypeName(String cDealTypeName) {
        this.cDealTypeName = cDealTypeName;
    }

    public String getcDealDate() {
        return cDealDate;
    }

    public void setcDealDate(String cDealDate) {
        this.cDealDate = cDealDate;
    }
}
