package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.AppTest;

import com.ld.playstream.R;
import com.ld.projectcore.entity.UserInfo;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.GamePlayer;
import com.prinono.cloud.view.game.GameConfigManager;
import com.prinono.cloud.view.game.GameKeyConfig;
import com.prinono.cloud.view.game.interactionview.InteractionView;
import com.prinono.cloud.view.game.interactionview.KeyControlEditView;
import com.prinono.cloud.view.preview.InPutPcPassWordDialog;
import com.prinono.cloud.view.preview.PreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;
import server.channel.ChannelServer;

/** The preview screen of a device from the stand-in: its input, key configs and PC password. */
public class PreviewTest extends AppTest {
    private static AccountRoutes.User me;
    private static String deviceId;
    private PreviewActivity activity;

    @Before
    public void open() {
        if (me == null) me = AccountRoutes.create("pv" + System.nanoTime() % 100000, "", "secret1");
        UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        user.userId = me.uid;
        user.token = me.token;
        user.userName = me.username;
        ApiClient.getInstance().initSession(me.uid, me.token, "test-device", "12345");
        deviceId = DeviceRoutes.pcsOf(me.uid).get(0).sourceid;
        LinkCoreManager.getInstance().getChannel().connect();
        if (LinkCoreManager.getInstance().getUserManager().mediaManager == null) {
            LinkCoreManager.getInstance().getUserManager().init(me.uid, me.username, new Handler(Looper.getMainLooper()));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("deviceId", deviceId).putExtra("playerIndex", 0);
        activity = (PreviewActivity) AppRun.start(intent);
    }

    private static void idle() {
        SystemClock.sleep(200);
        AppRun.idle();
    }

    private static void tap(View v, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private boolean sent(String cmd) {
        idle();
        synchronized (ChannelServer.inputs) {
            for (String line : ChannelServer.inputs) if (line.startsWith(deviceId + " " + cmd)) return true;
        }
        return false;
    }

    @Test
    public void keyAndTouchReachTheDevice() {
        assertTrue(activity.pageView.toolLayout != null || activity.pageView.virtualMenu != null);
        tap(activity.findViewById(R.id.btn_home), 1, 1);
        assertTrue(sent("keycode --index 0 --code 3"));
        View video = activity.pageView.videoContainer.getVideoView();
        video.layout(0, 0, 720, 1280);
        tap(video, 360, 640);
        assertTrue(sent("touch --index 0 --action 0 --id 0"));
    }

    @Test
    public void keyConfigIsAddedEditedAndChosen() {
        GamePlayer game = (GamePlayer) DeviceController.getOrCreateGamePlayer(deviceId, 0, 7);
        game.gameKeySupport = 1;
        GameConfigManager configs = GameConfigManager.getInstance();
        configs.setGamePlayer(game);
        configs.loadConfigs(game);
        InteractionView layer = new InteractionView(activity);
        GameKeyConfig config = new GameKeyConfig();
        config.gameID = 7;
        config.configName = "Custom";
        config.keyConfigId = config.makeConfigID();
        layer.viewBinding.gameControlView.applyKeyConfig(config, true, true, true);
        KeyControlEditView editor = layer.viewBinding.gameControlView.binding.editView;
        editor.binding.editConfigName.setText("Racing");
        editor.binding.addKey.performClick();
        editor.binding.close.performClick();
        assertFalse(layer.isEditMode());
        assertEquals("Racing", configs.getCurrentConfig().configName);
        assertEquals(1, configs.getCustomConfigs().get(0).keyList.size());

        GameKeyConfig other = configs.copyConfig(config);
        configs.setCurrentConfig(other);
        configs.loadConfigs(game);
        assertEquals(other.keyConfigId, configs.getCurrentConfig().keyConfigId);
        assertEquals(2, configs.getCustomConfigs().size());
    }

    @Test
    public void pcPasswordDialogRefusesAnEmptyPassword() {
        InPutPcPassWordDialog.show(activity, deviceId, 0, false);
        idle();
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        View dialog = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof InPutPcPassWordDialog) dialog = content.getChildAt(i);
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals(activity.getString(R.string.input_password), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShown());
    }
}
