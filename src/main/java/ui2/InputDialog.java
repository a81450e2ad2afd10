/*
 * Shows an input dialog through DialogFactory as soon as it is constructed, with the text
 * prefilled from content. Each confirm is checked before it reaches the callback: empty or
 * too-long text shows a toast and leaves the popup open. Valid text goes to the callback, and then
 * the popup is dismissed.
 */
package ui2;

import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.lxj.xpopup.core.BasePopupView;

public class InputDialog {

    public InputDialog(@NonNull Activity context, String title, String hint, String content, int maxLen, InputCallback callback) {
        DialogFactory.showInputDialog(context,
                title,
                hint,
                "",
                content,
                ResourceUtils.getString(R.string.cancel),
                ResourceUtils.getString(R.string.sure), new DialogFactory.DialogListener() {
                    @Override
                    public void onInputConfirm(BasePopupView basePopupView, String input) {
                        // Returning here skips dismiss, so the user can correct the text and
                        // confirm again.
                        if (input.equals("")) {
                            ToastUtils3.show(ResourceUtils.getString(R.string.input_cannot_empty));
                            return;
                        }
                        // The limit is inclusive. With maxLen 10, a 10-character input passes and
                        // an 11-character one is rejected.
                        if (input.length() > maxLen) {
                            ToastUtils3.show(ResourceUtils.getString(R.string.over_the_word_limit));
                            return;
                        }
                        // The callback runs before dismiss, so it still sees the popup open.
                        callback.onInput(input);
                        basePopupView.dismiss();
                    }
                });
    }

    public interface InputCallback {
        void onInput(String input);
    }

}
