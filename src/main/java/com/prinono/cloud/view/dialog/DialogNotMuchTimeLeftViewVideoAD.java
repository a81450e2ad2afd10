package com.prinono.cloud.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ld.playstream.R;

/**
 * Low-time warning offering a video ad instead of an app install; same buttons and callback.
 */
public class DialogNotMuchTimeLeftViewVideoAD extends DialogNotMuchTimeLeftViewNew {
    public DialogNotMuchTimeLeftViewVideoAD(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_not_much_time_left_video_ad;
    }
}
