package com.prinono.cloud.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom popup whose only wired control is the close button. Views are looked up in onCreate(), not in
 * the constructor.
 */
@SuppressLint("ViewConstructor")
public class DialogVipEquityComparison extends BottomPopupView {

    public DialogVipEquityComparison(@NonNull Context context) {
        super(context);
    }

    private void onAutoBuyCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        initContent();
        // The listener is attached after initContent(), so the close view must exist once onCreate()
        // runs.
        findViewById(R.id.auto_buy_close).setOnClickListener(this::onAutoBuyCloseClicked);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_vip_equity_comparison;
    }

    public final void initContent() {
    }
}
