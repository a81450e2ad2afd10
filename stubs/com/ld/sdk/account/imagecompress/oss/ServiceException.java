// Stand-in for the bundled Aliyun OSS upload / Luban image-compress code (not available here): only the called members; every upload fails with "upload is not available".
package com.ld.sdk.account.imagecompress.oss;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }

    public String getRawMessage() {
        return getMessage();
    }

    public String getErrorCode() {
        return "0";
    }
}
