package com.prinono.cloud.core.aircontrol.bean;

import java.io.Serializable;

/** Stream settings the controlling side asks the phone to publish with. */
public class VideoConfigBean implements Serializable {
    public int fps;
    public int bitrate;
    public int maxSize;
}
