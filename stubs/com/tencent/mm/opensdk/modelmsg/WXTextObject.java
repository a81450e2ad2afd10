// Stand-in for the WeChat open SDK's WXTextObject (WeChat SDK, not available here).
package com.tencent.mm.opensdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
