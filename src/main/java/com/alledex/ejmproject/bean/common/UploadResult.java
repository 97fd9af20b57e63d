/*
 * Holds the address the server returns for an uploaded file.
 */
package com.alledex.ejmproject.bean.common;

/**
 * 上传文件的结果
 */
public class UploadResult {

    private String fileUrl;//文件地址

    public String getFileUrl() {
        return fileUrl;
    }
}
