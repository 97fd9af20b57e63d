/*
 * Bundles a phone number, verification code and password as three Strings, with an empty
 * constructor and one that sets all three.
 */
package com.alledex.ejmproject.bean.common;

public class ForgetPassword {
    private String cPhone;//手机号码
    private String cVerifyCode;//验证码
    private String cPassword;//密码

    public ForgetPassword() {
    }

    /**
     * Arguments go phone, code, password. Because all three are Strings, swapping any two still
     * compiles and only shows up as wrong data.
     */
    public ForgetPassword(String cPhone, String cVerifyCode, String cPassword) {
        this.cPhone = cPhone;
        this.cVerifyCode = cVerifyCode;
        this.cPassword=cPassword;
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

    public String getcPassword() {
        return cPassword;
    }

    public void setcPassword(String cPassword) {
        this.cPassword = cPassword;
    }
}
