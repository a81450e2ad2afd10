/*
 * Centered popup with a close button that dismisses it and a confirm button that calls
 * confirmListener and then onShowTimeUp(). It also offers startUnlockVipFragment, which opens
 * UnlockVipFragment inside LDFragmentActivity, passing the bundle under "arguments" and the
 * fragment class name under "fragment".
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.projectcore.base.LDFragmentActivity;
import com.prinono.cloud.view.home.view.UnlockVipFragment;
import com.lxj.xpopup.core.CenterPopupView;
import com.safedk.android.utils.Logger;

import app.popup.ConfirmCallback;

public class DialogVipTimeUpExpView extends CenterPopupView {
    public DialogVipTimeUpExpView(@NonNull Context context) {
        super(context);
        addInnerContent();
        // Listeners are attached right after addInnerContent(), which must run first so that close
        // and confirm exist.
        findViewById(R.id.close).setOnClickListener(this::onCloseClick);
        findViewById(R.id.confirm).setOnClickListener(this::onConfirmClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Runs without a null check, so setConfirmListener must be called before confirm is
        // tapped, and the popup stays open afterwards.
        confirmListener.onConfirm();
        onShowTimeUp();

    }


    @Override
    public void onCreate() {
        super.onCreate();

    }




    public final void onShowTimeUp() {
    }


    public final void onHideTimeUp() {

    }

    public final void startUnlockVipFragment(Bundle bundle) {
        Intent intent = new Intent(getContext(),
                LDFragmentActivity.class);
        intent.putExtra("arguments", bundle);
        intent.putExtra("fragment", UnlockVipFragment.class.getName());
        safeStartActivity(getContext(), intent);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_vip_exp_timeup;
    }

    public ConfirmCallback confirmListener;


    public void setConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }




    /**
     * Logs the call, then starts the activity unless intent is null; context itself is not
     * checked.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null) return;
        context.startActivity(intent);
    }
}
