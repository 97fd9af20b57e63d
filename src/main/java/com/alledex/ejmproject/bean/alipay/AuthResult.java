/*
 * Parses an Alipay authorisation result map. resultStatus is copied straight across, and the
 * result string is split on & into key=value pairs, of which only result_code, auth_code and
 * user_id are kept. A null map or a missing result leaves the remaining fields null.
 */
package com.alledex.ejmproject.bean.alipay;

import java.util.Map;

/**
 * 支付宝授权结果。result 为 "k=v&k=v" 形式，removeBrackets 为 true 时去掉值两边的引号
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String userId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Pairs without = are skipped, and splitting at the first = keeps any later = signs
            // inside the value.
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            // Quotes are stripped only when the value is at least two characters long and starts
            // and ends with one, so a quoted 200 becomes 200 while a lone quote stays as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("user_id".equals(key)) {
                userId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * "200" 表示授权成功
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    /**
     * 支付宝用户 id
     */
    public String getUserId() {
        return userId;
    }
}
