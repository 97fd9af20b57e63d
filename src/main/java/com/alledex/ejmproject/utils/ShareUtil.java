/*
 * Shares pages and images to WeChat through the app-wide IWXAPI from MyApplication. The page
 * helpers each build a URL with query parameters and a title, then hand off to shareUrl. shareUrl
 * checks that WeChat is installed and supported, attaches a thumbnail and sends a webpage request.
 * sharePic instead downloads the image with Universal Image Loader and sends an image request from
 * the load callback. scene is copied unchanged into each request.
 */
package com.alledex.ejmproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.alledex.ejmproject.MyApplication;
import com.alledex.ejmproject.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享工具类
 */
public class ShareUtil {

    /**
     * Base page addresses; the share methods append a query string to them.
     */
    private static final String BRAND_PAGE = "http://www.share.example/EJMProject/wechat/brand_info.html";//品牌页面

    private static final String RECOMMEND_PAGE = "http://www.share.example/EJMProject/html/share/index.html";//推荐页面

    private static final String SHOP_PAGE = "http://www.share.example/EJMProject/wechat/index_shop_barber.html";//门店页面

    private static final String BARBER_PAGE = "http://www.share.example/EJMProject/wechat/barber_info.html";//理发师页面

    private static final String GROUP_PAGE = "http://www.share.example/EJMProject/wechat/groupDetail.html";//团页面

    /**
     * Query parameter names, paired with the base pages above.
     */
    private static final String PARAM_BRAND_ID = "cTsbiId";

    private static final String PARAM_RECOMMEND_CODE = "recdCode";

    private static final String PARAM_SHOP_ID ="id";

    private static final String PARAM_BARBER_ID = "cEmployeeId";

    private static final String PARAM_BARBER_SHOP_ID = "cShopId";

    /**
     * 品牌页面分享
     */
    public static void shareBrand(Context context, String brandId, String brandTitle, String describe, int scene) {
        // Ids are appended as given, without URL encoding: brandId "12" gives BRAND_PAGE followed
        // by "?cTsbiId=12".
        String url = BRAND_PAGE + "?" + PARAM_BRAND_ID + "=" + brandId;
        String title = "[好友力荐]" + brandTitle;
        shareUrl(context, url, title, describe, scene, null);
    }

    /**
     * 门店页面分享
     */
    public static void shareShop(Context context, String shopId, String shopTitle, String describe, int scene) {
        String url = SHOP_PAGE + "?" + PARAM_SHOP_ID + "=" + shopId;
        String title = "[好友力荐]" + shopTitle;
        shareUrl(context, url, title, describe, scene, null);
    }

    /**
     * 理发师页面分享
     */
    public static void shareBarber(Context context, String barberId, String shopId, String barberTitle, String describe, int scene) {
        // Two parameters joined by "&": the barber id first, then the shop id.
        String url = BARBER_PAGE + "?" + PARAM_BARBER_ID + "=" + barberId + "&" + PARAM_BARBER_SHOP_ID + "=" + shopId;
        String title = "[好友力荐]" + barberTitle;
        shareUrl(context, url, title, describe, scene, null);
    }

    /**
     * 推荐页面分享
     */
    public static void recommend(Context context, String code, String nickname, int scene) {
        // Title and description are fixed text; the recommendation code is the only value placed
        // in the link.
        String url = RECOMMEND_PAGE + "?" + PARAM_RECOMMEND_CODE + "=" + code;
        String title = "[好友力荐]推荐有奖";

        String describe = "VIPLIFE-科技创造生活之美";

        shareUrl(context, url, title, describe, scene, null);
    }

