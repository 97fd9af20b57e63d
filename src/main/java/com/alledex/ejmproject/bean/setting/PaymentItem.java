/*
 * Holds one payment choice as a name and an id, both strings passed unchanged through their getter
 * and setter.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * Description: 充值方式的集合
 */

public class PaymentItem {

    private String cPaymentName;
    private String cPaymentId;

    public String getcPaymentName() {
        return cPaymentName;
    }

    public void setcPaymentName(String cPaymentName) {
        this.cPaymentName = cPaymentName;
    }

    public String getcPaymentId() {
        return cPaymentId;
    }

    public void setcPaymentId(String cPaymentId) {
        this.cPaymentId = cPaymentId;
    }
}
