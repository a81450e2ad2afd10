/*
 * Fixed account-module build constants: debugging off, release build type, SDK package name.
 */
package account;

public final class AccountConfig {

    public static final boolean DEBUG = false;

    public static final String ACCOUNT_PACKAGE = "com.ld.sdk.account";

    public static final String BUILD_TYPE = "release";
}
