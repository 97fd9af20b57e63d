/*
 * Models one item that takes one of two shapes, chosen by the constructor. Type 0 carries
 * advertisementType, typeClassId and advertisementCount. Type 1 carries title, picture, typeName,
 * id, subjectType and isUrl. The fields of the other shape stay null, so code reading an item
 * should branch on getType() first.
 */
package com.alledex.ejmproject.bean.index;

public class IndexAdItem {
    /**
     * The constructor fixes type as a plain int. setType can change it later without touching the
     * fields, so the value and the filled fields can disagree.
     */
    private int type;

    /**
     * Builds a type 0 item. For example, new IndexAdItem("a", "b", 3) gives type 0 and
     * advertisementCount 3, and leaves title, picture, typeName, id, subjectType and isUrl null.
     */
    public IndexAdItem(String advertisementType, String typeClassId, Integer advertisementCount) {
        this.type = 0;
        this.advertisementType = advertisementType;
        this.typeClassId = typeClassId;
        this.advertisementCount = advertisementCount;
    }

    /**
     * Builds a type 1 item and leaves advertisementType, typeClassId and advertisementCount null.
     */
    public IndexAdItem(String advertisementTitle, String advertisementPic, String typeName, String advertisementId, Integer subjectType, Integer isUrl) {
        this.type = 1;
        this.advertisementTitle = advertisementTitle;
        this.advertisementPic = advertisementPic;
        this.typeName = typeName;
        this.advertisementId = advertisementId;
        this.subjectType = subjectType;
        this.isUrl = isUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String advertisementType;
    private String advertisementTitle;
    private String advertisementPic;
    private String typeName;
    private String advertisementId;
    private Integer subjectType;

    public String getAdvertisementType() {
        return advertisementType;
    }

    public void setAdvertisementType(String advertisementType) {
        this.advertisementType = advertisementType;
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAdvertisementId() {
        return advertisementId;
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }

    public Integer getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(Integer subjectType) {
        this.subjectType = subjectType;
    }

    public Integer getIsUrl() {
        return isUrl;
    }

    public void setIsUrl(Integer isUrl) {
        this.isUrl = isUrl;
    }

    private Integer isUrl;

    public String getTypeClassId() {
        return typeClassId;
    }

    public void setTypeClassId(String typeClassId) {
        this.typeClassId = typeClassId;
    }

    private String typeClassId;

    public Integer getAdvertisementCount() {
        return advertisementCount;
    }

    public void setAdvertisementCount(Integer advertisementCount) {
        this.advertisementCount = advertisementCount;
    }

    /**
     * Declared last, yet the first constructor sets it. Field order does not affect assignments
     * made in a constructor.
     */
    private Integer advertisementCount;
}
