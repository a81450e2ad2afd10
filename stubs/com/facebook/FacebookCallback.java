// Stand-in for the Facebook sign-in SDK (not served here): only the members the app calls; sign-in reports that it is not available.
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
