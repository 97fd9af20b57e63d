/*
 * Carries the phone number and password for a login call, both fixed when constructed.
 */
package com.alledex.ejmproject.bean.login;

/**
 * 登录请求：手机号码和密码
 */
public class LoginRequest {

    private String cPhone;//手机号码
    private String cPassword;//密码

    public LoginRequest(String cPhone, String cPassword) {
        this.cPhone = cPhone;
        this.cPassword = cPassword;
    }
}
