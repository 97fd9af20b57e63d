/*
 * Holds two independent identifier Strings, cAlipayId and cOpenId. The class never requires
 * either, so either, both or neither may be null, depending on what the caller sets.
 */
package com.alledex.ejmproject.bean.common;

/**
 * 社交帐号登录
 */
public class SocialLogin {

    private String cAlipayId;
    private String cOpenId;

    public SocialLogin() {
    }

    public SocialLogin(String cAlipayId, String cOpenId) {
        this.cAlipayId = cAlipayId;
        this.cOpenId = cOpenId;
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
}
