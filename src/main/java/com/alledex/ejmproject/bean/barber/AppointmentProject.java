/*
 * Holds one service project chosen for an appointment, with its id, type, name, count and two
 * prices. It is built from a ServiceProject, taking the type either from that project or from an
 * explicit argument. Both of those constructors leave count at 0, so it is managed through the
 * setter. Equality and hashing depend only on projectId, so two selections of the same project
 * count as one in sets and in list lookups. It implements Serializable with a fixed
 * serialVersionUID.
 */
package com.alledex.ejmproject.bean.barber;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 用于存储预约列表选择项目
 */

public class AppointmentProject implements Serializable {
    /**
     * Kept fixed so that serialized instances still read back after compatible field changes.
     */
    private static final long serialVersionUID = -3733056218062076797L;
    /**
     * id
     */
    private String projectId;
    /**
     * 项目分类
     */
    private Integer projectType = 1;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 数量
     */
    private Integer count = 0;
    /**
     * 线下价格
     */
    private Double rackPrice;
    /**
     * 优惠价格
     */
    private Double preferentialPrice;

    public AppointmentProject() {
    }

    /**
     * 构造方法
     */
    public AppointmentProject(ServiceProject p) {
        // Count is not copied from the ServiceProject and stays 0 until setCount is called.
        this.projectId = p.getcId();
        // Copies the ServiceProject's type, which replaces the default of 1 even when it is null.
        this.projectType = p.getcType();
        this.projectName = p.getcItemName();
        this.rackPrice = p.getcCounterPrice();
        this.preferentialPrice = p.getcOrderPrice();
    }

    /**
     * 构造方法
     */
    public AppointmentProject(ServiceProject p, int type) {
        this.projectId = p.getcId();
        // The explicit type replaces the ServiceProject's own cType.
        this.projectType = type;
        this.projectName = p.getcItemName();
        this.rackPrice = p.getcCounterPrice();
        this.preferentialPrice = p.getcOrderPrice();
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public Integer getProjectType() {
        return projectType;
    }

    public void setProjectType(Integer projectType) {
        this.projectType = projectType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Double getRackPrice() {
        return rackPrice;
    }

    public void setRackPrice(Double rackPrice) {
        this.rackPrice = rackPrice;
    }

    public Double getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(Double preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    @Override
    public int hashCode() {
        // Hashes only projectId, to match equals. A null projectId hashes to 0.
        return this.projectId == null ? 0 : this.projectId.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object instanceof AppointmentProject) {
            AppointmentProject project = (AppointmentProject) object;
            // TextUtils.equals treats two null ids as equal, so two projects with no id are equal,
            // matching the 0 that hashCode gives both.
            result = TextUtils.equals(this.projectId, project.getProjectId());
        } else {
            // For any other object this falls back to Object.equals, which compares identity and
            // so returns false, also for null.
            result = super.equals(object);
        }
        return result;
    }
}
