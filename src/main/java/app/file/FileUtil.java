/*
 * FileUtil supplies the upload screens with sized, typed entries for local files and installed
 * apps. listFiles works synchronously on one folder. loadApps scans packages on a new thread and
 * hands both lists to the callback on the given Handler.
 */
package app.file;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Local files and apps for the upload screens. */
public final class FileUtil {
    private FileUtil() {
    }

    public interface AppsLoadCallback {
        void onAppsLoaded(List<AppInfo> installedList, List<AppInfo> uninstalledList);
    }

    /**
     * Divides by 1024 until the value drops below 1024 or the units reach TB. u starts at -1
     * because the loop always runs at least once here. For example, 1536 gives 1.5 with u 0, so
     * the result is "1.5KB", while 512 gives "512B".
     */
    public static String formatSize(long size) {
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double v = size;
        int u = -1;
        while (v >= 1024 && u < units.length - 1) {
            v /= 1024;
            u++;
        }
        // Locale.US keeps the decimal point a dot in every locale.
        return String.format(Locale.US, "%.1f%s", v, units[u]);
    }

    /** The folder's entries, folders first, by name; null when it cannot be read. */
    public static List<FileInfo> listFiles(String path) {
        File[] files = new File(path).listFiles();
        // listFiles returns null when the path is not a readable folder.
        if (files == null) return null;
        // Folders come first, then names compared without regard to case. Hidden entries are
        // sorted too and dropped only below.
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        List<FileInfo> list = new ArrayList<>();
        for (File f : files) {
            if (f.isHidden()) continue;
            FileInfo info = new FileInfo();
            info.path = f.getAbsolutePath();
            info.fileName = f.getName();
            info.parentPath = path;
            info.size = f.isDirectory() ? 0 : f.length();
            String name = f.getName().toLowerCase(Locale.US);
            // The regex must match the whole lower-cased name, so "Photo.JPG" becomes type 4 and
            // "notes.txt" becomes type 3.
            info.type = f.isDirectory() ? 0 : name.matches(".*\\.(png|jpe?g|gif|webp|bmp)") ? 4 : 3;
            list.add(info);
        }
        return list;
    }

    /** Installed user apps (type 1) on a worker thread; the callback runs on handler. */
    public static void loadApps(Context context, Handler handler, List<?> uploaded, AppsLoadCallback callback) {
        // The application context is used so the worker thread does not hold on to an Activity.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            PackageManager pm = app.getPackageManager();
            List<AppInfo> installed = new ArrayList<>();
            for (ApplicationInfo ai : pm.getInstalledApplications(0)) {
                // System apps and apps without a source dir are skipped.
                if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || ai.sourceDir == null) continue;
                AppInfo info = new AppInfo();
                info.type = 1;
                info.packageName = ai.packageName;
                info.appName = String.valueOf(pm.getApplicationLabel(ai));
                info.path = ai.sourceDir;
                // The APK path doubles as the icon source.
                info.iconPath = ai.sourceDir;
                info.fileName = info.appName + ".apk";
                info.size = new File(ai.sourceDir).length();
                info.sizeText = formatSize(info.size);
                info.targetSdkVersion = ai.targetSdkVersion;
                installed.add(info);
            }
            // The second list is always empty. The callback runs on whatever thread the handler
            // belongs to.
            handler.post(() -> callback.onAppsLoaded(installed, new ArrayList<>()));
        }).start();
    }
}
