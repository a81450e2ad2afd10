/*
 * Listener that receives an int index and an arbitrary Object value per changed item.
 */
package app.callback;

public interface ObjectListener {
    void onItemChanged(int index, Object value);
}
