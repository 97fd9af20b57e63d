/*
 * Pairs a shop picture path with its description, both as strings, and returns each unchanged
 * through its getter.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：理发店图片信息
 */

public class ShopIntroductionInfo {
    //描述
    private String cDesc;

    //图片
    private String cPicPath;

    public String getcPicPath() {
        return cPicPath;
    }

    public void setcPicPath(String cPicPath) {
        this.cPicPath = cPicPath;
    }

    public String getcDesc() {
        return cDesc;
    }

    public void setcDesc(String cDesc) {
        this.cDesc = cDesc;
    }
}
