/*
 * Shows a VIP reward popup whose headline is built from the JSON in popupText. A "value" and a
 * "unit" of day, week, month or year become the number followed by a matching membership suffix.
 * The confirm button hands off to the listener from setConfirmListener, and close dismisses.
 */
package com.prinono.cloud.view.dialog;

import app.popup.ConfirmCallback;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.entry.vip.UserVipChangePopup;
import com.lxj.xpopup.core.CenterPopupView;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogGotVipVelvaLinRewardView extends CenterPopupView {

    /**
     * Set through setConfirmListener; only the confirm button uses it.
     */
    public ConfirmCallback confirmListener;

    public DialogGotVipVelvaLinRewardView(@NonNull Context context, UserVipChangePopup value) {
        super(context);
        addInnerContent();
        TextView vipText = (TextView) findViewById(R.id.vipText);

        // Empty text, malformed JSON, a missing "value" or an unknown unit all leave finalUnitStr
        // null, so the layout's own text stays.
        if (!TextUtils.isEmpty(value.popupText)) {
            String finalUnitStr = null;
            try {
                JSONObject jsonObject = new JSONObject(value.popupText);
                if (jsonObject.has("value")) {
                    String numberStr = jsonObject.optString("value");
                    // Example: {"value":"3","unit":"month"} produces "3个月会员".
                    if ("day".equals(jsonObject.optString("unit"))) {
                        finalUnitStr = numberStr + "天会员";
                    } else if ("week".equals(jsonObject.optString("unit"))) {
                        finalUnitStr = numberStr + "周会员";
                    } else if ("month".equals(jsonObject.optString("unit"))) {
                        finalUnitStr = numberStr + "个月会员";
                    } else if ("year".equals(jsonObject.optString("unit"))) {
                        finalUnitStr = numberStr + "年会员";
                    }
                }
            } catch (JSONException ignored) {
            }
            if (finalUnitStr != null) {
                vipText.setText(Html.fromHtml(finalUnitStr));
            }
        }
        findViewById(R.id.confirm).setOnClickListener(v -> onConfirmClick(v));
        findViewById(R.id.close).setOnClickListener(v -> onCloseClick(v));
    }

    private void onConfirmClick(View v) {
        // Confirm does not dismiss on its own, and setConfirmListener must have been called first
        // or this throws a NullPointerException.
        confirmListener.onConfirm();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_got_vip_pc_guide_reward;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    public void setConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }
}
