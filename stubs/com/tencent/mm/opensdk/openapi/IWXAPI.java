// Stand-in for the WeChat open SDK's IWXAPI (WeChat SDK, not available here): WeChat is never
// installed, so nothing is sent.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class IWXAPI {
    public boolean sendReq(SendMessageToWX.Req req) {
        return false;
    }
}
