/*
 * Pairs a boxed Integer status with a string id; an unset status is null, not 0, so unboxing it
 * unchecked throws.
 */
package com.alledex.ejmproject.bean.manage;

public class HandleScheduleParams {

    private Integer cStatus;
    private String cTsesId;

    public Integer getcStatus() {
        return cStatus;
    }

    public void setcStatus(Integer cStatus) {
        this.cStatus = cStatus;
    }

    public String getcTsesId() {
        return cTsesId;
    }

    public void setcTsesId(String cTsesId) {
        this.cTsesId = cTsesId;
    }
}
