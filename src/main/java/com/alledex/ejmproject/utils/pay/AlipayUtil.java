/*
 * Builds a signed Alipay order string. The app id goes into an order parameter map, the map is
 * encoded and also signed with the configured private key, and the encoded order and the signature
 * are joined with an ampersand.
 */
package com.alledex.ejmproject.utils.pay;

import java.util.Map;

public class AlipayUtil {
    public static final String PID = "YOUR_PID";
    public static final String TARGET_ID = "444";
    public static final String APPID = "YOUR_APP_ID";
    public static final String RSA2_PRIVATE = "";
    public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

    public static String getPayInfo() {
        // RSA2 signing and the RSA2 key are used only when that key is non-empty. Otherwise the
        // RSA key is used with RSA signing.
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, rsa2);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String privateKey = rsa2 ? RSA2_PRIVATE : RSA_PRIVATE;
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
        return orderParam + "&" + sign;
    }
}
