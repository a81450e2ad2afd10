/*
 * Google Play Billing channel for one-time ("inapp") products. connect parses each product string
 * as JSON, collects its googlepid, builds the BillingClient if needed, and once it is ready loads
 * product details and existing purchases. pay finds the matching ProductDetails, launches the
 * billing flow, and saves the order's ids in preferences under a per-user key. handlePurchase
 * reads those ids back when a purchase arrives through onPurchasesUpdated or queryPurchases,
 * reports status "9000" with the purchase data, and sends revenue events to Adjust; purchases not
 * yet purchased trigger a re-query after 5 s. consume takes a map with the same "purchase" and
 * "googleProductId" keys, consumes the purchase, and removes the saved order.
 */
package com.bralavan.connect.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.ld.projectcore.base.application.BaseApplication;
import com.bralavan.connect.pay.entry.PayResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.log.Logger2;
import analytics.Analytics;
import prefs.PrefsUtils;

public class GooglePay implements PayChannel {

    public static final String LOG_TAG = "Pay--GooglePay:";
    /**
     * Filled only by onProductDetailsResult; pay answers 8000 while it is empty.
     */
    public List<ProductDetails> productDetails = new ArrayList<>();
    /**
     * JSON configs parsed in connect; handlePurchase looks up revenue in them by googlepid.
     */
    public List<JSONObject> productConfigs = new ArrayList<>();
    public BillingClient billingClient;
    /**
     * Fallback receiver when no per-product callback exists, and the receiver for cancel, error
     * and empty-query results.
     */
    public PayResultCallback callback;
    /**
     * Keyed by Google product id, so a second pay for the same product replaces the earlier
     * callback.
     */
    public Map<String, PayResultCallback> pendingCallbacks = new ConcurrentHashMap<>();
    public Handler handler;
    /**
     * Kept so removeCallbacks can cancel the previous instance before a new one is assigned.
     */
    public Runnable pollTask;
    public Runnable reconnectTask;

    /**
     * Computed once at construction from the current user id, so saved orders are per user; a user
     * change after construction keeps the old prefix.
     */
    public String storageKeyPrefix = BaseApplication.getInstance().getUserInfo().userId + "_googlepayinfo_";

    public GooglePay() {
        // Main-looper handler, so the delayed re-queries run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    @UiThread
    public void connect(Context context, List<String> productIds, PayResultCallback callback) {
        this.callback = callback;
        // Entries that are not valid JSON are skipped. An entry without googlepid adds an empty
        // id, because optString defaults to "".
        productConfigs.clear();
        List<String> productIdList = new ArrayList<>();
        for (String productId : productIds) {
            try {
                JSONObject productConfig = new JSONObject(productId);
                productIdList.add(productConfig.optString("googlepid"));
                productConfigs.add(productConfig);
            } catch (Throwable ignored) {
            }
        }
        Logger2.formatInfo(LOG_TAG, "startConnection productIds => " + productIdList);

        // The client is reused across connect calls; retryConnection nulls it to force a rebuild.
        if(billingClient == null){
            billingClient = BillingClient.newBuilder(context)
                    .setListener(this::onPurchasesUpdated)
                    .enablePendingPurchases()
                    .build();
        }
        BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                Logger2.formatInfo(LOG_TAG, "onBillingSetupFinished => " + billingResult);
                // Only response code 0 (BillingResponseCode.OK) loads products and purchases; any
                // other setup result leaves both unloaded.
                if (billingResult.getResponseCode() == 0) {
                    queryProductDetails(productIdList);
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                if(billingClient != null) {
                    Logger2.formatInfo(LOG_TAG, "onBillingServiceDisconnected state: " + billingClient.getConnectionState());
                    handler.removeCallbacks(reconnectTask);
                    // Builds a retry that reconnects with the same ids and callback, after
                    // removing any earlier retry from the handler.
                    reconnectTask = () -> retryConnection(context, productIdList, callback);
                }
            }

            private void retryConnection(Context context, List<String> productIdList, PayResultCallback callback) {
                // Rebuilds only when the client reports connection state 0 (DISCONNECTED).
                if(billingClient.getConnectionState() == 0) {
                    billingClient = null;
                    connect(context, productIdList, callback);
                }
            }
        };
        try {
            Logger2.formatInfo(LOG_TAG, "startConnection isReady => " + billingClient.isReady());
            // An already-ready client skips the handshake and queries immediately.
            if (!billingClient.isReady()) {
                handler.removeCallbacks(reconnectTask);
                billingClient.startConnection(
                        billingClientStateListener);
            } else {
                queryProductDetails(productIdList);
                queryPurchases();
            }
        } catch (Throwable e) {
            Logger2.formatInfo(LOG_TAG, "startConnection onError " + e);
        }
    }

