/*
 * Wraps a list of start-page picture records under resultObject. Each record is a nested
 * homepagepicinfo holding a picture path, a status string, a cTcpId string and an Integer isUrl.
 * The outer list stays null until setResultObject is called, so callers must check for null before
 * iterating.
 */
package com.alledex.ejmproject.bean;

import java.util.List;

/**
 * 功能： 启动页图片
 */
public class HomePagePic {


    /**
     * The list is stored and returned by reference, so changes made through the getter's result
     * show up in this object.
     */
    private List<homepagepicinfo> resultObject;
    public List<homepagepicinfo> getResultObject() {
        return resultObject;
    }
    public void setResultObject(List<homepagepicinfo> resultObject) {
        this.resultObject = resultObject;
    }


    /**
     * homepagepicinfo is static, so it can be created without an outer HomePagePic instance.
     */
    public static class homepagepicinfo{
        private String cPicPath;
        private String cStatus;
        private String cTcpId;
        private Integer isUrl;

        public String getcPicPath() {
            return cPicPath;
        }

        public void setcPicPath(String cPicPath) {
            this.cPicPath = cPicPath;
        }

        public String getcStatus() {
            return cStatus;
        }

        public void setcStatus(String cStatus) {
            this.cStatus = cStatus;
        }

        public String getcTcpId() {
            return cTcpId;
        }

        public void setcTcpId(String cTcpId) {
            this.cTcpId = cTcpId;
        }

        /**
         * isUrl is a boxed Integer and is null if never set, so unboxing it throws a
         * NullPointerException.
         */
        public Integer getIsUrl() {
            return isUrl;
        }

        public void setIsUrl(Integer isUrl) {
            this.isUrl = isUrl;
        }


    }

}
