/*
 * Hooks the host app provides to the SDK for loading UI, Google service availability and image
 * loading. DefaultImpls holds empty bodies for the two loading hooks, which implementers such as
 * DefaultServiceAvailable can forward to.
 */
package com.ld.smile.internal;

import android.content.Context;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IServicesAvailable {

    void showLoading();

    void dismissLoading();

    boolean isGoogleAvailable(@NotNull Context context);

    void loadImage(@NotNull Context context, @Nullable String url, @NotNull ImageView imageView);

    final class DefaultImpls {
        public static void showLoading(@NotNull IServicesAvailable iServicesAvailable) {
        }

        public static void dismissLoading(@NotNull IServicesAvailable iServicesAvailable) {
        }

    }
}
