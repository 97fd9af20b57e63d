/*
 * Pairs a brand image URL with a brand name, both stored as strings and returned unchanged through
 * plain getters and setters.
 */
package com.alledex.ejmproject.bean;

public class CanonBrandInfo {
    private String BrandUrl;
    private String BrandName;

    public String getBrandUrl() {
        return BrandUrl;
    }

    public void setBrandUrl(String brandUrl) {
        BrandUrl = brandUrl;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }
}
