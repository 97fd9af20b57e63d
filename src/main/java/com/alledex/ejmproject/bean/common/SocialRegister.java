/*
 * Combines the two identifiers carried by SocialLogin with phone, verification code, password and
 * cRegisterRecommendCode in one mutable bean. Every field is a String and no method checks or
 * links them, so which combinations are valid is left to whatever code uses the bean.
 */
package com.alledex.ejmproject.bean.common;

/**
 * 社交账号注册
 */
public class SocialRegister {

    private String cAlipayId;
    private String cOpenId;
    private String cPhone;
    private String cVerifyCode;
    private String cPassword;
    /**
     * Null unless supplied; nothing here tells an absent code apart from an empty one.
     */
    private String cRegisterRecommendCode;

    public SocialRegister() {
    }

    /**
     * Takes six String parameters in a fixed order: cAlipayId, cOpenId, phone, code, password,
     * then cRegisterRecommendCode. Because all are Strings, a mix-up in argument order compiles
     * and only shows up as wrong data.
     */
    public SocialRegister(String cAlipayId, String cOpenId, String cPhone, String cVerifyCode,String cPassword,String cRegisterRecommendCode) {
        this.cAlipayId = cAlipayId;
        this.cOpenId = cOpenId;
        this.cPhone = cPhone;
        this.cVerifyCode = cVerifyCode;
        this.cPassword = cPassword;
        this.cRegisterRecommendCode = cRegisterRecommendCode;
    }

    public String getcAlipayId() {
        return cAlipayId;
    }

    public void setcAlipayId(String cAlipayId) {
        this.cAlipayId = cAlipayId;
    }

    public String getcOpenId() {
        return cOpenId;
    }

    public void setcOpenId(String cOpenId) {
        this.cOpenId = cOpenId;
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

    public String getcRegisterRecommendCode() {
        return cRegisterRecommendCode;
    }

    public void setcRegisterRecommendCode(String cRegisterRecommendCode) {
        this.cRegisterRecommendCode = cRegisterRecommendCode;
    }
}
