/*
 * Immutable tier of a stepped progress bar: a head count as an int and that tier's price as an
 * unparsed string.
 */
package com.alledex.ejmproject.bean.common;

/**
 * 阶梯进度条的一级：人数和该级的价格
 */
public class StepProgressItem {

    private int step;//人数
    private String value;//价格

    public StepProgressItem(int step, String value) {
        this.step = step;
        this.value = value;
    }

    public int getStep() {
        return step;
    }

    public String getValue() {
        return value;
    }
}
