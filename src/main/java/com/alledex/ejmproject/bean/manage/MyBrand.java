/*
 * Describes one brand with its name, id, logo string and two Integer values, a status and a flag.
 */
package com.alledex.ejmproject.bean.manage;

public class MyBrand {

    private String cBrandName;
    /**
     * Both Integer fields are boxed, so a missing value reads as null; comparing two Integers with
     * == compares references outside the small cached range, so equals or intValue is needed.
     */
    private Integer cBrandStatus;
    private Integer cSoleFlag;
    private String cBrandId;
    private String cBrandLogo;

    public String getcBrandName() {
        return cBrandName;
    }

    public void setcBrandName(String cBrandName) {
        this.cBrandName = cBrandName;
    }

    public Integer getcBrandStatus() {
        return cBrandStatus;
    }

    public void setcBrandStatus(Integer cBrandStatus) {
        this.cBrandStatus = cBrandStatus;
    }

    public Integer getcSoleFlag() {
        return cSoleFlag;
    }

    public void setcSoleFlag(Integer cSoleFlag) {
        this.cSoleFlag = cSoleFlag;
    }

    public String getcBrandId() {
        return cBrandId;
    }

    public void setcBrandId(String cBrandId) {
        this.cBrandId = cBrandId;
    }

    public String getcBrandLogo() {
        return cBrandLogo;
    }

    public void setcBrandLogo(String cBrandLogo) {
        this.cBrandLogo = cBrandLogo;
    }
}
