/*
 * Builds and caches the Retrofit service interfaces the app calls. Each getter creates its service
 * on first use and keeps it in a static field; that first use runs getRetrofit, which makes a new
 * Gson, OkHttpClient and Retrofit just for that service. Every request passes an interceptor that
 * attaches the stored appToken header, then a logging interceptor. Responses are parsed with Gson,
 * reading Date fields from numbers, and returned as RxJava observables.
 */
package com.alledex.ejmproject.http;

import android.util.Log;

import com.alledex.ejmproject.MyApplication;
import com.alledex.ejmproject.http.service.ApiService;
import com.alledex.ejmproject.http.service.BrandService;
import com.alledex.ejmproject.http.service.GroupService;
import com.alledex.ejmproject.http.service.IndexService;
import com.alledex.ejmproject.http.service.ManageService;
import com.alledex.ejmproject.http.service.SettingService;
import com.alledex.ejmproject.http.service.ShopService;
import com.alledex.ejmproject.utils.SharedPreConfig;
import com.alledex.ejmproject.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    //==== 配置超时时间 ====
    private static final int DEFAULT_TIMEOUT = 20;

    /**
     * Each field stays null until its getter first runs; later calls return that same instance.
     */
    private static ApiService API_SERVICE;
    private static IndexService INDEX_SERVICE;
    private static BrandService BRAND_SERVICE;
    private static ShopService SHOP_SERVICE;
    private static SettingService SETTING_SERVICE;
    private static ManageService MANAGE_SERVICE;
    private static GroupService GROUP_SERVICE;

    public static ApiService getApiService() {
        if (API_SERVICE == null) {
            API_SERVICE = getRetrofit().create(ApiService.class);
        }
        return API_SERVICE;
    }

    public static IndexService getIndexService() {
        if (INDEX_SERVICE == null) {
            INDEX_SERVICE = getRetrofit().create(IndexService.class);
        }
        return INDEX_SERVICE;
    }

    public static BrandService getBrandService() {
        if (BRAND_SERVICE == null) {
            BRAND_SERVICE = getRetrofit().create(BrandService.class);
        }
        return BRAND_SERVICE;
    }

    public static ShopService getShopService() {
        if (SHOP_SERVICE == null) {
            SHOP_SERVICE = getRetrofit().create(ShopService.class);
        }
        return SHOP_SERVICE;
    }

    public static SettingService getSettingService() {
        if (SETTING_SERVICE == null) {
            SETTING_SERVICE = getRetrofit().create(SettingService.class);
        }
        return SETTING_SERVICE;
    }

    public static ManageService getManageService() {
        if (MANAGE_SERVICE == null) {
            MANAGE_SERVICE = getRetrofit().create(ManageService.class);
        }
        return MANAGE_SERVICE;
    }

    public static GroupService getGroupService() {
        if (GROUP_SERVICE == null) {
            GROUP_SERVICE = getRetrofit().create(GroupService.class);
        }
        return GROUP_SERVICE;
    }

    //获取retrofit对象
    private static Retrofit getRetrofit() {
        // 日期类型转换
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // The JSON value is taken as milliseconds since the epoch; a value that is not a
                // numeric primitive makes parsing of that response fail.
                return new Date(json.getAsJsonPrimitive().getAsLong());
            }
        });
        Gson gson = builder.create();
        return new Retrofit.Builder()
                .client(getHttpClientBuilder())
                .addConverterFactory(GsonConverterFactory.create(gson))//使用Gson
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//使用RxJava
                .baseUrl(System.getProperty("ejm.baseUrl", Url.BASE_URL))
                .build();
    }

    //====== 获取okHttpClient配置项 =======
    private static OkHttpClient getHttpClientBuilder() {
        // Each call returns a new client, so services created by different getters do not share a
        // connection pool.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        //连接超时时间，读超时时间
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Connect and read each get 20 seconds from DEFAULT_TIMEOUT.
        httpClientBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        //添加公共请求头
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl.Builder authorizedUrlBuilder = request.url()
                        .newBuilder();
                // Copies the method, body and URL unchanged, since the URL builder adds nothing;
                // only the header below alters the request.
                Request.Builder requestBuilder = request.newBuilder()
                        .method(request.method(), request.body())
                        .url(authorizedUrlBuilder.build());

                //添加请求头信息
                String appToken = SharedPreConfig.getInstance().getValueByKey(MyApplication.getInstance(), "appToken");
                if (StringUtils.isNotEmpty(appToken)) {
                    requestBuilder.addHeader("appToken", appToken);
                }
                Request newRequest = requestBuilder.build();
                return chain.proceed(newRequest);
            }
        });
        //日志拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                try {
                    // Decodes percent-escapes so logged URLs are readable; if decoding throws,
                    // e.g. on a stray '%', the raw line is logged instead.
                    String text = URLDecoder.decode(message, "utf-8");
                    Log.i("OKHttp-----", text);
                } catch (Exception e) {
                    Log.i("OKHttp-----", message);
                }

            }
        });
        // 只记录请求行，避免appToken请求头写入日志
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Added after the header interceptor, so it sees each request as finally sent.
        httpClientBuilder.addInterceptor(logInterceptor);

        return httpClientBuilder.build();
    }
}
