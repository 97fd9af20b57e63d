/*
 * Holds one entry's picture, description and video values as three unrelated Strings, and NewsPage
 * keeps a list of these. All fields start null and the setters accept any value, so an entry may
 * carry any subset of the three.
 */
package com.alledex.ejmproject.bean.brand;

public class NewsDetail {

    private String advertisementPic;
    private String advertisementDes;
    private String advertisementVideo;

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

    public String getAdvertisementVideo() {
        return advertisementVideo;
    }

    public void setAdvertisementVideo(String advertisementVideo) {
        this.advertisementVideo = advertisementVideo;
    }
}
