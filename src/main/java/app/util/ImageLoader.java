/*
 * Keeps three shared structures: a three-thread decode pool, an LRU cache of decoded bitmaps keyed
 * by source string, and a weak map from each view to the key it last asked for. Every public
 * overload ends in the private load. That method records the request, shows a cached bitmap or the
 * placeholder at once, and otherwise decodes on the pool. It then posts the result to the main
 * thread, where set places it as the image or the background.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures into views: resource ids at once; files and URLs on a background thread with a
 * memory cache. The placeholder (if any) shows until the picture arrives and stays on failure.
 * A view reused for another source before its picture arrives keeps only the last one.
 */
public class ImageLoader {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The limit is counted in bytes through sizeOf. A 1000×1000 ARGB_8888 bitmap takes 4,000,000
     * bytes, so about four such bitmaps fit before the oldest are evicted.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /**
     * Weak keys let views that are gone drop out. Each access locks the map, because writes happen
     * in load and reads in posted callbacks.
     */
    private static final Map<View, String> REQUESTS = new WeakHashMap<>();

    public static void load(Context context, View view, Object source, int placeholder) {
        // The context is not used; resources come from the view.
        load(view, source, placeholder, false);
    }

    private static void load(View view, Object source, int placeholder, boolean background) {
        if (view == null) {
            return;
        }
        if (source instanceof Integer) {
            synchronized (REQUESTS) {
                // Forgetting the view's pending key makes a decode still in flight drop its result
                // instead of covering this resource.
                REQUESTS.remove(view);
            }
            set(view, null, (Integer) source, background);
            return;
        }
        String key = source instanceof File ? "file://" + ((File) source).getAbsolutePath() : source == null ? null : source.toString();
        synchronized (REQUESTS) {
            REQUESTS.put(view, key);
        }
        Bitmap cached = key == null ? null : CACHE.get(key);
        // A null or empty key shows only the placeholder and starts no decode.
        if (cached != null || TextUtils.isEmpty(key)) {
            set(view, cached, placeholder, background);
            return;
        }
        set(view, null, placeholder, background);
        POOL.execute(() -> {
            Bitmap bitmap = decode(key);
            // A failed decode is neither cached nor posted: the placeholder stays, and a later
            // load tries again.
            if (bitmap != null) {
                CACHE.put(key, bitmap);
                MAIN.post(() -> {
                    synchronized (REQUESTS) {
                        // Drops the result if the view has since asked for another key.
                        if (!key.equals(REQUESTS.get(view))) {
                            return;
                        }
                    }
                    set(view, bitmap, 0, background);
                });
            }
        });
    }

    private static Bitmap decode(String url) {
        try (InputStream in = url.startsWith("file://") ? new FileInputStream(url.substring(7)) : !url.contains("://") ? new FileInputStream(url) : new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    private static void set(View view, Bitmap bitmap, int resId, boolean background) {
        // With background set, even an ImageView gets the picture as its background.
        if (view instanceof ImageView && !background) {
            if (bitmap != null) {
                ((ImageView) view).setImageBitmap(bitmap);
            } else if (resId != 0) {
                ((ImageView) view).setImageResource(resId);
            }
        } else if (bitmap != null) {
            // A new drawable is built for every set, including cache hits.
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        } else if (resId != 0) {
            view.setBackgroundResource(resId);
        }
    }

    public static void load(Context context, View view, Object source) {
        load(context, view, source, 0);
    }

    public static void load(String url, ImageView view) {
        load(view.getContext(), view, url, 0);
    }

    public static void loadImage(Context context, View view, Object source) {
        load(context, view, source, 0);
    }

    public static void loadImage(Context context, View view, Object source, int placeholder) {
        load(context, view, source, placeholder);
    }

    public static void loadWithPlaceholder(Context context, View view, Object source, int placeholder) {
        load(context, view, source, placeholder);
    }

    public static void loadUrl(Context context, View view, String url) {
        load(context, view, url, 0);
    }

    public static void loadFile(Context context, View view, File file) {
        load(context, view, file, 0);
    }

    public static void loadAppIcon(Context context, View view, String path) {
        load(context, view, path == null ? null : new File(path), 0);
    }

    /** Puts the picture as the view's background, whatever kind of view it is. */
    public static void loadBackground(Context context, View view, String url) {
        load(view, url, 0, true);
    }
}
