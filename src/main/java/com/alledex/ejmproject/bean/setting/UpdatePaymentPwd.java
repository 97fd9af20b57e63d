/*
 * Bundles a phone number, a verification code and a new payment password into one request; the
 * only constructor needs all three, and each can be replaced later through its setter.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * Description:修改支付密码的请求参数
 */

public class UpdatePaymentPwd {

    /**
     * cPhone : 电话号码
     * cVerifyCode : 验证码
     * cPaymentPassword :支付密码
     */


    private String cPhone;
    private String cVerifyCode;
    private String cPaymentPassword;

    /**
     * The order is phone, code, password; all three are strings, so mixed-up arguments compile
     * without complaint.
     */
    public UpdatePaymentPwd(String cPhone, String cVerifyCode, String cPaymentPassword) {
        this.cPhone = cPhone;
        this.cVerifyCode = cVerifyCode;
        this.cPaymentPassword = cPaymentPassword;
    }

    public String getcPaymentPassword() {
        return cPaymentPassword;
    }

    public void setcPaymentPassword(String cPaymentPassword) {
        this.cPaymentPassword = cPaymentPassword;
    }

    public String getcPhone() {
        return cPhone;
    }

    public void setcPhone(String cPhone) {
        this.cPhone = cPhone;
    }

    public String getcVerifyCode() {
        return cVerifyCode;
    }

    public void setcVerifyCode(String cVerifyCode) {
        this.cVerifyCode = cVerifyCode;
    }
}
