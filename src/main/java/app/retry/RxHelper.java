/*
 * Supplies RxJava pieces for network calls: a shared transformer that subscribes on the IO
 * scheduler and delivers on the Android main thread, and an ApiTransformer built from four
 * functions that check responses, pass errors on, pick a retry configuration and react to token
 * errors.
 */
package app.retry;

import app.rx.ApiTransformer;
import app.rx.RetryConfig;

import com.blankj.utilcode.util.ActivityUtils;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.server.exception.TokenException;
import com.prinono.cloud.view.dialog.DialogFactory;

import java.net.ConnectException;
import java.net.UnknownHostException;

import app.cloud.holder.LinkCoreManager;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

public class RxHelper {
	/**
	 * One raw instance serves every element type; schedulers() only hands it out under the
	 * caller's type.
	 */
	public static final ObservableTransformer schedulerTransformer = observable -> applySchedulers(observable);

	public static <T> ObservableTransformer<T, T> schedulers() {
		return schedulerTransformer;
	}

	public static <T extends ApiResponse> ApiTransformer<T> retryPolicy() {
		return new ApiTransformer<T>(
			response -> checkResponse(response),
			error -> rethrowError(error),
			error -> retryStrategy(error),
			error -> handleTokenError(error)
		);
	}

	public static Observable checkResponse(ApiResponse response) throws Exception {
		// Response codes 8 and 28 become a TokenException whose message is the code, which
		// handleTokenError shows in its dialog; anything else is passed on unchanged.
		if (response != null && response.code == 8) {
			return Observable.error(new TokenException("8"));
		}

		if (response != null && response.code == 28) {
			return Observable.error(new TokenException("28"));
		}

		return Observable.just(response);
	}

	public static Observable rethrowError(Throwable error) throws Exception {
		return Observable.error(error);
	}

	public static Single retryTrigger() {
		return Single.just(true);
	}

	public static RetryConfig retryStrategy(Throwable throwable) throws Exception {
		// Connection and unknown-host failures get a RetryConfig from its no-argument constructor;
		// every other error gets one built from 5, 1000 and a trigger that emits true at once.
		if (throwable instanceof ConnectException
				|| throwable instanceof UnknownHostException) {
			return new RetryConfig();
		}

		return new RetryConfig(5, 1000, () -> retryTrigger());
	}

	public static void handleTokenError(Throwable throwable) throws Exception {
		if (throwable instanceof TokenException) {
			// Disconnect the current channel.
			LinkCoreManager.getInstance().getChannel().disConnect();
			// Show the token error to the user.
			DialogFactory.showOfflineNotifyDialog(ActivityUtils.getTopActivity(), throwable.getMessage());
		}
	}

	public static ObservableSource applySchedulers(Observable observable) {
		return observable.subscribeOn(Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
	}
}
