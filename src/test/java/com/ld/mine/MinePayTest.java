package com.ld.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ld.mine.fragment.FeedbackFragment;
import com.ld.mine.fragment.GlobalBuyVipFragment;
import com.ld.mine.fragment.ModifyUserNameFragment;
import com.ld.mine.fragment.RedeemFragment;
import com.ld.projectcore.base.LDFragmentActivity;
import com.ld.projectcore.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;
import server.AccountRoutes;
import server.PayRoutes;
import server.StandInServer;
import session.UserSession;

/** The mine tab's jobs against the stand-in server: user name, feedback, an unpaid purchase, a refused redeem code. */
@RunWith(RobolectricTestRunner.class)
public class MinePayTest {
    private UserInfo user;

    @Before
    public void signIn() throws Exception {
        StandInServer.start();
        JsonObject data = signUp("payer" + System.nanoTime() % 100000);
        user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        user.userId = data.get("uid").getAsString();
        user.token = data.get("token").getAsString();
        user.userName = data.get("username").getAsString();
        ApiClient.getInstance().initSession(user.userId, user.token, "test-device", "");
    }

    /** Signs a new account up on the stand-in server, as the sign-up screen would; returns its data. */
    private static JsonObject signUp(String name) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + "user/regUser").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"username\":\"" + name + "\",\"auth\":\"secret1\"}").getBytes(StandardCharsets.UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F open(Class<F> fragment, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LDFragmentActivity.class)
                .putExtra("fragment", fragment.getName()).putExtra("arguments", args);
        LDFragmentActivity activity = Robolectric.buildActivity(LDFragmentActivity.class, intent).setup().get();
        return (F) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Runs the main looper until done holds (the requests answer on other threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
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
        assertEquals("renamed_user", AccountRoutes.userById(user.userId).username);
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
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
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
