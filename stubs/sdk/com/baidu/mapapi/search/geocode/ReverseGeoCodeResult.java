// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (not served): the address of a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private final String address;
    private final AddressComponent addressDetail;

    ReverseGeoCodeResult(String address, String city) {
        this.address = address;
        this.addressDetail = new AddressComponent(city);
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    /**
     * Only city here; the SDK's AddressComponent also has province, district and street.
     */
    public static class AddressComponent {
        public final String city;

        AddressComponent(String city) {
            this.city = city;
        }
    }
}
