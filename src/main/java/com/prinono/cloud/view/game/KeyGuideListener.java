/*
 * When the key guide finishes, this closes the preview's menu and then calls
 * GamePreviewView.isKeyLayoutVisible on it, ignoring the result.
 */
package com.prinono.cloud.view.game;

import com.prinono.cloud.view.game.interactionview.GameKeyGuideView;

public class KeyGuideListener implements GameKeyGuideView.GuideListener {

    public final GamePreviewView preview;

    public KeyGuideListener(GamePreviewView preview) {
        this.preview = preview;
    }

    @Override
    public void onGuideFinished() {
        GamePreviewView.closeMenuNow(preview);
        GamePreviewView.isKeyLayoutVisible(preview);
    }

}
