package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.AppTest;
import com.bralavan.connect.main.MainActivity;
import com.ld.mine.R;
import com.ld.projectcore.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;
import server.AccountRoutes.User;
import session.UserSession;

/** The mine tab's jobs on the stand-in, from the app's mine tab: user name, feedback, a purchase left unpaid, a refused redeem code. */
public class MinePayTest extends AppTest {
    private static User me;
    private Activity screen;
    /** The screens open, bottom first, and the intent that opened each. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();

    @Before
    public void signIn() {
        if (me != null) return;
        me = AccountRoutes.create("payer" + System.nanoTime() % 100000, "", "secret1");
        UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        user.userId = me.uid;
        user.token = me.token;
        user.userName = me.username;
        ApiClient.getInstance().initSession(me.uid, me.token, "test-device", "12345");
        LinkCoreManager.getInstance().onLogin(0);
    }

    @After
    public void close() {
        for (ActivityController<? extends Activity> c : opened) c.destroy();
    }

    private void start(Intent intent) throws Exception {
        if (!opened.isEmpty()) opened.get(opened.size() - 1).pause().stop();
        opened.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        intents.add(intent);
        screen = opened.get(opened.size() - 1).get();
        AppRun.idle();
    }

    /** The finished top screen closes; the one below gets its result and comes back. */
    private void back() {
        ActivityController<? extends Activity> top = opened.remove(opened.size() - 1);
        Intent request = intents.remove(intents.size() - 1);
        ActivityController<? extends Activity> below = opened.get(opened.size() - 1);
        screen = below.get();
        top.pause();
        below.restart();
        Shadows.shadowOf(screen).receiveResult(request, Shadows.shadowOf(top.get()).getResultCode(), Shadows.shadowOf(top.get()).getResultIntent());
        below.resume();
        top.stop().destroy();
        AppRun.idle();
    }

    /** The mine tab, as a user opens it. */
    private void open() throws Exception {
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((MainActivity) screen).getBinding().viewPager.setCurrentItem(3);
        AppRun.idle();
    }

    /** Runs the app until done holds, following the screens it opens and closes. */
    private void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(150);
            AppRun.idle();
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            if (next != null) start(next);
            while (screen.isFinishing() && opened.size() > 1) back();
        }
        assertTrue(AppRun.screenText(screen) + "toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /** A string resource's text; other keys as they are. */
    private Object text(Object key) {
        return key instanceof Integer && screen.getResources().getResourceTypeName((Integer) key).equals("string") ? screen.getString((Integer) key) : key;
    }

    private boolean shows(Object text) {
        return AppRun.screenText(screen).contains((String) text(text));
    }

    private boolean toast(Object text) {
        return text(text).equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** The last shown view with this id or the first with this text. */
    private View view(Object key) {
        View[] found = {null};
        find(screen.getWindow().getDecorView(), text(key), found);
        return found[0];
    }

    private static void find(View v, Object key, View[] found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (key.equals(v.getId()) || found[0] == null && v instanceof TextView && ((TextView) v).getText().toString().equals(key)) found[0] = v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), key, found);
    }

    /** Taps views by id, string id or text in turn. */
    private void tap(Object... keys) {
        for (Object key : keys) {
            View v = view(key);
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            v.performClick();
            AppRun.idle();
        }
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    @Test
    public void changesUserName() throws Exception {
        open();
        tap(R.id.user_name);
        await(() -> shows(R.string.modify_username) && view(R.id.et_user_name) != null);
        type(R.id.et_user_name, "renamed_user");
        tap(R.id.btn_sure);
        await(() -> toast(R.string.modify_username_success) && screen instanceof MainActivity && shows("renamed_user"));
        assertEquals("renamed_user", AccountRoutes.userById(me.uid).username);
    }

    @Test
    public void sendsFeedbackWithTheLog() throws Exception {
        int before = PayRoutes.feedback.size();
        open();
        tap(R.string.problem_feedback);
        await(() -> view(R.id.issue) != null);
        type(R.id.issue, "the screen stays black");
        type(R.id.contact, "me@example.com");
        tap(R.id.issue_button);
        await(() -> toast(R.string.feedback_submitted));
        assertTrue(PayRoutes.feedback.get(before).get("content").contains("the screen stays black"));
        assertTrue(PayRoutes.feedback.get(before).get("logurl").contains(".zip"));
    }

    @Test
    public void purchaseLeftUnpaidGrantsNoVipAndNoRecord() throws Exception {
        int orders = PayRoutes.orders.size();
        open();
        tap(R.id.get_vip_root);
        await(() -> shows("VIP/1 month"));
        ShadowToast.reset();
        tap(R.id.pay_now);
        await(() -> PayRoutes.orders.size() > orders && toast(screen.getString(R.string.pay_fail_with_args, "9090")));
        assertEquals(orders + 1, PayRoutes.orders.size());
        assertFalse(UserSession.isVip());
        tap(R.string.buy_record);
        await(() -> shows(R.string.pay_more_question));
        assertEquals(0, ((RecyclerView) view(R.id.recycler_view)).getAdapter().getItemCount());
        tap(R.id.back_button);
        await(() -> view(R.id.pay_now) != null);
        tap(R.id.back_button);
        await(() -> screen instanceof MainActivity && shows(R.string.not_vip));
    }

    @Test
    public void redeemCodeIsRefused() throws Exception {
        open();
        tap(R.id.redeem);
        await(() -> view(R.id.input) != null);
        type(R.id.input, "VIP-CODE-1234");
        tap(R.id.confirm);
        await(() -> toast(R.string.redeem_failure));
        assertFalse(UserSession.isVip());
    }
}
