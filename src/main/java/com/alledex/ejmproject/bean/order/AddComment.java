/*
 * Collects a comment for one order: its id, free text, three integer scores and a list of image
 * strings, each set through plain setters.
 */
package com.alledex.ejmproject.bean.order;

import java.util.List;

public class AddComment {
    private String cOrderId;
    private String cAppraiseInfo;
    /**
     * The three scores are primitive int, so any score never set reads as 0, unlike the boxed
     * Double scores in Order3, which read as null.
     */
    private int cSkillScore;
    private int cAttitudeScore;
    private int cEnvironmentScore;
    /**
     * Null until setImageArray is called; the setter keeps the caller's list reference.
     */
    private List<String> cImageArray;

    public String getcOrderId() {
        return cOrderId;
    }

    public void setcOrderId(String cOrderId) {
        this.cOrderId = cOrderId;
    }

    public String getcAppraiseInfo() {
        return cAppraiseInfo;
    }

    public void setcAppraiseInfo(String cAppraiseInfo) {
        this.cAppraiseInfo = cAppraiseInfo;
    }

    public int getcSkillScore() {
        return cSkillScore;
    }

    public void setcSkillScore(int cSkillScore) {
        this.cSkillScore = cSkillScore;
    }

    public int getcAttitudeScore() {
        return cAttitudeScore;
    }

    public void setcAttitudeScore(int cAttitudeScore) {
        this.cAttitudeScore = cAttitudeScore;
    }

    public int getcEnvironmentScore() {
        return cEnvironmentScore;
    }

    public void setcEnvironmentScore(int cEnvironmentScore) {
        this.cEnvironmentScore = cEnvironmentScore;
    }

    public List<String> getcImageArray() {
        return cImageArray;
    }

    public void setcImageArray(List<String> cImageArray) {
        this.cImageArray = cImageArray;
    }
}
