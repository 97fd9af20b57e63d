/*
 * Groups a brand's ID, name, picture, detail text and logo as five independent String properties
 * with paired getters and setters. It has only the implicit no-argument constructor, so every
 * field starts null until set, and nothing here checks the values or relates them to one another.
 */
package com.alledex.ejmproject.bean.brand;

/**
 * 品牌详情
 */
public class BrandDetail {

    private String cTsbiId;
    private String cBrandName;
    private String cBrandPic;
    private String cBrandDetail;
    private String cBrandLogo;

    public String getcTsbiId() {
        return cTsbiId;
    }

    public void setcTsbiId(String cTsbiId) {
        this.cTsbiId = cTsbiId;
    }

    public String getcBrandName() {
        return cBrandName;
    }

    public void setcBrandName(String cBrandName) {
        this.cBrandName = cBrandName;
    }

    public String getcBrandPic() {
        return cBrandPic;
    }

    public void setcBrandPic(String cBrandPic) {
        this.cBrandPic = cBrandPic;
    }

    public String getcBrandDetail() {
        return cBrandDetail;
    }

    public void setcBrandDetail(String cBrandDetail) {
        this.cBrandDetail = cBrandDetail;
    }

    public String getcBrandLogo() {
        return cBrandLogo;
    }

    public void setcBrandLogo(String cBrandLogo) {
        this.cBrandLogo = cBrandLogo;
    }
}
