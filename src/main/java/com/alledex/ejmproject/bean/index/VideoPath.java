/*
 * Holds a video path, a picture path and an Integer cType, each null until its setter runs.
 * Nothing here checks that the paths are set or relates cType to either of them.
 */
package com.alledex.ejmproject.bean.index;

public class VideoPath {
    private String cVideoPath;
    private String cPicPath;
    private Integer cType;

    public String getcVideoPath() {
        return cVideoPath;
    }

    public void setcVideoPath(String cVideoPath) {
        this.cVideoPath = cVideoPath;
    }

    public String getcPicPath() {
        return cPicPath;
    }

    public void setcPicPath(String cPicPath) {
        this.cPicPath = cPicPath;
    }

    public Integer getcType() {
        return cType;
    }

    public void setcType(Integer cType) {
        this.cType = cType;
    }
}
