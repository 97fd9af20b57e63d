/*
 * Names the lifecycle stages from creation to destruction, in occurrence order.
 */
package com.alledex.ejmproject.http;

/**
 * 描述：生命周期枚举类
 */
public enum ActivityLifeCycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
