/*
 * Holds one scheduling slot: employee id and name, shop id, a time value, a time-period string and
 * that period's cTsesId. Every field is a String, so times arrive preformatted, and this class
 * does not check for overlapping or duplicate slots. Each setter stores its argument as given, and
 * each getter returns it unchanged.
 */
package com.alledex.ejmproject.bean;

public class ScheduleInfo {

    /**
     * 员工id
     * */
    private String cEmployeeId;
    /**
     * 理发店id
     * */
    private String cShopId;
    /**
     * 时间
     * */
    private String cTime;
    /**
     * 时间段
     * */
    private String cScheduleTime;
    /**
     * 时间段id
     * */
    private String cTsesId;
    /**
     * 员工名称
     * */
    private String cEmployeeName;

    /**
     * cTsesId identifies the time period separately from the cScheduleTime text, so matching slots
     * should use the id rather than the displayed text.
     */
    public String getcTsesId() {
        return cTsesId;
    }

    public void setcTsesId(String cTsesId) {
        this.cTsesId = cTsesId;
    }

    public String getcEmployeeName() {
        return cEmployeeName;
    }

    public void setcEmployeeName(String cEmployeeName) {
        this.cEmployeeName = cEmployeeName;
    }

    /**
     * cTime and cScheduleTime are independent strings, and neither is derived from the other.
     */
    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getcEmployeeId() {
        return cEmployeeId;
    }

    public void setcEmployeeId(String cEmployeeId) {
        this.cEmployeeId = cEmployeeId;
    }

    public String getcScheduleTime() {
        return cScheduleTime;
    }

    public void setcScheduleTime(String cScheduleTime) {
        this.cScheduleTime = cScheduleTime;
    }

    /**
     * The shop id links the slot to a shop by value only, since no shop object is held.
     */
    public String getcShopId() {
        return cShopId;
    }

    public void setcShopId(String cShopId) {
        this.cShopId = cShopId;
    }
}
