// Stand-in for the Baidu map SDK's MapPoi (not served). The stand-in map has no points of
// interest, so it never reports one.
package com.baidu.mapapi.map;

public class MapPoi {
}
