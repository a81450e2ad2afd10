/*
 * Byte mode codes 1 to 4; MODE_4 and MODE_4B share the value 4.
 */
package input;

public class TouchModes {

    public static final byte MODE_3 = 0x3;

    public static final byte MODE_4 = 0x4;

    public static final byte MODE_1 = 0x1;

    public static final byte MODE_2 = 0x2;

    public static final byte MODE_4B = 0x4;

}
