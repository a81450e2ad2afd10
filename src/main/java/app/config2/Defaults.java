package app.config2;

public class Defaults {
    /**
     * Shared zero fallback; changing it affects every reader of this constant.
     */
    public static final int DEFAULT_VALUE = 0;
}
