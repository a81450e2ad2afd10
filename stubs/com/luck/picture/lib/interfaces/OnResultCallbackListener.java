// Stand-in for PictureSelector's OnResultCallbackListener (PictureSelector v3, not served).
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
