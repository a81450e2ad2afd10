package common;

import java.util.Arrays;

/**
 * Checks on int arrays (key code lists).
 */
public class ArrayUtils {
    public static boolean contentEquals(int[] a, int[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }
}
