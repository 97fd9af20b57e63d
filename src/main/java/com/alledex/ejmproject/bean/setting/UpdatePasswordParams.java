/*
 * Carries the old and the new password for a password change request; the no-argument constructor
 * leaves both null for the setters to fill, while the two-argument one takes the old password
 * first, then the new.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * Description: 修改密码接口的请求参数
 */

public class UpdatePasswordParams {

    private String cOldPassword;
    private String cPassword;

    public UpdatePasswordParams() {
    }

    public UpdatePasswordParams(String cOldPassword, String cPassword) {
        this.cOldPassword = cOldPassword;
        this.cPassword = cPassword;
    }

    public String getcOldPassword() {
        return cOldPassword;
    }

    public void setcOldPassword(String cOldPassword) {
        this.cOldPassword = cOldPassword;
    }

    public String getcPassword() {
        return cPassword;
    }

    public void setcPassword(String cPassword) {
        this.cPassword = cPassword;
    }
}
