/*
 * Declares a single callback that receives one string result from its caller.
 */
package com.alledex.ejmproject.callback;

/**
 * 通用回调接口
 */
public interface CommonCallBack {

    void setResult(String str);
}
