/*
 * Holds one referral code as text, read through getCode.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * 功能：推荐码
 */
public class RecommendLink {

    private String code;//推荐码

    public String getCode() {
        return code;
    }
}
