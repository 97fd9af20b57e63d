/*
 * Describes one group-buy activity and the current user's relation to it: identity, limits,
 * prices, timing, join and purchase counts, recommendation fees, eligibility flags, price steps
 * and images. Every property is an independent wrapper or reference field behind a getter and
 * setter, so unset values read as null and the class derives nothing. Fee, ratio and count fields
 * sit side by side rather than being computed from one another, so any consistency among them
 * depends on the code that fills the bean. The two lists and the Date values are held by
 * reference.
 */
package com.alledex.ejmproject.bean.group;

import java.util.Date;
import java.util.List;

/**
 * 拼团活动详情
 */
public class GroupDetail {

    /**
     * cActivityId and cTgId are distinct String IDs that nothing here links; GroupImageItem also
     * carries a cActivityId.
     */
    private String cActivityId;//活动id
    private String cTgId;//参团id
    private String cActivityName;//活动名称
    /**
     * cNumLimit, cTicketLimit, cMaxNum and cBuyLimit are unchecked Integer limits, each null until
     * set. No code here keeps, for example, cNumLimit at or below cMaxNum.
     */
    private Integer cNumLimit;//参团人数
    private Integer cTicketLimit;//参团票数
    private Integer cMaxNum;//参团人数上限
    private Integer cBuyLimit;//每人限购
    private String cRemark;//活动详情
    /**
     * Prices are Doubles, so a sum such as 0.1 + 0.2 comes out as 0.30000000000000004, and this
     * class does no rounding.
     */
    private Double cPrice;//一口价
    private Double cOriginalPrice;//门市价
    /**
     * Stored beside cEndDate, so a remaining time can be taken as cEndDate.getTime() minus
     * now.getTime(); an end at 10:00 with now at 09:30 gives 1,800,000 ms. Nothing in this class
     * computes it.
     */
    private Date now;//当前时间
    private Date cEndDate;// |结束时间|
    private Integer cJoinNum;// |参团人数|
    /**
     * Noted as 0/1, but any Integer, null included, is accepted, so readers must handle null as
     * neither value.
     */
    private Integer cJoinStatus;// |参团状态:0否；1是；是否参加此拼团|
    /**
     * A Date is mutable and its getter returns the stored object itself, so changing a returned
     * Date changes this bean.
     */
    private Date cCreateDate;// |创建时间|
    private Integer cBuyNum;// |已购人数|

    private String cBrandName;    // '品牌名称'
    /**
     * An unchecked Integer whose allowed values are not defined in this class.
     */
    private Integer cStatus;   // '团购状态'
    // 用户推荐费相关
    private Integer cHistoryTotalJoin; // '历史累计参与人数'
    private Integer cHistoryTotalTickets;  // '历史累计参与赠票数'
    /**
     * A stored count, not derived from cHistoryTotalJoin or any other field.
     */
    private Integer recommendNum; // '已被推荐人数'

    // 推荐费相关
    private Double unitRecommendFee;
    /**
     * unitRecommendFee, totalRecommendFee and payRecommendFee are set independently of
     * cRecommendRatio and recommendNum, and the bean never multiplies them. A unit fee of 2.5 with
     * 4 recommendations therefore gives no total of 10.0 unless a setter is called with that
     * value.
     */
    private Double totalRecommendFee;
    private Double payRecommendFee;
    private Double cRecommendRatio;

    // 二级推荐费及相关
    private Integer cEnableSecondRecommend; // 是否开启二级推荐
    /**
     * The second-level ratio and unit fee are kept whatever cEnableSecondRecommend holds; the flag
     * neither clears nor gates them here.
     */
    private Double cSecondRecommendRatio; // 二级推荐费比例
    private Double cUnitSecondRecommendFee; // 单次二级推荐费

    // 是否能够参与拼团
    private Integer cAllowOldCustom;
    /**
     * cAllowOldCustom, cIsOldCustom and cEnableNewGroup are raw Integer flags, and no method here
     * combines them into an eligibility decision.
     */
    private Integer cIsOldCustom;
    private Integer cEnableNewGroup;
    /**
     * A Long, unlike the Date time fields, so no Date conversion applies; its unit is not fixed by
     * this class.
     */
    private Long cNewGroupLimitDate;

    /**
     * Both lists are stored and returned by reference and are null until set, so code that
     * iterates them must allow for null.
     */
    private List<GroupPriceItem> priceSteps;

    private List<GroupImageItem> images;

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

    public Date getcEndDate() {
        return cEndDate;
    }

    public void setcEndDate(Date cEndDate) {
        this.cEndDate = cEndDate;
    }

    public Date getNow() {
        return now;
    }

    public void setNow(Date now) {
        this.now = now;
    }

