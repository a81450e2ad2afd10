package permission;

/**
 * Told the permissions of a request that were granted (onGranted) or refused (onDenied).
 */
public interface PermissionListener<T> {
    void onResult(T data);
}
