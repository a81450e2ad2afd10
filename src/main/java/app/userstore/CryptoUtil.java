package app.userstore;

import java.security.MessageDigest;

/**
 * Hashes for the account calls: passwords are sent as the MD5 hex of the text, and request signs
 * are MD5 hex digests.
 */
public class CryptoUtil {

    public static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String digestHex(byte[] bytes) {
        return md5(bytes);
    }

    /** Null or empty stays as is, so optional fields are sent empty. */
    public static String encryptPassword(String password) {
        return password == null || password.isEmpty() ? password : md5(password.getBytes());
    }

    public static String encodePassword(String password) {
        return encryptPassword(password);
    }
}
