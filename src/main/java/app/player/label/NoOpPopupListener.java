package app.player.label;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

/**
 * Every OnFloatCallbacks method has an empty body. Use it where a callback must be passed but overlay
 * show, hide, touch and drag events need no reaction.
 */
public class NoOpPopupListener implements OnFloatCallbacks {

    @Override
    public void show(@NonNull View overlayView) {

    }

    @Override
    public void hide(@NonNull View view) {

    }

    @Override
    public void createdResult(boolean isCreated, @Nullable String msg, @Nullable View view) {

    }

    @Override
    public void touchEvent(@NonNull View view, @NonNull MotionEvent motionEvent) {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public void drag(@NonNull View view, @NonNull MotionEvent motionEvent) {

    }

    @Override
    public void dragEnd(@NonNull View overlayView) {

    }
}
