/*
 * Starts the VIP-reward request through one shared handler, applying the app's scheduler transform
 * and a RetryWithDelay policy before AdSubscriber reports the outcome as a Boolean.
 */
package app.player.util;

import app.log.Logger2;
import app.network.ApiClient;
import app.retry.RetryWithDelay;
import app.retry.RxHelper;
import app.util.Callbacks;

public final class AdUtils {
    public static final String TAG = "AD--" + "ADUtils:";
    public static final ViewAdHandler handler = new ViewAdHandler();

    public static final class ViewAdHandler {
        public ViewAdHandler() {
        }

        public final void handleView(Callbacks.Action1<Boolean> callback1) {
            Logger2.formatAndLog("AD--ADUtils:", "handleView start");
            // Resubscription on error happens before the subscriber sees anything, so the callback
            // fires only once a response arrives or the retry policy gives up.
            ApiClient.getInstance().getVipRewards().compose(RxHelper.schedulers()).retryWhen(new RetryWithDelay(10, 100, 50, 500, ViewAdHandler::onRetry)).subscribe(new AdSubscriber(callback1));
        }

        // 重试回调，不做处理
        public static final void onRetry(Integer it) {
        }
    }
}
