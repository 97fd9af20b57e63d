/*
 * Carries a phone number, a verification code and a code type together.
 */
package com.alledex.ejmproject.bean.common;

public class CheckCode {
    private String cPhone;//电话
    private String cCodeInfo;//验证码
    /**
     * A primitive int, unlike the wrapper types in other beans, so an instance from the
     * no-argument constructor reads type 0 rather than null. Which number means which kind of code
     * is not fixed here.
     */
    private int cCodeType;//验证码类型

    public CheckCode() {
    }

    public CheckCode(String cPhone, String cCodeInfo, int cCodeType) {
        this.cPhone = cPhone;
        this.cCodeInfo = cCodeInfo;
        this.cCodeType = cCodeType;
    }

    public String getcCodeInfo() {
        return cCodeInfo;
    }

    public void setcCodeInfo(String cCodeInfo) {
        this.cCodeInfo = cCodeInfo;
    }

    public int getcCodeType() {
        return cCodeType;
    }

    public void setcCodeType(int cCodeType) {
        this.cCodeType = cCodeType;
    }

    public String getcPhone() {
        return cPhone;
    }

    public void setcPhone(String cPhone) {
        this.cPhone = cPhone;
    }
}
