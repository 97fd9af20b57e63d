/*
 * Read-only search hit. cType is a string rather than an int, cPicPath is a relative path, and
 * cEmployeeId and cShopId carry the barber and shop ids that go with the hit.
 */
package com.alledex.ejmproject.bean;

/**
 * 功能：搜索结果项，cType 1:品牌 2:门店 3:理发师 4:发型
 */
public class SearchResultInfo {

    private String cType;//类型
    private String cId;//ID
    private String cName;//名称
    private String cPicPath;//图片相对路径
    private String cEmployeeId;//理发师ID
    private String cShopId;//门店ID

    public String getcType() {
        return cType;
    }

    public String getcId() {
        return cId;
    }

    public String getcName() {
        return cName;
    }

    public String getcPicPath() {
        return cPicPath;
    }

    public String getcEmployeeId() {
        return cEmployeeId;
    }

    public String getcShopId() {
        return cShopId;
    }
}
