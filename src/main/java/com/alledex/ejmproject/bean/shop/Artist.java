/*
 * Holds four strings for one person record, each with a plain getter and setter and no checks.
 * toString returns the name alone.
 */
package com.alledex.ejmproject.bean.shop;

public class Artist {

    private String cEmployeeId;          //员工Id
    private String cName;                //员工姓名
    private String cPostName;            //职位名称
    private String cPhotoPath;           //头像地址

    public String getcEmployeeId() {
        return cEmployeeId;
    }

    public void setcEmployeeId(String cEmployeeId) {
        this.cEmployeeId = cEmployeeId;
    }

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

    public String getcPhotoPath() {
        return cPhotoPath;
    }

    public void setcPhotoPath(String cPhotoPath) {
        this.cPhotoPath = cPhotoPath;
    }

    /**
     * Returns only cName and leaves out the other three fields, so it returns null while cName is
     * unset.
     */
    @Override
    public String toString() {
        return cName;
    }
}
