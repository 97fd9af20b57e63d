/*
 * Groups a list of ShopPrice entries under one level name. The no-argument constructor leaves both
 * fields null. The two-argument constructor keeps the given list reference, so later changes to
 * that list show through getPriceList.
 */
package com.alledex.ejmproject.bean.shop;

import java.util.List;

/**
 * 类描述：门店价格分类
 */
public class ShopPriceType {
    private String barberLevel;                     //等级名称
    private List<ShopPrice> priceList;              //项目列表

    public ShopPriceType() {
    }

    /**
     * Stores both arguments as passed, without copying or checking them.
     */
    public ShopPriceType(String barberLevel, List<ShopPrice> priceList) {
        this.barberLevel = barberLevel;
        this.priceList = priceList;
    }

    public String getBarberLevel() {
        return barberLevel;
    }

    public void setBarberLevel(String barberLevel) {
        this.barberLevel = barberLevel;
    }

    public List<ShopPrice> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<ShopPrice> priceList) {
        this.priceList = priceList;
    }
}
