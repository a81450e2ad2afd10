package com.bralavan.connect.pay.entry;

/**
 * MyCard H5 pay page path (userVip/getHwSDKPayHtmlUrl).
 */
public class H5PayResult {
    public String hwSDKPayHtmlUrl;

    @Override
    public String toString() {
        return "H5PayResult{hwSDKPayHtmlUrl='" + hwSDKPayHtmlUrl + "'}";
    }
}
