/*
 * Defines the contract a payment backend fulfils. A caller connects with a list of product ids,
 * pays for an order, consumes a finished purchase and disconnects. Every outcome comes back as a
 * PayResult through PayResultCallback. The shared PayType constants and status strings are the
 * values callers compare against.
 */
package com.bralavan.connect.pay;

import android.app.Activity;
import android.content.Context;

import com.bralavan.connect.pay.entry.PayResult;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public interface PayChannel {
    PayType ALIPAY = new PayType("ALIPAY", "ALIPAY");
    PayType WECHAT_PAY = new PayType("WECHATPAY", "WECHATPAY");
    PayType GOOGLE_PAY = new PayType("GOOGLE", "GOOGLE");
    /**
     * MY_CARD is the only type whose code is empty.
     */
    PayType MY_CARD = new PayType("MY_CARD", "");

    /**
     * Statuses are strings, compared with equals against PayResult.resultStatus.
     */
    String STATUS_SUCCESS = "9000";
    String STATUS_FAILED = "5000";
    String STATUS_CANCELLED = "7000";
    String STATUS_PROCESSING = "8000";
    String STATUS_NETWORK_ERROR = "6000";

    void pay(Activity activity, Map<String, Object> orderInfo, PayResultCallback cb);

    void connect(Context context, List<String> productIds, PayResultCallback cb);

    void disconnect();

    /**
     * PayManager passes the untyped extra of a successful PayResult here.
     */
    void consume(Object payResultDTO);

    interface PayResultCallback {
        void onResult(PayResult result);
    }

    class PayType {
        public String name;
        public String code;

        public PayType(String name, String code) {
            this.name = name;
            this.code = code;
        }

        // Only the name takes part in equality; the code is ignored.
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null && getClass() == o.getClass()) {
                PayType payType = (PayType) o;
                return Objects.equals(name, payType.name);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes only the name, so that equal PayTypes always hash alike.
            return Objects.hash(name);
        }
    }
}
