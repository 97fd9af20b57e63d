/*
 * Describes one collected hairstyle: its name, picture path, collection id and description, plus a
 * collected flag. The flag starts as true and changes only through setCollected, so the entry
 * stays marked collected until a caller clears it.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：理发类型收藏信息
 */

public class CollectionHairStyleInfo {

    /**
     * 理发类型名称
     * */
    private String cPicName;
    /**
     * 发型类型图片路径
     * */
    private String cPicPath;
    /**
     * id
     * */
    private String collectionId;
    /**
     * 描述
     * */
    private String cPicDesc;
    /**
     * 收藏的状态
     * */
    private boolean collected = true;

    /**
     * Returns true for every new instance until setCollected(false) is called, because the field
     * initialiser sets it to true.
     */
    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getcPicName() {
        return cPicName;
    }

    public void setcPicName(String cPicName) {
        this.cPicName = cPicName;
    }

    public String getcPicPath() {
        return cPicPath;
    }

    public void setcPicPath(String cPicPath) {
        this.cPicPath = cPicPath;
    }

    /**
     * The collection id is stored as text and is not checked for duplicates or emptiness.
     */
    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getcPicDesc() {
        return cPicDesc;
    }

    public void setcPicDesc(String cPicDesc) {
        this.cPicDesc = cPicDesc;
    }
}
