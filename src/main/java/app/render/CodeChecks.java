/*
 * isModeOne accepts 129, 225 or 18 and isModeTwo accepts 145 after masking with 0xFFF, and
 * isFlagged accepts either; e.g. 0x1091 masks to 145, so it is flagged.
 */
package app.render;

public class CodeChecks {
    public static boolean isFlagged(int code) {
        return isModeOne(code) || isModeTwo(code);
    }

    public static boolean isModeOne(int code) {
        // only the low 12 bits are compared
        code = code & 0xFFF;
        return  (code == 129
                || code == 225
                || code == 18);
    }

    public static boolean isModeTwo(int code) {
        code = code & 0xFFF;
        return (code == 145);
    }


}
