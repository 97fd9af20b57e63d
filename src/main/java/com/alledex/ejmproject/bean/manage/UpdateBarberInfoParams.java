/*
 * Carries an update to a barber's start date, introduction and list of picture path strings.
 */
package com.alledex.ejmproject.bean.manage;

import java.util.List;

public class UpdateBarberInfoParams {

    private String cWorkStartDate;
    private String cPersonalIntroduction;
    /**
     * Kept by reference, so later edits to the caller's list show up here; null and empty lists
     * are both stored as given.
     */
    private List<String> cPicPathArray;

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

    public List<String> getcPicPathArray() {
        return cPicPathArray;
    }

    public void setcPicPathArray(List<String> cPicPathArray) {
        this.cPicPathArray = cPicPathArray;
    }
}
