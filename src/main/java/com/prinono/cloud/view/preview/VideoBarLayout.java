/*
 * A bar whose back, home, task and debug buttons are all shown or all hidden when it finishes
 * inflating, following a saved navigation-bar setting chosen by the view's tag.
 */
package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.player.util.NavBarState;

import com.ld.playstream.R;

public class VideoBarLayout extends RelativeLayout {


    public static final String TAG_EMU_PORT = "emu_port";
    public static final String TAG_EMU_PORT_ALT = "emu_port";
    public static final String TAG_WIN_GAME = "win_game";

    public View backButton;
    public View homeButton;
    public View taskButton;
    public View debugButton;

    public VideoBarLayout(Context context) {
        super(context);

    }

    public VideoBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public void hideButtons() {
        // A layout may lack any of these ids, leaving the field null, so every access is checked;
        // INVISIBLE keeps each button's space, so neighbouring views do not shift.
        if (backButton != null) {
            backButton.setVisibility(View.INVISIBLE);
        }
        if (homeButton != null) {
            homeButton.setVisibility(View.INVISIBLE);
        }
        if (taskButton != null) {
            taskButton.setVisibility(View.INVISIBLE);
        }
        if (debugButton != null) {
            debugButton.setVisibility(View.INVISIBLE);
        }
    }

    public void showButtons() {
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }

        if (homeButton != null) {
            homeButton.setVisibility(View.VISIBLE);
        }
        if (taskButton != null) {
            taskButton.setVisibility(View.VISIBLE);
        }
        if (debugButton != null) {
            debugButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Buttons are looked up here, once the children exist, and before the tag check that shows
        // or hides them.
        backButton = findViewById(R.id.btn_back);
        homeButton = findViewById(R.id.btn_home);
        taskButton = findViewById(R.id.btn_task);
        debugButton = findViewById(R.id.btn_debug);

        // the view's tag selects which saved navigation bar state applies
        String tag = (String) getTag();
        // A null tag or an unmatched string fits neither branch and leaves the buttons as
        // inflated; calling equals on the constant keeps a null tag from throwing.
        if (TAG_EMU_PORT.equals(tag) || TAG_EMU_PORT_ALT.equals(tag)) {
            if (NavBarState.isNavBarClosed()) {
                hideButtons();
            } else {
                showButtons();
            }
        } else if (TAG_WIN_GAME.equals(tag)) {
            if (NavBarState.isPcGameNavBarClosed()) {
                hideButtons();
            } else {
                showButtons();
            }
        }
    }
}
