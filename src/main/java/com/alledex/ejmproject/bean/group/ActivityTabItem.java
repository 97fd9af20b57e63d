/*
 * Pairs an activity ID with its display name as two String properties; both start null and accept
 * any value.
 */
package com.alledex.ejmproject.bean.group;

public class ActivityTabItem {

    private String cTgaId;// |团购活动ID|

    private String cActivityName;// |活动名称|

    public String getcTgaId() {
        return cTgaId;
    }

    public void setcTgaId(String cTgaId) {
        this.cTgaId = cTgaId;
    }

    public String getcActivityName() {
        return cActivityName;
    }

    public void setcActivityName(String cActivityName) {
        this.cActivityName = cActivityName;
    }
}
