package home;

public class HomeCodes {

    /**
     * The only code this class defines. It is inlined into callers at compile time.
     */
    public final static int CODE_OK = 0;
}
