/*
 * Static AES/ECB/PKCS5Padding encryption and decryption keyed by a string's bytes, plus the MD5
 * digest that HashUtil builds on.
 */
package crypto;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 签名用: AES/ECB/PKCS5Padding 加密(密钥为16位字符串)与 MD5 摘要
 */
public class CipherUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static byte[] encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key string's UTF-8 bytes are the raw AES key, so they must be 16, 24 or 32 bytes or
        // init throws; 16 ASCII characters give AES-128.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
        return cipher.doFinal(text.getBytes(UTF_8));
    }

    public static byte[] decrypt(byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
        // doFinal throws BadPaddingException when the key differs or the data did not come from
        // encrypt.
        return cipher.doFinal(data);
    }

    public static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this is not expected to happen; rethrowing
            // unchecked keeps throws off digest.
            throw new IllegalStateException(e);
        }
    }
}
