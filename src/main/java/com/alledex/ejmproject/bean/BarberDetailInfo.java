/*
 * Holds one image URL string for a barber, read and written through a getter and setter.
 */
package com.alledex.ejmproject.bean;

public class BarberDetailInfo {
    private String ImageUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
