/*
 * Reports a key failure for a game and offers three buttons: support, repair and close. Each
 * button first saves the inverse of the checkbox under GameKeyFailedNotify, then dismisses, then
 * acts. Support either opens a social page or calls onContactSupport, depending on
 * ResponseCodes.isEnabled(). Repair calls onRepair and close calls onClose.
 */
package com.prinono.cloud.view.game;

import app.util.LocaleUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.player.util.ContactHelper;

import com.ld.playstream.R;
import com.ld.projectcore.base.LDActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

import app.config2.ResponseCodes;

import prefs.PrefsUtils;

public class DialogGameKeyFailed extends CenterPopupView {

    public int gameId;
    public LDActivity activity;
    public OnKeyFailedListener listener;

    public DialogGameKeyFailed(@NonNull Context context, int gameId, OnKeyFailedListener listener) {
        super(context);
        // The activity is kept only when the context is an LDActivity. Otherwise it stays null and
        // openSocialLink returns without opening anything.
        if (context instanceof LDActivity) {
            this.activity = (LDActivity) context;
        }
        this.gameId = gameId;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RTextView QGroupBtn = findViewById(R.id.QGroup_btn);
        // The same flag chooses both this label and, in onQGroupClick, which action the button
        // performs.
        if (ResponseCodes.isEnabled()) {
            QGroupBtn.setText(R.string.pay_more_question);
        } else {
            QGroupBtn.setText(R.string.feedback_to_qq_group);
        }
        RTextView repairBtn = findViewById(R.id.repair_btn);
        RCheckBox checkBox = findViewById(R.id.ckb);

        QGroupBtn.setOnClickListener(v -> this.onQGroupClick(checkBox, v));
        repairBtn.setOnClickListener(v -> this.onRepairClick(checkBox, v));
        ImageView closeIv = findViewById(R.id.close_iv);

        closeIv.setOnClickListener(v -> this.onCloseClick(checkBox, v));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_game_key_failed;
    }

    private void onQGroupClick(RCheckBox checkBox, View v) {
        // A checked box stores false and an unchecked one stores true. The same write is repeated
        // in every button handler.
        PrefsUtils.putBoolean("GameKeyFailedNotify", !checkBox.isChecked());
        dismiss();
        if (ResponseCodes.isEnabled()) {
            openSocialLink("Facebook");
        } else {
            listener.onContactSupport(getContext());
        }

    }


    /**
     * Maps a link key to a URL and opens it through ContactHelper. For the first key,
     * LocaleUtils.getCountry() picks the page: VN and TW each have their own, and every other
     * country gets the default. Unknown keys, or a null activity, open nothing.
     */
    public final void openSocialLink(String link) {
        if (activity == null) {
            return;
        }
        if ("Facebook".equals(link)) {
            String country = LocaleUtils.getCountry();
            if (country.equals("VN")) {
                ContactHelper.openServiceUrl(this.activity, "https://social.example/page-vn");
            } else if (country.equals("TW")) {
                ContactHelper.openServiceUrl(this.activity, "https://social.example/page-tw");
            } else {
                ContactHelper.openServiceUrl(this.activity, "https://social.example/page");
            }
        } else if ("LINE".equals(link)) {
            ContactHelper.openServiceUrl(this.activity, "https://chat.example/group");
        } else if ("Cafe".equals(link)) {
            ContactHelper.openServiceUrl(this.activity, "https://forum.example/community");
        }
    }

    private void onRepairClick(RCheckBox checkBox, View v) {
        PrefsUtils.putBoolean("GameKeyFailedNotify", !checkBox.isChecked());
        dismiss();
        // The listener is called without a null check, after the popup has started closing.
        listener.onRepair(getContext());
    }

    private void onCloseClick(RCheckBox checkBox, View v) {
        PrefsUtils.putBoolean("GameKeyFailedNotify", !checkBox.isChecked());
        dismiss();
        listener.onClose(getContext());
    }

    public interface OnKeyFailedListener {
        void onRecover(Context context);

        void onClose(Context context);

        void onRepair(Context context);

        void onContactSupport(Context context);
    }


}
