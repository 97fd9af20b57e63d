// Stand-in for the Baidu map SDK's OverlayOptions (not served): what BaiduMap.addOverlay takes.
// Markers are the only overlays the app adds.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Marker createMarker();
}
