/*
 * Declares one no-argument callback, onConfirm, run when an action is confirmed.
 */
package app.listener;

public interface ConfirmListener {
    void onConfirm();
}
