/*
 * Static argument checks: notNull throws an LDException naming the argument.
 */
package com.ld.smile.internal;

public final class LDValidate {
    private LDValidate() {
    }

    public static void notNull(Object value, String name) {
        if (value == null) throw new LDException("Argument '" + name + "' cannot be null");
    }

    /**
     * Returns true only if every value is positive, and true when given none; for example, (3, 0)
     * gives false.
     */
    public static boolean areGreaterThanZero(int... values) {
        for (int v : values) if (v <= 0) return false;
        return true;
    }
}
