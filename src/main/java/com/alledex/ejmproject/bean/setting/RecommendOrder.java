/*
 * Describes one referral record: a name, the benefit earned and the creation time, all as strings.
 * Because the time is text, sorting records on it gives time order only if the string format sorts
 * that way.
 */
package com.alledex.ejmproject.bean.setting;

public class RecommendOrder {

    /**
     * 名字
     * */
    private String cName;

    /**
     * 推荐获得的优惠
     * */
    private String cRecommendValue;

    /**
     * 创建时间
     * */
    private String cCreateDate;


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

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }
}
