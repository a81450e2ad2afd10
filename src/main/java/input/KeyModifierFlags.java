/*
 * Short bit flags in which each constant is a distinct single bit from 0x1 to 0x8000, so they can
 * be OR-ed together and tested with AND. FLAG_8000 becomes the negative short -32768 after its
 * cast.
 */
package input;

public class KeyModifierFlags {
    public static final short FLAG_1000 = 0x1000;
    public static final short FLAG_2000 = 0x2000;
    public static final short FLAG_4000 = 0x4000;
    public static final short FLAG_8000 = (short) 0x8000;
    public static final short FLAG_01 = 0x1;
    public static final short FLAG_02 = 0x2;
    public static final short FLAG_04 = 0x4;
    public static final short FLAG_08 = 0x8;
    public static final short FLAG_0100 = 0x100;
    public static final short FLAG_0200 = 0x200;
    public static final short FLAG_10 = 0x10;
    public static final short FLAG_20 = 0x20;
    public static final short FLAG_40 = 0x40;
    public static final short FLAG_80 = (short) 0x80;
    public static final short FLAG_0400 = 0x400;
}
