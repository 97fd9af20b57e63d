/*
 * Holds one advertisement's id, title, picture, description and subject id, plus two Integer
 * values, cSubjectType and isUrl, through plain accessors. No field is derived from another, and
 * nothing is checked.
 */
package com.alledex.ejmproject.bean.index;

public class IndexAdDetail {
    private String advertisementId;
    private String advertisementTitle;
    private String advertisementPic;
    private String advertisementDes;
    private String cSubjectId;
    /**
     * cSubjectType and isUrl are boxed, so each is null until set. They match by type the
     * subjectType and isUrl arguments of IndexAdItem's second constructor, which also takes the
     * title, picture and id but adds a typeName not held here.
     */
    private Integer cSubjectType;
    private Integer isUrl;

    public String getAdvertisementId() {
        return advertisementId;
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }

    public String getAdvertisementTitle() {
        return advertisementTitle;
    }

    public void setAdvertisementTitle(String advertisementTitle) {
        this.advertisementTitle = advertisementTitle;
    }

    public String getAdvertisementPic() {
        return advertisementPic;
    }

    public void setAdvertisementPic(String advertisementPic) {
        this.advertisementPic = advertisementPic;
    }

    public String getAdvertisementDes() {
        return advertisementDes;
    }

    public void setAdvertisementDes(String advertisementDes) {
        this.advertisementDes = advertisementDes;
    }

    public String getcSubjectId() {
        return cSubjectId;
    }

    public void setcSubjectId(String cSubjectId) {
        this.cSubjectId = cSubjectId;
    }

    public Integer getcSubjectType() {
        return cSubjectType;
    }

    public void setcSubjectType(Integer cSubjectType) {
        this.cSubjectType = cSubjectType;
    }

    public Integer getIsUrl() {
        return isUrl;
    }

    public void setIsUrl(Integer isUrl) {
        this.isUrl = isUrl;
    }
}
