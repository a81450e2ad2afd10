package app.util;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's image engine: thumbnails go through ImageLoader.
 */
public final class ImageEngineProvider {
    private ImageEngineProvider() {}

    public static ImageEngine createEngine() {
        return (context, url, imageView) -> ImageLoader.load(context, imageView, url);
    }
}
