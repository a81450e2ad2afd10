/*
 * Handles one pay-status response for BuyVipFragment and keeps polling until the server reports
 * CALLBACK_SUCCESS. Each unconfirmed or unsuccessful response re-posts the fragment's
 * countDownRunnable after 1000 ms, which sends the next query with this same callback type.
 */
package com.ld.mine.fragment;

import app.log.Logger2;
import app.network.ApiObserver;
import app.util.ToastUtils3;

import androidx.annotation.NonNull;

import com.ld.sdk.account.api.result.ApiResponse;
import com.bralavan.connect.pay.entry.PayStatus;

public class CheckPayOrderCallback extends ApiObserver<ApiResponse<PayStatus>> {
    public final BuyVipFragment owner;

    public CheckPayOrderCallback(BuyVipFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onNext(@NonNull ApiResponse<PayStatus> payStatusApiResponse) {
        Logger2.formatAndLog("Pay--BuyVipFragment:", "checkPayOrder ==> %s", payStatusApiResponse);
        if (owner.getActivity() == null || BuyVipFragment.bindingOf(owner) == null) {
            return;
        }
        // The pending poll is removed first, so the re-post below leaves exactly one queued.
        owner.cancelPendingOrderCheck();
        if (payStatusApiResponse.isSuccess()) {
            if (BuyVipFragment.bindingOf(owner) == null) {
                return;
            }
            if ("CALLBACK_SUCCESS".equals(payStatusApiResponse.data.notifyStatus)) {
                ToastUtils3.show("支付成功");
            } else {
                // Payment not confirmed yet: run the same query again after 1000 ms.
                BuyVipFragment.getHandler(owner).postDelayed(BuyVipFragment.getCountDownRunnable(owner), 1000);
            }
        } else {
            if (BuyVipFragment.bindingOf(owner) == null) {
                return;
            }
            // An unsuccessful response also retries after 1000 ms.
            BuyVipFragment.getHandler(owner).postDelayed(BuyVipFragment.getCountDownRunnable(owner), 1000);
        }
    }
}
