/*
 * Holds one barbershop service item as four strings: an image URL, a project name, an original
 * price and a preferential price. The prices are kept as text, so this class does no number
 * parsing, comparison or formatting of them.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：理发店项目项目
 */
public class AddProjectItem {
    /**
     * 项目图片
     * */
    private String PicUrl;
    /**
     * 项目名称
     * */
    private String ProjectName;
    /**
     * 项目原价
     * */
    private String ProjectMenPrice;
    /**
     * 项目优惠价
     * */
    private String ProjectPreferentialPrice;

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        // The parameter is lower-case picUrl and the field is PicUrl, so a plain assignment
        // reaches the field without needing this.
        PicUrl = picUrl;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getProjectMenPrice() {
        return ProjectMenPrice;
    }

    public void setProjectMenPrice(String projectMenPrice) {
        ProjectMenPrice = projectMenPrice;
    }

    /**
     * The preferential price is not checked against the original price, so any string, including
     * null, is stored as given.
     */
    public String getProjectPreferentialPrice() {
        return ProjectPreferentialPrice;
    }

    public void setProjectPreferentialPrice(String projectPreferentialPrice) {
        ProjectPreferentialPrice = projectPreferentialPrice;
    }
}
