/*
 * Represents a label with a name, an Integer type, a link id and a shop id. The only constructor
 * takes the name, so every tag starts with a label while the other three fields stay null until
 * set. toString returns the bare name, so the tag shows as its label wherever its string form is
 * used.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：标签
 */
public class Tag {


    private String cLabelName;
    private Integer cLabelType;
    private String cLinkId;
    private String cShopId;

    /**
     * With no no-argument constructor declared, creating a Tag requires supplying the label name.
     */
    public Tag(String cLabelName) {
        this.cLabelName = cLabelName;
    }

    public String getcLabelName() {
        return cLabelName;
    }

    public void setcLabelName(String cLabelName) {
        this.cLabelName = cLabelName;
    }

    /**
     * cLabelType is a boxed Integer and is null until set, so unboxing it in that state throws a
     * NullPointerException.
     */
    public Integer getcLabelType() {
        return cLabelType;
    }

    public void setcLabelType(Integer cLabelType) {
        this.cLabelType = cLabelType;
    }

    public String getcLinkId() {
        return cLinkId;
    }

    public void setcLinkId(String cLinkId) {
        this.cLinkId = cLinkId;
    }

    public String getcShopId() {
        return cShopId;
    }

    public void setcShopId(String cShopId) {
        this.cShopId = cShopId;
    }

    /**
     * Returns the label name itself rather than a composed description, and returns null when the
     * name is null.
     */
    @Override
    public String toString() {
        return cLabelName;
    }
}
