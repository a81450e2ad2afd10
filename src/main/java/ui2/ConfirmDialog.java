/*
 * Shows a titled confirm dialog through DialogFactory as soon as an instance is constructed. Only
 * the confirm action is forwarded to the caller's callback; cancel does nothing here.
 */
package ui2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.prinono.cloud.view.dialog.DialogFactory;

public class ConfirmDialog {

    public ConfirmDialog(@NonNull Context context,String title, String cancelStr, String confirmStr, ConfirmCallback callback) {
        DialogFactory.showConfirmDialogWithTitle(
                context,
                "",
                title,
                cancelStr,
                confirmStr,
                true,
                new DialogFactory.DialogListener() {
                    @Override
                    public void onConfirm() {
                        // A null callback is allowed, and confirming then triggers nothing in this
                        // class.
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }
    /**
     * Implemented by callers that need to react only when the user confirms.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

}
