/*
 * Keys a grouping of projects by category. equals and hashCode both look only at id, so two
 * instances with the same id but different type names fall into the same bucket, and two null ids
 * count as equal.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：项目分类（一级目录）。只按 id 判断相等，用作分组的键
 */
public class AddProjectType {

    private String type;//分类名称
    private String id;//分类ID

    public AddProjectType(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddProjectType)) return false;
        AddProjectType that = (AddProjectType) o;
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
