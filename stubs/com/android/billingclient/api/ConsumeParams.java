// Stand-in for Google Play Billing (com.android.billingclient, not served on Maven Central): see BillingClient.
package com.android.billingclient.api;

public final class ConsumeParams {
    final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * No check for an unset token, which Play Billing's build() rejects.
         */
        public ConsumeParams build() {
            return new ConsumeParams(purchaseToken);
        }
    }
}
