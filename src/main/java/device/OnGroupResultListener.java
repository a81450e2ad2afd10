package device;

/** Result of a group call: the group id (or -1) and 0 on success, else an error code. */
public interface OnGroupResultListener {
    void onResult(int groupId, int code);
}
