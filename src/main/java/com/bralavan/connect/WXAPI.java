package com.bralavan.connect;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The app's one WeChat API handle, used for sharing.
 */
public final class WXAPI {
    private static final IWXAPI API = new IWXAPI();

    private WXAPI() {
    }

    public static IWXAPI getApi() {
        return API;
    }
}
