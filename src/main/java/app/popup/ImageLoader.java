/*
 * Contract an image viewer popup uses to load a source into a PhotoView with an optional loading
 * view, resolve a source to a File, and build the view shown during the opening transition.
 * Sources are typed Object, so each implementation decides which kinds it accepts.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

/**
 * 图片加载接口
 */
public interface ImageLoader {
    void loadImage(@NonNull Object object, @NonNull PhotoView photoView, @Nullable ImageView loading);

    File getImageFile(@NonNull Context context, @NonNull Object url);

    View createTransitionView(int position, @NonNull Object object, @NonNull ImageViewerPopupView popupView, @NonNull PhotoView destView, @NonNull ProgressBar snapshotView);
}
