// Stand-in for the Baidu search SDK's GeoCodeOption (not served). The stand-in GeoCoder answers
// every address with the configured point, so city and address are not kept.
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        return this;
    }
}
