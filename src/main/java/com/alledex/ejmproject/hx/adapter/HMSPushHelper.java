package com.alledex.ejmproject.hx.adapter;

import android.app.Application;

/**
 * Huawei push (the HMS Agent) cannot be had here, so this stand-in does nothing.
 */
public class HMSPushHelper {
    private static final HMSPushHelper instance = new HMSPushHelper();

    public static HMSPushHelper getInstance() {
        return instance;
    }

    public void initHMSAgent(Application application) {
    }
}
