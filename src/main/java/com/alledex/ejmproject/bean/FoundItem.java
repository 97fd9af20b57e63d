/*
 * Mutable holder that pairs a title with an image address for one entry of the discover list; both
 * fields stay null until set.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：发现列表项
 */
public class FoundItem {

    private String title;//标题
    private String url;//图片地址

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
