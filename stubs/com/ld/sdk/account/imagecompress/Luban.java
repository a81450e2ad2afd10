// Stand-in for the bundled Aliyun OSS upload / Luban image-compress code (not available here): only the called members; every upload fails with "upload is not available".
package com.ld.sdk.account.imagecompress;

import android.content.Context;

import java.io.File;

/** Passes the image through unchanged (no compression here). */
public class Luban {
    private String path;
    private CompressionPredicate filter;
    private OnCompressListener listener;

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    public Luban ignoreBy(int kb) {
        return this;
    }

    public Luban setTargetDir(String dir) {
        return this;
    }

    public Luban filter(CompressionPredicate filter) {
        this.filter = filter;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        if (listener != null) listener.onSuccess(new File(path));
    }
}
