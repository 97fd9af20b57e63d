/*
 * Holds one employee's name, an id string and two figures, all as strings with plain accessors and
 * no checks.
 */
package com.alledex.ejmproject.bean.manage;

public class EmployeeInfo {

    private String cEmployeeName;
    private String cTseiId;
    /**
     * A String, not a number: empty or non-numeric text is kept, and any failure appears only
     * where a caller parses it.
     */
    private String cAchievement;
    private String cExtract;

    public String getcEmployeeName() {
        return cEmployeeName;
    }

    public void setcEmployeeName(String cEmployeeName) {
        this.cEmployeeName = cEmployeeName;
    }

    public String getcTseiId() {
        return cTseiId;
    }

    public void setcTseiId(String cTseiId) {
        this.cTseiId = cTseiId;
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
}
