// Stand-in for PictureSelector's OnKeyValueResultCallbackListener (PictureSelector v3, not served).
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
