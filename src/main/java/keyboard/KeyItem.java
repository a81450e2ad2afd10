/*
 * Describes one on-screen keyboard key and holds the keyboard's fixed tables: portrait main, right
 * and "more" panels, landscape main and right panels, and a right panel led by mouse button and
 * wheel keys. Each table is a list of rows and each row a list of keys, both from Arrays.asList,
 * so their sizes are fixed while the shared KeyItem objects stay changeable through their public
 * fields. The "more" key closes the bottom row of both the portrait main and "more" panels. Gap
 * keys keep a cell's place, e.g. on either side of the up arrow in the right panels.
 */
package keyboard;

import java.util.Arrays;
import java.util.List;

/**
 * One key of the on-screen PC keyboard: its device key (an LdMessage.KeyEvent number; -1000 is
 * the "more" key, -1 a gap), label, width weight, start margin (in 3dp units), text size (sp),
 * and the rows of the keyboard's panels.
 */
public class KeyItem {
    /**
     * The same label can carry different codes: Shift is 16 in the portrait panels but 160 and 161
     * in the landscape main panel, Ctrl 17 against 162 and 163, Alt 18 against 164 and 165.
     */
    public int code;
    /**
     * Empty for the gap keys and for the keys with codes 91, 93 and -1000.
     */
    public String label;
    /**
     * Share relative to the other keys of the row; e.g. the portrait bottom row's weights add up
     * to 10, of which Space takes 3.5, while the landscape Space takes 6 against 1 for a letter.
     */
    public float weight;
    /**
     * Only the portrait "a" key has a margin (0.5), setting the middle letter row in from the
     * left.
     */
    public float margin;
    /**
     * Every key in the tables uses 14.
     */
    public float textSize;
    /**
     * Overwritten by the constructor, so this initial true never survives construction.
     */
    public boolean visible = true;
    /**
     * True for every letter key in the tables and false for digits, symbols and named keys.
     */
    public boolean isUppercase;
    /**
     * Every key in the tables passes -1.
     */
    public int iconRes;

    /**
     * Parameter order differs from field order: label comes before code, and margin after
     * isUppercase; e.g. new KeyItem("a", 65, 1f, true, 0.5f, 14f, -1) is code 65, weight 1, margin
     * 0.5.
     */
    public KeyItem(String label, int code, float weight, boolean isUppercase, float margin, float textSize, int iconRes) {
        this.label = label;
        this.code = code;
        this.weight = weight;
        this.isUppercase = isUppercase;
        this.margin = margin;
        this.textSize = textSize;
        this.iconRes = iconRes;
        // Derived from the code rather than passed, so any key built with -1 is hidden however its
        // other values are set.
        visible = code != -1;
    }

    /**
     * Keeps the argument order and gives a fixed-size list backed by the array.
     */
    private static List<KeyItem> row(KeyItem... keys) {
        return Arrays.asList(keys);
    }

