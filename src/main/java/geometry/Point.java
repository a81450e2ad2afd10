/*
 * A mutable 2D point with float x and y and value semantics: equals and hashCode compare the exact
 * bit patterns of both coordinates, and copy always builds a new instance. The mask-taking static
 * method and constructor let a caller choose which coordinates take a default. The no-argument
 * constructor passes mask 3 to get the origin.
 */
package geometry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Point {
    public float x;
    public float y;

    public Point() {
        this(0.0F, 0.0F, 3, null);
    }

    // Bit 1 of the mask keeps the current x, bit 2 keeps the current y.
    public static Point copyWithDefaults(Point point, float x, float y, int mask, Object obj) {
        // Example: on Point(1,2), mask 1 with x=5, y=7 keeps x and takes y, giving Point(1,7);
        // mask 3 copies both coordinates unchanged. obj is ignored.
        return point.copy((mask & 1) != 0 ? point.x : x, (mask & 2) != 0 ? point.y : y);
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    @NotNull
    public final Point copy(float x, float y) {
        return new Point(x, y);
    }

    public final float component1() {
        return this.x;
    }

    public final float component2() {
        return this.y;
    }

    public final void setX(float value) {
        this.x = value;
    }

    public final void setY(float value) {
        this.y = value;
    }

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point)) {
            return false;
        }
        Point other = (Point) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the bit-based hashCode below.
        return Float.compare(this.x, other.x) == 0 && Float.compare(this.y, other.y) == 0;
    }

    @Override
    public int hashCode() {
        // Example: Point(0,0) hashes to 0. The int multiply and add wrap silently on overflow.
        return Float.floatToIntBits(this.x) * 31 + Float.floatToIntBits(this.y);
    }

    @Override
    @NotNull
    public String toString() {
        return "Point(x=" + this.x + ", y=" + this.y + ")";
    }

    // Bits of the mask select the 0 default for x and y.
    public Point(float x, float y, int mask, DefaultConstructorMarker marker) {
        // marker is ignored. Example: mask 2 with (4, 9) gives Point(4, 0).
        this((mask & 1) != 0 ? 0.0F : x, (mask & 2) != 0 ? 0.0F : y);
    }
}
