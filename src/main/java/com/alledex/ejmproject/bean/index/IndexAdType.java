/*
 * Holds an advertisement type name and numeric type id, a typeClassId, an advertisementCount and a
 * list of IndexAdDetail entries, each kept by reference without checks. The name, typeClassId and
 * count match the three values that IndexAdItem's first constructor takes.
 */
package com.alledex.ejmproject.bean.index;

import java.util.List;

public class IndexAdType {
    private String advertisementType;
    private Integer advertisementTypeId;
    private String typeClassId;
    /**
     * advertisementCount is stored on its own and not computed from the list, so it may differ
     * from c01AppHomePageADDetail.size(). A null list means none was set.
     */
    private Integer advertisementCount;
    private List<IndexAdDetail> c01AppHomePageADDetail;

    public String getAdvertisementType() {
        return advertisementType;
    }

    public void setAdvertisementType(String advertisementType) {
        this.advertisementType = advertisementType;
    }

    public Integer getAdvertisementTypeId() {
        return advertisementTypeId;
    }

    public String getTypeClassId() {
        return typeClassId;
    }

    public void setTypeClassId(String typeClassId) {
        this.typeClassId = typeClassId;
    }

    public Integer getAdvertisementCount() {
        return advertisementCount;
    }

    public void setAdvertisementCount(Integer advertisementCount) {
        this.advertisementCount = advertisementCount;
    }

    public void setAdvertisementTypeId(Integer advertisementTypeId) {
        this.advertisementTypeId = advertisementTypeId;
    }

    public List<IndexAdDetail> getC01AppHomePageADDetail() {
        return c01AppHomePageADDetail;
    }

    public void setC01AppHomePageADDetail(List<IndexAdDetail> c01AppHomePageADDetail) {
        this.c01AppHomePageADDetail = c01AppHomePageADDetail;
    }
}
