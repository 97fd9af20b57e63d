/*
 * Wraps a single sex value string as a request parameter, set through the constructor.
 */
package com.alledex.ejmproject.bean.setting;

public class UpdateSex {

    public UpdateSex(String cSex) {
        this.cSex = cSex;
    }

    private String cSex;

    public String getcSex() {
        return cSex;
    }

    public void setcSex(String cSex) {
        this.cSex = cSex;
    }
}
