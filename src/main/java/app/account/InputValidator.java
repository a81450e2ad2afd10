/*
 * InputValidator checks account form fields in a fixed order, and the first failing field decides
 * the message. The String checks build on each other: validatePhone, then validatePhoneCode, then
 * validateResetInput. validateLoginInfo picks a check by login mode and reports failure through
 * the listener. The boolean checks pass their message through show, which shows a toast only when
 * the message is not empty.
 */
package app.account;

import android.content.Context;
import android.text.TextUtils;

import com.ld.playstream.R;
import com.ld.sdk.account.entry.info.LoginInfo;
import com.ld.sdk.account.listener.LoginListener;

import app.util.AppContext;
import app.util.ToastUtils3;

/**
 * Checks the account forms before a request is sent. The String checks return the message to
 * show, or "" when the input is fine; the boolean ones show their message themselves.
 */
public class InputValidator {

    /**
     * Reads from the application context, so AppContext.appContext must be set before any check
     * runs.
     */
    static String text(int id) {
        return AppContext.appContext.getString(id);
    }

    public static boolean isPhone(String phone) {
        // The whole string must match: an optional plus sign, then 5 to 15 digits. For example,
        // "+12345" passes, while "123-456" and "1234" fail.
        return phone != null && phone.matches("\\+?\\d{5,15}");
    }

    public static String validatePhone(String phone) {
        if (TextUtils.isEmpty(phone)) return text(R.string.input_phone_number);
        return isPhone(phone) ? "" : text(R.string.phone_number_is_incorrect);
    }

    /**
     * The phone is checked first, so a bad phone hides a missing code.
     */
    public static String validatePhoneCode(String phone, String code) {
        String msg = validatePhone(phone);
        if (!msg.isEmpty()) return msg;
        return TextUtils.isEmpty(code) ? text(R.string.input_verification_code) : "";
    }

    /**
     * The order is phone, then code, then password.
     */
    public static String validateResetInput(String phone, String password, String code) {
        String msg = validatePhoneCode(phone, code);
        if (!msg.isEmpty()) return msg;
        return TextUtils.isEmpty(password) ? text(R.string.input_password) : "";
    }

    public static String validateRegister(String phone, String password, String code) {
        return validateResetInput(phone, password, code);
    }

    public static String validateUserNameLogin(String userName, String password, String confirm) {
        if (TextUtils.isEmpty(userName)) return text(R.string.input_account);
        return TextUtils.isEmpty(password) ? text(R.string.input_password) : "";
    }

    public static String validateIdCard(String card, String realName) {
        // The real name is checked before the card number. These two messages are fixed English
        // text, not string resources.
        return TextUtils.isEmpty(realName) ? "Input real name" : TextUtils.isEmpty(card) ? "Input ID card number" : "";
    }

    public static boolean validateLoginInfo(LoginInfo info, LoginListener callback) {
        // Any login mode other than "username" or "phone" yields "", so validation passes.
        String msg = "username".equals(info.loginmode) ? validateUserNameLogin(info.username, info.password, null)
                : "phone".equals(info.loginmode) ? validatePhoneCode(info.phone, info.auth) : "";
        // Reports failure to the listener with code 1004 and no data. A null listener only skips
        // the report.
        if (!msg.isEmpty() && callback != null) callback.callback(1004, msg, null);
        return msg.isEmpty();
    }

    public static boolean validateUserName(Context context, String name) {
        return show(TextUtils.isEmpty(name) ? text(R.string.input_username) : "");
    }

    public static boolean validateNickname(Context context, String name) {
        return validateUserName(context, name);
    }

    public static boolean validatePasswordChange(Context context, String oldPassword, String password, String confirm) {
        // An empty old or new password gives the same message.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(password)) return show(text(R.string.input_password));
        // A null confirm skips the comparison. Otherwise it must equal the password exactly.
        return show(confirm != null && !confirm.equals(password) ? "The two passwords differ" : "");
    }

    /**
     * Shows a toast for a non-empty message. Returns true only when the message is empty.
     */
    static boolean show(String msg) {
        if (!msg.isEmpty()) ToastUtils3.show(msg);
        return msg.isEmpty();
    }
}
