/*
 * Holds one listing row that joins an item with its store. The row has ids and names, a price as a
 * string, a store address and coordinates, a score, a distance, an order count, a picture path and
 * an Integer flag. Nothing is computed: the distance is only stored through setDistance and is not
 * derived from the coordinates. Every field is a reference or boxed type, so it stays null until
 * set.
 */
package com.alledex.ejmproject.bean.shop;

/**
 * 类描述：门店项目
 */
public class ShopItem {

    private String cTsId;               //门店项目Id
    /**
     * Stored as a string here, while ShopPrice keeps its price as a Double, so moving a value
     * between the two needs parsing or formatting.
     */
    private String cOrderPrice;         //订单价格
    private String cItemName;           //项目名称
    private String cShopName;           //门店名称
    private String cShopAddress;        //门店地址
    private Double cShopLongitude;      //经度
    private Double cShopLatitude;       //纬度
    /**
     * Plain Double, unlike the BigDecimal averages that ShopRate returns. No range is enforced.
     */
    private Double scoreStars;          //评分
    /**
     * This class fixes no unit and does no rounding.
     */
    private Double distance;            //距离
    /**
     * Like scoreStars and distance, the name has no c prefix, which gives the accessors
     * getOrderCount and setOrderCount.
     */
    private Integer orderCount;         //订单数量
    private String cPicPath;            //图片地址
    /**
     * Boxed Integer, null until set; this class attaches no meaning to its values.
     */
    private Integer cVipFlag;           //订购审核标识

    public String getcPicPath() {
        return cPicPath;
    }

    public void setcPicPath(String cPicPath) {
        this.cPicPath = cPicPath;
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

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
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

    public Double getcShopLongitude() {
        return cShopLongitude;
    }

    public void setcShopLongitude(Double cShopLongitude) {
        this.cShopLongitude = cShopLongitude;
    }

    public Double getcShopLatitude() {
        return cShopLatitude;
    }

    public void setcShopLatitude(Double cShopLatitude) {
        this.cShopLatitude = cShopLatitude;
    }

    public Double getScoreStars() {
        return scoreStars;
    }

    public void setScoreStars(Double scoreStars) {
        this.scoreStars = scoreStars;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Integer getcVipFlag() {
        return cVipFlag;
    }

    public void setcVipFlag(Integer cVipFlag) {
        this.cVipFlag = cVipFlag;
    }
}
