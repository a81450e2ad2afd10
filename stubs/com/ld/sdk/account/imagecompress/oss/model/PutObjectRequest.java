// Stand-in for the bundled Aliyun OSS upload / Luban image-compress code (not available here): only the called members; every upload fails with "upload is not available".
package com.ld.sdk.account.imagecompress.oss.model;

import com.ld.sdk.account.imagecompress.oss.callback.OSSProgressCallback;

public class PutObjectRequest {
    private final String objectKey;

    public PutObjectRequest(String bucket, String objectKey, String filePath) {
        this.objectKey = objectKey;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setMetadata(ObjectMetadata metadata) {
    }

    public void setProgressCallback(OSSProgressCallback<PutObjectRequest> callback) {
    }
}
