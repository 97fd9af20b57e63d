/*
 * Bundles an order id, a pay password and a payment method id as the parameters of a pay request.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * Description:List Pay请求接口封装
 */

public class PayRequest {
    /**
     * Leaves every field null, cPaymentId included, so the payment method must be set separately.
     */
    public PayRequest() {
    }

    public PayRequest(String cOrderId, String cPayPassword) {
        this.cOrderId = cOrderId;
        this.cPayPassword = cPayPassword;
        // The two-argument constructor always fixes the payment method to "1"; setcPaymentId can
        // change it afterwards.
        this.cPaymentId ="1";
    }

    private String cOrderId;
    private String cPayPassword;
    /**
     * 支付方式(微信支付宝等)
     */
    private String cPaymentId;

    public String getcOrderId() {
        return cOrderId;
    }

    public void setcOrderId(String cOrderId) {
        this.cOrderId = cOrderId;
    }

    public String getcPayPassword() {
        return cPayPassword;
    }

    public void setcPayPassword(String cPayPassword) {
        this.cPayPassword = cPayPassword;
    }

    public String getcPaymentId() {
        return cPaymentId;
    }

    public void setcPaymentId(String cPaymentId) {
        this.cPaymentId = cPaymentId;
    }
}
