/*
 * Wraps CipherUtil's AES so ciphertext travels as single-line Base64 and decrypted bytes are read
 * back as UTF-8 text.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * AES 加解密，16位字符串密钥，密文为 Base64 文本
 */
public class AesCipher {

    public static String encrypt(String text, String key) throws Exception {
        // NO_WRAP keeps line breaks out of the output, and decrypt decodes with the same flag.
        return Base64.encodeToString(CipherUtil.encrypt(text, key), Base64.NO_WRAP);
    }

    public static String decrypt(String text, String key) throws Exception {
        return new String(CipherUtil.decrypt(Base64.decode(text, Base64.NO_WRAP), key), Charset.forName("UTF-8"));
    }
}
