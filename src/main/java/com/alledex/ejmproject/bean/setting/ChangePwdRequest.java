/*
 * Pairs the old and the new password for a change request; the only constructor needs both, and
 * either can be replaced later through its setter.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * Description: 修改密码实体类
 */

public class ChangePwdRequest {

    private String cOldPassword;
    private String cPassword;

    /**
     * The old password comes first and the new one second; both are plain strings, so swapped
     * arguments still compile.
     */
    public ChangePwdRequest(String cOldPassword, String cPassword) {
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
