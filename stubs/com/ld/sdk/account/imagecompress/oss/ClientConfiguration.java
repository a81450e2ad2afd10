// Stand-in for the bundled Aliyun OSS upload / Luban image-compress code (not available here): only the called members; every upload fails with "upload is not available".
package com.ld.sdk.account.imagecompress.oss;

public class ClientConfiguration {
    public void setConnectionTimeout(int ms) {
    }

    public void setSocketTimeout(int ms) {
    }

    public void setMaxConcurrentRequest(int n) {
    }

    public void setMaxErrorRetry(int n) {
    }

    public void setHttpDnsEnable(boolean enable) {
    }
}
