package channel;

/** A player window's record/execute status changed. */
public interface RecordStatusListener {
    void onRecordStatusChanged(int index, RecordStatus status);
}
