/*
 * Describes one collected barbershop entry: collection id, shop id, shop name, star score, item
 * name, online and counter prices, order total, photo path and collected count. Every field except
 * scoreStars and collected is a String, so counts and prices come in already formatted and are
 * never calculated here. The collected flag starts as true and changes only through setCollected,
 * so a caller can clear it on an item without removing the item from its list.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：理发店收藏信息
 */

public class CollectionBarberInfo {

    /**
     * 收藏 id
     * */
    private String collectionId;
    /**
     * 评星数量
     * */
    private Float scoreStars;
    /**
     * 理发店名称
     * */
    private String cName;
    /**
     * 线上价格
     * */
    private String cOrderPrice;
    /**
     * 理发项目内容
     * */
    private String cItemName;
    /**
     * 订单总数量
     * */
    private String orderTotal;
    /**
     * 线下价格
     * */
    private String cCounterPrice;
    /**
     * url 图片
     * */
    private String cPhotoPath;
    /**
     * 收藏人数
     * */
    private String collectedCount;

    /**
     * 店铺 id
     * */
    private String cShopId;

    /**
     * 是否收藏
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

    /**
     * scoreStars is a boxed Float that stays null if never set, so unboxing it to a float in that
     * state throws a NullPointerException.
     */
    public Float getScoreStars() {
        return scoreStars;
    }

    public void setScoreStars(Float scoreStars) {
        this.scoreStars = scoreStars;
    }

    /**
     * Parameters in these setters share the field names, so this. is needed to assign the field
     * rather than the parameter.
     */
    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    /**
     * The online price and the counter price below are separate strings, and neither is derived
     * from the other.
     */
    public String getcOrderPrice() {
        return cOrderPrice;
    }

    public void setcOrderPrice(String cOrderPrice) {
        this.cOrderPrice = cOrderPrice;
    }

    public String getcItemName() {
        return cItemName;
    }

    public void setcItemName(String cItemName) {
        this.cItemName = cItemName;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    /**
     * orderTotal and collectedCount are text, so callers must parse them before any numeric
     * comparison.
     */
    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getcCounterPrice() {
        return cCounterPrice;
    }

    public void setcCounterPrice(String cCounterPrice) {
        this.cCounterPrice = cCounterPrice;
    }

    public String getcPhotoPath() {
        return cPhotoPath;
    }

    public void setcPhotoPath(String cPhotoPath) {
        this.cPhotoPath = cPhotoPath;
    }

    public String getCollectedCount() {
        return collectedCount;
    }

    public void setCollectedCount(String collectedCount) {
        this.collectedCount = collectedCount;
    }

    /**
     * The shop id is kept separately from collectionId, so the two identifiers can differ for the
     * same entry.
     */
    public String getcShopId() {
        return cShopId;
    }

    public void setcShopId(String cShopId) {
        this.cShopId = cShopId;
    }
}
