package cache;

/** The account or phone last typed on a login screen, shared by the login screens. */
public class LastAccountCache {
    public static String lastAccount = "";

    public static boolean isDifferent(String account) {
        return !lastAccount.equals(account == null ? "" : account);
    }

    public static void save(String account) {
        lastAccount = account == null ? "" : account;
    }
}
