/*
 * Models home-page carousel data as a two-level tree. The outer resultObject list holds
 * AdvertiseInfo groups, each with an advertisement type, a type id and its own list of
 * AdvertiseDetailInfo items. Each item holds an advertisement id, title, picture and description,
 * all as strings. To reach every picture, a caller walks resultObject, then each group's
 * c01AppHomePageADDetail list, so both levels must be checked for null. For example, two groups
 * with three and one items yield four pictures in total.
 */
package com.alledex.ejmproject.bean;

import java.util.List;

/**
 * 功能：首页轮播图
 */

public class IndexImageInfo {

    /**
     * Stays null until setResultObject is called, and the list is stored by reference rather than
     * copied.
     */
    private List<AdvertiseInfo> resultObject;

    public List<AdvertiseInfo> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<AdvertiseInfo> resultObject) {
        this.resultObject = resultObject;
    }


    /**
     * AdvertiseInfo is static, so it can be built on its own without an enclosing IndexImageInfo.
     */
    public static class AdvertiseInfo{

        private String advertisementType;
        private String advertisementTypeId;

        /**
         * Holds the items that belong to this group; it can be null or empty independently of the
         * outer list.
         */
        private List<AdvertiseDetailInfo> c01AppHomePageADDetail;

        public String getAdvertisementType() {
            return advertisementType;
        }

        public void setAdvertisementType(String advertisementType) {
            this.advertisementType = advertisementType;
        }

        public String getAdvertisementTypeId() {
            return advertisementTypeId;
        }

        public void setAdvertisementTypeId(String advertisementTypeId) {
            this.advertisementTypeId = advertisementTypeId;
        }

        /**
         * The getter and setter names keep the field's leading c01 prefix, with the first letter
         * upper-cased after get and set.
         */
        public List<AdvertiseDetailInfo> getC01AppHomePageADDetail() {
            return c01AppHomePageADDetail;
        }

        public void setC01AppHomePageADDetail(List<AdvertiseDetailInfo> c01AppHomePageADDetail) {
            this.c01AppHomePageADDetail = c01AppHomePageADDetail;
        }

        /**
         * AdvertiseDetailInfo is nested two levels deep and static, so it can be created without
         * either enclosing instance.
         */
        public static class AdvertiseDetailInfo{
            private String advertisementId;
            private String advertisementTitle;
            private String advertisementPic;
            private String advertisementDes;

            public String getAdvertisementId() {
                return advertisementId;
            }

            public void setAdvertisementId(String advertisementId) {
                this.advertisementId = advertisementId;
            }

            public String getAdvertisementTitle() {
                return advertisementTitle;
            }

            public void setAdvertisementTitle(String advertisementTitle) {
                this.advertisementTitle = advertisementTitle;
            }

            /**
             * The picture is stored as a string exactly as given, so it is not checked or resolved
             * here.
             */
            public String getAdvertisementPic() {
                return advertisementPic;
            }

            public void setAdvertisementPic(String advertisementPic) {
                this.advertisementPic = advertisementPic;
            }

            public String getAdvertisementDes() {
                return advertisementDes;
            }

            public void setAdvertisementDes(String advertisementDes) {
                this.advertisementDes = advertisementDes;
            }
        }
    }

}
