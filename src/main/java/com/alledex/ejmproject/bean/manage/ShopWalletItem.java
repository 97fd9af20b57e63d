/*
 * Describes one shop wallet entry: a shop name, a Double balance, a brand name, an account id
 * string and a shop id string.
 */
package com.alledex.ejmproject.bean.manage;

public class ShopWalletItem {

    private String cShopName;

    public Double getcBalance() {
        return cBalance;
    }

    public void setcBalance(Double cBalance) {
        this.cBalance = cBalance;
    }

    /**
     * 余额
     */
    private Double cBalance;

    /**
     * No c prefix, so its accessors are getBrandName and setBrandName.
     */
    private String brandName;

    public String getcShopAccountId() {
        return cShopAccountId;
    }

    public void setcShopAccountId(String cShopAccountId) {
        this.cShopAccountId = cShopAccountId;
    }

    private String cShopAccountId;

    /**
     * Only a getter is declared, so code outside the class can read this id but cannot assign it
     * through a method.
     */
    private String cShopId;

    public String getcShopId() {
        return cShopId;
    }

    public String getcShopName() {
        return cShopName;
    }

    public void setcShopName(String cShopName) {
        this.cShopName = cShopName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
