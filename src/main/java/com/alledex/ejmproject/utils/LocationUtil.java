/*
 * Exposes the last location cached by one static Baidu LocationClient. The client is built when
 * the class loads, using MyApplication.context(), so that context must exist before first use.
 */
package com.alledex.ejmproject.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.alledex.ejmproject.MyApplication;

/**
 * 定位
 */
public class LocationUtil {

    private static LocationClient locationClient = new LocationClient(MyApplication.context());

    /**
     * 获取最后的定位信息
     *
     * @return
     */
    public static BDLocation getLastKnownLocation() {
        return locationClient.getLastKnownLocation();
    }
}
