package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.connect.main.MainActivity;
import com.ld.mine.R;
import com.ld.projectcore.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;
import server.AccountRoutes.User;
import session.UserSession;

/** The mine tab's jobs on the stand-in, from the app's mine tab: user name, feedback, a purchase left unpaid, a refused redeem code. */
public class MinePayTest extends ScreenTest {
    private static User me;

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

    @Test
    public void changesUserName() throws Exception {
        open(3);
        tap(R.id.user_name);
        await(() -> shows(R.string.modify_username) && view(R.id.et_user_name) != null);
        type(R.id.et_user_name, "renamed_user");
        tap(R.id.btn_sure);
        await(() -> toast(R.string.modify_username_success) && screen instanceof MainActivity && shows("renamed_user"));
        assertEquals("renamed_user", AccountRoutes.userById(me.uid).username);
    }

    @Test
    public void sendsFeedbackWithTheLogAndAPicture() throws Exception {
        int before = PayRoutes.feedback.size();
        open(3);
        tap(R.string.problem_feedback);
        await(() -> view(R.id.issue) != null);
        type(R.id.issue, "the screen stays black");
        type(R.id.contact, "me@example.com");
        BufferedImage noise = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 1200; y++) for (int x = 0; x < 1600; x++) noise.setRGB(x, y, random.nextInt());
        File photo = new File(screen.getCacheDir(), "photo.jpg");
        ImageIO.write(noise, "jpg", photo);
        tap(R.id.addContainer);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> view(R.id.close) != null);
        tap(R.id.issue_button);
        await(() -> toast(R.string.feedback_submitted));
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
        assertFalse(ShadowToast.showedToast(screen.getString(R.string.pay_fail_with_args, "9090")));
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
        open(3);
        tap(R.id.redeem);
        await(() -> view(R.id.input) != null);
        type(R.id.input, "VIP-CODE-1234");
        tap(R.id.confirm);
        await(() -> toast(R.string.redeem_failure));
        assertFalse(UserSession.isVip());
    }
}
