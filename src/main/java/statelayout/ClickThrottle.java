/*
 * Installs a ThrottledClickListener as a view's click listener so that the block runs at most once
 * per interval. A defaults helper fills in 500 and MILLISECONDS when the caller omits the interval
 * or the unit.
 */
package statelayout;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ClickThrottle {

    public static final void setThrottledClickListener(@NotNull View view, long interval,
            @NotNull TimeUnit unit, @NotNull Function1<? super View, Unit> block) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(block, "block");
        // Replaces any click listener already set on the view.
        view.setOnClickListener(new ThrottledClickListener(interval, unit, block));
    }

    public static void setThrottledClickListener$default(View view, long delayMillis, TimeUnit timeUnit, Function1 block, int i, Object obj) {
        // Bit 0 of i replaces delayMillis and bit 1 replaces timeUnit; for example, i = 3 yields a
        // 500 ms window whatever values were passed.
        if ((i & 1) != 0) {
            delayMillis = 500L;
        }
        if ((i & 2) != 0) {
            timeUnit = TimeUnit.MILLISECONDS;
        }
        setThrottledClickListener(view, delayMillis, timeUnit, block);
    }
}
