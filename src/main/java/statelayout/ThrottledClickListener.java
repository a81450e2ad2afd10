package statelayout;

import android.view.View;

import au.d_2;

import java.util.concurrent.TimeUnit;

import oq.l_2;

import pq.f0_2;
import pq.u_2;

import qp.a2_2;

public final class ThrottledClickListener implements View.OnClickListener {

    /**
     * Starts at 0, so the first click passes whenever the wall-clock time exceeds the window.
     */
    public long lastClickTime;

    @d_2
    public l_2<? super View, a2_2> block;

    @d_2
    public final TimeUnit unit;

    public final long delayMillis;

    public ThrottledClickListener(long delayMillis, @d_2 TimeUnit unit,
            @d_2 l_2<? super View, a2_2> block) {
        f0_2.p(unit, "unit");
        f0_2.p(block, "block");
        this.delayMillis = delayMillis;
        this.unit = unit;
        this.block = block;
    }

    /**
     * Bit 1 of i defaults the delay to 500, bit 2 the unit to milliseconds; marker is ignored.
     */
    public ThrottledClickListener(long delayMillis, TimeUnit timeUnit, l_2 block, int i, u_2 marker) {
        this((i & 1) != 0 ? 500L : delayMillis, (i & 2) != 0 ? TimeUnit.MILLISECONDS : timeUnit, block);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(@d_2 View v) {
        f0_2.p(v, "v");
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict: with a 500 ms window, a click exactly 500 ms after the last
        // accepted one is dropped.
        if (currentTimeMillis - lastClickTime > unit.toMillis(delayMillis)) {
            // Only accepted clicks update the time, so rapid taps are measured from the last click
            // that fired, not the last tap.
            lastClickTime = currentTimeMillis;
            block.invoke(v);
        }
    }
}
