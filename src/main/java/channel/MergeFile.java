package channel;

/** One recording file on a device. */
public class MergeFile {
    public String fileId;
    public String fileName;
    public String createTime;
}
