/*
 * One page of T items in the group-buy shape. total is a long, and hasNextPage says directly
 * whether another page exists; it defaults to false.
 */
package com.alledex.ejmproject.bean.common;

import java.util.List;

/**
 * 分页数据（团购接口）
 */
public class PageInfo<T> {

    private List<T> list;//当前页数据
    private long total;//总条数
    private boolean hasNextPage;//是否有下一页

    public List<T> getList() {
        return list;
    }

    public long getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
