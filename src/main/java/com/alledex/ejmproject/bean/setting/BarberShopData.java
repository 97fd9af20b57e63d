/*
 * Carries one shop record as plain fields: longitude and latitude, name, address, picture path,
 * star score, distance, order figures, item name, a VIP flag and a collected state. Every value is
 * stored as given by its setter and returned unchanged by its getter, with no conversion or
 * validation, and the fields, though declared in scattered places, are all private instance state.
 */
package com.alledex.ejmproject.bean.setting;

public class BarberShopData {
    /**
     * Coordinates are strings, so callers must parse them to numbers before any distance math.
     */
    private String cShopLongitude;

    public String getcPicPath() {
        return cPicPath;
    }

    public void setcPicPath(String cPicPath) {
        this.cPicPath = cPicPath;
    }

    private String cPicPath;
    /**
     * A boxed Double, so it stays null until set, and unboxing it to a primitive before then
     * throws NullPointerException.
     */
    private Double scoreStars;
    /**
     * Kept as text, so any unit or rounding comes from whoever fills it, not from this class.
     */
    private String distance;
    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }
    private String collectionId;
    public String getcShopLatitude() {
        return cShopLatitude;
    }

    public Double getScoreStars() {
        return scoreStars;
    }

    public void setScoreStars(Double scoreStars) {
        this.scoreStars = scoreStars;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getcShopAddress() {
        return cShopAddress;
    }

    public void setcShopAddress(String cShopAddress) {
        this.cShopAddress = cShopAddress;
    }

    public String getcTsId() {
        return cTsId;
    }

    public void setcTsId(String cTsId) {
        this.cTsId = cTsId;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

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
    public String getcShopName() {
        return cShopName;
    }

    public void setcShopName(String cShopName) {
        this.cShopName = cShopName;
    }

    public void setcShopLatitude(String cShopLatitude) {
        this.cShopLatitude = cShopLatitude;
    }

    public String getcShopLongitude() {
        return cShopLongitude;
    }

    public void setcShopLongitude(String cShopLongitude) {
        this.cShopLongitude = cShopLongitude;
    }
    private String cShopName;
    private String cShopLatitude;
    private String cVipFlag;
    private String cShopAddress;
    private String cTsId;
    private String orderCount;
    private String cOrderPrice;
    private String cItemName;

    public String getcVipFlag() {
        return cVipFlag;
    }

    public void setcVipFlag(String cVipFlag) {
        this.cVipFlag = cVipFlag;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    /**
     * Starts as true for every new instance, so a record counts as collected unless
     * setCollected(false) is called.
     */
    private boolean collected = true;


}
