/*
 * Plain-text clipboard through the application context. copy stores a one-item ClipData labelled
 * "text", and clear copies an empty string. getText coerces the first item to text and returns ""
 * when the clipboard is empty.
 */
package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.util.AppContext;

/**
 * Plain-text clipboard of the app.
 */
public class ClipboardHelper {
    private static ClipboardManager manager() {
        return (ClipboardManager) AppContext.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copy(CharSequence text) {
        manager().setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyText(CharSequence text) {
        copy(text);
    }

    /** The clipboard's text, or "" when it holds none. */
    public static String getText() {
        ClipData clip = manager().getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns non-text items, such as URIs or intents, into text, so getText
        // returns something for them too.
        CharSequence text = clip.getItemAt(0).coerceToText(AppContext.appContext);
        return text == null ? "" : text.toString();
    }

    public static void clear() {
        copy("");
    }
}
