/*
 * Holds one department's name, an id string and two figures, all as strings; summing or sorting
 * the figures needs parsing, since string order puts "10" before "9".
 */
package com.alledex.ejmproject.bean.manage;

public class DepartmentInfo {

    private String cDepartmentName;
    /**
     * Same name and String type as in EmployeeInfo and BalanceTotal, so values copy across without
     * conversion.
     */
    private String cExtract;
    private String cAchievement;
    private String cTsdId;

    public String getcTsdId() {
        return cTsdId;
    }

    public void setcTsdId(String cTsdId) {
        this.cTsdId = cTsdId;
    }

    public String getcAchievement() {
        return cAchievement;
    }

    public void setcAchievement(String cAchievement) {
        this.cAchievement = cAchievement;
    }

    public String getcExtract() {
        return cExtract;
    }

    public void setcExtract(String cExtract) {
        this.cExtract = cExtract;
    }

    public String getcDepartmentName() {
        return cDepartmentName;
    }

    public void setcDepartmentName(String cDepartmentName) {
        this.cDepartmentName = cDepartmentName;
    }
}
