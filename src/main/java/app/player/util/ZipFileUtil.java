/*
 * Extracts every entry of a zip archive under a destination directory, reading entry names as GBK.
 * It creates directories as needed and copies each file's bytes through a 1 KB buffer. Entries
 * whose canonical path leaves the destination are skipped. Any IOException stops extraction and
 * leaves files already written in place; the archive is closed either way.
 */
package app.player.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import app.log.Logger2;

public class ZipFileUtil {

    public static final String TAG = "Zip--ZipFileUtil:";

    public static void unzipFile(File zipFile, String destPath) throws IOException {
        ZipFile zipFile1 = new ZipFile(zipFile, "GBK");
        try {

        Enumeration<ZipArchiveEntry> entries = zipFile1.getEntries();
        while (entries.hasMoreElements()) {
            ZipArchiveEntry entry = entries.nextElement();
            String zipEntryName = entry.getName();
            String outPath = destPath + "/" + zipEntryName;
            // 跳过解压路径超出目标目录的条目
            String destCanonical = new File(destPath).getCanonicalPath();
            String outCanonical = new File(outPath).getCanonicalPath();
            // Example: with destination out, an entry named ../x resolves outside and is skipped.
            // An entry resolving to out itself or anything below it is kept.
            if (!outCanonical.equals(destCanonical) && !outCanonical.startsWith(destCanonical + File.separator)) {
                continue;
            }
            if (entry.isDirectory()) {
                Logger2.formatAndLog(TAG, "upZipFile " + "正在创建解压目录 - " + zipEntryName);
                File file = new File(outPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                continue;
            }
            Logger2.formatAndLog(TAG, "upZipFile " + "正在创建解压文件 - " + zipEntryName);
            // The parent directory is the path up to the last '/', e.g. out/a/b.txt gives out/a.
            // Nested files therefore extract even when their directory entry is absent or comes
            // later.
            outPath = (destPath + "/" + zipEntryName).substring(0, (destPath + "/" + zipEntryName).lastIndexOf("/"));
            File file = new File(outPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // FileOutputStream truncates an existing file of the same name.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destPath + "/" + zipEntryName));
            try {
                InputStream is = new BufferedInputStream(zipFile1.getInputStream(entry));
                try {
                    byte[] buffer = new byte[1024];
                    int len = is.read(buffer);
                    while (len != -1) {
                        bos.write(buffer, 0, len);
                        len = is.read(buffer);
                    }
                } finally {
                    is.close();
                }
            } finally {
                bos.close();
            }
        }

        } finally {
            zipFile1.close();
        }
    }

}
