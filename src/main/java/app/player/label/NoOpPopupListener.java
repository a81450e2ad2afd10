package app.player.label;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import floating.FloatCallback;

/**
 * Every FloatCallback method has an empty body. Use it where a callback must be passed but overlay
 * show, hide, touch and drag events need no reaction.
 */
public class NoOpPopupListener implements FloatCallback {

    @Override
    public void onShow(@NonNull View overlayView) {

    }

    @Override
    public void onHide(@NonNull View view) {

    }

    @Override
    public void onCreateResult(boolean isPrivate, @Nullable String appPkg, @Nullable View view) {

    }

    @Override
    public void onTouch(@NonNull View view, @NonNull MotionEvent motionEvent) {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public void onDrag(@NonNull View view, @NonNull MotionEvent motionEvent) {

    }

    @Override
    public void onDragEnd(@NonNull View overlayView) {

    }
}
