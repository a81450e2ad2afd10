// Stand-in for the WeChat open SDK's WXMediaMessage (WeChat SDK, not available here).
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title, description;
    public byte[] thumbData;
}
