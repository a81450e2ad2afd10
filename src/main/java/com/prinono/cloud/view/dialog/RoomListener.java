package com.prinono.cloud.view.dialog;

/**
 * Listener shapes for dialog views; DialogFactory.DialogListener implements them.
 */
public interface RoomListener {
    interface AutoBuyListener {
        void onDismiss();

        void onConfirm();
    }
}
