/*
 * Holds a label name and an id, cTsslId. toString returns only the label name.
 */
package com.alledex.ejmproject.bean.index;

public class TagItem {
    private String cLabelName;
    private String cTsslId;

    public TagItem() {
    }


    public TagItem(String cLabelName){
        this.cLabelName = cLabelName;
    }

    public String getcLabelName() {
        return cLabelName;
    }

    public void setcLabelName(String cLabelName) {
        this.cLabelName = cLabelName;
    }



    /**
     * Returns cLabelName directly, so a tag built with the no-arg constructor returns null here
     * and shows as "null" in string concatenation.
     */
    @Override
    public String toString() {
        return cLabelName;
    }

    public String getcTsslId() {
        return cTsslId;
    }

    public void setcTsslId(String cTsslId) {
        this.cTsslId = cTsslId;
    }
}
