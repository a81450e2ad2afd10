/*
 * Drives the mine tab's screens with ScreenTest helpers against in-process server routes
 * (AccountRoutes, PayRoutes, DialogRoutes, GrowingRoutes), checking each action on screen and in
 * the server's records. One account, kept in the static me, is shared across tests. signIn applies
 * its session before each test and runs the full onLogin only when no session is live. Tests
 * needing another account switch the device to it with use. The two that sign out or cancel the
 * account sign in again at their end, leaving the app signed in.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.login.OverseaLoginActivity;
import com.bralavan.connect.main.MainActivity;
import com.ld.growing.event.LDGameHelper;
import com.ld.mine.R;
import com.ld.projectcore.entity.UserInfo;
import com.prinono.cloud.core.aircontrol.AdbReceiver;
import com.prinono.cloud.core.aircontrol.accessibility.LdAccessibilityService;
import com.prinono.cloud.view.aircontrol.view.ApplyPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Random;

import javax.imageio.ImageIO;

import app.bridge.BridgeHolder;
import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;
import app.userstore.CryptoUtil;
import gameevent.GameEvent;
import server.AccountRoutes.User;
import session.UserSession;

/**
 * The mine tab's jobs on the stand-in, from the app's mine tab: user name, feedback, a purchase left unpaid, a refused redeem
 * code, the account screen (sign out, cancel, phone, password), About, the offerwall and the settings rows.
 */
public class MinePayTest extends ScreenTest {
    /**
     * Static so it outlives a test: created by the first signIn and reused by the rest.
     */
    private static User me;

    @Before
    public void signIn() throws Exception {
        // Read before use(me) writes the session, so an app still signed in from the previous test
        // skips onLogin and the SDK wait.
        boolean signedOut = !UserSession.isLoggedIn();
        if (me == null) me = AccountRoutes.create("payer" + System.nanoTime() % 100000, "", "secret1");
        use(me);
        if (!signedOut) return;
        LinkCoreManager.getInstance().onLogin(0);
        // Device previews need the stream SDK, which starts once the stand-in has handed out its credentials.
        for (int i = 0; i < 100 && !LinkCoreManager.getInstance().getUserManager().getStreamClientMgr().isInitialized(); i++) {
            // Up to 100 rounds of 150 ms, about 15 s; running out does not fail the test here.
            Thread.sleep(150);
            AppRun.idle();
        }
    }

    /** This device holds u's session, as a finished sign-in leaves it. */
    private static User use(User u) {
        UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        user.userId = u.uid;
        user.token = u.token;
        user.userName = u.username;
        user.phone = u.phone;
        user.pushswitch = u.pushswitch;
        user.saveflowswitch = u.saveflowswitch;
        user.ronpushwitch = u.ronpushwitch;
        // The API client gets the same uid and token, so requests carry u's session and not only
        // the stored UserInfo.
        ApiClient.getInstance().initSession(u.uid, u.token, "test-device", "12345");
        return u;
    }

    /** Opens the account screen from the mine tab. */
    private void account() throws Exception {
        open(3);
        tap(R.id.accountDetailContainer);
        await(() -> view(R.id.exit_login) != null);
    }

    /** Opens settings from the mine tab. */
    private void settings() throws Exception {
        open(3);
        tap(R.id.setting);
        await(() -> view(R.id.selectLang) != null);
    }

    @Test
    public void changesUserName() throws Exception {
        open(3);
        tap(R.id.user_name);
        await(() -> shows(R.string.modify_username) && view(R.id.et_user_name) != null);
        type(R.id.et_user_name, "renamed_user");
        tap(R.id.btn_sure);
        await(() -> toast(R.string.modify_username_success) && screen instanceof MainActivity && shows("renamed_user"));
        // The server record by uid must hold the new name, not only the screen.
        assertEquals("renamed_user", AccountRoutes.userById(me.uid).username);
    }

