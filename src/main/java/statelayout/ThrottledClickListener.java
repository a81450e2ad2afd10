/*
 * Wraps a click callback so that it runs at most once per interval. Each click is compared with
 * the time of the last accepted click, and only clicks strictly later than the interval run the
 * block and reset that time.
 */
package statelayout;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;

public final class ThrottledClickListener implements View.OnClickListener {

    /**
     * Starts at 0, so the first click passes whenever the current epoch millis exceed the
     * interval.
     */
    public long lastClickTime;

    @NotNull
    public Function1<? super View, Unit> block;

    @NotNull
    public final TimeUnit unit;

    public final long delayMillis;

    public ThrottledClickListener(long delayMillis, @NotNull TimeUnit unit,
            @NotNull Function1<? super View, Unit> block) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(block, "block");
        this.delayMillis = delayMillis;
        this.unit = unit;
        this.block = block;
    }

    public ThrottledClickListener(long delayMillis, TimeUnit timeUnit, Function1 block, int i, DefaultConstructorMarker marker) {
        // Bit 0 of i selects a default interval of 500 and bit 1 selects MILLISECONDS.
        this((i & 1) != 0 ? 500L : delayMillis, (i & 2) != 0 ? TimeUnit.MILLISECONDS : timeUnit, block);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict: with a 500 ms interval and a click accepted at 1000, clicks at
        // 1400 and 1500 are dropped and one at 1501 runs; dropped clicks leave lastClickTime
        // unchanged.
        if (currentTimeMillis - lastClickTime > unit.toMillis(delayMillis)) {
            lastClickTime = currentTimeMillis;
            block.invoke(v);
        }
    }
}
