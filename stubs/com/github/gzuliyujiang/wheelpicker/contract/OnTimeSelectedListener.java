// Stand-in for AndroidPicker's OnTimeSelectedListener (gzuliyujiang AndroidPicker, not served).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
