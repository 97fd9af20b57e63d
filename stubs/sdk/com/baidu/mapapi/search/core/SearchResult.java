// Stand-in for the Baidu search SDK's SearchResult (not served): the outcome of a search. The
// stand-in GeoCoder always succeeds.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR
    }
}
