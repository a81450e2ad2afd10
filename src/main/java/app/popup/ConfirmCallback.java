/*
 * Declares one no-argument callback, onConfirm, for confirmations in popups.
 */
package app.popup;

public interface ConfirmCallback {
    void onConfirm();
}
