/*
 * Request signing: parameters are sorted by key and joined into a query string without "sign" or
 * empty values. That string is encrypted with the stored sign key, digested, and hex-encoded in
 * upper case. The key is held in NetworkConfig and read and written through getSecretKey and
 * saveSecretKey, which DigestUtil.buildDerivedKey also uses.
 */
package com.garvoza.network.rest;

import android.text.TextUtils;

import app.network.NetworkConfig;
import crypto.CipherUtil;
import crypto.HexUtil;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SignUtil {

    public static String sign(Map<String, String> text) {
        String signSource = buildQueryString(text);
        return signText(signSource);
    }

    public static String buildQueryString(Map<String, String> text) {
        if (text.isEmpty()) {
            return "";
        }

        // The TreeMap orders keys in case-sensitive natural order before they are lower-cased,
        // e.g. {b=2, A=1, sign=x, c=} gives "a=1&b=2".
        Map<String, String> sortedParams = new TreeMap<>(text);
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key.equals("sign") || TextUtils.isEmpty(value)) {
                continue;
            }
            stringBuilder.append("&")
                    .append(entry.getKey().toLowerCase())
                    .append("=")
                    .append(entry.getValue());
        }
        return stringBuilder.toString().length() > 0 ? stringBuilder.toString().substring(1) : "";
    }

    public static String signText(String text) {
        String secretKey = getSecretKey();
        // With no key stored, the signature is an empty string.
        return TextUtils.isEmpty(secretKey) ? "" : signWithKey(text, secretKey);
    }

    private static String signWithKey(String text, String secretKey) {
        byte[] encrypted;
        try {
            encrypted = CipherUtil.encrypt(text, secretKey);
        } catch (Exception e) {
            // An encryption failure also yields an empty signature.
            return "";
        }
        byte[] data = CipherUtil.digest(encrypted);
        return HexUtil.toHex(data).toUpperCase();
    }

    static String getSecretKey() {
        return NetworkConfig.getInstance().getSignKey();
    }

    static void saveSecretKey(String value) {
        NetworkConfig.getInstance().setSignKey(value);
    }
}
