/*
 * Pairs a title and subtitle with a list of NewsDetail entries.
 */
package com.alledex.ejmproject.bean.brand;

import java.util.List;

/**
 * 品牌动态详情
 */
public class NewsPage {

    private String advertisementTitle;
    private String advertisementSubTitle;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * edits made through either side change what this page holds. The list is null until set.
     */
    private List<NewsDetail> c01AppSubPageADDetail;

    public String getAdvertisementTitle() {
        return advertisementTitle;
    }

    public void setAdvertisementTitle(String advertisementTitle) {
        this.advertisementTitle = advertisementTitle;
    }

    public String getAdvertisementSubTitle() {
        return advertisementSubTitle;
    }

    public void setAdvertisementSubTitle(String advertisementSubTitle) {
        this.advertisementSubTitle = advertisementSubTitle;
    }

    public List<NewsDetail> getC01AppSubPageADDetail() {
        return c01AppSubPageADDetail;
    }

    public void setC01AppSubPageADDetail(List<NewsDetail> c01AppSubPageADDetail) {
        this.c01AppSubPageADDetail = c01AppSubPageADDetail;
    }
}
