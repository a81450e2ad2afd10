/*
 * Connects the microphone rationale dialog to the pending permission request: confirming resumes
 * the RECORD_AUDIO request through the executor, and cancelling abandons it.
 */
package app.room;

import com.prinono.cloud.view.dialog.DialogFactory;

import permission.PermissionExecutor;

public class MicPermissionDialogListener extends DialogFactory.DialogListener {
    public final RoomController roomController;
    public final PermissionExecutor permissionExecutor;

    public MicPermissionDialogListener(RoomController roomController, PermissionExecutor permissionExecutor) {
        this.roomController = roomController;
        this.permissionExecutor = permissionExecutor;
    }

    @Override
    public void onCancel() {
        permissionExecutor.cancel();
    }

    @Override
    public void onConfirm() {
        permissionExecutor.execute();
    }
}
