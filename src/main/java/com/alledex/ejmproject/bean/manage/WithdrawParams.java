/*
 * Plain mutable holder for a shop id and a payment id, both strings, which can be filled through
 * one of three constructors or through the setters.
 */
package com.alledex.ejmproject.bean.manage;

public class WithdrawParams {
    private String cShopId;
    private String cPaymentId;

    public WithdrawParams() {
    }

    /**
     * Leaves cShopId null.
     */
    public WithdrawParams(String cPaymentId) {
        this.cPaymentId = cPaymentId;
    }

    public WithdrawParams(String cShopId, String cPaymentId) {
        this.cShopId = cShopId;
        this.cPaymentId = cPaymentId;
    }

    public String getcShopId() {
        return cShopId;
    }

    public void setcShopId(String cShopId) {
        this.cShopId = cShopId;
    }

    public String getcPaymentId() {
        return cPaymentId;
    }

    public void setcPaymentId(String cPaymentId) {
        this.cPaymentId = cPaymentId;
    }
}
