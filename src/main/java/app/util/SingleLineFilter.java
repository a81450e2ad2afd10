/*
 * An InputFilter that rejects a whole inserted chunk if it contains \n or \r, so pasted multi-line
 * text is dropped rather than joined.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

public class SingleLineFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            // 检查当前字符是否是换行符
            if (source.charAt(i) == '\n' || source.charAt(i) == '\r') {
                // An empty result discards the entire insertion, not just the line break.
                return "";
            }
        }
        return null; // 返回null表示接受输入
    }
}
