/*
 * Holds only an object id, set through the single constructor or the setter; unlike Favourite, it
 * carries no type code.
 */
package com.alledex.ejmproject.bean.shop;

/**
 * 类描述：取消收藏
 */
public class UnFavourite {
    private String cCollectionObjectId;        //收藏对象Id

    /**
     * The only constructor, so an id must be passed even if it is null.
     */
    public UnFavourite(String cCollectionObjectId) {
        this.cCollectionObjectId = cCollectionObjectId;
    }

    public String getcCollectionObjectId() {
        return cCollectionObjectId;
    }

    public void setcCollectionObjectId(String cCollectionObjectId) {
        this.cCollectionObjectId = cCollectionObjectId;
    }
}
