/*
 * Wraps one nickname string as a request parameter, set through the only constructor or through
 * the setter.
 */
package com.alledex.ejmproject.bean.setting;

public class NickName {
    private String cNickName;

    public NickName(String cNickName) {
        this.cNickName = cNickName;
    }

    public String getcNickName() {
        return cNickName;
    }

    public void setcNickName(String cNickName) {
        this.cNickName = cNickName;
    }
}
