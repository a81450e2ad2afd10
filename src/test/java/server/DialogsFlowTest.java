package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.ld.playstream.R;
import com.prinono.cloud.view.dialog.DialogFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.cloud.holder.LinkCoreManager;
import app.player.util.AppUpdateUtils;
import app.player.util.ScanUtils;
import app.util.AppContext;
import com.bralavan.connect.update.AppUpdateDialog;

/** The dialogs part against the stand-in server: confirm buttons, kick notice, update check, QR login. */
@RunWith(RobolectricTestRunner.class)
public class DialogsFlowTest {
    private Activity activity;

    @Before
    public void setUp() {
        AppContext.appContext = org.robolectric.RuntimeEnvironment.getApplication();
        StandInServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void click(int id) {
        View v = activity.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmDialogButtonsReachListener() {
        StringBuilder calls = new StringBuilder();
        DialogFactory.DialogListener listener = new DialogFactory.DialogListener() {
            @Override public void onConfirm() { calls.append("confirm;"); }
            @Override public void onCancel() { calls.append("cancel;"); }
        };
        DialogFactory.showConfirmDialog(activity, "Delete?", "No", "Yes", listener);
        click(R.id.tv_confirm);
        DialogFactory.showConfirmDialog(activity, "Delete?", "No", "Yes", listener);
        click(R.id.tv_cancel);
        assertEquals("confirm;cancel;", calls.toString());
    }

    @Test
    public void kickNoticeSignsOut() {
        LinkCoreManager.getInstance().getAccountManager().userInfo.userId = "10001";
        LinkCoreManager.getInstance().getAccountManager().userInfo.token = "t";
        DialogFactory.showKickDialog(activity, "Signed in on another device");
        click(R.id.confirm);
        assertFalse("10001".equals(LinkCoreManager.getInstance().getAccountManager().getUserInfo().userId));
    }

    @Test
    public void updateCheckShowsDialogOnlyForNewerVersion() throws Exception {
        DialogRoutes.latestVersionCode = 0;
        AppUpdateUtils.checkUpdateWithOptions(activity, true, true, null);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(com.ld.playstream.R.string.the_current_version_is_the_latest), ShadowToast.getTextOfLatestToast());

        DialogRoutes.latestVersionCode = 999999;
        AppUpdateUtils.checkUpdateWithOptions(activity, true, true, null);
        await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scannedLoginCodeIsApprovedAndRecorded() throws Exception {
        AccountRoutes.User user = AccountRoutes.create("scanner", "", "pw");
        LinkCoreManager.getInstance().getAccountManager().userInfo.userId = user.uid;
        LinkCoreManager.getInstance().getAccountManager().userInfo.token = user.token;
        ScanUtils.handleScanResult(activity, "https://x/?ldScanLogin={\"qrcode\":\"qr-1\",\"gameId\":\"12345\"}");
        await(() -> DialogRoutes.qrLogins.containsKey("qr-1"));
        click(R.id.auth_login);
        await(() -> ("approved:" + user.uid).equals(DialogRoutes.qrLogins.get("qr-1")));
        assertEquals("approved:" + user.uid, DialogRoutes.qrLogins.get("qr-1"));
    }
}
