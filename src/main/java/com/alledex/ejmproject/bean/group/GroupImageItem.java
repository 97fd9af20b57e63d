/*
 * Holds one image entry for a group-buy activity: its own ID, the activity's ID and a path, all
 * Strings. cActivityId matches the same-named field in GroupDetail by name only, and nothing here
 * enforces the link.
 */
package com.alledex.ejmproject.bean.group;

/**
 *  拼团图片项
 */
public class GroupImageItem {

    private String cTgiId;// |团购图片ID|

    private String cActivityId;// |团购活动ID|

    private String cPath;// |路径|

    public String getcTgiId() {
        return cTgiId;
    }

    public void setcTgiId(String cTgiId) {
        this.cTgiId = cTgiId;
    }

    public String getcActivityId() {
        return cActivityId;
    }

    public void setcActivityId(String cActivityId) {
        this.cActivityId = cActivityId;
    }

    public String getcPath() {
        return cPath;
    }

    public void setcPath(String cPath) {
        this.cPath = cPath;
    }
}
