/*
 * Chains UTF-8 encoding, CipherUtil.digest and HexUtil.toHex.
 */
package crypto;

import java.nio.charset.Charset;

/**
 * MD5 摘要，32位小写十六进制
 */
public class HashUtil {

    public static String hash(String text) {
        return HexUtil.toHex(CipherUtil.digest(text.getBytes(Charset.forName("UTF-8"))));
    }
}
