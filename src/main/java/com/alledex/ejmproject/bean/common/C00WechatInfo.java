/*
 * Holds only the openid returned by a WeChat authorisation.
 */
package com.alledex.ejmproject.bean.common;

/**
 * 微信授权结果，openid 沿用微信的小写键名
 */
public class C00WechatInfo {

    private String openid;

    public String getOpenid() {
        return openid;
    }
}
