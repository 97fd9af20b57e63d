/*
 * Holds a schedule's whole-hour work times; the list may be null or empty, so check both before
 * iterating.
 */
package com.alledex.ejmproject.bean.manage;

import java.util.List;

/**
 * 功能：排班时间，workHours 是整点小时，可能为空
 */
public class ScheduleTime {

    private List<Integer> workHours;//工作时间

    public List<Integer> getWorkHours() {
        return workHours;
    }
}
