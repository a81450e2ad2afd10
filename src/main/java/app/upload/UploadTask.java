package app.upload;

/** One local file being uploaded: status 100 checking, 101 missing, 102 checked, 200/201 uploading (progress), 204 failed, 207 done. */
public class UploadTask {
    public String name;
    public String filePath;
    public String thumbnailPath;
    public String sizeText;
    public int type;
    public int status = 100;
    public int progress;
    public boolean started;
    public boolean finished;
}
