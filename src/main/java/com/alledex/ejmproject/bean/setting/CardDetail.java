/*
 * Describes one membership card in detail: picture path, shop name, balance, service and product
 * discounts, a remark, and a list of CardShop entries. All values are held as given, and the
 * discounts and balance are strings, so any numeric use needs parsing by the caller.
 */
package com.alledex.ejmproject.bean.setting;

import java.util.List;

/**
 * Description: 会员卡详情
 */

public class CardDetail {

    private String cPicPath;

    public String getcPicPath() {
        return cPicPath;
    }

    public void setcPicPath(String cPicPath) {
        this.cPicPath = cPicPath;
    }

    private String cShopName;
    private String cBalanceAmount;
    private String cServiceDiscount;
    private String cProductDiscount;
    private String cRemark;
    /**
     * The list is stored and returned by reference with no copy, so changes made to the list
     * passed in, or through the getter, show up in this object; it is null until set.
     */
    private  List<CardShop> c05UserCardApplyShopBean;

    public String getcShopName() {
        return cShopName;
    }

    public void setcShopName(String cShopName) {
        this.cShopName = cShopName;
    }

    public String getcBalanceAmount() {
        return cBalanceAmount;
    }

    public void setcBalanceAmount(String cBalanceAmount) {
        this.cBalanceAmount = cBalanceAmount;
    }

    public String getcServiceDiscount() {
        return cServiceDiscount;
    }

    public void setcServiceDiscount(String cServiceDiscount) {
        this.cServiceDiscount = cServiceDiscount;
    }

    public String getcProductDiscount() {
        return cProductDiscount;
    }

    public void setcProductDiscount(String cProductDiscount) {
        this.cProductDiscount = cProductDiscount;
    }

    public String getcRemark() {
        return cRemark;
    }

    public void setcRemark(String cRemark) {
        this.cRemark = cRemark;
    }

    public List<CardShop> getC05UserCardApplyShopBean() {
        return c05UserCardApplyShopBean;
    }

    public void setC05UserCardApplyShopBean(List<CardShop> c05UserCardApplyShopBean) {
        this.c05UserCardApplyShopBean = c05UserCardApplyShopBean;
    }

}
