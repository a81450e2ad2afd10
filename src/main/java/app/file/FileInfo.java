package app.file;

/** A local file the user can upload; type 0 is a folder (or the "up" entry), 3 a plain file, 4 an image. */
public class FileInfo {
    public String path;
    public String fileName;
    public String parentPath;
    public long size;
    public int type;
}
