package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.AppTest;
import com.bralavan.connect.main.MainActivity;
import com.ld.playstream.R;
import com.ld.projectcore.entity.UserInfo;
import com.prinono.cloud.core.control.record.RecordInfo;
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

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;
import channel.ChannelInfo;
import server.channel.ChannelServer;
import server.channel.RecordStore;

/** A signed-in user opens a phone from the home grid and uses its preview screen. */
public class PreviewTest extends AppTest {
    private static AccountRoutes.User me;
    private String deviceId;
    private PreviewActivity activity;

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++, Thread.sleep(30)) AppRun.idle();
        return done.getAsBoolean();
    }

    @Before
    public void openFromHome() throws Exception {
        boolean first = me == null;
        if (first) me = AccountRoutes.create("pv" + System.nanoTime() % 100000, "", "secret1");
        UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        user.userId = me.uid;
        user.token = me.token;
        user.userName = me.username;
        ApiClient.getInstance().initSession(me.uid, me.token, "test-device", "12345");
        deviceId = DeviceRoutes.pcsOf(me.uid).get(0).sourceid;
        if (first) LinkCoreManager.getInstance().onLogin(0);
        MainActivity main = (MainActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        PreviewActivity.start2(main, deviceId, 0, PreviewActivity.FROM_HOME, -1, false);
        activity = (PreviewActivity) AppRun.follow(main);
    }

    private static void tap(View v, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private boolean sent(String cmd) throws InterruptedException {
        return waitFor(() -> {
            synchronized (ChannelServer.inputs) {
                return ChannelServer.inputs.stream().anyMatch(line -> line.startsWith(deviceId + " " + cmd));
            }
        });
    }

    @Test
    public void previewShowsTheVideoAndToolsAndSendsKeysAndTouches() throws Exception {
        assertTrue(waitFor(() -> !AppRun.screenText(activity).contains(activity.getString(R.string.loading))));
        tap(activity.findViewById(R.id.btn_more), 1, 1);
        assertTrue(waitFor(() -> AppRun.screenText(activity).contains(activity.getString(R.string.computer_desktop))));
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
    public void recordingSettingIsSaved() throws Exception {
        ChannelInfo channel = LinkCoreManager.getInstance().getUserManager().getOrCreateChannel(deviceId);
        AtomicReference<Boolean> ok = new AtomicReference<>();
        channel.sendRecordCommand(2, 0, "", ok::set);
        assertTrue(waitFor(() -> ok.get() != null) && ok.get());
        ok.set(null);
        channel.sendRecordCommand(1, 0, "", ok::set);
        assertTrue(waitFor(() -> ok.get() != null) && ok.get());
        String fileId = RecordStore.of(deviceId, 0).get(0).id;
        RecordInfo info = new RecordInfo();
        info.loopDuration = 3725000;
        info.playOnBoot = true;
        ok.set(null);
        channel.sendRecordInfo(21, 0, fileId, info, ok::set);
        assertTrue(waitFor(() -> ok.get() != null) && ok.get());
        AtomicReference<RecordInfo> back = new AtomicReference<>();
        channel.fetchRecordInfo(0, fileId, back::set);
        assertTrue(waitFor(() -> back.get() != null));
        assertEquals(3725000, back.get().loopDuration);
        assertTrue(back.get().playOnBoot);
    }

    @Test
    public void pcPasswordDialogRefusesAnEmptyPassword() throws Exception {
        InPutPcPassWordDialog.show(activity, deviceId, 0, false);
        View[] dialog = new View[1];
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> {
            for (int i = 0; i < content.getChildCount(); i++) {
                if (content.getChildAt(i) instanceof InPutPcPassWordDialog) dialog[0] = content.getChildAt(i);
            }
            return dialog[0] != null;
        }));
        dialog[0].findViewById(R.id.tv_confirm).performClick();
        AppRun.idle();
        assertEquals(activity.getString(R.string.input_password), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog[0].isShown());
    }
}
