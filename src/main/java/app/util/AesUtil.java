/*
 * Encrypts and decrypts strings with AES in CBC mode, using one shared IV, zero-byte padding and
 * NO_WRAP Base64 text (flag 2). encrypt pads the plaintext bytes with zeros up to a 16-byte
 * boundary, and decrypt strips trailing zeros again. A round trip therefore needs the same key and
 * IV on both sides.
 */
package app.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    /**
     * Both directions read this mutable field, so changing it makes earlier ciphertext fail to
     * decrypt correctly.
     */
    public static String IV = "1234567890123456";

    public static final String DEFAULT_KEY = "AES_KEY_16_BYTES";

    public static String decrypt(String str, String key) throws Exception {
        if (key == null) {
            return null;
        }
        try {
            // AES here needs exactly 16 key bytes; any other length gives null instead of an
            // exception.
            if (key.length() != 16) {
                return null;
            }
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("ASCII"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(2, keySpec, new IvParameterSpec(IV.getBytes()));
            byte[] plain = cipher.doFinal(Base64.decode(str, 2));
            int end = plain.length;
            // Undoes encrypt's zero padding, so text that itself ended in zero bytes loses them.
            while (end > 0 && plain[end - 1] == 0) {
                end--;
            }
            return new String(plain, 0, end);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encrypt(String str, String key) throws Exception {
        if (key == null) {
            return null;
        }
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(1, keySpec, new IvParameterSpec(IV.getBytes()));
        byte[] bytes = str.getBytes();
        int length = bytes.length;
        // Rounds up to the next multiple of 16. For example, 20 bytes become 32 with 12 zero
        // bytes, while an aligned length stays as it is.
        while (length % 16 != 0) {
            length++;
        }
        byte[] padded = new byte[length];
        for (int i = 0; i < length; i++) {
            if (i < bytes.length) {
                padded[i] = bytes[i];
            } else {
                padded[i] = 0;
            }
        }
        return Base64.encodeToString(cipher.doFinal(padded), 2);
    }

    public static String decryptDefault(String str) {
        try {
            return decrypt(str, DEFAULT_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    public static String encryptDefault(String str) {
        try {
            return encrypt(str, DEFAULT_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            // If encryption fails, the plaintext is handed back unchanged.
            return str;
        }
    }

}
