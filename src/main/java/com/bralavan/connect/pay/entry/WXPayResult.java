package com.bralavan.connect.pay.entry;

/**
 * WeChat H5 pay order: the page to open in the buy page's web view and the referer it wants.
 */
public class WXPayResult {
    public String mweb_url;
    public String referer;

    @Override
    public String toString() {
        return "WXPayResult{mweb_url='" + mweb_url + "', referer='" + referer + "'}";
    }
}
