/*
 * Wraps a list of time strings; both the constructor and the setter keep the caller's list itself,
 * not a copy.
 */
package com.alledex.ejmproject.bean.manage;

import java.util.List;

public class ScheduleParams {

    public ScheduleParams(){

    }

    public ScheduleParams(List<String> cTime) {
        this.cTime = cTime;
    }

    private List<String> cTime;

    public List<String> getcTime() {
        return cTime;
    }

    public void setcTime(List<String> cTime) {
        this.cTime = cTime;
    }
}
