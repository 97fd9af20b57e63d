/*
 * Holds one image attached to a comment: a path, a name and an Integer status, each read and
 * written through plain accessors with no checks.
 */
package com.alledex.ejmproject.bean.shop;

/**
 * 类描述：评价图像
 */
public class CommentImage {

    private String cImagePath;           //图片地址
    private String cImageName;           //图片名称
    /**
     * Boxed Integer, so it is null until set; this class gives its values no meaning.
     */
    private Integer cImageStatus;        //状态

    public String getcImagePath() {
        return cImagePath;
    }

    public void setcImagePath(String cImagePath) {
        this.cImagePath = cImagePath;
    }

    public String getcImageName() {
        return cImageName;
    }

    public void setcImageName(String cImageName) {
        this.cImageName = cImageName;
    }

    public Integer getcImageStatus() {
        return cImageStatus;
    }

    public void setcImageStatus(Integer cImageStatus) {
        this.cImageStatus = cImageStatus;
    }
}
