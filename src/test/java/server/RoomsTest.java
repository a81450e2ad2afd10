package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ld.projectcore.entity.UserInfo;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.room.entry.RoomBean;
import com.prinono.cloud.core.room.entry.RoomItemBean;
import com.prinono.cloud.core.room.entry.RoomUserPermissionsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.chat.ZegoChatManager;
import app.room.Room;
import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMTextMessage;




/** Rooms against the stand-in: create, add a device, join by code, chat, operate rights, remove, disband. */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {
    private AccountRoutes.User owner, guest;
    private final ApiClient api = ApiClient.getInstance();

    @Before
    public void accounts() {
        StandInServer.start();
        owner = AccountRoutes.create("own" + System.nanoTime() % 100000, "", "secret1");
        guest = AccountRoutes.create("gst" + System.nanoTime() % 100000, "", "secret1");
    }

    private void as(AccountRoutes.User u) {
        UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        user.userId = u.uid;
        user.token = u.token;
        user.userName = u.username;
        api.initSession(u.uid, u.token, "test-device", "12345");
    }

    private static Room room(RoomItemBean bean) {
        Room room = new Room();
        room.update(bean);
        return room;
    }

    /** The owner's room with one phone, joined by the guest through its code. */
    private RoomItemBean roomWithGuest() {
        as(owner);
        RoomItemBean created = api.createGroupRoom("Team").blockingFirst().data;
        DeviceRoutes.Pc pc = DeviceRoutes.pcsOf(owner.uid).get(0);
        assertTrue(api.setRoomPlayers(created.wjroomid, true,
                Collections.singletonList(DeviceController.getOrCreatePlayer(pc.sourceid, 0))).blockingFirst().isSuccess());
        String code = api.getRoomInviteCode(created.wjroomid).blockingFirst().data.invitationCode;
        as(guest);
        assertTrue(api.joinRoomByCode(code).blockingFirst().isSuccess());
        return created;
    }

    @Test
    public void secondAccountJoinsByCodeAndBothSeeEachOther() {
        RoomItemBean created = roomWithGuest();
        RoomBean guestRooms = api.getRoomsAll().blockingFirst().data;
        Room seen = room(guestRooms.joinroomlist.get(0));
        assertEquals("Team", seen.roomName);
        assertEquals(owner.uid, seen.owner.uid);
        assertEquals(guest.uid, seen.selfUser.uid);
        assertEquals(1, seen.getPlayers().size());
        as(owner);
        Room mine = room(api.getRoom(created.wjroomid).blockingFirst().data);
        assertNotNull(mine.findUser(guest.uid));
        assertTrue(mine.isSelf());
    }

    @Test
    public void chatMessageReachesTheOtherMember() throws Exception {
        RoomItemBean bean = roomWithGuest();
        ZegoChatManager guestChat = chat(room(bean));
        AtomicReference<ZIMMessage> got = new AtomicReference<>();
        guestChat.addListener(new ZegoChatManager.ChatListener() {
            public void onUnreadChanged(int count) {
            }

            public void onMessage(ZIMMessage message) {
                got.set(message);
            }

            public void onReady() {
            }
        });
        as(owner);
        ZegoChatManager ownerChat = chat(room(bean));
        ownerChat.sendTextMessage("hello room", null);
        for (int i = 0; i < 250 && got.get() == null; i++) idle();
        assertEquals("hello room", ((ZIMTextMessage) got.get()).message);
        assertEquals(owner.uid, got.get().getSenderUserID());
    }

    private ZegoChatManager chat(Room room) throws InterruptedException {
        ZegoChatManager chat = new ZegoChatManager();
        chat.setAppInfo(1, "");
        chat.setGroup(room);
        chat.login(ok -> {
        });
        for (int i = 0; i < 100 && !chat.isLoggedIn(); i++) idle();
        assertTrue(chat.isLoggedIn());
        return chat;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    @Test
    public void ownerGrantsRevokesRemovesAndDisbands() {
        RoomItemBean bean = roomWithGuest();
        as(owner);
        assertTrue(api.setRoomModel(bean.wjroomid, "model", 2).blockingFirst().isSuccess());
        assertTrue(api.setRoomOptionOutUid(bean.wjroomid, "m2_userpower", 2, guest.uid).blockingFirst().isSuccess());
        assertTrue(room(api.getRoom(bean.wjroomid).blockingFirst().data).hasPermission(guest.uid));
        as(guest);
        List<RoomUserPermissionsBean> notices = api.getRoomPermissions(bean.wjroomid).blockingFirst().data;
        assertEquals(11, notices.get(0).msgcode);
        as(owner);
        assertTrue(api.setRoomOptionOutUid(bean.wjroomid, "m2_userpower", 0, guest.uid).blockingFirst().isSuccess());
        assertFalse(room(api.getRoom(bean.wjroomid).blockingFirst().data).hasPermission(guest.uid));
        assertTrue(api.kickRoomUser(bean.wjroomid, guest.uid).blockingFirst().isSuccess());
        assertEquals(null, room(api.getRoom(bean.wjroomid).blockingFirst().data).findUser(guest.uid));
        assertTrue(api.exitRoom("" + bean.wjroomid).blockingFirst().isSuccess());
        assertTrue(api.getRoomsAll().blockingFirst().data.createroomlist.isEmpty());
    }

    @Test
    public void wrongCodeAndEmptyNameAreRefused() {
        as(guest);
        ApiResponse wrong = api.joinRoomByCode("NOPE00").blockingFirst();
        assertFalse(wrong.isSuccess());
        assertEquals("The room code is wrong or has expired", wrong.message);
        assertFalse(api.createGroupRoom(" ").blockingFirst().isSuccess());
    }
}
