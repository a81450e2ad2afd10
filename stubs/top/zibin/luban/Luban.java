// Stand-in for Luban (top.zibin.luban, not served): compresses each source (content Uris are copied into the cache
// first) larger than ignoreBy KB: sampled down to a long side of at most 1280 and re-encoded as JPEG into the cache
// dir; smaller files pass as they are. Reports through OnNewCompressListener on the calling thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final Context context;
    private final List<Object> sources = new ArrayList<>();
    private OnNewCompressListener listener;
    private int ignoreKb = 100;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public <T> Luban load(List<T> list) {
        sources.addAll(list);
        return this;
    }

    public Luban ignoreBy(int size) {
        ignoreKb = size;
        return this;
    }

    public Luban setCompressListener(OnNewCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        if (listener != null) listener.onStart();
        for (Object source : sources) {
            String key = String.valueOf(source);
            try {
                File file = compress(toFile(source), ignoreKb, context.getCacheDir());
                if (listener != null) listener.onSuccess(key, file);
            } catch (Exception e) {
                if (listener != null) listener.onError(key, e);
            }
        }
    }

    private File toFile(Object source) throws Exception {
        if (source instanceof File) return (File) source;
        Uri uri = source instanceof Uri ? (Uri) source : Uri.parse(String.valueOf(source));
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return new File(uri.getPath());
        File file = new File(context.getCacheDir(), "luban_" + System.nanoTime());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }

    /** The image sampled down to a long side of at most 1280 and re-encoded as JPEG in dir; at most ignoreKb KB, as it is. */
    public static File compress(File file, int ignoreKb, File dir) throws IOException {
        if (file.length() <= ignoreKb * 1024L) return file;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) throw new IOException("not an image: " + file);
        File out = new File(dir, "luban_" + System.nanoTime() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
