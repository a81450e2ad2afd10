/*
 * Brings up dialogs in the running app and presses their buttons. Each test signs a fresh account
 * in, starts MainActivity, and triggers a dialog either through server state (DialogRoutes,
 * ChannelServer notices) or through the UI. It then checks the sign-in state, the screen text or
 * what the server recorded. await polls up to 100 rounds of a 150 ms sleep plus AppRun.idle, about
 * 15 s. The update tests put latestVersionCode back to 0 at their end, and the old-app test also
 * resets minAppVersion.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.AppTest;
import com.bralavan.connect.main.MainActivity;
import com.bralavan.connect.update.AppUpdateDialog;
import com.ld.playstream.R;
import com.ld.projectcore.base.LDFragmentActivity;
import com.ld.projectcore.entity.UserInfo;
import com.ld.projectcore.view.barcode.LivePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.cloud.holder.LinkCoreManager;
import server.channel.ChannelServer;

/** Dialogs in the running app: a confirm dialog's buttons, the frozen-account notice, the update check, QR login by scan. */
public class DialogsFlowTest extends AppTest {
    /**
     * Account created for each test by signIn.
     */
    private AccountRoutes.User me;

    @Before
    public void signIn() {
        me = AccountRoutes.create("dlg" + System.nanoTime() % 100000, "", "secret1");
        UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        user.userId = me.uid;
        user.token = me.token;
        user.userName = me.username;
        // The channel is disconnected before onLogin so this login opens the channel again for
        // this account; the notice tests wait for "channel login <uid>" in the log before sending.
        LinkCoreManager.getInstance().getChannel().disConnect();
        LinkCoreManager.getInstance().onLogin(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(150);
            AppRun.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRun.idle();
    }

    private static boolean signedIn() {
        return LinkCoreManager.getInstance().getAccountManager().isLoggedIn();
    }

    private static Activity main() {
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void newUsersNameScreenExitDialogButtonsReachTheirListeners() throws Exception {
        UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        // An empty name and a registration time equal to the current time are set, so
        // AppRun.follow must land on the name screen, an LDFragmentActivity.
        user.userName = "";
        user.regtime = user.nowtime;
        Activity page = AppRun.follow(main());
        assertTrue(page instanceof LDFragmentActivity);
        // Back brings up the exit dialog; confirm must keep the user signed in with the page open.
        page.onBackPressed();
        click(page, R.id.tv_confirm);
        assertTrue(signedIn() && !page.isFinishing());
        // A second back and cancel must sign the user out.
        page.onBackPressed();
        click(page, R.id.tv_cancel);
        assertFalse(signedIn());
    }

    @Test
    public void frozenNoticeSignsOut() throws Exception {
        Activity main = main();
        await(() -> StandInServer.logLines().contains("channel login " + me.uid));
        // An entry for this uid in DialogRoutes.frozen is what the frozen notice after account
        // notice 107 is expected to show.
        DialogRoutes.frozen.put(me.uid, 3600L);
        ChannelServer.notifyAccount(me.uid, 107);
        // The frozen text resource is formatted with an empty argument before being searched for
        // in the screen text.
        await(() -> AppRun.screenText(main).contains(main.getString(R.string.the_phone_has_been_frozen, "")));
        click(main, R.id.confirm);
        assertFalse(signedIn());
        // After confirm the user is signed out, and following the activities main started must
        // reach a login screen.
        assertTrue(AppRun.follow(main).getClass().getSimpleName().contains("Login"));
    }

    @Test
    public void signedInElsewhereNoticeSignsOut() throws Exception {
        Activity main = main();
        await(() -> StandInServer.logLines().contains("channel login " + me.uid));
        ChannelServer.notifyAccount(me.uid, 102);
        // The notice must show the login exception text with the notice number appended.
        await(() -> AppRun.screenText(main).contains(main.getString(R.string.login_info_exception) + "102"));
        click(main, R.id.tv_confirm);
        assertFalse(signedIn());
    }

    /**
     * Depth-first search for the first visible TextView whose text equals text exactly, skipping
     * hidden subtrees; unlike DevicesTest's find it matches no prefix and scrolls no list.
     */
    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void appTooOldForThePcChecksForAnUpdate() throws Exception {
        // A minimum version above the installed one makes the one-click update button appear. With
        // latestVersionCode 0 the first click must report no update, and 999999 then makes the
        // second click open the update dialog.
        ChannelServer.minAppVersion = "99.0.0";
        DialogRoutes.latestVersionCode = 0;
        Activity main = main();
        String update = main.getString(R.string.one_click_update);
        await(() -> withText(main.getWindow().getDecorView(), update) != null);
        // The update dialog must not have opened on its own before the click.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        withText(main.getWindow().getDecorView(), update).performClick();
        await(() -> ShadowToast.showedToast(main.getString(R.string.no_found_app_update)));
        DialogRoutes.latestVersionCode = 999999;
        withText(main.getWindow().getDecorView(), update).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppRun.screenText(main).contains("Version 9.0.0:"));
        DialogRoutes.latestVersionCode = 0;
        ChannelServer.minAppVersion = "1.0.0";
    }

    @Test
    public void updateNowDownloadsTheNewVersionAndStartsTheInstaller() throws Exception {
        DialogRoutes.latestVersionCode = 999999;
        main();
        await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        AppUpdateDialog dialog = (AppUpdateDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.update_btn).performClick();
        // apkPath is set once the download is written; its bytes must equal what the server serves
        // for that version code.
        await(() -> dialog.apkPath != null);
        assertEquals("stand-in package of app version 999999\n", new String(java.nio.file.Files.readAllBytes(new java.io.File(dialog.apkPath).toPath())));
        Intent install;
        // Started intents are drained until one carries the APK MIME type, the installer; if none
        // exists getNextStartedActivity returns null and the loop throws.
        do install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!"application/vnd.android.package-archive".equals(install.getType()));
        DialogRoutes.latestVersionCode = 0;
    }

    @Test
    public void scannedLoginCodeIsApprovedOnTheServer() throws Exception {
        // Camera permission is granted so the scan button starts the preview instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = main();
        click(main, R.id.scan_container);
        Intent scan = shadowOf(main).getNextStartedActivity();
        LivePreviewActivity preview = (LivePreviewActivity) AppRun.start(scan);
        // The scan is fed straight to onScanned; its qrcode "qr-1" is the key the server records
        // the login under.
        preview.onScanned("https://x/?ldScanLogin={\"qrcode\":\"qr-1\",\"gameId\":\"12345\"}");
        // The preview's result is handed back to main by hand.
        shadowOf(main).receiveResult(scan, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        await(() -> ("scanned:" + me.uid).equals(DialogRoutes.qrLogins.get("qr-1")));
        assertTrue(AppRun.screenText(main).contains("[button] " + main.getString(R.string.auth_to_login)));
        click(main, R.id.auth_login);
        // After auth_login the server must mark the code approved by this uid, and the button must
        // leave the screen.
        await(() -> ("approved:" + me.uid).equals(DialogRoutes.qrLogins.get("qr-1")) && main.findViewById(R.id.auth_login) == null);
    }
}
