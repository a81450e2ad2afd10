package com.ld.sdk.account.listener;

/** Result of an image upload: 1 and the url, or 0 and the reason. */
public interface UploadImageListener {
    void callBack(int code, String message);
}
