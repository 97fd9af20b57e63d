// Stand-in for the Baidu location SDK's LocationClient (not served). It reports one point, read
// from the system property "ejm.location" = "lat,lng[,city]"; without it, a point in Shenzhen.
// start() delivers that point once, on the main looper, to the registered listeners.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = getLastKnownLocation();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    if (started) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public BDLocation getLastKnownLocation() {
        String setting = System.getProperty("ejm.location");
        if (setting == null || setting.trim().isEmpty()) {
            return new BDLocation(22.5431, 114.0579, "深圳市");
        }
        String[] parts = setting.split(",");
        String city = parts.length > 2 ? parts[2].trim() : null;
        return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), city);
    }
}