    @Override
    public void disconnect() {
        Logger2.formatInfo(LOG_TAG, "endConnection");
        if (billingClient != null) {
            billingClient.endConnection();
        }
        // Removes any pending poll or retry before the client and callbacks are dropped.
        handler.removeCallbacks(reconnectTask);
        handler.removeCallbacks(pollTask);
        billingClient = null;
        callback = null;
        if(pendingCallbacks != null){
            pendingCallbacks.clear();
            pendingCallbacks = null;
        }
    }

    @Override
    public void pay(Activity activity, Map<String, Object> orderInfo, PayResultCallback callback) {
        String productId = (String) orderInfo.get("googleProductId");
        String bralavanOrderId = (String) orderInfo.get("bralavanOrderId");
        String appProductId = (String) orderInfo.get("appProductId");
        Logger2.formatInfo(LOG_TAG, "pay => productId: %s bralavanOrderId: %s appProductId: %s productDetailsList: %s",
                productId, bralavanOrderId, appProductId, productDetails);
        // No loaded details, whether not queried yet or an empty result, answers 8000.
        if (productDetails.isEmpty()) {
            PayResult result = new PayResult();
            result.resultStatus = "8000";
            callback.onResult(result);
            return;
        }

        ProductDetails productDetails = null;
        // If several details share the id, the last one in the list wins.
        for (ProductDetails productDetails1 : this.productDetails) {
            if (productDetails1.getProductId().equals(productId)) {
                productDetails = productDetails1;
            }
        }
        if (productDetails != null) {
            boolean flowResult = launchBillingFlow(activity, productDetails);
            // The callback and order ids are stored only after the flow launches. The key is the
            // prefix plus the Google product id, so a newer order for the same product overwrites
            // the saved one.
            if (flowResult) {
                pendingCallbacks.put(productId, callback);
                GooglePayInfo googlePayInfo = new GooglePayInfo();
                googlePayInfo.appOrderId = bralavanOrderId;
                googlePayInfo.appProductId = appProductId;
                googlePayInfo.googleProductId = productId;
                String key = storageKeyPrefix + productId;
                PrefsUtils.put(key, googlePayInfo);
                Logger2.formatInfo(LOG_TAG, "pay => key: %s value: %s", key, googlePayInfo);
            } else {
                // Status 8002 when the launch fails; 8001 below when the product id is not among
                // the loaded details.
                PayResult result = new PayResult();
                result.resultStatus = "8002";
                callback.onResult(result);
            }
        } else {
            PayResult result = new PayResult();
            result.resultStatus = "8001";
            callback.onResult(result);
        }
    }

    @Override
    public void consume(Object extra) {
        // extra must be a Map holding "googleProductId" and "purchase", shaped like the map
        // handlePurchase reports.
        Map<String, Object> info = (Map<String, Object>) extra;
        String productId = (String) info.get("googleProductId");
        Purchase purchase = (Purchase) info.get("purchase");
        processConsume(purchase);
        // The saved order is removed right after the async consume starts, not when its result
        // arrives.
        String key = storageKeyPrefix + productId;
        PrefsUtils.remove(key);
        Logger2.formatInfo(LOG_TAG, "notifyConsume remove key: " + key);
    }

    public void queryProductDetails(List<String> productIdList) {
        Logger2.formatInfo(LOG_TAG, "queryProductDetails start => " + productIdList);
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String productId : productIdList) {
            // Every id is queried as an in-app product.
            QueryProductDetailsParams.Product build = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build();
            productList.add(build);
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
        try {
            billingClient.queryProductDetailsAsync(params, this::onProductDetailsResult);
        } catch (Throwable e) {
            Logger2.formatInfo(LOG_TAG, "queryProductDetails error => " + e);
        }
    }

    private void queryPurchasesAgain() {
        queryPurchases();
    }

    public void queryPurchases() {
        Logger2.formatInfo(LOG_TAG, "queryPurchases start");
        try {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                    .setProductType("inapp")
                    .build();
            billingClient.queryPurchasesAsync(params, this::onPurchasesResult);
        } catch (Throwable e) {
            Logger2.formatInfo(LOG_TAG, "queryPurchases e ==> " + e);
        }
    }

