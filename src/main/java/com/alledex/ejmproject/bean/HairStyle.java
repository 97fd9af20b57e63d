/*
 * Holds one hairstyle type for a list: picture name, picture path, type id and a collected
 * indicator. The two-argument constructor fills only the name and path, and the id and indicator
 * must then be set through their setters.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：理发首页类型列表信息
 */

public class HairStyle {

    private String cPicName;

    private String cPicPath;

    //理发类型id
    private String cTshlId;

    /**
     * Leaves every field null, so each value must then be set through its setter.
     */
    public HairStyle() {
    }

    /**
     * Sets only the name and path, leaving cTshlId and isCollected null until they are set.
     */
    public HairStyle(String cPicName, String cPicPath) {
        this.cPicName = cPicName;
        this.cPicPath = cPicPath;
    }

    public String getcPicName() {
        return cPicName;
    }

    public void setcPicName(String cPicName) {
        this.cPicName = cPicName;
    }

    public String getcPicPath() {
        return cPicPath;
    }

    public void setcPicPath(String cPicPath) {
        this.cPicPath = cPicPath;
    }

    public String getcTshlId() {
        return cTshlId;
    }

    public void setcTshlId(String cTshlId) {
        this.cTshlId = cTshlId;
    }

    //是否收藏
    private Integer isCollected;

    /**
     * isCollected is a boxed Integer that is null when never set, so comparing it with == against
     * an int unboxes it and throws a NullPointerException in that case.
     */
    public Integer getIsCollected() {
        return isCollected;
    }
    public void setIsCollected(Integer isCollected) {
        this.isCollected = isCollected;
    }
}
