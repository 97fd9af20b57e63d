/*
 * Wraps one photo path string as the request parameter, given in the only constructor and
 * changeable through the setter.
 */
package com.alledex.ejmproject.bean.setting;

public class UpdatePortrait {

    private String cPhotoPath;

    public UpdatePortrait(String cPhotoPath) {
        this.cPhotoPath = cPhotoPath;
    }

    public String getcPhotoPath() {
        return cPhotoPath;
    }

    public void setcPhotoPath(String cPhotoPath) {
        this.cPhotoPath = cPhotoPath;
    }
}
