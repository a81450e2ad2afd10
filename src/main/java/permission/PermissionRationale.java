package permission;

import android.content.Context;

/**
 * Explains to the user why permissions that were refused before are asked again, then lets the
 * executor go on or give up.
 */
public interface PermissionRationale<T> {
    void showRationale(Context context, T data, PermissionExecutor executor);
}
