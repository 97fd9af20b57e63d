/*
 * Holds one price-list entry: an item name, a counter price and a member or preferential price.
 * The prices are boxed Doubles, unlike most beans here, so they can be compared or summed after
 * null checks. The class implements Serializable so instances can be written into serialized
 * forms.
 */
package com.alledex.ejmproject.bean;

import java.io.Serializable;

/**
 * 功能：价目表类
 */

public class PriceListInfo implements Serializable{


    /**
     * A fixed serialVersionUID of 1L keeps the serialized form's version unchanged across builds,
     * so a field change that breaks compatibility would still be accepted unless this number is
     * changed.
     */
    private static final long serialVersionUID = 1L;

    //项目名称
    private String cItemName;

    //项目原价
    private Double cCounterPrice;

    //项目会员价（优惠价）
    private Double cOrderPrice;


    public String getcItemName() {
        return cItemName;
    }

    public void setcItemName(String cItemName) {
        this.cItemName = cItemName;
    }

    /**
     * Both prices are boxed Doubles that are null when never set, so unboxing them throws a
     * NullPointerException.
     */
    public Double getcCounterPrice() {
        return cCounterPrice;
    }

    public void setcCounterPrice(Double cCounterPrice) {
        this.cCounterPrice = cCounterPrice;
    }

    public Double getcOrderPrice() {
        return cOrderPrice;
    }

    public void setcOrderPrice(Double cOrderPrice) {
        this.cOrderPrice = cOrderPrice;
    }
}
