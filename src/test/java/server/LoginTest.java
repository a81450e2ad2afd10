/*
 * Drives the launcher's login screen through ScreenTest's launch, tap, type, toast and await
 * helpers. Accounts are added to Android's AccountManager so the Google and LINE buttons have one
 * to sign in with. Each test checks the app's signed-in user against AccountRoutes records.
 * signOut logs out after every test, so the next one starts signed out.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.widget.CheckBox;

import com.bralavan.connect.login.OverseaLoginActivity;
import com.bralavan.connect.main.MainActivity;
import com.linecorp.linesdk.widget.LoginButton;
import com.obrinor.connect.R;
import com.prinono.cloud.core.account.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.cloud.holder.LinkCoreManager;
import app.userstore.CryptoUtil;
import app.util.AppStateManager;

/** Sign-up through Google and LINE sign-in from the launcher, sign-in again, sign-out, password sign-in and its refusals. */
public class LoginTest extends ScreenTest {
    /**
     * The app's own account manager, shared by every test here, not Android's AccountManager that
     * deviceAccount writes to.
     */
    private static final AccountManager ACCOUNT = LinkCoreManager.getInstance().getAccountManager();

    @Before
    public void clockRestarts() {
        AppStateManager.getInstance().isBusy(); // clock restarts per test
    }

    @After
    public void signOut() {
        if (ACCOUNT.isLoggedIn()) ACCOUNT.logout();
    }

    /** An account of this type on the device. */
    private static void deviceAccount(String name, String type) {
        // Stored with no password and no extras.
        android.accounts.AccountManager.get(RuntimeEnvironment.getApplication()).addAccountExplicitly(new Account(name, type), null, null);
    }

    private void signIn(int button) throws Exception {
        // Requires a login screen that is not finishing, since after a sign-out the closing one
        // may still be current.
        await(() -> screen instanceof OverseaLoginActivity && !screen.isFinishing());
        tap(button);
        await(() -> screen instanceof MainActivity);
    }

    @Test
    public void googleSignsUpThenSignsInAgainAfterSignOut() throws Exception {
        deviceAccount("ann@gmail.com", "com.google");
        launch();
        signIn(R.id.login_by_google);
        // The server account is named after the device account. The uid looked up by that name
        // must be signed in both times, so the second sign-in reuses it.
        String uid = AccountRoutes.byName("ann@gmail.com").uid;
        assertEquals(uid, ACCOUNT.getUserInfo().userId);
        ACCOUNT.logout();
        signIn(R.id.login_by_google);
        assertEquals(uid, ACCOUNT.getUserInfo().userId);
    }

    @Test
    public void lineSignsUp() throws Exception {
        deviceAccount("bob", LoginButton.ACCOUNT_TYPE);
        launch();
        signIn(R.id.login_by_line);
        assertEquals(AccountRoutes.byName("bob").uid, ACCOUNT.getUserInfo().userId);
    }

    @Test
    public void withoutAnAccountSignInIsCancelled() throws Exception {
        // With no device account, Google sign-in must end in the cancel toast and LINE in
        // LoginButton.CANCELLED, leaving the user on the login screen and signed out.
        launch();
        await(() -> screen instanceof OverseaLoginActivity);
        tap(R.id.login_by_google);
        await(() -> toast(R.string.cancel));
        tap(R.id.login_by_line);
        await(() -> toast(LoginButton.CANCELLED));
        assertTrue(screen instanceof OverseaLoginActivity && !ACCOUNT.isLoggedIn());
    }

    @Test
    public void passwordSignsInAfterWrongAndEmptyFieldsAreRefused() throws Exception {
        // The password is stored as CryptoUtil.encryptPassword gives it.
        AccountRoutes.create("u3", "13900000003", CryptoUtil.encryptPassword("secret12"));
        launch();
        await(() -> screen instanceof OverseaLoginActivity);
        tap(R.id.passwordLogin);
        await(() -> view(R.id.edit_pwd) != null);
        ((CheckBox) view(R.id.check_box)).setChecked(true);
        type(R.id.edit_pwd, "x");
        tap(R.id.login);
        // An empty account and then an empty password are refused on the device, checked at once;
        // the wrong password needs the server's reply, so that toast is awaited.
        assertTrue(toast(R.string.input_account));
        type(R.id.edit_account, "13900000003");
        type(R.id.edit_pwd, "");
        tap(R.id.login);
        assertTrue(toast(R.string.input_password));
        type(R.id.edit_pwd, "wrong1");
        tap(R.id.login);
        await(() -> toast("Wrong account or password"));
        type(R.id.edit_pwd, "secret12");
        tap(R.id.login);
        await(() -> screen instanceof MainActivity);
    }
}
