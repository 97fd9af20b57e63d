/*
 * Describes one application release record: numeric and display version, description, file name
 * and path, status, creation date, file checksum and size. It is a mutable bean with no behaviour,
 * and no method compares versions or checks the file, so callers must do that.
 */
package com.alledex.ejmproject.bean.common;

public class AppVersion {

    private String cTsavId;                   //|ID|
    /**
     * Kept numeric, separate from the String cVersionName, so ordering releases needs no string
     * parsing. It is null when never set.
     */
    private Integer cVersionCode;             //|版本号|
    private String cVersionName;              //|版本名称|
    private String cVersionDescribe;          //|版本描述|
    private String cFileName;                 //|文件名称|
    private String cFilePath;                 //|文件所在的相对路径|
    /**
     * The noted values run opposite to the brand beans' flags, where 1 means enabled; here 0 means
     * usable. Nothing enforces either value.
     */
    private Integer cVersionStatus;           //|app版本状态 0:可用 1:不可用|
    /**
     * Held as a String, not a Date, so its format is whatever the setter was given; no parsing
     * happens here.
     */
    private String cCreateDate;               //|创建日期|
    /**
     * The checksum is kept as text; this class neither computes nor verifies it.
     */
    private String cFileMd5;
    /**
     * A Long wrapper, so sizes beyond the int range fit and an unset size reads as null rather
     * than 0.
     */
    private Long cFileSize;                   //下载包大小

    public String getcTsavId() {
        return cTsavId;
    }

    public void setcTsavId(String cTsavId) {
        this.cTsavId = cTsavId;
    }

    public Integer getcVersionCode() {
        return cVersionCode;
    }

    public void setcVersionCode(Integer cVersionCode) {
        this.cVersionCode = cVersionCode;
    }

    public String getcVersionName() {
        return cVersionName;
    }

    public void setcVersionName(String cVersionName) {
        this.cVersionName = cVersionName;
    }

    public String getcVersionDescribe() {
        return cVersionDescribe;
    }

    public void setcVersionDescribe(String cVersionDescribe) {
        this.cVersionDescribe = cVersionDescribe;
    }

    public String getcFileName() {
        return cFileName;
    }

    public void setcFileName(String cFileName) {
        this.cFileName = cFileName;
    }

    public String getcFilePath() {
        return cFilePath;
    }

    public void setcFilePath(String cFilePath) {
        this.cFilePath = cFilePath;
    }

    public Integer getcVersionStatus() {
        return cVersionStatus;
    }

    public void setcVersionStatus(Integer cVersionStatus) {
        this.cVersionStatus = cVersionStatus;
    }

    public String getcCreateDate() {
        return cCreateDate;
    }

    public void setcCreateDate(String cCreateDate) {
        this.cCreateDate = cCreateDate;
    }

    public String getcFileMd5() {
        return cFileMd5;
    }

    public void setcFileMd5(String cFileMd5) {
        this.cFileMd5 = cFileMd5;
    }

    public Long getcFileSize() {
        return cFileSize;
    }

    public void setcFileSize(Long cFileSize) {
        this.cFileSize = cFileSize;
    }
}
