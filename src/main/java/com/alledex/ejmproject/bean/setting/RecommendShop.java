/*
 * Describes one shop referral record with a creation time, a benefit value and a shop name, all
 * kept as strings exactly as set, with no parsing, defaults or checks in this class.
 */
package com.alledex.ejmproject.bean.setting;

public class RecommendShop {

    /**
     * 创建时间
     * */
    private String cCreateDate;

    /**
     * 推荐获得的优惠
     * */
    private String cRecommendValue;

    /**
     * 美容院名字
     * */
    private String cShopName;

    public String getcCreateDate() {
        return cCreateDate;
    }

    public void setcCreateDate(String cCreateDate) {
        this.cCreateDate = cCreateDate;
    }

    public String getcRecommendValue() {
        return cRecommendValue;
    }

    public void setcRecommendValue(String cRecommendValue) {
        this.cRecommendValue = cRecommendValue;
    }

    public String getcShopName() {
        return cShopName;
    }

    public void setcShopName(String cShopName) {
        this.cShopName = cShopName;
    }
}
