/*
 * Default RxJava observer for API calls: it ignores subscription, values and completion, and only
 * logs errors under its tag, so subclasses override just the callbacks they need.
 */
package app.network;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.log.Logger2;

/** Observer for ApiClient calls: every step is optional; errors are logged. */
public class ApiObserver<T> implements Observer<T> {
    public static final String TAG = "ApiObserver";

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Logger2.formatAndLog(TAG, "onError: %s", e);
    }

    @Override
    public void onComplete() {
    }
}
