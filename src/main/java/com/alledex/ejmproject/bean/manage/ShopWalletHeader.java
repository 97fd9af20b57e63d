/*
 * Groups a brand name with a list of ShopWalletItem entries; the list is stored and returned by
 * reference, not copied.
 */
package com.alledex.ejmproject.bean.manage;

import java.util.List;

public class ShopWalletHeader {


    private String cBrandName;

    public String getcBrandName() {
        return cBrandName;
    }

    public void setcBrandName(String cBrandName) {
        this.cBrandName = cBrandName;
    }

    /**
     * Declared after the brand accessors; null until set.
     */
    private List<ShopWalletItem> c05ShopDetailInfoBean;

    public List<ShopWalletItem> getC05ShopDetailInfoBean() {
        return c05ShopDetailInfoBean;
    }

    public void setC05ShopDetailInfoBean(List<ShopWalletItem> c05ShopDetailInfoBean) {
        this.c05ShopDetailInfoBean = c05ShopDetailInfoBean;
    }
}
