/*
 * Balance callback that passes the code, message, amounts and order status as strings, plus an int
 * VIP discount.
 */
package com.ld.sdk.account.listener;

/** Balance result. */
public interface LdBitListener {
    void ldBit(int code, String message, String num, String score, String orderStatus, int vipDiscount, String charge);
}
