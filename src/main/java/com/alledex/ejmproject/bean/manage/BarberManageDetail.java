/*
 * Describes one barber for display: name, post, shop name and address, two date strings, an
 * introduction and a list of images. Each image is a BarberImage holding a picture name and path.
 * The list is stored and returned by reference, so changes a caller makes to it show up in this
 * object.
 */
package com.alledex.ejmproject.bean.manage;

import java.util.List;

public class BarberManageDetail {


    private String cName;
    private String cPostName;
    private String cShopName;
    private String cShopAddress;
    /**
     * Both dates are Strings, kept in whatever format the caller supplies, with no parsing.
     */
    private String cHiredate;
    private String cWorkStartDate;
    private String cPersonalIntroduction;
    /**
     * Null when never set, so callers iterating it should check for null first.
     */
    private List<BarberImage> c05BarberDetailImage;

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getcPostName() {
        return cPostName;
    }

    public void setcPostName(String cPostName) {
        this.cPostName = cPostName;
    }

    public String getcShopName() {
        return cShopName;
    }

    public void setcShopName(String cShopName) {
        this.cShopName = cShopName;
    }

    public String getcShopAddress() {
        return cShopAddress;
    }

    public void setcShopAddress(String cShopAddress) {
        this.cShopAddress = cShopAddress;
    }

    public String getcHiredate() {
        return cHiredate;
    }

    public void setcHiredate(String cHiredate) {
        this.cHiredate = cHiredate;
    }

    public String getcWorkStartDate() {
        return cWorkStartDate;
    }

    public void setcWorkStartDate(String cWorkStartDate) {
        this.cWorkStartDate = cWorkStartDate;
    }

    public String getcPersonalIntroduction() {
        return cPersonalIntroduction;
    }

    public void setcPersonalIntroduction(String cPersonalIntroduction) {
        this.cPersonalIntroduction = cPersonalIntroduction;
    }

    public List<BarberImage> getC05BarberDetailImage() {
        return c05BarberDetailImage;
    }

    public void setC05BarberDetailImage(List<BarberImage> c05BarberDetailImage) {
        this.c05BarberDetailImage = c05BarberDetailImage;
    }

    /**
     * A non-static inner class, so creating one in Java code needs an enclosing BarberManageDetail
     * instance, as in detail.new BarberImage().
     */
    public class BarberImage{

        private String cPicName;
        private String cPicPath;

        public String getcPicName() {
            return cPicName;
        }

        public void setcPicName(String cPicName) {
            this.cPicName = cPicName;
        }

        public String getcPicPath() {
            return cPicPath;
        }

        public void setcPicPath(String cPicPath) {
            this.cPicPath = cPicPath;
        }
    }
}
