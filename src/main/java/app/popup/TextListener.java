/*
 * Delivers one string to the implementer through onText.
 */
package app.popup;

public interface TextListener {
    void onText(String text);
}
