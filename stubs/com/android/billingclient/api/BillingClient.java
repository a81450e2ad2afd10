// Stand-in for Google Play Billing (com.android.billingclient, not served on Maven Central), with
// the members the app calls. It connects and knows every product asked for, but every purchase
// flow ends USER_CANCELED: nothing is ever bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int ERROR = 6;
    }

    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private int state = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return state;
    }

    /**
     * Connects at once and reports OK with no Play service behind it, so
     * onBillingServiceDisconnected is never called.
     */
    public void startConnection(BillingClientStateListener l) {
        state = ConnectionState.CONNECTED;
        main.post(() -> l.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    /**
     * Every requested ID gets details, unlike Play Billing, which returns only products it knows.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.productList) {
            list.add(new ProductDetails(p.productId));
        }
        main.post(() -> l.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), list));
    }

    /**
     * Always reports no owned purchases.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        main.post(() -> l.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), Collections.emptyList()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE);
        }
        // Always cancelled, with a null list.
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        main.post(() -> l.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.purchaseToken));
    }
}
