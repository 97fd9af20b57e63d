/*
 * Describes one shop with an id, name, brand name, picture path and an Integer owner value, and
 * prints as its shop name.
 */
package com.alledex.ejmproject.bean.manage;

public class MyShop {

    private String cShopId;
    private String cShopName;
    private String cBrandName;
    private String cPicPath;
    /**
     * Without the c prefix, its accessors are getIsShopOwner and setIsShopOwner; it is boxed, so
     * it may be null.
     */
    private Integer isShopOwner;

    public String getcShopId() {
        return cShopId;
    }

    public void setcShopId(String cShopId) {
        this.cShopId = cShopId;
    }

    public String getcShopName() {
        return cShopName;
    }

    public void setcShopName(String cShopName) {
        this.cShopName = cShopName;
    }

    public String getcBrandName() {
        return cBrandName;
    }

    public void setcBrandName(String cBrandName) {
        this.cBrandName = cBrandName;
    }

    public String getcPicPath() {
        return cPicPath;
    }

    public void setcPicPath(String cPicPath) {
        this.cPicPath = cPicPath;
    }

    public Integer getIsShopOwner() {
        return isShopOwner;
    }

    public void setIsShopOwner(Integer isShopOwner) {
        this.isShopOwner = isShopOwner;
    }

    /**
     * Returns cShopName directly, so an unset name makes toString return null, and string
     * concatenation then shows the text "null".
     */
    @Override
    public String toString() {
        return cShopName;
    }
}
