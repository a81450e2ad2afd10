// Stand-in for the bundled Aliyun OSS upload / Luban image-compress code (not available here): only the called members; every upload fails with "upload is not available".
package com.ld.sdk.account.imagecompress.oss.internal;

public class OSSAsyncTask<T> {
    public void cancel() {
    }
}
