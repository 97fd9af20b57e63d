/*
 * One hour slot of a booking grid. Only time and status have setters, so the selection changes in
 * place while the rest flag and booking count keep their loaded values, which default to 0.
 */
package com.alledex.ejmproject.bean.barber;

/**
 * 功能：预约时间段，time 是整点小时
 */
public class AppointmentTime {

    private String time;//小时
    private int status;//1:选中
    private int isRest;//0:可预约 1:休息
    private int cCount;//已预约数量

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsRest() {
        return isRest;
    }

    public int getcCount() {
        return cCount;
    }
}
