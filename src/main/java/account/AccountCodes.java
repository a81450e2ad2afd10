/*
 * Holds the account module's success code, 0.
 */
package account;

public class AccountCodes {

    public final static int CODE_OK = 0;
}
