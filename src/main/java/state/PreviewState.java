package state;

import android.view.TextureView;

import app.video.YuvParams;

/** Render state of one player's view: its texture view, rotation and last frame area. */
public class PreviewState {
    public TextureView textureView;
    public int drawRotation;
    public int videoWidth;
    public int videoHeight;
    public YuvParams lastParams;
    public boolean initialized;

    public void setTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    public void setDrawRotation(int drawRotation) {
        this.drawRotation = drawRotation;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void init() {
        initialized = true;
    }

    public void renderYuv(YuvParams params) {
        lastParams = params;
    }

    public void release() {
        initialized = false;
        textureView = null;
    }
}
