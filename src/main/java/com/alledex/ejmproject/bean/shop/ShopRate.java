/*
 * Holds three scores as strings and turns them into BigDecimal averages. Both averaging methods
 * first write "0" into any score field that is null or empty. As a result, calling them changes
 * what the getters return afterwards.
 */
package com.alledex.ejmproject.bean.shop;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 类描述：门店评分
 */
public class ShopRate {

    private String SkillPoint;          //专业技能分
    private String EnvironmentPoint;    //店面环境分
    private String AttitudePoint;       //服务态度分

    public String getSkillPoint() {
        return SkillPoint;
    }

    public void setSkillPoint(String skillPoint) {
        SkillPoint = skillPoint;
    }

    public String getEnvironmentPoint() {
        return EnvironmentPoint;
    }

    public void setEnvironmentPoint(String environmentPoint) {
        EnvironmentPoint = environmentPoint;
    }

    public String getAttitudePoint() {
        return AttitudePoint;
    }

    public void setAttitudePoint(String attitudePoint) {
        AttitudePoint = attitudePoint;
    }

    /**
     * Averages all three scores to one decimal place using rounding mode 4, which is
     * BigDecimal.ROUND_HALF_UP. For example, 4.5, 5 and 4 give 13.5 / 3 = 4.5, and 5, 5 and 4 give
     * 14 / 3 = 4.666…, which rounds to 4.7. A non-numeric string makes the BigDecimal constructor
     * throw NumberFormatException.
     */
    public BigDecimal getTotalScore(){
        if (TextUtils.isEmpty(SkillPoint)) {
            SkillPoint = "0";
        }
        if (TextUtils.isEmpty(EnvironmentPoint)) {
            EnvironmentPoint = "0";
        }
        if (TextUtils.isEmpty(AttitudePoint)) {
            AttitudePoint = "0";
        }

        return new BigDecimal(SkillPoint)
                .add(new BigDecimal(EnvironmentPoint))
                .add(new BigDecimal(AttitudePoint))
                .divide(new BigDecimal(3),1,4);
    }

    /**
     * Averages only the skill and attitude scores and leaves out the environment score. For
     * example, 5 and 4 give 9 / 2 = 4.5, with the same one-place half-up rounding.
     */
    public BigDecimal getBarberScore() {
        if (TextUtils.isEmpty(SkillPoint)) {
            SkillPoint = "0";
        }
        if (TextUtils.isEmpty(AttitudePoint)) {
            AttitudePoint = "0";
        }
        return new BigDecimal(SkillPoint)
                .add(new BigDecimal(AttitudePoint))
                .divide(new BigDecimal(2), 1,4);
    }

}
