// Stand-in for the Baidu location SDK's LocationClientOption (not served). The stand-in
// LocationClient always reports the same point, so the options change nothing.
package com.baidu.location;

public class LocationClientOption {

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
