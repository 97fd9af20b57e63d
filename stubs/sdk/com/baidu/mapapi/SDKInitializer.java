// Stand-in for the Baidu map SDK's SDKInitializer (not served). The stand-in map needs no set-up,
// so both calls do nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
