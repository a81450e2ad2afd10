// Stand-in for the account SDK's bundled Luban image compression (com.ld.sdk.account.imagecompress, not served):
// only the calls ImageUploader makes; the compression is top.zibin.luban's stand-in's.
package com.ld.sdk.account.imagecompress;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Compresses an image larger than ignoreBy KB that the filter lets through: sampled down to a long side of at most
 * 1280 and re-encoded as JPEG into the target dir; others pass as they are.
 */
public class Luban {
    private String path;
    private int ignoreKb = 100;
    private String targetDir;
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
        ignoreKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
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
        if (listener == null) return;
        listener.onStart();
        try {
            File file = new File(path);
            listener.onSuccess(filter != null && !filter.apply(path) ? file : compress(file));
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    private File compress(File file) throws IOException {
        return top.zibin.luban.Luban.compress(file, ignoreKb, new File(targetDir));
    }
}
