/*
 * Home page amount held as a boxed Double, so callers must null-check it before unboxing.
 */
package com.alledex.ejmproject.bean.index;

/**
 * 首页金额，total 可能为空
 */
public class IndexMoney {

    private Double total;

    public Double getTotal() {
        return total;
    }
}
