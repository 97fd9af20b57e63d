/*
 * Holds one priced item: an id, a post name, a name, a classification name, an Integer status and
 * two prices as boxed Double. Each accessor reads or writes one field with no checks. No rule
 * links the two prices, and either one may be null.
 */
package com.alledex.ejmproject.bean.shop;

/**
 * 类描述：门店价格
 */
public class ShopPrice {

    private String cTssiId;             //门店项目Id
    private String cPostName;           //职位名称
    /**
     * Held as a Double, while ShopItem keeps its price as a string. Display code must format it,
     * since Double.toString turns 25 into "25.0".
     */
    private Double cOrderPrice;         //价格
    private String cItemName;           //描述
    private String cClassificationName; //标题
    /**
     * Boxed Integer, null until set; no status values are defined here.
     */
    private Integer cItemStatus;        //状态
    /**
     * Independent of cOrderPrice; nothing here requires it to be higher or lower.
     */
    private Double cCounterPrice;       //原价

    public String getcPostName() {
        return cPostName;
    }

    public void setcPostName(String cPostName) {
        this.cPostName = cPostName;
    }

    public String getcTssiId() {
        return cTssiId;
    }

    public void setcTssiId(String cTssiId) {
        this.cTssiId = cTssiId;
    }

    public String getcClassificationName() {
        return cClassificationName;
    }

    public void setcClassificationName(String cClassificationName) {
        this.cClassificationName = cClassificationName;
    }

    public Double getcOrderPrice() {
        return cOrderPrice;
    }

    public void setcOrderPrice(Double cOrderPrice) {
        this.cOrderPrice = cOrderPrice;
    }

    public String getcItemName() {
        return cItemName;
    }

    public void setcItemName(String cItemName) {
        this.cItemName = cItemName;
    }

    public Integer getcItemStatus() {
        return cItemStatus;
    }

    public void setcItemStatus(Integer cItemStatus) {
        this.cItemStatus = cItemStatus;
    }

    public Double getcCounterPrice() {
        return cCounterPrice;
    }

    public void setcCounterPrice(Double cCounterPrice) {
        this.cCounterPrice = cCounterPrice;
    }
}
