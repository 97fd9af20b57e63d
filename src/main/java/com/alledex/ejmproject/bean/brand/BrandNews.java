/*
 * Read-only brand news item: an id, a title, a relative picture path, and a creation date kept as
 * an unparsed string.
 */
package com.alledex.ejmproject.bean.brand;

/**
 * 功能：品牌动态列表项
 */
public class BrandNews {

    private String cTcpId;//动态ID
    private String cTitle;//标题
    private String cPicPath;//图片相对路径
    private String cCreateDate;//创建日期

    public String getcTcpId() {
        return cTcpId;
    }

    public String getcTitle() {
        return cTitle;
    }

    public String getcPicPath() {
        return cPicPath;
    }

    public String getcCreateDate() {
        return cCreateDate;
    }
}
