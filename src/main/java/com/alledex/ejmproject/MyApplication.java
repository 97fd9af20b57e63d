/*
 * Runs at process start: attachBaseContext installs MultiDex, then onCreate stores static handles
 * to this application and its context. It then initializes the map SDK, file storage and image
 * loading, followed by the chat UI library, HMS push, the chat helper, analytics and a WeChat API
 * registration. The static getters return null until onCreate has set their fields.
 */
package com.alledex.ejmproject;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.alledex.ejmproject.hx.adapter.DemoHelper;
import com.alledex.ejmproject.hx.adapter.HMSPushHelper;
import com.alledex.ejmproject.utils.FileManager;
import com.alledex.ejmproject.utils.ImageLoadProxy;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public class MyApplication extends Application {
    public static String currentUserNick = "";
    private static MyApplication instance;
    static Context _context;
    public final String PREF_USERNAME = "username";
    //微信接口
    private static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are set first because initView and the SDK calls after it pass them on.
        instance = this;
        _context = this.getApplicationContext();
        initView();
        //初始化环信
        EMOptions options = new EMOptions();
        // Contact invitations wait for the user, and the chat client logs back in automatically.
        options.setAcceptInvitationAlways(false);
        options.setAutoLogin(true);
        EaseUI.getInstance().init(_context, options);
        // initialize HMS SDK
        HMSPushHelper.getInstance().initHMSAgent(instance);
        DemoHelper.getInstance().init(_context);

        //设置统计场景类型
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //打开调试日志
        MobclickAgent.setDebugMode(true);
        //注册到微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");


    }

    public static synchronized MyApplication context() {

        // The cast holds because the application context of an Application is that same object.
        return (MyApplication) _context;
    }

    private void initView() {
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(_context);
        //设置坐标类型为GCJ02
        SDKInitializer.setCoordType(CoordType.GCJ02);
        FileManager.getInstance().createFile(instance);
        ImageLoadProxy.initImageLoader(instance);

    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can load.
        MultiDex.install(this);
    }

    public static IWXAPI getWxApi() {
        return api;
    }
}
