/*
 * Writes each byte as two hex characters, high nibble first.
 */
package crypto;

/**
 * 字节数组转小写十六进制
 */
public class HexUtil {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The & 0xF removes the sign bits that >> copies from negative bytes; e.g. byte -1
            // (0xFF) gives "ff".
            out[i * 2] = DIGITS[(data[i] >> 4) & 0xF];
            out[i * 2 + 1] = DIGITS[data[i] & 0xF];
        }
        return new String(out);
    }
}
