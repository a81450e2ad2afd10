package common;

import android.text.TextUtils;

/**
 * Text checks used for file and menu names.
 */
public class FileUtils {
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isSameString(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
