/*
 * Holds one row of an employee turnover summary: the commission amount, the turnover figure, the
 * employee name and a time value, all as strings. The commission is not calculated from the
 * turnover here, so both values must be supplied separately.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：员工营业额总汇表
 */

public class EmployeesTurnoverInfo {
    /**
     * 抽成
     * */
    private String cExtract;
    /**
     * 营业额
     * */
    private String cAchievement;
    /**
     * 员工名称
     * */
    private String cEmployeeName;
    /**
     * cTime is a String with no declared format, and it is stored as given.
     */
    private String cTime;

    public String getcExtract() {
        return cExtract;
    }

    public void setcExtract(String cExtract) {
        this.cExtract = cExtract;
    }

    /**
     * Turnover is text, so it must be parsed before it is added to or compared with other rows.
     */
    public String getcAchievement() {
        return cAchievement;
    }

    public void setcAchievement(String cAchievement) {
        this.cAchievement = cAchievement;
    }

    public String getcEmployeeName() {
        return cEmployeeName;
    }

    public void setcEmployeeName(String cEmployeeName) {
        this.cEmployeeName = cEmployeeName;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }
}
