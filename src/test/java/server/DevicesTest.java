package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.main.MainActivity;
import com.ld.projectcore.entity.UserInfo;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.HardwareInfo;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.group.GroupingUpdateInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import app.cloud.holder.LinkCoreManager;
import app.device.ConnectionHandler;
import app.network.ApiClient;

/** Devices against the stand-in: the account's PC and phones, renames, settings, groups, sharing. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    private AccountRoutes.User me;
    private DeviceRoutes.Pc pc;

    @Before
    public void signIn() {
        StandInServer.start();
        me = AccountRoutes.create("dev" + System.nanoTime() % 100000, "", "secret1");
        UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        user.userId = me.uid;
        user.token = me.token;
        user.userName = me.username;
        ApiClient.getInstance().initSession(me.uid, me.token, "test-device", "12345");
        pc = DeviceRoutes.pcsOf(me.uid).get(0);
    }

    private static int await(AtomicInteger code) throws InterruptedException {
        for (int i = 0; i < 200 && code.get() == Integer.MIN_VALUE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return code.get();
    }

    @Test
    public void listsRenamesAndSetsUpTheAccountsDevices() throws Exception {
        assertEquals("My PC", ApiClient.getInstance().getDeviceList().blockingFirst().data.deviceList.get(0).devicename);
        assertFalse(ApiClient.getInstance().renameComputer(" ", pc.rcmac).blockingFirst().isSuccess());
        assertTrue(ApiClient.getInstance().renameComputer("Office", pc.rcmac).blockingFirst().isSuccess());
        assertEquals("Office", pc.devicename);

        LinkCoreManager.getInstance().getChannel().connect();
        Player phone = DeviceController.getOrCreatePlayer(pc.sourceid, 0);
        AtomicInteger code = new AtomicInteger(Integer.MIN_VALUE);
        ConnectionHandler.modifyName(phone, "Work phone", (p, c) -> code.set(c));
        assertEquals(0, await(code));
        assertEquals("Work phone", pc.emu(0).name);

        HardwareInfo info = new HardwareInfo();
        info.width = 1080;
        info.height = 1920;
        info.dpi = 480;
        info.cpu = "4";
        info.memory = "4096";
        code.set(Integer.MIN_VALUE);
        ConnectionHandler.updateSetting(phone, info, (p, c) -> code.set(c));
        assertEquals(0, await(code));
        assertEquals(1080, pc.emu(0).width);
        assertEquals("4", pc.emu(0).cpu);
    }

    @Test
    public void homeShowsTheAccountsPcAndItsPhones() throws Exception {
        LinkCoreManager.getInstance().onLogin(0);
        Activity main = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String screen = "";
        for (int i = 0; i < 100 && !screen.contains("Phone 2"); i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            screen = AppRun.screenText(main);
        }
        assertTrue(screen, screen.contains("My PC(") && screen.contains("Phone 1") && screen.contains("Phone 2"));
    }

    @Test
    public void groupsAndSharing() {
        int groupId = ApiClient.getInstance().createGroup("Farm").blockingFirst().data.groupid;
        GroupingUpdateInfo item = new GroupingUpdateInfo();
        item.channelid = pc.sourceid;
        item.rcmac = pc.rcmac;
        assertTrue(ApiClient.getInstance().addGroupItems(groupId, Collections.singletonList(item)).blockingFirst().isSuccess());
        assertEquals(1, DeviceRoutes.group(me.uid, groupId).items.size());

        assertFalse(ApiClient.getInstance().shareDevice(pc.sourceid, 0, "nobody-here", true).blockingFirst().isSuccess());
        AccountRoutes.User friend = AccountRoutes.create("friend" + System.nanoTime() % 100000, "", "secret1");
        assertTrue(ApiClient.getInstance().shareDevice(pc.sourceid, 0, friend.username, true).blockingFirst().isSuccess());
        assertEquals(friend.uid, pc.emu(0).shares.get(0).uid);
    }
}