    public Integer getcJoinNum() {
        return cJoinNum;
    }

    public void setcJoinNum(Integer cJoinNum) {
        this.cJoinNum = cJoinNum;
    }

    public Double getcPrice() {
        return cPrice;
    }

    public void setcPrice(Double cPrice) {
        this.cPrice = cPrice;
    }

    public Double getcOriginalPrice() {
        return cOriginalPrice;
    }

    public void setcOriginalPrice(Double cOriginalPrice) {
        this.cOriginalPrice = cOriginalPrice;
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

    public Integer getcBuyLimit() {
        return cBuyLimit;
    }

    public void setcBuyLimit(Integer cBuyLimit) {
        this.cBuyLimit = cBuyLimit;
    }

    public String getcRemark() {
        return cRemark;
    }

    public void setcRemark(String cRemark) {
        this.cRemark = cRemark;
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

    public Double getPayRecommendFee() {
        return payRecommendFee;
    }

    public void setPayRecommendFee(Double payRecommendFee) {
        this.payRecommendFee = payRecommendFee;
    }

    public List<GroupPriceItem> getPriceSteps() {
        return priceSteps;
    }

    public void setPriceSteps(List<GroupPriceItem> priceSteps) {
        this.priceSteps = priceSteps;
    }

    public List<GroupImageItem> getImages() {
        return images;
    }

    public void setImages(List<GroupImageItem> images) {
        this.images = images;
    }

    public Integer getcJoinStatus() {
        return cJoinStatus;
    }

    public void setcJoinStatus(Integer cJoinStatus) {
        this.cJoinStatus = cJoinStatus;
    }

    public Integer getcStatus() {
        return cStatus;
    }

    public void setcStatus(Integer cStatus) {
        this.cStatus = cStatus;
    }

    public Date getcCreateDate() {
        return cCreateDate;
    }

    public void setcCreateDate(Date cCreateDate) {
        this.cCreateDate = cCreateDate;
    }

    public Integer getcTicketLimit() {
        return cTicketLimit;
    }

    public void setcTicketLimit(Integer cTicketLimit) {
        this.cTicketLimit = cTicketLimit;
    }

    public Date getcCompleteDate() {
        return cCompleteDate;
    }

    public void setcCompleteDate(Date cCompleteDate) {
        this.cCompleteDate = cCompleteDate;
    }

    /**
     * Declared after its accessors, which Java allows because field position within a class does
     * not matter. It is an ordinary instance field like the rest and starts null.
     */
    private Date cCompleteDate;// |完成时间|

    public Integer getcBuyNum() {
        return cBuyNum;
    }

    public void setcBuyNum(Integer cBuyNum) {
        this.cBuyNum = cBuyNum;
    }

    public String getcBrandName() {
        return cBrandName;
    }

    public void setcBrandName(String cBrandName) {
        this.cBrandName = cBrandName;
    }

    public Integer getcHistoryTotalJoin() {
        return cHistoryTotalJoin;
    }

    public void setcHistoryTotalJoin(Integer cHistoryTotalJoin) {
        this.cHistoryTotalJoin = cHistoryTotalJoin;
    }

    public Integer getcHistoryTotalTickets() {
        return cHistoryTotalTickets;
    }

    public void setcHistoryTotalTickets(Integer cHistoryTotalTickets) {
        this.cHistoryTotalTickets = cHistoryTotalTickets;
    }

    public Integer getcEnableSecondRecommend() {
        return cEnableSecondRecommend;
    }

    public void setcEnableSecondRecommend(Integer cEnableSecondRecommend) {
        this.cEnableSecondRecommend = cEnableSecondRecommend;
    }

    public Double getcSecondRecommendRatio() {
        return cSecondRecommendRatio;
    }

    public void setcSecondRecommendRatio(Double cSecondRecommendRatio) {
        this.cSecondRecommendRatio = cSecondRecommendRatio;
    }

    public Double getcUnitSecondRecommendFee() {
        return cUnitSecondRecommendFee;
    }

    public void setcUnitSecondRecommendFee(Double cUnitSecondRecommendFee) {
        this.cUnitSecondRecommendFee = cUnitSecondRecommendFee;
    }

    public Integer getcEnableNewGroup() {
        return cEnableNewGroup;
    }

    public void setcEnableNewGroup(Integer cEnableNewGroup) {
        this.cEnableNewGroup = cEnableNewGroup;
    }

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

    public Long getcNewGroupLimitDate() {
        return cNewGroupLimitDate;
    }

    public void setcNewGroupLimitDate(Long cNewGroupLimitDate) {
        this.cNewGroupLimitDate = cNewGroupLimitDate;
    }
}