    @Test
    public void sendsFeedbackWithTheLogAndAPicture() throws Exception {
        // The feedback list's size before the test, so get(before) reads the entry this test adds.
        int before = PayRoutes.feedback.size();
        open(3);
        tap(R.string.problem_feedback);
        await(() -> view(R.id.issue) != null);
        type(R.id.issue, "the screen stays black");
        type(R.id.contact, "me@example.com");
        // A 1600 by 1200 picture of random pixels, seeded with 1 so it is the same each run, is
        // written to the cache as JPEG for attaching.
        BufferedImage noise = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 1200; y++) for (int x = 0; x < 1600; x++) noise.setRGB(x, y, random.nextInt());
        File photo = new File(screen.getCacheDir(), "photo.jpg");
        ImageIO.write(noise, "jpg", photo);
        tap(R.id.addContainer);
        // The picker intent the add button started is answered with RESULT_OK and the file's Uri.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> view(R.id.close) != null);
        tap(R.id.issue_button);
        await(() -> toast(R.string.feedback_submitted));
        // The server entry must carry the typed text, a log URL containing ".zip" and an image URL
        // containing ".jpg".
        assertTrue(PayRoutes.feedback.get(before).get("content").contains("the screen stays black"));
        assertTrue(PayRoutes.feedback.get(before).get("logurl").contains(".zip"));
        assertTrue(PayRoutes.feedback.get(before).get("images").contains(".jpg"));
    }

    @Test
    public void purchaseLeftUnpaidGrantsNoVipAndNoRecord() throws Exception {
        int orders = PayRoutes.orders.size();
        open(3);
        tap(R.id.get_vip_root);
        await(() -> shows("VIP/1 month"));
        // No failure toast may exist before paying, so the one awaited later comes from this
        // purchase.
        assertFalse(ShadowToast.showedToast(screen.getString(R.string.pay_fail_with_args, "9090")));
        tap(R.id.pay_now);
        await(() -> PayRoutes.orders.size() > orders && toast(screen.getString(R.string.pay_fail_with_args, "9090")));
        // Exactly one order must be added on the server, VIP must stay off, and the purchase
        // record list must stay empty.
        assertEquals(orders + 1, PayRoutes.orders.size());
        assertFalse(UserSession.isVip());
        tap(R.string.buy_record);
        await(() -> shows(R.string.pay_more_question));
        assertEquals(0, ((RecyclerView) view(R.id.recycler_view)).getAdapter().getItemCount());
        // Two backs return from the record list to the pay screen, then to MainActivity showing
        // the not-VIP text.
        tap(R.id.back_button);
        await(() -> view(R.id.pay_now) != null);
        tap(R.id.back_button);
        await(() -> screen instanceof MainActivity && shows(R.string.not_vip));
    }

    @Test
    public void redeemCodeIsRefused() throws Exception {
        open(3);
        tap(R.id.redeem);
        await(() -> view(R.id.input) != null);
        type(R.id.input, "VIP-CODE-1234");
        tap(R.id.confirm);
        // The server refuses the code, and VIP must stay off.
        await(() -> toast(R.string.redeem_failure));
        assertFalse(UserSession.isVip());
    }

    @Test
    public void signOutReachesLoginAndRefusesTheOldToken() throws Exception {
        account();
        // A fresh account takes the device session after the account screen opens, so the sign-out
        // ends it and not the shared one.
        User u = use(AccountRoutes.create("leaver" + System.nanoTime() % 100000, "", "secret1"));
        String token = u.token;
        DeviceRoutes.Pc pc = DeviceRoutes.pcsOf(u.uid).get(0);
        synchronized (pc) { // the PC is slow to answer: the channel stand-in answers it under this lock
            LinkCoreManager.getInstance().getDeviceController().refreshDevices(); // as MainActivity's resume does
            // Waits until the PC's status request is in flight; its reply stays blocked while this
            // thread holds the lock.
            await(() -> LinkCoreManager.getInstance().getDeviceController().isStatusRequesting(pc.sourceid));
            tap(R.id.exit_login); // while the account's devices still load, as a user may
            await(() -> screen instanceof OverseaLoginActivity);
        }
        // The old token must no longer find a user on the server.
        assertNull(AccountRoutes.userByToken(token));
        signIn(); // signed in again before the screens close, as the other tests leave the app
    }

    @Test
    public void cancelledAccountIsGoneFromTheServer() throws Exception {
        // Created with a phone number, since the cancel step sends a code to it; the code is read
        // back from AccountRoutes.codes.
        User u = use(AccountRoutes.create("quitter" + System.nanoTime() % 100000, "13911110001", "secret1"));
        account();
        tap(R.id.cancel_account);
        // The confirm button is awaited until it is enabled, not only present.
        await(() -> view(R.id.tv_confirm) != null && view(R.id.tv_confirm).isEnabled());
        tap(R.id.tv_confirm);
        await(() -> view(R.id.code) != null);
        tap(R.id.code);
        await(() -> AccountRoutes.codes.containsKey(u.phone));
        type(R.id.msg_et, AccountRoutes.codes.get(u.phone));
        tap(R.id.bind_msg_btn);
        // The server must no longer hold the uid, and the app must be back at the login screen.
        await(() -> AccountRoutes.userById(u.uid) == null && screen instanceof OverseaLoginActivity);
        signIn();
    }

    @Test
    public void boundPhoneIsHeldByTheServerAfterAWrongCode() throws Exception {
        User u = use(AccountRoutes.create("binder" + System.nanoTime() % 100000, "", "secret1"));
        account();
        tap(R.string.account_phone);
        await(() -> view(R.id.bind_phone_btn) != null);
        type(R.id.phone_et, "13911110002");
        tap(R.string.get_code);
        await(() -> shows(screen.getString(R.string.tip_send_message, "13911110002")) && view(R.id.bind_phone_btn) == null);
        String code = AccountRoutes.codes.get("13911110002");
        // The wrong code is the sent one plus one, kept to six digits: "123456" gives "123457" and
        // "999999" gives "000000", so it never equals the sent code.
        type(R.id.msg_et, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        tap(R.id.bind_msg_btn);
        await(() -> toast("Wrong verification code"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // past the countdown, the user asks again
        // Once the countdown is over, the send label is back.
        assertTrue(shows(R.string.send_verification_code));
        view(R.id.code).performClick();
        await(() -> toast("Verification code sent"));
        type(R.id.msg_et, AccountRoutes.codes.get("13911110002"));
        tap(R.id.bind_msg_btn);
        // u is the object create returned, so the server must update that record's phone; the
        // phone screen must also close to the account screen.
        await(() -> "13911110002".equals(u.phone) && view(R.id.exit_login) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // past the closed screen's countdown
    }

    @Test
    public void phoneScreenLeftBeforeTheCodeIsSentLeavesTheAppRunning() throws Exception {
        use(AccountRoutes.create("hasty" + System.nanoTime() % 100000, "", "secret1"));
        account();
        tap(R.string.account_phone);
        await(() -> view(R.id.bind_phone_btn) != null);
        type(R.id.phone_et, "13911110005");
        synchronized (StandInServer.logLines) { // the stand-in logs the code before it replies: the reply waits until the screen is left
            tap(R.string.get_code);
            // The code is recorded before the reply is logged, so it appears while the lock is
            // held.
            await(() -> AccountRoutes.codes.containsKey("13911110005"));
            screen.onBackPressed();
            await(() -> view(R.id.exit_login) != null);
        }
        tap(R.string.account_phone); // the reply reaches the closed screen meanwhile
        await(() -> view(R.id.bind_phone_btn) != null);
        type(R.id.phone_et, "13911110006");
        tap(R.string.get_code);
        // A second request on a new phone screen must still go through and show its sent-to text.
        await(() -> shows(screen.getString(R.string.tip_send_message, "13911110006")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // past the screen's countdown
    }

    @Test
    public void accountScreensShowTheirTextsOneStepAtATime() throws Exception {
        use(AccountRoutes.create("steps" + System.nanoTime() % 100000, "", "secret1"));
        account();
        tap(R.id.cancel_account);
        // The first account has no phone, so the cancel screen shows its data loss text.
        await(() -> shows("Cancelling the account deletes all of its data, VIP time and purchases included."));
        User u = use(AccountRoutes.create("steps" + System.nanoTime() % 100000, "13911110004", "secret1"));
        account();
        tap(R.string.account_phone);
        // An account with a phone starts its phone screen at the get-code step with no code field.
        await(() -> shows(R.string.get_code) && view(R.id.verify_code) == null);
        tap(R.string.get_code);
        // After sending, the screen must show the sent-to text and a confirm button, with no
        // replace button yet.
        await(() -> shows(screen.getString(R.string.tip_send_message, u.phone)) && shows(R.string.sure) && view(R.id.replace_phone_btn) == null);
    }

    @Test
    public void changedPasswordIsHeldByTheServer() throws Exception {
        User u = use(AccountRoutes.create("pw" + System.nanoTime() % 100000, "13911110003", "secret1"));
        account();
        tap(R.string.account_password);
        await(() -> view(R.id.new_pwd) != null);
        // A two-digit number must be refused on the device, leaving the get-code button clickable.
        type(R.id.edit_phone, "12");
        tap(R.id.get_verify_code);
        assertTrue(AppRun.screenText(screen), toast(R.string.phone_number_is_incorrect) && shows(R.string.get_code) && view(R.id.get_verify_code).isClickable()); // no wait: a countdown would run out
        type(R.id.edit_phone, u.phone);
        tap(R.id.get_verify_code);
        await(() -> AccountRoutes.codes.containsKey(u.phone));
        type(R.id.edit_code, AccountRoutes.codes.get(u.phone));
        type(R.id.new_pwd, "secret22");
        tap(R.id.submit);
        await(() -> toast(R.string.operate_successful));
        // The server keeps the new password in CryptoUtil's encrypted form on the same record u
        // points to.
        assertEquals(CryptoUtil.encryptPassword("secret22"), u.password);
    }

    @Test
    public void aboutShowsTheVersionAndChecksForAnUpdate() throws Exception {
        open(3);
        tap(R.id.about_us);
        await(() -> shows("V1.18.0"));
        tap(R.string.version_update);
        // The update check must report that this is the latest version.
        await(() -> toast(R.string.the_current_version_is_the_latest));
    }

    @Test
    public void offerwallListsTheGamesItLoadsAndRefusesAClaim() throws Exception {
        open(3);
        // The bridge's first load is awaited before a third game is added to GrowingRoutes. The
        // offerwall opened afterwards must list it, but the mine tab must not show it after
        // returning.
        await(() -> !BridgeHolder.getBridge().getItems().isEmpty());
        GrowingRoutes.games.add(GrowingRoutes.game(3, "com.example.towergame", "Tower Builder", "60"));
        tap(R.id.adEnterContainer);
        await(() -> shows("Tower Builder") && shows("Puzzle Quest"));
        LDGameHelper.INSTANCE.sendGameEvent(new GameEvent("com.example.puzzlegame", 2)); // the game came back after play
        await(() -> shows(R.string.ld_growing_get));
        tap(R.string.ld_growing_get);
        // The server refuses the claim with this toast; reopening must list both games again.
        await(() -> toast("No award is granted(0)"));
        screen.onBackPressed();
        await(() -> screen instanceof MainActivity && shows(R.string.offerwall_title) && !shows("Tower Builder"));
        tap(R.id.adEnterContainer);
        await(() -> shows("Tower Builder") && shows("Puzzle Quest"));
    }

    @Test
    public void airControlSavedFromSettingsShowsItsState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Audio permission and the app's accessibility service listed as enabled are set up front;
        // the permission screen must then open without the click_dev row.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, LdAccessibilityService.class).flattenToString());
        settings();
        tap(R.id.cl_aircontrol_one_key);
        await(() -> screen instanceof ApplyPermissionActivity && view(R.id.click_dev) == null);
        tap(R.id.click_media);
        // The activity the media row started is answered with RESULT_OK.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        tap(R.id.ll_one_key, R.id.tv_ok);
        await(() -> shows(R.string.air_control_on));
        settings();
        // Reopened settings must still show air control as on.
        assertTrue(shows(R.string.air_control_on));
        // A broadcast to AdbReceiver with a serial and both device ids must make the server store
        // serial SN1 under this uid.
        screen.sendBroadcast(new Intent().setClassName(screen, AdbReceiver.class.getName()).putExtra("serialno", "SN1")
                .putExtra("phoneDevicesId", UserSession.getDeviceId()).putExtra("pcDevicesId", "pc1"));
        await(() -> "SN1".equals(DialogRoutes.serials.get(me.uid)));
    }

    @Test
    public void pushRoomPushAndSaveTrafficAreHeldByTheServer() throws Exception {
        settings();
        view(R.id.push_switch).performClick();
        view(R.id.saveTraffic).performClick();
        view(R.id.ronpushwitch).performClick();
        // One click each must leave the server with push 0, save traffic 1 and room push 0; a
        // second room push click brings it back to 1.
        await(() -> me.pushswitch == 0 && me.saveflowswitch == 1 && me.ronpushwitch == 0);
        view(R.id.ronpushwitch).performClick();
        await(() -> me.ronpushwitch == 1);
        // Reopening settings reloads the switches, so their states must match what the server
        // holds.
        settings(); // reopened, the switches show the states the server holds
        assertFalse(((Switch) view(R.id.push_switch)).isChecked());
        assertTrue(((Switch) view(R.id.saveTraffic)).isChecked());
        assertTrue(((Switch) view(R.id.ronpushwitch)).isChecked());
    }

    @Test
    public void languageRowOpensTheLanguageDialog() throws Exception {
        settings();
        tap(R.id.selectLang);
        // The language dialog's item list must appear after the row is tapped.
        await(() -> view(R.id.langItem) != null);
    }
}
