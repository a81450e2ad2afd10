// Stand-in for PictureSelector's LocalMedia (PictureSelector v3, not served): one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    public String path, realPath, compressPath, mimeType;

    public String getPath() { return path; }
    public String getRealPath() { return realPath; }
    public String getCompressPath() { return compressPath; }
    public String getMimeType() { return mimeType; }

    public String getAvailablePath() {
        return compressPath != null ? compressPath : realPath != null ? realPath : path;
    }
}
