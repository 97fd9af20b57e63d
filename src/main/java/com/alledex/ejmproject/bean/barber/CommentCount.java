/*
 * Holds the comment totals overall and per satisfaction level. They are Integer rather than int,
 * so a count that was never set is null and must be checked before unboxing.
 */
package com.alledex.ejmproject.bean.barber;

/**
 * 功能：各类型评论数量
 */
public class CommentCount {

    private Integer total;//全部
    private Integer high;//满意
    private Integer middle;//一般
    private Integer low;//不满意

    public Integer getTotal() {
        return total;
    }

    public Integer getHigh() {
        return high;
    }

    public Integer getMiddle() {
        return middle;
    }

    public Integer getLow() {
        return low;
    }
}
