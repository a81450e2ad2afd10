package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.AppTest;
import com.bralavan.connect.login.OverseaLoginActivity;
import com.bralavan.connect.main.MainActivity;
import com.ld.mine.activity.PhoneLoginActivity;
import com.obrinor.connect.R;
import com.prinono.cloud.core.account.AccountManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.cloud.holder.LinkCoreManager;
import app.util.AppStateManager;

/** Sign-up by SMS code, password login from the start screen, refusals, sign-out. */
public class LoginTest extends AppTest {
    private static final AccountManager ACCOUNT = LinkCoreManager.getInstance().getAccountManager();

    private static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++, Thread.sleep(75)) AppRun.idle();
    }

    private static Activity next(Activity a) throws Exception {
        Activity[] next = {a};
        until(() -> (next[0] = AppRun.follow(a)) != a);
        return next[0];
    }

    private static Activity tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        return next(a);
    }

    private static Activity fill(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        return a;
    }

    /** Taps "Get code"; the stand-in logs the code. */
    private static String code(Activity a, String phone) throws Exception {
        int seen = StandInServer.logLines().size();
        a.findViewById(R.id.get_verify_code).performClick();
        String[] code = {null};
        until(() -> (code[0] = StandInServer.logLines().stream().skip(seen).filter(l -> l.startsWith("SMS code for " + phone))
                .map(l -> l.substring(l.length() - 6)).findFirst().orElse(null)) != null);
        return code[0];
    }

    /** The SMS-code login screen (the global build has no sign-up screen). */
    private static Activity phoneLogin() {
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
    }

    private static Activity smsLogin(String phone) throws Exception {
        Activity a = fill(phoneLogin(), R.id.edit_phone_number, phone);
        ((CheckBox) fill(a, R.id.edit_code, code(a, phone)).findViewById(R.id.check_box)).setChecked(true);
        return tap(a, R.id.login);
    }

    private static Activity passwordLogin(String account, String password) throws Exception {
        Activity a = fill(fill(tap(AppRun.launch(), R.id.passwordLogin), R.id.edit_account, account), R.id.edit_pwd, password);
        ((CheckBox) a.findViewById(R.id.check_box)).setChecked(true);
        a.findViewById(R.id.login).performClick();
        return a;
    }

    @Before
    public void signedOut() {
        if (ACCOUNT.isLoggedIn()) ACCOUNT.logout();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppStateManager.getInstance().isBusy(); // clock restarts per test
    }

    @Test
    public void smsCodeSignsUpAndSignOutReturnsToLogin() throws Exception {
        Activity main = smsLogin("13900000001");
        assertTrue(main instanceof MainActivity);
        assertEquals("13900000001", AccountRoutes.byName("13900000001").phone);
        ACCOUNT.logout();
        assertTrue(next(main) instanceof OverseaLoginActivity);
    }

    @Test
    public void passwordFromForgetPwdSignsInFromStart() throws Exception {
        smsLogin("13900000002");
        signedOut();
        Activity forget = fill(tap(tap(phoneLogin(), R.id.account_login), R.id.forget_pwd), R.id.edit_phone, "13900000002");
        fill(fill(forget, R.id.edit_code, code(forget, "13900000002")), R.id.new_pwd, "secret12").findViewById(R.id.submit).performClick();
        until(forget::isFinishing);
        assertEquals(forget.getString(R.string.operate_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(next(passwordLogin("13900000002", "secret12")) instanceof MainActivity);
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() throws Exception {
        Activity pw = passwordLogin("", "x");
        assertEquals(pw.getString(R.string.input_account), ShadowToast.getTextOfLatestToast());
        fill(fill(pw, R.id.edit_account, "13900000003"), R.id.edit_pwd, "").findViewById(R.id.login).performClick();
        assertEquals(pw.getString(R.string.input_password), ShadowToast.getTextOfLatestToast());
        AccountRoutes.create("u3", "13900000003", "any");
        fill(pw, R.id.edit_pwd, "wrong1").findViewById(R.id.login).performClick();
        until(() -> !pw.getString(R.string.input_password).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertEquals(pw, AppRun.follow(pw));
    }
}
