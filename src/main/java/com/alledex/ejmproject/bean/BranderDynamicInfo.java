/*
 * Read-only holder for one brand news entry: a picture address, the text, and a time kept as an
 * unparsed string.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：品牌动态列表项
 */
public class BranderDynamicInfo {

    private String picUrl;//图片地址
    private String content;//内容
    private String dataTime;//时间

    public String getPicUrl() {
        return picUrl;
    }

    public String getContent() {
        return content;
    }

    public String getDataTime() {
        return dataTime;
    }
}
