// Stand-in for PictureSelector's PictureSelector (PictureSelector v3, not served): the entry point; create(fragment).openGallery(type) starts a
// selection.
package com.luck.picture.lib.basic;

import androidx.fragment.app.Fragment;

public final class PictureSelector {
    private final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(fragment, selectMimeType);
    }
}
