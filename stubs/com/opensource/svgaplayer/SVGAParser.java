// Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer, not served): "decodes" an asset by checking that
// it exists, and answers on the main thread with an empty SVGAVideoEntity or onError().
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        boolean found;
        try (InputStream in = context.getAssets().open(name)) {
            found = true;
        } catch (Exception e) {
            found = false;
        }
        boolean ok = found;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (ok) callback.onComplete(new SVGAVideoEntity(name));
            else callback.onError();
            if (ok && playCallback != null) playCallback.onPlay(Collections.emptyList());
        });
    }
}
