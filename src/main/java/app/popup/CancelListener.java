/*
 * Declares one no-argument callback, onCancel, run when an action is cancelled.
 */
package app.popup;

public interface CancelListener {
    void onCancel();
}
