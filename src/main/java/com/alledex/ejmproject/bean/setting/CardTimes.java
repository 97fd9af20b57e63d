/*
 * Describes a count-based card: the card name, the item it covers and how many uses remain.
 */
package com.alledex.ejmproject.bean.setting;

/**
 * Description:微计次卡
 */

public class CardTimes {

    /**
     * A boxed Integer that is null until set, so unboxing it before then throws
     * NullPointerException.
     */
    private Integer cLeftTimes;
    private String cItemName;
    private String cTimesCardName;

    public Integer getcLeftTimes() {
        return cLeftTimes;
    }

    public void setcLeftTimes(Integer cLeftTimes) {
        this.cLeftTimes = cLeftTimes;
    }

    public String getcItemName() {
        return cItemName;
    }

    public void setcItemName(String cItemName) {
        this.cItemName = cItemName;
    }

    public String getcTimesCardName() {
        return cTimesCardName;
    }

    public void setcTimesCardName(String cTimesCardName) {
        this.cTimesCardName = cTimesCardName;
    }
}
