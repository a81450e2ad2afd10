// Stand-in for PictureSelector's PictureSelectionModel (PictureSelector v3, not served): instead of the library's gallery it opens the system
// picker (ACTION_GET_CONTENT) from a headless child fragment, copies the picked file into the cache, runs the
// compress engine and delivers one LocalMedia; a cancelled pick reports onCancel().
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

public final class PictureSelectionModel {
    private final Fragment host;
    private final int mimeType;
    private CompressFileEngine compressEngine;
    private long maxFileSize;

    PictureSelectionModel(Fragment host, int mimeType) {
        this.host = host;
        this.mimeType = mimeType;
    }

    /**
     * These six setters ignore their argument in this stub, unlike PictureSelector, where they
     * configure its own gallery screen. Only the size limit and the compress engine are kept here,
     * and they are later read by PickFragment.
     */
    public PictureSelectionModel setImageEngine(ImageEngine engine) { return this; }
    public PictureSelectionModel setMaxSelectNum(int max) { return this; }
    public PictureSelectionModel isPreviewImage(boolean preview) { return this; }
    public PictureSelectionModel isPreviewVideo(boolean preview) { return this; }
    public PictureSelectionModel setLanguage(int language) { return this; }
    public PictureSelectionModel setSelectionMode(int mode) { return this; }
    public PictureSelectionModel setSelectMaxFileSize(long bytes) { maxFileSize = bytes; return this; }
    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) { compressEngine = engine; return this; }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PickFragment pick = new PickFragment();
        pick.model = this;
        pick.listener = listener;
        host.getChildFragmentManager().beginTransaction().add(pick, "picture_selector").commitAllowingStateLoss();
    }

    public static class PickFragment extends Fragment {
        PictureSelectionModel model;
        OnResultCallbackListener<LocalMedia> listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (model == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            String type = model.mimeType == SelectMimeType.TYPE_VIDEO ? "video/*" : model.mimeType == SelectMimeType.TYPE_IMAGE ? "image/*" : "*/*";
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE), 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            LocalMedia media = resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? copy(requireContext(), data.getData()) : null;
            if (media == null) {
                listener.onCancel();
                return;
            }
            ArrayList<LocalMedia> result = new ArrayList<>(Collections.singletonList(media));
            if (model.compressEngine == null || media.mimeType.startsWith("video")) {
                listener.onResult(result);
                return;
            }
            model.compressEngine.onStartCompress(requireContext(), new ArrayList<>(Collections.singletonList(Uri.fromFile(new File(media.realPath)))), (src, out) -> {
                media.compressPath = out;
                listener.onResult(result);
            });
        }

        private LocalMedia copy(Context context, Uri uri) {
            LocalMedia media = new LocalMedia();
            media.path = uri.toString();
            String type = context.getContentResolver().getType(uri);
            media.mimeType = type != null ? type : "image/*";
            File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                for (int n; (n = in.read(buffer)) > 0; total += n) out.write(buffer, 0, n);
                if (model.maxFileSize > 0 && total > model.maxFileSize) return null;
            } catch (Exception e) {
                return null;
            }
            media.realPath = file.getAbsolutePath();
            return media;
        }
    }
}