    /** Portrait main panel: digits, three letter rows, modifiers. */
    public static final List<List<KeyItem>> portraitRows = Arrays.asList(
                row(new KeyItem("1", 49, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("2", 50, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("3", 51, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("4", 52, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("5", 53, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("6", 54, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("7", 55, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("8", 56, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("9", 57, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("0", 48, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("q", 81, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("w", 87, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("e", 69, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("r", 82, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("t", 84, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("y", 89, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("u", 85, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("i", 73, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("o", 79, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("p", 80, 1.0f, true, 0.0f, 14.0f, -1)),
                row(new KeyItem("a", 65, 1f, true, 0.5f, 14.0f, -1), new KeyItem("s", 83, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("d", 68, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("f", 70, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("g", 71, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("h", 72, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("j", 74, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("k", 75, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("l", 76, 1.0f, true, 0.0f, 14.0f, -1)),
                row(new KeyItem("Shift", 16, 1.5f, false, 0.0f, 14.0f, -1), new KeyItem("z", 90, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("x", 88, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("c", 67, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("v", 86, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("b", 66, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("n", 78, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("m", 77, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("Back", 8, 1.5f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("Ctrl", 17, 1.5f, false, 0.0f, 14.0f, -1), new KeyItem("", 91, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Alt", 18, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Space", 32, 3.5f, false, 0.0f, 14.0f, -1), new KeyItem("Enter", 13, 1.5f, false, 0.0f, 14.0f, -1), new KeyItem("", -1000, 1.5f, false, 0.0f, 14.0f, -1)));
    /** Landscape main panel, six rows. */
    public static final List<List<KeyItem>> wideRows = Arrays.asList(
                row(new KeyItem("Esc", 27, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F1", 112, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F2", 113, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F3", 114, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F4", 115, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F5", 116, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F6", 117, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F7", 118, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F8", 119, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F9", 120, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F10", 121, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F11", 122, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F12", 123, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("`", 192, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("1", 49, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("2", 50, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("3", 51, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("4", 52, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("5", 53, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("6", 54, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("7", 55, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("8", 56, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("9", 57, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("0", 48, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("-", 189, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("=", 187, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Back", 8, 2f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("Tab", 9, 1.5f, false, 0.0f, 14.0f, -1), new KeyItem("q", 81, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("w", 87, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("e", 69, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("r", 82, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("t", 84, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("y", 89, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("u", 85, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("i", 73, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("o", 79, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("p", 80, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("[", 219, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("]", 221, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("\\", 220, 1.5f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("Caps", 20, 2f, false, 0.0f, 14.0f, -1), new KeyItem("a", 65, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("s", 83, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("d", 68, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("f", 70, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("g", 71, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("h", 72, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("j", 74, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("k", 75, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("l", 76, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem(";", 186, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("\'", 222, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Enter", 13, 2f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("Shift", 160, 2.5f, false, 0.0f, 14.0f, -1), new KeyItem("z", 90, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("x", 88, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("c", 67, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("v", 86, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("b", 66, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("n", 78, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem("m", 77, 1.0f, true, 0.0f, 14.0f, -1), new KeyItem(",", 188, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem(".", 190, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("/", 191, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Shift", 161, 2.5f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("Ctrl", 162, 1.5f, false, 0.0f, 14.0f, -1), new KeyItem("", 91, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Alt", 164, 1.5f, false, 0.0f, 14.0f, -1), new KeyItem("Space", 32, 6f, false, 0.0f, 14.0f, -1), new KeyItem("Alt", 165, 1.5f, false, 0.0f, 14.0f, -1), new KeyItem("", 93, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Ctrl", 163, 1.5f, false, 0.0f, 14.0f, -1)));
    /** Portrait right panel. */
    public static final List<List<KeyItem>> rightRows = Arrays.asList(
                row(new KeyItem("Esc", 27, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Tab", 9, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Caps", 20, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("Ins", 45, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Home", 36, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("PgUp", 33, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("Del", 46, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("End", 35, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("PgDn", 34, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("", -1, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("↑", 38, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("", -1, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("←", 37, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("↓", 40, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("→", 39, 1.0f, false, 0.0f, 14.0f, -1)));
    /** Portrait "more" panel: function keys and symbols. */
    public static final List<List<KeyItem>> moreRows = Arrays.asList(
                row(new KeyItem("F1", 112, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F2", 113, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F3", 114, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F4", 115, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F5", 116, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F6", 117, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("F7", 118, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F8", 119, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F9", 120, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F10", 121, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F11", 122, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("F12", 123, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("`", 192, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("-", 189, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("=", 187, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("[", 219, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("]", 221, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("\\", 220, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem(";", 186, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("\'", 222, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem(",", 188, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem(".", 190, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("/", 191, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("PrtSc", 44, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("Ctrl", 17, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Shift", 16, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Alt", 18, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Enter", 13, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Back", 8, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("", -1000, 1.5f, false, 0.0f, 14.0f, -1)));
    /** Landscape right panel, six rows. */
    public static final List<List<KeyItem>> wideRightRows = Arrays.asList(
                row(new KeyItem("PrtSc", 44, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Ins", 45, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Del", 46, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("Home", 36, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("End", 35, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("PgUp", 33, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("PgDn", 34, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("", -1, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("", -1, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("", -1, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("↑", 38, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("", -1, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("←", 37, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("↓", 40, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("→", 39, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("", -1, 1.0f, false, 0.0f, 14.0f, -1)));
    /** Right panel of the game common keys: mouse buttons and wheel, then the arrows. */
    public static final List<List<KeyItem>> wideRightMouseRows = Arrays.asList(
                row(new KeyItem("L", 1, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("M", 4, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("R", 2, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("Wheel ↑", 1001, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Wheel ↓", 1002, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("Ins", 45, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("Home", 36, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("PgUp", 33, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("Del", 46, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("End", 35, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("PgDn", 34, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("", -1, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("↑", 38, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("", -1, 1.0f, false, 0.0f, 14.0f, -1)),
                row(new KeyItem("←", 37, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("↓", 40, 1.0f, false, 0.0f, 14.0f, -1), new KeyItem("→", 39, 1.0f, false, 0.0f, 14.0f, -1)));
}
