/*
 * Serializable layout data whose getters turn bg into a Size and cposition into a Rect.
 */
package com.prinono.cloud.core.server.bean;

import android.graphics.Rect;
import android.util.Size;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VelvaLinEnterPositionInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<Integer> bg = new ArrayList<>(); //宽高

    public List<Integer> cposition = new ArrayList<>(); //left top right bottom 同上

    /**
     * Needs two or more entries in bg, otherwise get throws IndexOutOfBoundsException.
     */
    public Size getBgSize() {
        return  new Size(bg.get(0), bg.get(1));
    }

    /**
     * Reads indices 0 to 3, so cposition needs four entries.
     */
    public Rect getCpositionRect() {
        return new Rect(cposition.get(0), cposition.get(1), cposition.get(2), cposition.get(3));
    }
}
