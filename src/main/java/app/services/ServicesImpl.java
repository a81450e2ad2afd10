/*
 * Supplies the SDK's IServicesAvailable hooks: the loading indicators do nothing, Google Play
 * services availability is checked with GoogleApiAvailability, and images load through Glide.
 */
package app.services;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ld.smile.internal.IServicesAvailable;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class ServicesImpl implements IServicesAvailable {
    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public boolean isGoogleAvailable(@NonNull Context context) {
        // A null context falls back to the application from Utils.getApp(); only
        // ConnectionResult.SUCCESS counts as available.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context == null ? Utils.getApp() : context) == ConnectionResult.SUCCESS;
    }

    @Override
    public void loadImage(@NonNull Context context, @Nullable String url, @NonNull ImageView view) {
        // When assertValidRequest rejects the context, the image is not loaded and the view is
        // left as it is.
        if(!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(view);
    }
}
