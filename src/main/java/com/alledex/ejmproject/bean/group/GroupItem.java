/*
 * Holds one group-buying offer as a plain mutable bean with identifiers, an activity name, count
 * limits, two dates, price and fee figures, a list of GroupPriceItem price steps, and status
 * values. No field has an initializer, so each one reads null until its setter runs. No method
 * checks one value against another or derives one value from another. Accessors store and return
 * references as given, without copying them.
 */
package com.alledex.ejmproject.bean.group;

import java.util.Date;
import java.util.List;

/**
 * 拼团商品（tg:team group）
 */

public class GroupItem {
    private String cTgId;
    private String cActivityId;
    private String cActivityName;
    /**
     * cNumLimit and cMaxNum are separate Integers, and nothing here ties them together or checks
     * one against the other.
     */
    private Integer cNumLimit;
    private Integer cMaxNum;
    /**
     * now and cEndDate are mutable java.util.Date objects. The getters hand out the stored
     * instance, so changing a returned date also changes this item.
     */
    private Date now;
    private Date cEndDate;
    private Integer cJoinNum;
    /**
     * Prices and fees are boxed Doubles. Unboxing one that was never set, for example in cPrice *
     * recommendNum, throws NullPointerException.
     */
    private Double cOriginalPrice;
    private Double cPrice;
    private Double unitRecommendFee;
    private Integer recommendNum;
    private Double cRecommendRatio;
    private Double totalRecommendFee;
    /**
     * Each GroupPriceItem pairs a cStep with a cPrice. The list keeps whatever order the setter
     * received, and nothing here sorts it or compares it with cPrice.
     */
    private List<GroupPriceItem> priceSteps;
    private String cImage;
    private String cJoinStatus;
    /**
     * cStatus is an Integer while cJoinStatus is a String. Compare cStatus with equals, because ==
     * on boxed Integers compares references outside the small cached range.
     */
    private Integer cStatus;
    private Double payRecommendFee;
    private String cBrandName;
    private Integer cBuyLimit;
    private Integer cBuyNum;
    private Integer cIsOldCustom;

    public String getcTgId() {
        return cTgId;
    }

    public void setcTgId(String cTgId) {
        this.cTgId = cTgId;
    }

    public String getcActivityId() {
        return cActivityId;
    }

    public void setcActivityId(String cActivityId) {
        this.cActivityId = cActivityId;
    }

    public String getcActivityName() {
        return cActivityName;
    }

    public void setcActivityName(String cActivityName) {
        this.cActivityName = cActivityName;
    }

    public Integer getcNumLimit() {
        return cNumLimit;
    }

    public void setcNumLimit(Integer cNumLimit) {
        this.cNumLimit = cNumLimit;
    }

    public Integer getcMaxNum() {
        return cMaxNum;
    }

    public void setcMaxNum(Integer cMaxNum) {
        this.cMaxNum = cMaxNum;
    }

    public Date getNow() {
        return now;
    }

    public void setNow(Date now) {
        this.now = now;
    }

    public Date getcEndDate() {
        return cEndDate;
    }

    public void setcEndDate(Date cEndDate) {
        this.cEndDate = cEndDate;
    }

    public Integer getcJoinNum() {
        return cJoinNum;
    }

    public void setcJoinNum(Integer cJoinNum) {
        this.cJoinNum = cJoinNum;
    }

    public Double getcOriginalPrice() {
        return cOriginalPrice;
    }

    public void setcOriginalPrice(Double cOriginalPrice) {
        this.cOriginalPrice = cOriginalPrice;
    }

    public Double getcPrice() {
        return cPrice;
    }

    public void setcPrice(Double cPrice) {
        this.cPrice = cPrice;
    }

    public Double getUnitRecommendFee() {
        return unitRecommendFee;
    }

    public void setUnitRecommendFee(Double unitRecommendFee) {
        this.unitRecommendFee = unitRecommendFee;
    }

    public Integer getRecommendNum() {
        return recommendNum;
    }

    public void setRecommendNum(Integer recommendNum) {
        this.recommendNum = recommendNum;
    }

    public Double getcRecommendRatio() {
        return cRecommendRatio;
    }

    public void setcRecommendRatio(Double cRecommendRatio) {
        this.cRecommendRatio = cRecommendRatio;
    }

    public Double getTotalRecommendFee() {
        return totalRecommendFee;
    }

    public void setTotalRecommendFee(Double totalRecommendFee) {
        this.totalRecommendFee = totalRecommendFee;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it edits this item's
     * price steps.
     */
    public List<GroupPriceItem> getPriceSteps() {
        return priceSteps;
    }

    public void setPriceSteps(List<GroupPriceItem> priceSteps) {
        this.priceSteps = priceSteps;
    }

    public String getcImage() {
        return cImage;
    }

    public void setcImage(String cImage) {
        this.cImage = cImage;
    }

    public String getcJoinStatus() {
        return cJoinStatus;
    }

    public void setcJoinStatus(String cJoinStatus) {
        this.cJoinStatus = cJoinStatus;
    }

    public Integer getcStatus() {
        return cStatus;
    }

    public void setcStatus(Integer cStatus) {
        this.cStatus = cStatus;
    }

    public Double getPayRecommendFee() {
        return payRecommendFee;
    }

    public void setPayRecommendFee(Double payRecommendFee) {
        this.payRecommendFee = payRecommendFee;
    }

    public String getcBrandName() {
        return cBrandName;
    }

    public void setcBrandName(String cBrandName) {
        this.cBrandName = cBrandName;
    }

    public Integer getcBuyLimit() {
        return cBuyLimit;
    }

    public void setcBuyLimit(Integer cBuyLimit) {
        this.cBuyLimit = cBuyLimit;
    }

    public Integer getcBuyNum() {
        return cBuyNum;
    }

    public void setcBuyNum(Integer cBuyNum) {
        this.cBuyNum = cBuyNum;
    }

    /**
     * Declared among the accessors rather than with the other fields, but like them it starts
     * null. It is a separate value from cIsOldCustom.
     */
    private Integer cAllowOldCustom;

    public Integer getcAllowOldCustom() {
        return cAllowOldCustom;
    }

    public void setcAllowOldCustom(Integer cAllowOldCustom) {
        this.cAllowOldCustom = cAllowOldCustom;
    }

    public Integer getcIsOldCustom() {
        return cIsOldCustom;
    }

    public void setcIsOldCustom(Integer cIsOldCustom) {
        this.cIsOldCustom = cIsOldCustom;
    }
}
