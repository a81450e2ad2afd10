package app.retry;

import android.os.Handler;
import android.os.Looper;

import app.util.Callbacks;

import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import io.reactivex.functions.Function;

/**
 * For each upstream error, either returns a delayed signal that causes another attempt or passes
 * the error on.
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

	public final int maxRetries;
	public final int delayIncrement;
	public final int maxDelay;
	public int delay;
	public volatile int retryCount;

	public Callbacks.Action1<Integer> retryAction;
	public Handler handler;

	/**
	 * @param delayIncrement the delay time increment per retry,
	 *                       if 0, the delay stays the same;
	 * @param maxInterval    no more increment is added once the delay reaches this value (in millis);
	 */
	public RetryWithDelay(final int maxRetries, final int delay,
						  final int delayIncrement, final int maxInterval,
						  Callbacks.Action1<Integer> retryAction) {
		this.maxRetries = maxRetries;
		this.delay = delay;
		this.delayIncrement = delayIncrement;
		this.maxDelay = maxInterval;
		this.retryAction = retryAction;
		// Must be constructed on a thread that has a Looper, since retryAction runs on it.
		this.handler = new Handler(Looper.myLooper());
	}


	@Override
	public Observable<?> apply(Observable<? extends Throwable> attempts) throws Exception {
		return attempts
				.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
					// retry as long as the retry limit is not exceeded
					if (retryCount++ < maxRetries) {

						// The delay grows before the first wait, and the last step may overshoot
						// maxDelay. With delay 1000, increment 500 and max 2000, the waits are
						// 1500, 2000, 2000.
						if (delay < maxDelay) {
							delay += delayIncrement;
						}

						handler.post(() -> {
							notifyRetry();
						});

						// schedule the next attempt after the current delay
						return Observable.timer(delay, TimeUnit.MILLISECONDS);
					}

					// if maxRetries has been exceeded, pass the exception on to onError
					return Observable.error(throwable);
				});
	}

	private void notifyRetry() {
		retryAction.invoke(retryCount);
	}
}
