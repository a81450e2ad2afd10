/*
 * Passes a finished store purchase to the backend for checking. notifyGooglePay sends product,
 * order, token and currency through ApiClient.queryThirdPartyOrder on RxHelper's schedulers. A
 * GooglePayNotifyObserver then turns the reply into true or false for the caller's callback.
 */
package com.bralavan.connect.main;

import com.bralavan.connect.pay.PayManager;

import app.network.ApiClient;

import app.retry.RxHelper;

import app.util.Callbacks;

public class GooglePayCallback implements PayManager.GooglePayNotifier {
    private final MainActivity activity;

    public GooglePayCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void notifyGooglePay(String productId, String orderNo, String purchaseToken, String currencyCode, String currencyMoney, Callbacks.Action1<Boolean> callback) {
        ApiClient.getInstance().queryThirdPartyOrder(productId, orderNo, purchaseToken, currencyCode, currencyMoney).compose(RxHelper.schedulers()).subscribe(new GooglePayNotifyObserver(this, callback));
    }
}
