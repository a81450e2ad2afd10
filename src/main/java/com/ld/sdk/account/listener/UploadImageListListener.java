package com.ld.sdk.account.listener;

/** Result of a list upload or query. */
public interface UploadImageListListener {
    void callBack(int code, String message, java.util.List<String> list);
}
