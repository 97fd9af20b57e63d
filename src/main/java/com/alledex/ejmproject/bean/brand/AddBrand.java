/*
 * Carries a brand name and picture value together. The only constructor takes both, so every
 * instance is built with both fields supplied, null included.
 */
package com.alledex.ejmproject.bean.brand;

public class AddBrand {

    private String cBrandName;
    private String cBrandPic;

    public AddBrand(String cBrandName, String cBrandPic) {
        this.cBrandName = cBrandName;
        this.cBrandPic = cBrandPic;
    }

    public String getcBrandName() {
        return cBrandName;
    }

    public void setcBrandName(String cBrandName) {
        this.cBrandName = cBrandName;
    }

    public String getcBrandPic() {
        return cBrandPic;
    }

    public void setcBrandPic(String cBrandPic) {
        this.cBrandPic = cBrandPic;
    }
}
