/*
 * Reports the chosen item's index and text in one call.
 */
package app.popup;

public interface SelectListener {
    void onSelect(int index, String text);
}
