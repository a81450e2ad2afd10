package statelayout;

import android.view.View;

import au.d_2;

import java.util.concurrent.TimeUnit;

import oq.l_2;

import pq.f0_2;

import qp.a2_2;

public final class ClickThrottle {

    public static final void setThrottledClickListener(@d_2 View view, long interval,
            @d_2 TimeUnit unit, @d_2 l_2<? super View, a2_2> block) {
        f0_2.p(view, "<this>");
        f0_2.p(unit, "unit");
        f0_2.p(block, "block");
        // Replaces any click listener already set on the view.
        view.setOnClickListener(new ThrottledClickListener(interval, unit, block));
    }

    /**
     * Mask bit 1 defaults the interval to 500 and bit 2 the unit to milliseconds; e.g. i = 1 with
     * SECONDS waits 500 seconds.
     */
    public static void setThrottledClickListener$default(View view, long delayMillis, TimeUnit timeUnit, l_2 block, int i, Object obj) {
        if ((i & 1) != 0) {
            delayMillis = 500L;
        }
        if ((i & 2) != 0) {
            timeUnit = TimeUnit.MILLISECONDS;
        }
        setThrottledClickListener(view, delayMillis, timeUnit, block);
    }
}
