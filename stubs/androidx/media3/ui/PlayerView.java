// Stand-in for media3's PlayerView (androidx.media3 1.x, not served): a black frame holding the player; the controller is only a visibility state
// reported to the ControllerVisibilityListener and hidden after the show timeout.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    private Player player;
    private ControllerVisibilityListener visibilityListener;
    private int showTimeoutMs = 5000, resizeMode, controllerVisibility = View.GONE;
    private boolean useController = true, autoShow = true;
    private final Runnable hide = () -> setControllerVisibility(View.GONE);

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public Player getPlayer() { return player; }
    public void setPlayer(Player player) { this.player = player; if (autoShow) showController(); }
    public void setControllerShowTimeoutMs(int ms) { showTimeoutMs = ms; }
    public void setControllerAutoShow(boolean autoShow) { this.autoShow = autoShow; }
    public void setUseController(boolean use) { useController = use; if (!use) hideController(); }
    /**
     * The mode is only stored, unlike media3, where it resizes the content frame; this stub draws
     * no video at all.
     */
    public void setResizeMode(int resizeMode) { this.resizeMode = resizeMode; }
    public void setControllerVisibilityListener(ControllerVisibilityListener listener) { visibilityListener = listener; }
    public void hideController() { setControllerVisibility(View.GONE); }

    /**
     * Nothing is drawn. Only the visibility state changes, and the listener is told.
     */
    public void showController() {
        if (!useController) return;
        setControllerVisibility(View.VISIBLE);
        removeCallbacks(hide);
        if (showTimeoutMs > 0) postDelayed(hide, showTimeoutMs);
    }

    private void setControllerVisibility(int visibility) {
        if (controllerVisibility == visibility) return;
        controllerVisibility = visibility;
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(visibility);
    }
}
