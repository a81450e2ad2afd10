package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.AppTest;
import com.ld.mine.activity.ForgetPwdActivity;
import com.ld.mine.activity.PhoneLoginActivity;
import com.obrinor.connect.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.cloud.holder.LinkCoreManager;

public class LoginTest extends AppTest {
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            AppRun.idle();
            Thread.sleep(25);
        }
    }

    static String code(String phone) {
        String code = null;
        for (String line : StandInServer.logLines()) if (line.startsWith("SMS code for " + phone + " ")) code = line.substring(line.length() - 6);
        return code;
    }

    static Activity next(Activity a) throws InterruptedException {
        Activity[] next = {a};
        until(() -> (next[0] = AppRun.follow(a)) != a);
        return next[0];
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void explore() throws Exception {
        Activity login = AppRun.launch();
        System.out.println(AppRun.screenText(login));
        login.findViewById(R.id.login_by_google).performClick();
        AppRun.idle();
        System.out.println("google toast: " + ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.login_by_line).performClick();
        AppRun.idle();
        System.out.println("line toast: " + ShadowToast.getTextOfLatestToast());
        Activity phone = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        System.out.println(AppRun.screenText(phone));
        type(phone, R.id.edit_phone_number, "13800001111");
        phone.findViewById(R.id.get_verify_code).performClick();
        until(() -> code("13800001111") != null);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + " code " + code("13800001111"));
        type(phone, R.id.edit_code, code("13800001111"));
        ((android.widget.CheckBox) phone.findViewById(R.id.check_box)).setChecked(true);
        phone.findViewById(R.id.login).performClick();
        Activity main = next(phone);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println(AppRun.screenText(main));
        LinkCoreManager.getInstance().getAccountManager().logout();
        Activity out = next(main);
        System.out.println(AppRun.screenText(out));
        Activity forget = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class));
        System.out.println(AppRun.screenText(forget));
        type(forget, R.id.edit_phone, "13800001111");
        forget.findViewById(R.id.get_verify_code).performClick();
        until(() -> code("13800001111") != null);
        type(forget, R.id.edit_code, code("13800001111"));
        type(forget, R.id.new_pwd, "secret12");
        forget.findViewById(R.id.submit).performClick();
        until(forget::isFinishing);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + " finishing " + forget.isFinishing());
        out.findViewById(R.id.passwordLogin).performClick();
        Activity pw = next(out);
        System.out.println(AppRun.screenText(pw));
        pw.findViewById(R.id.login).performClick();
        System.out.println("empty toast: " + ShadowToast.getTextOfLatestToast());
        type(pw, R.id.edit_account, "13800001111");
        type(pw, R.id.edit_pwd, "wrong");
        ((android.widget.CheckBox) pw.findViewById(R.id.check_box)).setChecked(true);
        pw.findViewById(R.id.login).performClick();
        until(() -> !"Input account".equals(ShadowToast.getTextOfLatestToast()));
        System.out.println("wrong toast: " + ShadowToast.getTextOfLatestToast());
        type(pw, R.id.edit_pwd, "secret12");
        pw.findViewById(R.id.login).performClick();
        Activity main2 = next(pw);
        System.out.println(AppRun.screenText(main2));
        System.out.println(String.join("\n", StandInServer.logLines()));
    }
}
