package app.retry;

import app.rx.ApiTransformer;
import app.rx.RetryConfig;

import com.blankj.utilcode.util.a_2;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.server.exception.TokenException;
import com.prinono.cloud.view.dialog.DialogFactory;

import java.net.ConnectException;
import java.net.UnknownHostException;

import app.cloud.holder.LinkCoreManager;

import ko.e0_2;
import ko.f0_2;
import ko.i0_2;
import ko.z_2;

import np.b_2;

/**
 * Shared Rx setup for API calls: thread switching, response checks and retry rules.
 */
public class RxHelper {
	/**
	 * One raw transformer instance, returned for every T by schedulers().
	 */
	public static final f0_2 schedulerTransformer = observable -> applySchedulers(observable);

	public static <T> f0_2<T, T> schedulers() {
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

	/**
	 * Codes 8 and 28 turn a reply into a TokenException carrying the code as its message. Other
	 * replies pass through.
	 */
	public static z_2 checkResponse(ApiResponse response) throws Exception {
		if (response != null && response.code == 8) {
			return z_2.error(new TokenException("8"));
		}

		if (response != null && response.code == 28) {
			return z_2.error(new TokenException("28"));
		}

		return z_2.just(response);
	}

	public static z_2 rethrowError(Throwable error) throws Exception {
		return z_2.error(error);
	}

	public static i0_2 retryTrigger() {
		return i0_2.q0(true);
	}

	/**
	 * Connection and unknown-host errors get the default RetryConfig. Every other error gets
	 * RetryConfig(5, 1000) with retryTrigger.
	 */
	public static RetryConfig retryStrategy(Throwable throwable) throws Exception {
		if (throwable instanceof ConnectException
				|| throwable instanceof UnknownHostException) {
			return new RetryConfig();
		}

		return new RetryConfig(5, 1000, () -> retryTrigger());
	}

	/**
	 * Acts only on TokenException: the channel is disconnected before the offline dialog shows the
	 * code.
	 */
	public static void handleTokenError(Throwable throwable) throws Exception {
		if (throwable instanceof TokenException) {
			// Disconnect the current channel.
			LinkCoreManager.getInstance().getChannel().disConnect();
			// Show the token error to the user.
			DialogFactory.showOfflineNotifyDialog(a_2.P(), throwable.getMessage());
		}
	}

	public static e0_2 applySchedulers(z_2 observable) {
		return observable.subscribeOn(b_2.d())
				.observeOn(no.a_2.c());
	}
}
