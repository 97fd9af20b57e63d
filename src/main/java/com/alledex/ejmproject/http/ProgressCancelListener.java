/*
 * Cancel callback; ProgressSubscriber implements it by unsubscribing from its request.
 */
package com.alledex.ejmproject.http;

/**
 * describe：执行取消操作接口
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
