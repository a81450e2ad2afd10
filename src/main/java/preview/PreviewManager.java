/*
 * Records the state of a preview: which texture views and layouts are attached, which one is
 * captured, and the last frame pushed. Entries are keyed "streamId#playerIndex", or "view#" plus
 * the view's hash code for views attached on their own.
 */
package preview;

import android.view.TextureView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.stream.StreamObject;
import app.video.YuvFrame;
import display.DisplayUtils;

/** The shared preview renderer: which texture view shows which player of a stream. */
public class PreviewManager {
    public boolean initialized;
    public boolean active = true;
    public final Map<String, TextureView> views = new HashMap<>();
    public final Map<String, DisplayUtils> layouts = new HashMap<>();
    public String captureKey;
    public YuvFrame lastFrame;

    public boolean isInitialized() {
        return initialized;
    }

    public void init() {
        initialized = true;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Rendering needs both init and active; active starts true, so init alone is enough.
     */
    public boolean isRendering() {
        return initialized && active;
    }

    public void pushYuvFrame(YuvFrame frame) {
        lastFrame = frame;
    }

    public void addView(StreamObject stream, int playerIndex, TextureView view, DisplayUtils layout, int drawRotation) {
        // A second view for the same stream and player replaces the first.
        views.put(stream.streamId + "#" + playerIndex, view);
        layouts.put(stream.streamId + "#" + playerIndex, layout);
    }

    public void attachCapture(StreamObject stream, int playerIndex) {
        captureKey = stream.streamId + "#" + playerIndex;
    }

    /** A view showing a whole stream by itself (no stream object). */
    public void attachView(View view, DisplayUtils layout, int drawRotation) {
        views.put("view#" + view.hashCode(), (TextureView) view);
        layouts.put("view#" + view.hashCode(), layout);
    }

    public void detachView(View view) {
        // Finds the entry only when given the same view attachView was given, since the key comes
        // from its hash code.
        views.remove("view#" + view.hashCode());
        layouts.remove("view#" + view.hashCode());
    }

    public void renderFrame(View view, YuvFrame frame) {
        lastFrame = frame;
    }

    /**
     * Keeps the initialized flag and the last frame; destroy also clears initialized.
     */
    public void release() {
        views.clear();
        layouts.clear();
        captureKey = null;
    }

    public void destroy() {
        release();
        initialized = false;
    }
}
