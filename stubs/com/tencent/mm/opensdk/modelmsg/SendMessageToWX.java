// Stand-in for the WeChat open SDK's SendMessageToWX (WeChat SDK, not available here).
package com.tencent.mm.opensdk.modelmsg;

public class SendMessageToWX {
    public static class Req {
        public static final int WXSceneSession = 0;
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
