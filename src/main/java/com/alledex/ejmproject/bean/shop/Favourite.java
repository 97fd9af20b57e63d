/*
 * Pairs an object id with an Integer type code. The only constructor requires both, so there is no
 * no-argument constructor.
 */
package com.alledex.ejmproject.bean.shop;

/**
 * 类描述：收藏实体
 */
public class Favourite {

    private String cCollectionObjectId;        //收藏对象Id
    private Integer cCollectionObjectType;     //收藏对象类型

    /**
     * Stores both arguments exactly as passed, null included, with no checks; the setters can
     * replace them later.
     */
    public Favourite(String cCollectionObjectId, Integer cCollectionObjectType) {
        this.cCollectionObjectId = cCollectionObjectId;
        this.cCollectionObjectType = cCollectionObjectType;
    }

    public String getcCollectionObjectId() {
        return cCollectionObjectId;
    }

    public void setcCollectionObjectId(String cCollectionObjectId) {
        this.cCollectionObjectId = cCollectionObjectId;
    }

    public Integer getcCollectionObjectType() {
        return cCollectionObjectType;
    }

    public void setcCollectionObjectType(Integer cCollectionObjectType) {
        this.cCollectionObjectType = cCollectionObjectType;
    }
}
