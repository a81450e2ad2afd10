/*
 * Thin static wrappers over utilcode's FileUtils and FileIOUtils for the key-config code, taking
 * paths as strings. Most methods return the library result unchanged; getFileMd5 replaces a null
 * result with "".
 */
package files;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;

/** File helpers of the key config code, over utilcode's FileUtils. */
public class FileUtils2 {
    public static boolean createOrExistsDir(String path) {
        return FileUtils.createOrExistsDir(path);
    }

    public static boolean deleteDir(String path) {
        // utilcode's delete removes either a file or a whole directory at the path.
        return FileUtils.delete(path);
    }

    public static boolean deleteFilesInDir(String path) {
        // Empties the directory but keeps the directory itself.
        return FileUtils.deleteFilesInDir(path);
    }

    public static boolean isFileExists(String path) {
        return FileUtils.isFileExists(path);
    }

    public static List<File> listFilesInDir(String path) {
        return FileUtils.listFilesInDir(path);
    }

    /**
     * With recursive true, files in subdirectories are listed as well.
     */
    public static List<File> listFilesInDir(String path, boolean recursive) {
        return FileUtils.listFilesInDir(path, recursive);
    }

    /** The file's MD5 as hex, "" when it can't be read. */
    public static String getFileMd5(String path) {
        String md5 = FileUtils.getFileMD5ToString(path);
        // "" instead of null lets callers compare hashes with equals without a null check; an
        // unreadable file never matches a real hash.
        return md5 == null ? "" : md5;
    }

    public static String readFile(String path) {
        return FileIOUtils.readFile2String(path);
    }
}
