/*
 * Dialog listener that only carries the InviteCodeSubscriber that opened the share-text dialog.
 */
package com.prinono.cloud.view.room;

import com.prinono.cloud.view.dialog.DialogFactory;

public class CopyDialogCallback extends DialogFactory.DialogListener {
    public final InviteCodeSubscriber subscriber;

    public CopyDialogCallback(InviteCodeSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
