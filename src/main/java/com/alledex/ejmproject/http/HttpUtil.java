package com.alledex.ejmproject.http;

import android.app.Activity;

import com.alledex.ejmproject.base.AppActivityManager;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.entity.ResultMsg;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * describe：统一发起请求：拆开ResultMsg，在io线程请求、主线程回调，生命周期DESTROY时结束
 */
public class HttpUtil {
    private static HttpUtil instance;

    public static HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * Must be called on the main thread: the subscriber's progress dialog is shown right away.
     * The request ends without a callback when the subject emits DESTROY. BaseActivity's subject
     * is shared by all activities, so a request made with it belongs to the activity on top when
     * it starts, and only that activity's DESTROY ends it.
     */
    public <T> void toSubscribe(Observable<ResultMsg<T>> ob, final ProgressSubscriber<T> subscriber,
                                PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        final Activity owner = lifecycleSubject == BaseActivity.lifecycleSubject ? AppActivityManager.currentActivity() : null;
        Observable<ActivityLifeCycleEvent> destroyEvent = lifecycleSubject.filter(new Func1<ActivityLifeCycleEvent, Boolean>() {
            @Override
            public Boolean call(ActivityLifeCycleEvent event) {
                return event == ActivityLifeCycleEvent.DESTROY && (owner == null || !AppActivityManager.isOpen(owner));
            }
        });
        ob.flatMap(new Func1<ResultMsg<T>, Observable<T>>() {
            @Override
            public Observable<T> call(ResultMsg<T> result) {
                if (result.getResultCode() != ResultMsg.SUCCESS) {
                    return Observable.error(new ApiException(result.getResultCode(), result.getResultMsg()));
                }
                return Observable.just(result.getResultObject());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(destroyEvent)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        subscriber.showProgressDialog();
                    }
                })
                .subscribe(subscriber);
    }
}
