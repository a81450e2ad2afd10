// Stand-in for Google Play Billing (com.android.billingclient, not served on Maven Central): see BillingClient.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "'}";
    }
}
