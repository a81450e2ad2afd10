/*
 * Turns text into Base64 of its UTF-8 bytes with no line wraps, and back again. encrypt and
 * decrypt are the same two steps, and null passes through as null.
 */
package app.userstore;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Wraps the stored account files and saved passwords (Base64 of the UTF-8 text). */
public class Codec {

    public String encode(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decode(String text) {
        if (text == null) return null;
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Input that is not valid Base64 comes back unchanged, so plain text that was never
            // encoded is still returned as is.
            return text;
        }
    }

    public String encrypt(String text) {
        return encode(text);
    }

    public String decrypt(String text) {
        return decode(text);
    }
}
