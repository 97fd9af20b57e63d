// Stand-in for the Baidu location SDK's BDLocation (not served): one fix, as LocationClient
// reports it.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    /**
     * Accuracy in metres.
     */
    public float getRadius() {
        return 30f;
    }

    /**
     * Heading in degrees; the stand-in does not move, so 0.
     */
    public float getDirection() {
        return 0f;
    }
}
