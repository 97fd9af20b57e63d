/*
 * Shows one piece of web content chosen by an integer type from the launching intent. Three types
 * fetch HTML text and load it straight into the WebView, and two fetch a URL and navigate to it.
 * The actionStart overloads put type, id and title into the intent, and initView reads them back
 * and dispatches in getData, where each type sets the toolbar title and starts its request. Only
 * the banner and advertisement types use id, and only the advertisement type uses title.
 */
package com.alledex.ejmproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.ejmproject.R;
import com.alledex.ejmproject.base.BaseActivity;
import com.alledex.ejmproject.bean.Protocol;
import com.alledex.ejmproject.http.Api;
import com.alledex.ejmproject.http.HttpUtil;
import com.alledex.ejmproject.http.ProgressSubscriber;

public class WebViewActivity extends BaseActivity {

    /**
     * MIME type and charset passed to loadDataWithBaseURL; ENCODE is also set as the WebView's
     * default text encoding before each HTML load.
     */
    private static final String FORMAT_HTML = "text/html; charset=UTF-8";
    private static final String ENCODE = "UTF-8";

    /**
     * Values of the type extra. The default 0, used when the extra is missing, matches no case and
     * leaves an untitled blank page.
     */
    public static final int TYPE_USER_RULE = 1;//平台注册协议
    public static final int TYPE_SHOP_RULE = 2;//会员开店协议
    public static final int TYPE_BANNER_DETAIL = 3;//Banner详情
    public static final int TYPE_ADVERTISEMENT_DETAIL = 4;//推荐广告详情
    public static final int TYPE_ACTIVITY_RULE = 5;//活动规则

    @BindView(R.id.web_view)
    WebView webView;

    private static final String TYPE = "type";
    private static final String ID = "id";
    private static final String TITLE = "title";

    private int type = 0;
    private String id;
    private String title;

    /**
     * Sends only the type, so id and title read back as null; the three rule types need neither.
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, int type, String id) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, int type, String id, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        type = intent.getIntExtra(TYPE, 0);
        id = intent.getStringExtra(ID);
        title = intent.getStringExtra(TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_web_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTextColor(getResources().getColor(R.color.font_dark));
        setTitleBackgroundColor(getResources().getColor(R.color.white));
        setToolbar(getResources().getColor(R.color.white));
        setIvBackImageDrawable(getDrawable(R.mipmap.ic_back));
        // Extras are read after the toolbar setup but before getData, which depends on type, id
        // and title.
        getIntentParams();
        getData();
    }

    private void getData() {
        switch (type) {
            case TYPE_USER_RULE:
                setTitleText(getString(R.string.user_register_rule));
                getUserRule();
                break;
            case TYPE_SHOP_RULE:
                setTitleText("开店协议");
                getShopRule();
                break;
            case TYPE_BANNER_DETAIL:
                setTitleText("轮播图详情");
                getBannerDetail();
                break;
            case TYPE_ADVERTISEMENT_DETAIL:
                setTitleText(title);
                getAdvertisementDetail();
                break;
            // With no break, control falls into default, which only breaks, so this case ends like
            // the others.
            case TYPE_ACTIVITY_RULE:
                setTitleText("活动规则");
                getActivityRule();
            default:
                break;
        }
    }

    /**
     * The user agreement comes from the API service; the shop and activity rules come from
     * getProtocol with 2 and 3.
     */
    private void getUserRule() {
        HttpUtil.getInstance().toSubscribe(Api.getApiService().getUserRule(), new ProgressSubscriber<Protocol>(this, false) {
            @Override
            protected void _onNext(Protocol data) {
                webView.getSettings().setDefaultTextEncodingName(ENCODE);
                // loadDataWithBaseURL takes the data as-is, without base64 or URL decoding.
                webView.loadDataWithBaseURL(null, data.getProtocol(), FORMAT_HTML, ENCODE, null);
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    private void getShopRule() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getProtocol(2), new ProgressSubscriber<Protocol>(this, false) {
            @Override
            protected void _onNext(Protocol data) {
                webView.getSettings().setDefaultTextEncodingName(ENCODE);
                // With a null base URL, relative links in the HTML resolve against about:blank.
                webView.loadDataWithBaseURL(null, data.getProtocol(), FORMAT_HTML, ENCODE, null);
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    private void getActivityRule() {
        HttpUtil.getInstance().toSubscribe(Api.getSettingService().getProtocol(3), new ProgressSubscriber<Protocol>(this, false) {
            @Override
            protected void _onNext(Protocol data) {
                webView.getSettings().setDefaultTextEncodingName(ENCODE);
                webView.loadDataWithBaseURL(null, data.getProtocol(), FORMAT_HTML, ENCODE, null);
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    private void getBannerDetail() {
        // The banner detail response is treated as a URL and loaded directly.
        HttpUtil.getInstance().toSubscribe(Api.getIndexService().getHomePageDetail(id), new ProgressSubscriber<String>(this, false) {
            @Override
            protected void _onNext(String data) {
                // Returning true after loading the requested URL in this same view keeps link
                // clicks inside the WebView instead of passing them to another app.
                WebViewClient webViewClient = new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        view.loadUrl(request.getUrl().toString());
                        return true;
                    }
                };
                webView.setWebViewClient(webViewClient);
                webView.loadUrl(data);
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }

    private void getAdvertisementDetail() {
        // Same flow as getBannerDetail with the advertisement endpoint. The client is set before
        // loadUrl, so links on the first page already stay in the view.
        HttpUtil.getInstance().toSubscribe(Api.getIndexService().getAdvertisementDetailUrl(id), new ProgressSubscriber<String>(this, false) {
            @Override
            protected void _onNext(String data) {
                WebViewClient webViewClient = new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        view.loadUrl(request.getUrl().toString());
                        return true;
                    }
                };
                webView.setWebViewClient(webViewClient);
                webView.loadUrl(data);
            }

            @Override
            protected void _onError(Integer code, String message) {
                showToast(message);
            }
        }, lifecycleSubject);
    }
}
