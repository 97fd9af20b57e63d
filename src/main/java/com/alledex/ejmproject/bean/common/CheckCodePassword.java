/*
 * Adds a password String to the phone, code and code-type triple. Every field is independent, and
 * nothing validates or transforms the password, so it stays exactly as set.
 */
package com.alledex.ejmproject.bean.common;

public class CheckCodePassword {
    private String cPhone;//电话
    private String cCodeInfo;//验证码
    private String cPassword;//密码
    /**
     * An int, so the no-argument constructor leaves the type at 0 instead of null. The
     * four-argument constructor takes the password before the type, and callers must match that
     * order.
     */
    private int cCodeType;//验证码类型

    public CheckCodePassword() {
    }

    public CheckCodePassword(String cPhone, String cCodeInfo, String cPassword, int cCodeType) {
        this.cPhone = cPhone;
        this.cCodeInfo = cCodeInfo;
        this.cPassword = cPassword;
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

    public String getcPassword() {
        return cPassword;
    }

    public void setcPassword(String cPassword) {
        this.cPassword = cPassword;
    }
}
