/*
 * Carries five values (activityId, groupId, recommendCode, payType and buyNum) through plain
 * accessors, with no validation and no defaults.
 */
package com.alledex.ejmproject.bean.group;

public class NewGroupParams {
    private String activityId;
    private String groupId;
    private String recommendCode;
    /**
     * payType and buyNum are Integer, not int, so an unset value is null rather than 0. Unboxing
     * it into an int throws NullPointerException.
     */
    private Integer payType;
    private Integer buyNum;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }
}
