package app.sdk;

import android.content.Context;

import com.ld.smile.LDConst;

import java.io.File;

/** Where the SDK keeps its sid outside the app cache (the app's external files dir). */
public final class PathConfig {
    private final Context context;

    public PathConfig(Context context) {
        this.context = context;
    }

    public File getSidDir() {
        File ext = context.getExternalFilesDir(null);
        return ext == null ? null : new File(ext, LDConst.DEFAULT_CACHE_DIR_NAME);
    }
}
