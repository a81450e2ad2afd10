/*
 * Holds a player's screen size, density, rotation, monitor count and hardware details. toString
 * renders width 1080, height 1920 and dpi 480 as 1080x1920@480, and copy overwrites every field
 * from o, which must not be null.
 */
package com.prinono.cloud.core.device;

import java.io.Serializable;

public class HardwareInfo implements Serializable {
    public int width;
    public int height;
    public int dpi;
    public int rotation;
    public int monitors;
    public String cpu = "";
    public String memory = "";
    public boolean isRoot;

    @Override
    public String toString() {
        return width + "x" + height + "@" + dpi + " cpu=" + cpu + " memory=" + memory + " root=" + isRoot;
    }

    public void copy(HardwareInfo o) {
        width = o.width;
        height = o.height;
        dpi = o.dpi;
        rotation = o.rotation;
        monitors = o.monitors;
        cpu = o.cpu;
        memory = o.memory;
        isRoot = o.isRoot;
    }
}
