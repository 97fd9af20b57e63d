/*
 * Holds one shop's turnover summary: shop number, shop name, monthly results and commission, all
 * as strings. The commission is not calculated from the results here, so both values must be set
 * separately, and either stays null until set.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：单个店铺营业额信息
 */

public class SingleShopTurnoverInfo {
    /**
     * 店铺编号
     * */
    private String ShopNum;
    /**
     * 店铺名称
     * */
    private String ShopName;
    /**
     * 当月业绩
     * */
    private String results;
    /**
     * 提成
     * */
    private String commission;

    public String getShopNum() {
        return ShopNum;
    }

    /**
     * The parameter is lower-case shopNum and the field is ShopNum, so a plain assignment reaches
     * the field without needing this.
     */
    public void setShopNum(String shopNum) {
        ShopNum = shopNum;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getResults() {
        return results;
    }

    /**
     * The results field is already lower-case like its parameter, so this. is required here.
     */
    public void setResults(String results) {
        this.results = results;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
