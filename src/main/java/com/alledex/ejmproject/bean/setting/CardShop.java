/*
 * Holds the name of one store where a membership card applies.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * 功能：会员卡适用门店
 */
public class CardShop {

    private String cShopName;//门店名称

    public String getcShopName() {
        return cShopName;
    }
}
