/*
 * Mutable entry of the price-approval list that holds a person's name, role and avatar address
 * together with an int read flag. Because an int defaults to 0, a freshly built instance counts as
 * unread until setRead changes it.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：价格审批项，read 为 0 表示未读
 */
public class PriceApproval {

    private String name;//姓名
    private String role;//角色
    private int read;//0:未读 1:已读
    private String url;//头像地址

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
