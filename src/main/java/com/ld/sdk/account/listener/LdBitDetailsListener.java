/*
 * Single-method listener that receives bill details wrapped in one DetailsResult.
 */
package com.ld.sdk.account.listener;

/** Bill details result. */
public interface LdBitDetailsListener {
    void detailsInfo(com.ld.sdk.account.api.result.DetailsResult result);
}
