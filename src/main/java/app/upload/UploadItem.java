package app.upload;

/** A file in the user's cloud store (file/add): fileKey is its id for pushes to devices. */
public class UploadItem {
    public int id;
    public int fileKey;
    public String name;
    public String md5;
    public String url;
    public long size;
    public String sizeText;
    public String iconPath;
    /** 1 app, 3 file, 4 image. */
    public int fileType;
    public int type;
    public boolean selected;
}
