/*
 * Three read-only levels with the same field name at each level; only the element type of
 * regionEntitys differs between province and city.
 */
package com.alledex.ejmproject.utils;

import java.util.List;

/**
 * Items of assets/region.json: provinces hold cities, cities hold districts, each under the keys
 * "region" and "regionEntitys". toString() is the name, for ArrayAdapter.
 */
public class RegionBean {

    public static class ProvinceInfo {
        private String region;
        private List<CityInfo> regionEntitys;

        public String getRegion() {
            return region;
        }

        public List<CityInfo> getRegionEntitys() {
            return regionEntitys;
        }

        @Override
        public String toString() {
            // Returns null when the item has no "region" value, so an adapter row would show
            // "null".
            return region;
        }
    }

    public static class CityInfo {
        private String region;
        private List<DistrictInfo> regionEntitys;

        public String getRegion() {
            return region;
        }

        public List<DistrictInfo> getRegionEntitys() {
            return regionEntitys;
        }

        @Override
        public String toString() {
            return region;
        }
    }

    public static class DistrictInfo {
        private String region;

        public String getRegion() {
            return region;
        }

        @Override
        public String toString() {
            // The last level has no regionEntitys list.
            return region;
        }
    }
}
