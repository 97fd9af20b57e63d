/*
 * Holds one price step with its own id, an activity id, a step number and a price, all null until
 * set and read back through plain accessors without checks. GroupItem keeps a list of these as its
 * price steps.
 */
package com.alledex.ejmproject.bean.group;

public class GroupPriceItem {
    private String cTgpsId;

    public String getcTgpsId() {
        return cTgpsId;
    }

    public void setcTgpsId(String cTgpsId) {
        this.cTgpsId = cTgpsId;
    }

    private String cActivityId;
    private Integer cStep;
    private Double cPrice;

    public String getcActivityId() {
        return cActivityId;
    }

    public void setcActivityId(String cActivityId) {
        this.cActivityId = cActivityId;
    }

    public Integer getcStep() {
        return cStep;
    }

    public void setcStep(Integer cStep) {
        this.cStep = cStep;
    }

    public Double getcPrice() {
        return cPrice;
    }

    public void setcPrice(Double cPrice) {
        this.cPrice = cPrice;
    }
}
