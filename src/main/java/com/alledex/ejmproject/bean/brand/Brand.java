/*
 * Holds one brand's ID, status flag, icon and exclusivity flag as a mutable bean with no logic,
 * where each setter stores its argument unchanged.
 */
package com.alledex.ejmproject.bean.brand;

/**
 * 品牌管理
 */
public class Brand {

    private String cTsbiId;                // 产品品牌ID
    /**
     * Integer rather than int, so a bean whose status was never set reads as null, not 0. Nothing
     * checks that it stays within the 0/1 values noted.
     */
    private Integer cBrandStatus;           // |品牌状态|0禁用,1启用
    private String cBrandPic;               //|品牌图标|
    /**
     * Like the status, this is null when unset and is not checked against 0/1.
     */
    private Integer cSoleFlag;              // |是否是独家|0否,1是

    public String getcTsbiId() {
        return cTsbiId;
    }

    public void setcTsbiId(String cTsbiId) {
        this.cTsbiId = cTsbiId;
    }

    public Integer getcBrandStatus() {
        return cBrandStatus;
    }

    public void setcBrandStatus(Integer cBrandStatus) {
        this.cBrandStatus = cBrandStatus;
    }

    public String getcBrandPic() {
        return cBrandPic;
    }

    public void setcBrandPic(String cBrandPic) {
        this.cBrandPic = cBrandPic;
    }

    public Integer getcSoleFlag() {
        return cSoleFlag;
    }

    public void setcSoleFlag(Integer cSoleFlag) {
        this.cSoleFlag = cSoleFlag;
    }
}
