/*
 * Receives the result of the coupon lottery request made by DialogCouponRewardView. A successful
 * response goes to the dialog's showCoupon. A failed response shows the server's message as a
 * toast. A transport error is logged and shown as a generic network-error toast.
 */
package com.prinono.cloud.view.dialog;

import app.log.Logger2;
import app.network.ApiObserver;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.entry.vip.CouponItemInfo;

public class CouponLotteryObserver extends ApiObserver<ApiResponse<CouponItemInfo>> {

    /**
     * The dialog this observer reports to; its dismissal state is read and it receives the drawn
     * coupon.
     */
    private final DialogCouponRewardView owner;

    public CouponLotteryObserver(DialogCouponRewardView couponRewardView) {
        super();
        owner = couponRewardView;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        Logger2.formatAndLog(DialogCouponRewardView.LOG_TAG, "payActivityLottery ==> onError %s", e);
        ToastUtils3.show(ResourceUtils.getString(R.string.network_error_oh));

    }

    @Override
    public void onNext(@NonNull ApiResponse<CouponItemInfo> apiResponse) {
        super.onNext(apiResponse);
        Logger2.formatAndLog(DialogCouponRewardView.LOG_TAG, "payActivityLottery ==> %s", apiResponse);
        // When the dialog is already dismissed the response is dropped and nothing is shown.
        if (owner.isDismiss()) {
            return;
        }
        if (apiResponse.isSuccess()) {
            owner.showCoupon(apiResponse.data);
        } else {
            ToastUtils3.show(apiResponse.message);
        }
    }
}
