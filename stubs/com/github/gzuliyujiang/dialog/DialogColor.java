// Stand-in for AndroidPicker's DialogColor (gzuliyujiang AndroidPicker, not served): the picker dialogs' colours.
package com.github.gzuliyujiang.dialog;

public class DialogColor {
    public int contentBackgroundColor = 0xFFFFFFFF, cancelTextColor = 0xFF999999, okTextColor = 0xFF4D70FF;
}
