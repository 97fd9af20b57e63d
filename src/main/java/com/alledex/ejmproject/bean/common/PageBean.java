/*
 * One page of T items plus the total count across all pages; totalCount defaults to 0.
 */
package com.alledex.ejmproject.bean.common;

import java.util.List;

/**
 * 分页数据
 */
public class PageBean<T> {

    private List<T> dataList;//当前页数据
    private int totalCount;//总条数

    public List<T> getDataList() {
        return dataList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
