/*
 * Carries the old phone, the new phone and a verification code for a phone change request.
 */
package com.alledex.ejmproject.bean.setting;

public class UpdatePhone {
    private String cNewPhone;
    private String cOldPhone;
    private String cVerifyCode;//验证码



    /**
     * The parameter order is old phone, code, new phone, which differs from the field declaration
     * order; the body assigns by name, so callers must follow the parameter order.
     */
    public UpdatePhone(String cOldPhone, String cVerifyCode, String cNewPhone) {
        this.cNewPhone = cNewPhone;
        this.cOldPhone = cOldPhone;
        this.cVerifyCode = cVerifyCode;
    }

    public String getcNewPhone() {
        return cNewPhone;
    }

    public void setcNewPhone(String cNewPhone) {
        this.cNewPhone = cNewPhone;
    }

    public String getcOldPhone() {
        return cOldPhone;
    }

    public void setcOldPhone(String cOldPhone) {
        this.cOldPhone = cOldPhone;
    }

    public String getcVerifyCode() {
        return cVerifyCode;
    }

    public void setcVerifyCode(String cVerifyCode) {
        this.cVerifyCode = cVerifyCode;
    }
}
