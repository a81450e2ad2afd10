/*
 * Serializable layout spec holding two sizes, three position boxes, and text colors, sizes and
 * spacing. The lists arrive as raw integers and the getters wrap them as Android Size and Rect
 * objects, reading fixed indices with no length check.
 */
package com.prinono.cloud.core.server.bean;

import android.graphics.Rect;
import android.util.Size;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipEventPositionInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<Integer> bg = new ArrayList<>(); //宽高
    public List<Integer> tposition = new ArrayList<>(); //left top right bottom 同上
    public String tcolor;
    public int tsize;

    public String dcolor;//倒计时文字颜色
    public int dsize;
    public String dtext;//倒计时前置文字

    public String bcolor;//倒计时背景颜色
    public List<Integer> bsize = new ArrayList<>(); //背景宽高

    public int bspace;//按钮左右Padding
    public int dspace; //时间背景上下Padding
    /**
     * Boxed Integer, so it stays null when absent, unlike the int fields that default to 0;
     * unboxing a null throws NullPointerException.
     */
    public Integer bsep;//时间单位分隔符间距
    public List<Integer> ttposition = new ArrayList<>(); //left top right bottom 同上
    public String ttcolor;
    public int ttsize;
    public List<Integer> cposition = new ArrayList<>(); //left top right bottom 同上
    public String ttitle;

    /**
     * bg and bsize each need at least two entries, or get throws IndexOutOfBoundsException.
     */
    public Size getBgSize() {
        return  new Size(bg.get(0), bg.get(1));
    }

    public Size getBsizeSize() {
        return  new Size(bsize.get(0), bsize.get(1));
    }

    /**
     * Each Rect getter reads indices 0 to 3, so its list needs four entries; for example tposition
     * [10, 20, 110, 60] gives a Rect 100 wide and 40 high.
     */
    public Rect getCpositionRect() {
        return new Rect(cposition.get(0), cposition.get(1), cposition.get(2), cposition.get(3));
    }

    public Rect getTpositionRect() {
        return new Rect(tposition.get(0), tposition.get(1), tposition.get(2), tposition.get(3));
    }

    public Rect getTtpositionRect() {
        return new Rect(ttposition.get(0), ttposition.get(1), ttposition.get(2), ttposition.get(3));
    }

    @Override
    public String toString() {
        // Int sizes are printed in single quotes like the string fields.
        return "VipEventPositionInfo{" +
                "bg=" + bg +
                ", tposition=" + tposition +
                ", tcolor='" + tcolor + '\'' +
                ", tsize='" + tsize + '\'' +
                ", dcolor='" + dcolor + '\'' +
                ", dsize='" + dsize + '\'' +
                ", dtext='" + dtext + '\'' +
                ", bcolor='" + bcolor + '\'' +
                ", bsize=" + bsize +
                ", ttposition=" + ttposition +
                ", ttcolor='" + ttcolor + '\'' +
                ", ttsize='" + ttsize + '\'' +
                ", cposition=" + cposition +
                ", ttitle='" + ttitle + '\'' +
                '}';
    }
}
