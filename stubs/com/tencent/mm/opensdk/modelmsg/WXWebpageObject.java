// Stand-in for the WeChat open SDK's WXWebpageObject (WeChat SDK, not available here).
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
