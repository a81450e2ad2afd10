package channel;

/** Result of one recording command sent to a device. */
public interface MergeCallback {
    void onResult(boolean success);
}
