/*
 * Holds one recommended group-buy entry: price, shop name, type text and a consume date string.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * Description: 团购推荐
 */

public class GroupRecommend {

    /**
     * A primitive double, so an unset price reads as 0.0 rather than null, and a zero price cannot
     * be told apart from a missing one.
     */
    private double cPrice;
    private String cShopName;
    private String cTypeText;

    public String getConsumeDate() {
        return consumeDate;
    }

    public void setConsumeDate(String consumeDate) {
        this.consumeDate = consumeDate;
    }

    private String consumeDate;

    public double getcPrice() {
        return cPrice;
    }

    public void setcPrice(double cPrice) {
        this.cPrice = cPrice;
    }

    public String getcShopName() {
        return cShopName;
    }

    public void setcShopName(String cShopName) {
        this.cShopName = cShopName;
    }

    public String getcTypeText() {
        return cTypeText;
    }

    public void setcTypeText(String cTypeText) {
        this.cTypeText = cTypeText;
    }
}
