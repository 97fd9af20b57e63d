/*
 * Groups an advertisement subtitle and description with a list of NewsDetail entries, all stored
 * and returned by reference without checks.
 */
package com.alledex.ejmproject.bean.index;

import com.alledex.ejmproject.bean.brand.NewsDetail;

import java.util.List;

public class AdvertisementDetail {
    private String advertisementSubTitle;
    private String advertisementDes;
    private List<NewsDetail> c01AppSubPageADDetail;

    public String getAdvertisementSubTitle() {
        return advertisementSubTitle;
    }

    public void setAdvertisementSubTitle(String advertisementSubTitle) {
        this.advertisementSubTitle = advertisementSubTitle;
    }

    public String getAdvertisementDes() {
        return advertisementDes;
    }

    public void setAdvertisementDes(String advertisementDes) {
        this.advertisementDes = advertisementDes;
    }

    /**
     * Returns the list itself, not a copy, and returns null if the setter was never called, so
     * callers iterating it should handle both.
     */
    public List<NewsDetail> getC01AppSubPageADDetail() {
        return c01AppSubPageADDetail;
    }

    public void setC01AppSubPageADDetail(List<NewsDetail> c01AppSubPageADDetail) {
        this.c01AppSubPageADDetail = c01AppSubPageADDetail;
    }
}