    private void onProductDetailsResult(BillingResult billingResult, List<ProductDetails> list) {
        Logger2.formatInfo(LOG_TAG, "queryProductDetails end => %s %s", billingResult, list);
        // Replaces the whole list with the latest result.
        productDetails.clear();
        productDetails.addAll(list);
    }

    private void onPurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
        Logger2.formatInfo(LOG_TAG, "queryPurchases end. %s", billingResult);
        // Each purchase found is handled like a fresh one; an empty or null result reports 8080 to
        // the shared callback.
        if (purchases != null && !purchases.isEmpty()) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            Logger2.formatInfo(LOG_TAG, "queryPurchases purchases is null or empty");
            PayResult result = new PayResult();
            result.resultStatus = "8080";
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Logger2.formatInfo(LOG_TAG, "onPurchasesUpdated => billingResult: %s %s purchases: %s", billingResult, billingResult.getResponseCode(), purchases);
        // Code 0 handles each purchase. Code 1 (USER_CANCELED) reports 7001. Any other code, or 0
        // with null purchases, reports 7002.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == 1) {
            PayResult result = new PayResult();
            result.resultStatus = "7001";
            if (callback != null) {
                callback.onResult(result);
            }
        } else {
            PayResult result = new PayResult();
            result.resultStatus = "7002";
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }

    public final void handlePurchase(Purchase purchase) {
        // State 1 is PurchaseState.PURCHASED; pending or unspecified purchases go to the else
        // branch, which re-queries in 5 s.
        if (purchase.getPurchaseState() == 1) {
            // Only the first product of a purchase is used.
            String productId = purchase.getProducts().get(0);
            String googleOrderId = purchase.getOrderId();
            Logger2.formatInfo(LOG_TAG, "handlePurchase googleProductId: %s googleOrderId:%s purchase:%s", productId, googleOrderId, purchase);

            //查看相应的后台订单号
            PayResultCallback payCallback = pendingCallbacks.get(productId);
            String bralavanOrderId = "";
            String appProductId = "";
            String key = storageKeyPrefix + productId;
            // With no saved info, bralavanOrderId and appProductId stay empty strings.
            GooglePayInfo googlePayInfo = PrefsUtils.get(key, GooglePayInfo.class, null);
            if(googlePayInfo != null){
                bralavanOrderId = googlePayInfo.appOrderId;
                appProductId = googlePayInfo.appProductId;
                Logger2.formatInfo(LOG_TAG, "handlePurchase googlePayInfo:%s", googlePayInfo);
            }
            Logger2.formatInfo(LOG_TAG, "handlePurchase googleOrderId equal bralavanOrderId: %s appProductId: %s", bralavanOrderId, appProductId);
            // Falls back to the shared callback when this instance has no pay callback for the
            // product.
            if(payCallback == null){
                payCallback = callback;
            }

            Map<String, Object> map = new HashMap<>();
            PayResult result = new PayResult();
            result.resultStatus = "9000";
            result.extra = map;
            map.put("purchase", purchase);
            map.put("purchaseToken", purchase.getPurchaseToken());
            // Appending "" turns a null id into the string "null".
            map.put("bralavanOrderId", bralavanOrderId + "");
            map.put("appProductId", appProductId + "");
            map.put("googleOrderId", purchase.getOrderId());
            map.put("googleProductId", productId + "");
            payCallback.onResult(result);

            try {
                double revenue = 0;
                // Revenue is actualpriceyuan from the first config whose googlepid matches; it
                // stays 0 with no match, and optDouble yields NaN when the key is missing.
                for (JSONObject productConfig : productConfigs) {
                    String googleProductId = productConfig.optString("googlepid");
                    if (productId.equals(googleProductId)) {
                        revenue = productConfig.optDouble("actualpriceyuan");
                        break;
                    }
                }
                Logger2.formatInfo(LOG_TAG, "adjustEvent => revenue: %s", revenue);
                AdjustEvent adjEvent = new AdjustEvent("ADJUST_PURCHASE_EVENT_TOKEN");
                adjEvent.setRevenue(revenue, "USD");
                adjEvent.setOrderId(purchase.getOrderId());
                adjEvent.addCallbackParameter("orderId", purchase.getOrderId());
                adjEvent.setCallbackId(BaseApplication.getInstance().getUserInfo().userId);
                adjEvent.addCallbackParameter("uid", BaseApplication.getInstance().getUserInfo().userId);
                Adjust.trackEvent(adjEvent);
                // Three product ids each get an extra analytics event and Adjust event on top of
                // the purchase event.
                if ("199".equals(productId)) {
                    Analytics.getInstance().track("vipmonth_purchase", null);
                    AdjustEvent adjustEvent = new AdjustEvent("ADJUST_VIP_MONTH_EVENT_TOKEN");
                    Adjust.trackEvent(adjustEvent);
                    Logger2.formatInfo(LOG_TAG, "adjustEvent => vipmonth_purchase");
                } else if ("200".equals(productId)) {
                    Analytics.getInstance().track("svipmonth_purchase", null);
                    AdjustEvent adjustEvent = new AdjustEvent("ADJUST_SVIP_MONTH_EVENT_TOKEN");
                    Adjust.trackEvent(adjustEvent);
                    Logger2.formatInfo(LOG_TAG, "adjustEvent => svipmonth_purchase");
                } else if ("102".equals(productId)) {
                    Analytics.getInstance().track("svipannual_purchase", null);
                    AdjustEvent adjustEvent = new AdjustEvent("ADJUST_SVIP_ANNUAL_EVENT_TOKEN");
                    Adjust.trackEvent(adjustEvent);
                    Logger2.formatInfo(LOG_TAG, "adjustEvent => svipannual_purchase");
                }
            } catch (Throwable e) {
                Logger2.formatInfo(LOG_TAG, "processConsume start => " + purchase);
            }
        } else {
            Logger2.formatInfo(LOG_TAG, "handlePurchase purchaseState: %s", purchase.getPurchaseState());
            // Cancels the previous poll first, so at most one re-query is pending.
            handler.removeCallbacks(pollTask);
            pollTask = this::queryPurchasesAgain;
            handler.postDelayed(pollTask, 5000);
        }
    }

    public final boolean launchBillingFlow(Activity context, ProductDetails productDetails) {
        Logger2.formatInfo(LOG_TAG, "launchBillingFlow => productDetails: %s", productDetails);
        ImmutableList<BillingFlowParams.ProductDetailsParams> immutableList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
        BillingFlowParams flowParams = BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(immutableList)
                .build();
        // True only for response code 0; the purchase itself arrives later through
        // onPurchasesUpdated.
        BillingResult billingResult = billingClient.launchBillingFlow(context, flowParams);
        Logger2.formatInfo(LOG_TAG, "launchBillingFlow => billingResult: %s", billingResult);
        return billingResult.getResponseCode() == 0;
    }

    public final void processConsume(Purchase purchase) {
        Logger2.formatInfo(LOG_TAG, "processConsume start => " + purchase);
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        ConsumeResponseListener consumeResponseListener = GooglePay::onConsumeResult;
        try {
            billingClient.consumeAsync(params, consumeResponseListener);
        } catch (Throwable e) {
            Logger2.formatInfo(LOG_TAG, "processConsume error => " + e);
        }
    }

    /**
     * Only a successful consume is logged.
     */
    public static void onConsumeResult(BillingResult result, String purchaseToken) {
        if (result.getResponseCode() == 0) {
            Logger2.formatInfo(LOG_TAG, "processConsume end => " + result);
        }
    }

    /**
     * Order ids written by pay and read back by handlePurchase; googleOrderId is carried in the
     * parcel and toString, but pay does not set it.
     */
    public static class GooglePayInfo implements Parcelable, Serializable {
        private static final long serialVersionUID = 1L;

        String appProductId;
        String googleProductId;
        String appOrderId;
        String googleOrderId;

        public GooglePayInfo() {}

        @Override
        public String toString() {
            return "GooglePayInfo{" +
                    "appProductId='" + appProductId + '\'' +
                    ", googleProductId='" + googleProductId + '\'' +
                    ", appOrderId='" + appOrderId + '\'' +
                    ", googleOrderId='" + googleOrderId + '\'' +
                    '}';
        }

        /**
         * Reads the fields in the same order writeToParcel writes them; changing one requires
         * changing the other.
         */
        public GooglePayInfo(Parcel in) {
            appProductId = in.readString();
            googleProductId = in.readString();
            appOrderId = in.readString();
            googleOrderId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(appProductId);
            dest.writeString(googleProductId);
            dest.writeString(appOrderId);
            dest.writeString(googleOrderId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GooglePayInfo> CREATOR = new Creator<GooglePayInfo>() {
            @Override
            public GooglePayInfo createFromParcel(Parcel in) {
                return new GooglePayInfo(in);
            }

            @Override
            public GooglePayInfo[] newArray(int size) {
                return new GooglePayInfo[size];
            }
        };
    }
}
