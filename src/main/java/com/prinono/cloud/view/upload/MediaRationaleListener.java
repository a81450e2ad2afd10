/*
 * Relays the two buttons of the media-permission rationale dialog to the pending permission
 * request: cancelling the dialog cancels the request through the executor, and confirming lets it
 * continue.
 */
package com.prinono.cloud.view.upload;

import com.prinono.cloud.view.dialog.DialogFactory;

import permission.PermissionExecutor;

public class MediaRationaleListener extends DialogFactory.DialogListener {
    private final UploadFileFragment fragment;
    private final PermissionExecutor executor;

    public MediaRationaleListener(UploadFileFragment fragment, PermissionExecutor executor) {
        this.fragment = fragment;
        this.executor = executor;
    }

    @Override
    public void onCancel() {
        executor.cancel();
    }

    @Override
    public void onConfirm() {
        executor.execute();
    }
}
