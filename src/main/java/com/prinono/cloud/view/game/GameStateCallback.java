package com.prinono.cloud.view.game;

import com.ld.cloud.core.LdMessage;

/**
 * The game window state of the preview's game player came back: the preview re-reads its player.
 */
public class GameStateCallback implements GamePreviewView.GameWndInfoCallback {

    public final GamePreviewView preview;

    public GameStateCallback(GamePreviewView preview) {
        this.preview = preview;
    }

    @Override
    public void onGameWndInfo(LdMessage.QueGameWndInfoRsp info) {
        if (GamePreviewView.getActivity(preview) == null || GamePreviewView.getActivity(preview).isFinishing()) return;
        preview.notifyPlayerChanged();
    }
}
