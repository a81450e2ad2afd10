/*
 * Turns the VIP-reward response into a single Boolean for the caller's callback. The result is
 * true only when the response reports success, and false for any other code or a failed request.
 * Before reporting, a success asks the bridge for the current user's status code, and code 351
 * pushes the configured video threshold to the bridge for that user.
 */
package app.player.util;

import com.ld.projectcore.entity.VipRewardInfo;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.AppConfig;

import app.bridge.BridgeHolder;
import app.log.Logger2;
import app.network.ApiObserver;
import session.UserSession;
import app.util.Callbacks;

public final class AdSubscriber extends ApiObserver<ApiResponse<VipRewardInfo>> {
    private final Callbacks.Action1<Boolean> callback;

    public AdSubscriber(Callbacks.Action1<Boolean> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onNext(ApiResponse<VipRewardInfo> data) {
        super.onNext(data);
        Logger2.formatAndLog("AD--ADUtils:", "handleView end %s", data);
        if (data.isSuccess()) {
            BridgeHolder.getBridge().getStatusCode(UserSession.getUid());
            callback.invoke(Boolean.TRUE);
        } else if (data.code == 351) {
            BridgeHolder.getBridge().setProperty(UserSession.getUid(), AppConfig.adInfo.videothreshold);
            callback.invoke(Boolean.FALSE);
        } else {
            callback.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Errors are only logged before false is reported, so the callback cannot tell a failed
        // request from a refused reward.
        Logger2.formatAndLog("AD--ADUtils:", "handleView e ==> " + e);
        callback.invoke(Boolean.FALSE);
    }
}
