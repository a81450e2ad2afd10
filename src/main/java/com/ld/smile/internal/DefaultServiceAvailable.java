/*
 * Fallback IServicesAvailable. The loading hooks forward to the empty default bodies, Google
 * services are always reported as available, and image loading only logs an error asking the host
 * app to implement it.
 */
package com.ld.smile.internal;

import android.content.Context;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.ld.smile.util.LDLog;

public final class DefaultServiceAvailable implements IServicesAvailable {

    @Override
    public void dismissLoading() {
        IServicesAvailable.DefaultImpls.dismissLoading(this);
    }

    @Override
    public void showLoading() {
        IServicesAvailable.DefaultImpls.showLoading(this);
    }

    @Override
    public boolean isGoogleAvailable(@NotNull Context context) {
        // Returns true without checking the device.
        return true;
    }

    @Override
    public void loadImage(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView) {
        LDLog.e("请业务方自行实现该loadImage方法已使得SDK获取加载图片的能力");
    }

}
