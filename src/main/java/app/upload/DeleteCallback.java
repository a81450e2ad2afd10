package app.upload;

/** 0 when the file was deleted. */
public interface DeleteCallback {
    void onResult(int code);
}
