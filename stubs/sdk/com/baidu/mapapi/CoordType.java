// Stand-in for the Baidu map SDK's CoordType (not served): the coordinate system the app names.
package com.baidu.mapapi;

public enum CoordType {
    GCJ02
}
