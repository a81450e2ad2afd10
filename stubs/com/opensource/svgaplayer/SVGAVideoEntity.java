// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer, not served): a decoded animation (no frames here).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public final String name;

    public SVGAVideoEntity(String name) {
        this.name = name;
    }
}
