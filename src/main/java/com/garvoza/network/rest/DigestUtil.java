/*
 * Signing and key helpers for the network layer. They check a response's signature header against
 * its body, derive short AES keys from a timestamp, coordinates and a secret, and run AES
 * encryption and decryption that return an empty string on failure. Checking a response goes
 * through verifyResponse, which reads the body via OkHttpUtil.readBody, then verifySignature,
 * which slices the sign code into the expected hash and the key material. One derived-key method
 * takes its secret from SignUtil, the other from the native library loaded when the class
 * initializes.
 */
package com.garvoza.network.rest;

import android.text.TextUtils;

import crypto.AesCipher;
import crypto.HashUtil;

import java.io.IOException;

import okhttp3.Response;

/**
 * 消息摘要算法
 */
public class DigestUtil {

    static {
        // Loaded once when the class initializes, before getKeyFromNative can be called.
        System.loadLibrary("XKValidators");
    }

    /**
     * 校验响应结果的签名
     *
     * @param response 原始响应
     * @return 签名是否正确
     */
    public static boolean verifyResponse(Response response, String secretPartTwo, String secretPartOne) {
        String signCode = response.header("xkcode");
        // A missing or empty header counts as a failed check. Any later exception also yields
        // false, such as a non-hex first character or a sign code shorter than 42 characters.
        if (TextUtils.isEmpty(signCode)) {
            return false;
        } else {
            try {
                return verifyResponseSignature(signCode, response, secretPartTwo, secretPartOne);
            } catch (Exception ex) {
                return false;
            }
        }
    }

    /**
     * 检验签名
     *
     * @param signCode    签名
     * @param responseStr 请求结果
     * @return 签名是否正确
     * @throws IOException
     */
    private static boolean verifySignature(String signCode, String responseStr, String part1, String part2)
            throws IOException {
        // The first sign-code character is read as a hex digit. An odd one, e.g. 'b' = 11, signs
        // the response body; an even one, e.g. '4', signs the secretPartTwo argument of
        // verifyResponse instead.
        String derivedSource = isOdd(Integer.parseInt(signCode.substring(0, 1), 16)) ? responseStr : part1;
        String actualSign = extractSignature(signCode);
        // The expected value is hash(hash(part2 + "-" + source) + keyPart), compared with
        // characters 10 to 41 of the sign code.
        String expectSign = HashUtil.hash(HashUtil.hash(buildSignSource(derivedSource, part2)) + buildSignKeyPart(signCode));
        return actualSign.equals(expectSign);
    }

    private static boolean verifyResponseSignature(String signCode, Response response, String part1, String part2)
            throws IOException {
        String responseStr = OkHttpUtil.readBody(response);
        return verifySignature(signCode, responseStr, part1, part2);
    }


    private static String buildSignSource(String responseStr, String suffix) {
        // A null or empty suffix still leaves the leading "-", e.g. suffix "" and body "{}" give
        // "-{}".
        return (TextUtils.isEmpty(suffix) ? "" : suffix) + "-" + responseStr;
    }

    private static String buildSignKeyPart(String signCode) {
        // For a 42-character code this joins indexes 1–4, 38–41, 5–9 and 32–37, 19 characters in
        // all.
        return signCode.substring(1, 5) + signCode.substring(signCode.length() - 4, signCode.length()) +
                signCode.substring(5, 10) + signCode.substring(signCode.length() - 4 - 6, signCode.length() - 4);
    }

    private static String extractSignature(String signCode) {
        return signCode.substring(10, 42);
    }

    private static boolean isOdd(int number) {
        return number % 2 == 1;
    }

    /**
     * 构建衍生密钥
     */
    public static String buildDerivedKey(long timestamp, String lat, String lng) {
        String secretKey = SignUtil.getSecretKey();
        if (!TextUtils.isEmpty(secretKey)) {
            String encodeParam = timestamp + "-" + lat + "-" + lng + "-" + secretKey;
            String sourceParam = HashUtil.hash(encodeParam);

            // Both bounds come from the last six digits of the timestamp. For 1000123 those are
            // 123, so firstIndex is 123 % 9 = 6 and lastIndex is 6 + 10 + 123 % 7 = 20, a
            // 14-character slice. The slice is always 10 to 16 characters long.
            int firstIndex = (int) ((timestamp % 1000000) % 9);
            int lastIndex = (int) (firstIndex + 10 + (timestamp % 1000000) % 7);

            String validSourceParam = sourceParam.substring(firstIndex, lastIndex);
            String encrySourceParam = HashUtil.hash(validSourceParam);
            // The result is the first 16 characters of the hash of the slice; an empty secret key
            // is returned unchanged instead.
            secretKey = encrySourceParam.substring(0, 16);
            return secretKey;
        } else {
            return secretKey;
        }
    }


    /**
     * 构建衍生密钥
     */
    public static String buildNativeDerivedKey(long timestamp, String lat, String lng) {
        // Same derivation as buildDerivedKey, but with the key from native code and no empty-key
        // check.
        String encodeParam = timestamp + "-" + lat + "-" + lng + "-" + getKeyFromNative();
        String sourceParam = HashUtil.hash(encodeParam);
        int firstIndex = (int) ((timestamp % 1000000) % 9);
        int lastIndex = (int) (firstIndex + 10 + (timestamp % 1000000) % 7);
        String validSourceParam = sourceParam.substring(firstIndex, lastIndex);
        String encrySourceParam = HashUtil.hash(validSourceParam);
        return encrySourceParam.substring(0, 16);
    }

    /**
     * Prints the stack trace on failure and returns an empty string; its argument order, text
     * first, differs from decryptQuietly.
     */
    public static String decrypt(String text, String secretKey) {
        String result = "";
        try {
            result = AesCipher.decrypt(text, secretKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String encryptWithKeyCheck(String secretKey, String text) {
        String result = "";
        // An empty key or text skips encryption and returns an empty string.
        if (TextUtils.isEmpty(secretKey) || TextUtils.isEmpty(text)) {
            return result;
        }
        try {
            result = AesCipher.encrypt(text, secretKey);
        } catch (Exception e) {

        }
        return result;
    }

    public static String decryptQuietly(String secretKey, String text) {
        String result = "";
        try {
            result = AesCipher.decrypt(text, secretKey);
        } catch (Exception e) {

        }
        return result;
    }

    public static String encryptWithDerivedKey(String text, String timestamp, String signCode) {
        // The key is the first 16 characters of the hash of the timestamp and sign code joined as
        // strings.
        String paw = HashUtil.hash(timestamp + signCode);
        String key = paw.substring(0, 16);
        String result = "";
        try {
            result = AesCipher.encrypt(text, key);
        } catch (Exception e) {

        }
        return result;
    }

    public native static String getKeyFromNative();
}
