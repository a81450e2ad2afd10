package channel;

import com.prinono.cloud.core.control.record.RecordInfo;

/** A recording's run settings (null when the request failed). */
public interface RecordInfoCallback {
    void onResult(RecordInfo info);
}
