package phone;

import app.account.InputValidator;

/** The last valid phone number typed on the password screens, offered again next time. */
public class PhoneHelper {
    public static String lastPhone = "";

    public static boolean isValidPhone(String phone) {
        return InputValidator.isPhone(phone);
    }

    public static void savePhone(String phone) {
        lastPhone = phone == null ? "" : phone;
    }
}