    /**
     * 拼团分享
     *
     * @param context
     * @param scene
     */
    public static void recommendGroup(Context context, int scene, Bitmap bitmap, String groupNo, String recommendCode, String brandName, String groupActivityTitle, String groupActivityOriginalPrice, String groupActivityPrice, String unitNeedNum, String unitCut, String unitRecommendFee, int unitEndDate) {
        //TITLE: 限时拼团抢购

        String url = GROUP_PAGE + "?groupId=" + groupNo + "&recommendCode=" + recommendCode;
        // The description is built in parts. With unitEndDate 1, brand "A", title "B", prices "99"
        // and "79", unitCut "10", unitNeedNum "2" and fee "5", it reads
        // "《A》B原价99元，现价79元！还差2人再减10元，分享推广可赚佣金5元/单哦！".
        String title = "限时拼团抢购";
        StringBuilder describe = new StringBuilder();
        describe.append("《").append(brandName).append("》").append(groupActivityTitle);
        // Price text appears only when unitEndDate is 1; otherwise only the commission sentence
        // follows the title.
        if (unitEndDate == 1) {
            // The original price is shown only when StringUtils.equals reports it different from
            // the current price.
            if (!StringUtils.equals(groupActivityOriginalPrice, groupActivityPrice)) {
                describe.append("原价").append(groupActivityOriginalPrice).append("元，");
            }
            describe.append("现价").append(groupActivityPrice).append("元！");
            // The reduction sentence is skipped only for the exact string "0".
            if (!"0".equals(unitCut)) {//金额不为0
                describe.append("还差").append(unitNeedNum).append("人再减").append(unitCut).append("元，");
            }
        }
        describe.append("分享推广可赚佣金").append(unitRecommendFee).append("元/单哦！");
        shareUrl(context, url, title, describe.toString(), scene, bitmap);
    }

    /**
     * 分享URL
     *
     * @param context  上下文
     * @param url      分享的URL
     * @param title    分享的标题
     * @param describe 分享的内容
     * @param bitmap
     */
    public static void shareUrl(Context context, String url, String title, String describe, int scene, Bitmap bitmap) {

        // If WeChat is not installed or does not support the API, a toast is shown and nothing is
        // sent.
        IWXAPI api = MyApplication.getWxApi();
        boolean isAppInstalledAndSupported = api.isWXAppInstalled() && api.isWXAppSupportAPI();
        if (!isAppInstalledAndSupported) {
            Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            WXWebpageObject webpageObj = new WXWebpageObject();
            webpageObj.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpageObj);
            msg.title = title;
            msg.description = describe;

            // With no bitmap, the bundled logo is decoded and PNG-encoded, and bmpToByteArray
            // recycles it. A supplied bitmap is scaled to 128 by 128 and compressed by
            // bitmap2Bytes toward 24 KB, which is 24576 bytes.
            if (bitmap == null) {
                Bitmap thumbBmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_qr_logo);
                msg.thumbData = bmpToByteArray(thumbBmp, true);
            } else {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 128, 128, true);
                //压缩
                msg.thumbData = bitmap2Bytes(thumbBmp, 24);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        }
    }

    /**
     * @param url
     * @param scene
     */
    public static void sharePic(final Context context, String url, final int scene) {
        // Same install check as in shareUrl, made before any download starts.
        final IWXAPI api = MyApplication.getWxApi();
        boolean isAppInstalledAndSupported = api.isWXAppInstalled() && api.isWXAppSupportAPI();
        if (!isAppInstalledAndSupported) {
            Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // Loading is asynchronous: the request is sent from onLoadingComplete, and a failure
            // only shows a toast. The captured context is used when a callback runs.
            imageLoader.loadImage(url, null, null, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    Toast.makeText(context, "图片获取失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                    WXImageObject imgObj = new WXImageObject(bitmap);

                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    // The 128 by 128 thumbnail must be made before the downloaded bitmap is
                    // recycled on the next line, since a recycled bitmap can no longer be drawn
                    // from.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 128, 128, true);
                    bitmap.recycle();
                    msg.thumbData = bmpToByteArray(thumbBmp, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    req.message = msg;
                    req.scene = scene;
                    api.sendReq(req);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });
        }
    }

    /**
     * Compresses to PNG at full quality and recycles the bitmap only when needRecycle is true and
     * the bitmap is not already recycled; otherwise the returned array is empty. Both callers here
     * pass true.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        if (needRecycle && !bmp.isRecycled()) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @param bitmap
     * @param maxkb
     * @return
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxkb) {
        // maxkb is converted to bytes (maxkb * 1024). Tries PNG first, then JPEG at quality 100,
        // 90 … 20. The last attempt is 20, and the result may still exceed the limit.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The size check runs before each JPEG attempt, so a PNG already within maxkb * 1024 bytes
        // is returned as PNG. With maxkb 24, a 40000-byte PNG is replaced by JPEG at quality 100,
        // then 90 and lower, until one fits in 24576 bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        while (output.toByteArray().length > maxkb * 1024 && options != 10) {
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
            options -= 10;
        }
        return output.toByteArray();
    }

    private static String buildTransaction(final String type) {
        // A null type gives just the millisecond timestamp; "img" gives "img" followed by the
        // timestamp digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
