/*
 * Holds one news entry: an id, a title, a picture path and a creation date. All four are strings
 * with plain accessors. The date is kept as text, so any sorting by date must parse it first.
 */
package com.alledex.ejmproject.bean.shop;

/**
 * 类描述：门店活动 (常规动态、广告)
 */
public class ShopNews {

    private String cTcpId;           //主键
    private String cTitle;           //标题
    private String cPicPath;         //图片路径
    /**
     * No format is checked when it is set.
     */
    private String cCreateDate;      //发布日期

    public String getcTcpId() {
        return cTcpId;
    }

    public void setcTcpId(String cTcpId) {
        this.cTcpId = cTcpId;
    }

    public String getcTitle() {
        return cTitle;
    }

    public void setcTitle(String cTitle) {
        this.cTitle = cTitle;
    }

    public String getcPicPath() {
        return cPicPath;
    }

    public void setcPicPath(String cPicPath) {
        this.cPicPath = cPicPath;
    }

    public String getcCreateDate() {
        return cCreateDate;
    }

    public void setcCreateDate(String cCreateDate) {
        this.cCreateDate = cCreateDate;
    }
}
