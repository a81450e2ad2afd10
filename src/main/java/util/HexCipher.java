package util;

import java.nio.charset.StandardCharsets;

/** Keeps saved passwords out of plain sight: bytes XORed with the key, written as hex. */
public class HexCipher {

    public static String encode(String text, String key) {
        if (text == null) return null;
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            sb.append(String.format("%02x", (b[i] ^ key.charAt(i % key.length())) & 0xff));
        }
        return sb.toString();
    }

    public static String decode(String hex, String key) {
        if (hex == null || hex.length() % 2 != 0) return hex;
        byte[] b = new byte[hex.length() / 2];
        try {
            for (int i = 0; i < b.length; i++) {
                b[i] = (byte) (Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16) ^ key.charAt(i % key.length()));
            }
        } catch (NumberFormatException e) {
            return hex;
        }
        return new String(b, StandardCharsets.UTF_8);
    }
}
