package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.AppTest;
import com.ld.mine.R;
import com.ld.mine.fragment.FeedbackFragment;
import com.ld.mine.fragment.GlobalBuyVipFragment;
import com.ld.mine.fragment.ModifyUserNameFragment;
import com.ld.mine.fragment.RedeemFragment;
import com.ld.projectcore.base.LDFragmentActivity;
import com.ld.projectcore.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.function.BooleanSupplier;

import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;
import session.UserSession;

/** The mine tab's jobs on the stand-in: user name, feedback, a purchase left unpaid, a refused redeem code. */
public class MinePayTest extends AppTest {
    private AccountRoutes.User me;

    @Before
    public void signIn() {
        me = AccountRoutes.create("payer" + System.nanoTime() % 100000, "", "secret1");
        UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        user.userId = me.uid;
        user.token = me.token;
        user.userName = me.username;
        ApiClient.getInstance().initSession(me.uid, me.token, "test-device", "");
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F open(Class<F> fragment, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LDFragmentActivity.class)
                .putExtra("fragment", fragment.getName()).putExtra("arguments", args);
        return (F) ((LDFragmentActivity) AppRun.start(intent)).getSupportFragmentManager().getFragments().get(0);
    }

    /** Runs the main looper until done holds: the requests answer on other threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppRun.idle();
        }
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    private static boolean toastIs(String text) {
        return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changesUserName() throws Exception {
        Bundle args = new Bundle();
        args.putBoolean("isFirst", false);
        ModifyUserNameFragment page = open(ModifyUserNameFragment.class, args);
        page.getBinding().etUserName.setText("renamed_user");
        page.getBinding().btnSure.performClick();
        await(() -> "renamed_user".equals(UserSession.getUserName()));
        assertEquals("renamed_user", AccountRoutes.userById(me.uid).username);
    }

    @Test
    public void sendsFeedbackWithTheLog() throws Exception {
        File log = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "log/app.xlog");
        log.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(log)) {
            w.write("log line");
        }
        int before = PayRoutes.feedback.size();
        FeedbackFragment page = open(FeedbackFragment.class, new Bundle());
        page.getBinding().issueEditText.setText("the screen stays black");
        page.getBinding().contactEditText.setText("me@example.com");
        page.getBinding().issueButton.performClick();
        await(() -> PayRoutes.feedback.size() > before);
        assertTrue(PayRoutes.feedback.get(before).get("content").contains("the screen stays black"));
        assertTrue(PayRoutes.feedback.get(before).get("logurl").contains(".zip"));
    }

    @Test
    public void purchaseLeftUnpaidGrantsNoVip() throws Exception {
        GlobalBuyVipFragment page = open(GlobalBuyVipFragment.class, new Bundle());
        await(() -> page.getBinding().recyclerViewGood.getAdapter() != null);
        AppRun.idle();
        ShadowToast.reset();
        int orders = PayRoutes.orders.size();
        page.getBinding().payNow.performClick();
        String message = page.getString(R.string.pay_fail_with_args, "9090");
        await(() -> toastIs(message));
        assertEquals(orders + 1, PayRoutes.orders.size());
        assertFalse(UserSession.isVip());
    }

    @Test
    public void redeemCodeIsRefused() throws Exception {
        RedeemFragment page = open(RedeemFragment.class, new Bundle());
        page.getBinding().input.setText("VIP-CODE-1234");
        page.getBinding().confirm.performClick();
        String message = page.getString(R.string.redeem_failure);
        await(() -> toastIs(message));
        assertFalse(UserSession.isVip());
    }
}
