/*
 * Returns the lowercase hex MD5 of a string's platform-default-charset bytes, or an empty string
 * if hashing throws.
 */
package app.util;

import java.security.MessageDigest;

public class Md5Util {



    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // b & 255 maps the signed byte to 0–255, and values below 16 get a leading zero
                // (0x0A becomes "0a"), so output is always 32 characters.
                String str = Integer.toHexString(b & 255);
                if (str.length() < 2) {
                    sb.append(0);
                }
                sb.append(str);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
