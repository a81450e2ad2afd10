package channel;

import java.util.List;

/** The recordings a device holds (null when the request failed). */
public interface RecordListCallback {
    void callback(List<MergeFile> records);
}
