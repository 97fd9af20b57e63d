/*
 * Builds the parameters of an app payment request, renders them as a sorted, encoded query string
 * and produces a matching signature. buildOrderParam and getSign both read the same map and sort
 * it the same way. The map must not change between the two calls, or the signed text will differ
 * from the parameters that are sent.
 */
package com.alledex.ejmproject.utils.pay;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Builds the order string of an Alipay app payment (alipay.trade.app.pay) and signs it with the
 * private key the caller passes.
 */
public class OrderInfoUtil2_0 {

    /**
     * The public request parameters plus biz_content for a 0.01 test order.
     */
    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2) {
        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("app_id", appId);
        // The JSON is built by string concatenation with a fixed amount and subject; only
        // out_trade_no changes per call.
        keyValues.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\","
                + "\"total_amount\":\"0.01\",\"subject\":\"1\",\"body\":\"测试订单\",\"out_trade_no\":\""
                + getOutTradeNo() + "\"}");
        keyValues.put("charset", "utf-8");
        keyValues.put("method", "alipay.trade.app.pay");
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // The timestamp contains a space, which encode turns into "+" in the query string.
        keyValues.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        keyValues.put("version", "1.0");
        return keyValues;
    }

    /**
     * key=value pairs joined by "&", keys sorted, values URL-encoded.
     */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // A TreeMap sorts the keys in natural String order, so the output is the same whatever
        // order the HashMap returns.
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            // Only values are encoded; keys are written as they are.
            sb.append(entry.getKey()).append("=").append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    /**
     * "sign=" plus the URL-encoded Base64 signature (SHA256withRSA for rsa2, SHA1withRSA otherwise)
     * of the sorted, unencoded key=value string. An unusable key gives an empty sign.
     */
    public static String getSign(Map<String, String> map, String privateKey, boolean rsa2) {
        // The signed text uses raw values, so the timestamp is signed with its space while
        // buildOrderParam sends it as "+".
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (content.length() > 0) {
                content.append("&");
            }
            content.append(entry.getKey()).append("=").append(entry.getValue());
        }
        String sign = "";
        try {
            // The key is expected as Base64 text of PKCS#8 bytes. Bad Base64 or a wrong format
            // throws, the catch below leaves sign as "", and the result is just "sign=".
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(key);
            signature.update(content.toString().getBytes("UTF-8"));
            // NO_WRAP keeps the signature on one line with no line breaks.
            sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Base64 text is encoded too, so its "+", "/" and "=" survive in a query string.
        return "sign=" + encode(sign);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this fallback is not expected to
            // run.
            return value;
        }
    }

    /**
     * MMddHHmmss plus a random number.
     */
    private static String getOutTradeNo() {
        // Ten digits of time plus a random number from 0 to 99999 with no padding, so the result
        // is 11 to 15 characters long.
        String key = new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date());
        return key + new Random().nextInt(100000);
    }
}
