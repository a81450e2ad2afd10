/*
 * Offers two choices when leaving a game, exit game or back to home, and forwards each click to a
 * listener that is set after construction. The dialog never dismisses itself; the listener
 * receives the dialog so it can close it.
 */
package com.prinono.cloud.view.game;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;

public class DialogGameExitView extends CenterPopupView {
    public OnGameExitListener listener;

    public DialogGameExitView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.exit_game).setOnClickListener(this::onExitGameClick);
        findViewById(R.id.back_home).setOnClickListener(this::onBackHomeClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_game_quit_view;
    }

    public void setOnGameExitListener(OnGameExitListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks do nothing while no listener has been set.
     */
    private void onExitGameClick(View v) {
        if (listener != null) {
            listener.onExitGame(this);
        }
    }

    private void onBackHomeClick(View v) {
        if (listener != null) {
            listener.onBackHome(this);
        }
    }

    public interface OnGameExitListener {
        void onExitGame(DialogGameExitView dialog);

        void onBackHome(DialogGameExitView dialog);
    }
}
