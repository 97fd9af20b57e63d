/*
 * Holds referral totals and the referral code as strings, so counts and award amounts are not
 * numbers here; any arithmetic or sorting needs parsing first, and Integer.parseInt fails on a
 * null or empty string.
 */
package com.alledex.ejmproject.bean.setting;

public class RecommendCountAndAward {

    /**
     * 累积推荐的人数
     * */
    private String cTotalCount;

    /**
     * 累积推荐的奖金
     * */
    private String cTotalAward;

    /**
     * 推荐码
     * */
    private String cCode;

    public String getcTotalCount() {
        return cTotalCount;
    }

    public void setcTotalCount(String cTotalCount) {
        this.cTotalCount = cTotalCount;
    }

    public String getcTotalAward() {
        return cTotalAward;
    }

    public void setcTotalAward(String cTotalAward) {
        this.cTotalAward = cTotalAward;
    }

    public String getcCode() {
        return cCode;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }
}
