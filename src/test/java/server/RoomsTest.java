/*
 * Drives the app's room tab (tab 2 of MainActivity) through ScreenTest's open, tap, type and await
 * helpers, while the second account acts by posting JSON to the test server with api(). Each test
 * first builds its rooms on the server: codeOf creates a room, records its id in the room field
 * and fetches its invitation code. It then drives the screens and checks the outcome in
 * RoomRoutes' in-memory rooms and chat, in the screen text or in the latest toast. JUnit runs
 * leaveRoom before ScreenTest.close, so open room screens are backed out of before every screen is
 * destroyed.
 */
package server;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ld.playstream.R;
import com.ld.playstream.databinding.RoomSmallPanelBinding;
import com.ld.projectcore.entity.UserInfo;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.view.preview.PreviewActivity;
import com.prinono.cloud.view.room.RoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;
import app.room.Room;
import app.room.RoomController;
import app.room.RoomEventListener;
import clipboard.ClipboardHelper;
import server.AccountRoutes.User;

/** Rooms from the app's room tab; the other account acts through the stand-in server's API. */
public class RoomsTest extends ScreenTest {
    /**
     * Static, so the account and the app session that signIn sets up carry over to every later
     * test in the class.
     */
    private static User me;
    /**
     * A new account for each test, named "fr" plus nanoTime modulo 100000: for example, 123456789
     * gives "fr56789".
     */
    private User friend;
    /**
     * The wjroomid of the room codeOf made last; tests use it to look the room up in
     * RoomRoutes.rooms and to build the chat group "RID-zg" + room.
     */
    private int room;

    @Before
    public void signIn() {
        // Starts every test with no rooms, which createsARoomAndAddsADevice (reading the first
        // stored room) and the isEmpty checks depend on.
        RoomRoutes.rooms.clear();
        friend = AccountRoutes.create("fr" + System.nanoTime() % 100000, "", "secret1");
        // The app is signed in as me only once; later tests reuse that session.
        if (me != null) return;
        me = AccountRoutes.create("me" + System.nanoTime() % 100000, "", "secret1");
        // Copies me's uid, token and name into the app's UserInfo and the ApiClient session, so
        // the app's own requests act as me; onLogin(0) then runs the app's login handling.
        UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        user.userId = me.uid;
        user.token = me.token;
        user.userName = me.username;
        ApiClient.getInstance().initSession(me.uid, me.token, "test-device", "12345");
        LinkCoreManager.getInstance().onLogin(0);
    }

    @After
    public void leaveRoom() {
        // Presses back on any room screen still open and not already finishing.
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() instanceof RoomActivity && !c.get().isFinishing()) c.get().onBackPressed();
        }
    }

    /** A call of an account to the stand-in server; returns the reply's data. */
    private static JsonElement api(User u, String path, Object... kv) throws Exception {
        // The body always carries the caller's uid, followed by kv read as alternating key, value
        // pairs.
        JsonObject body = new JsonObject();
        body.addProperty("uid", u.uid);
        // Each value is sent as a string, so ("wjroomid", 7) becomes "wjroomid":"7"; an odd-length
        // kv throws ArrayIndexOutOfBoundsException at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) body.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + path).openConnection();
        // Writing a body makes HttpURLConnection send a POST to baseUrl() + path.
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes());
        // Only the reply's "data" member is returned; a reply without it gives null.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes())).getAsJsonObject().get("data");
    }

    /** The owner's new room; returns its code. */
    private String codeOf(User owner, String name) throws Exception {
        // The room id is stored as a side effect, because the code request and the callers' later
        // lookups need it.
        room = api(owner, "rcmnqRoom/createRoom", "roomname", name).getAsJsonObject().get("wjroomid").getAsInt();
        return api(owner, "rcmnqRoom/getRoomInvitationCode", "wjroomid", room).getAsJsonObject().get("invitationCode").getAsString();
    }

    /** Taps the tool of the room's device tile that shows this name, then the menu's item. */
    private void menu(String tile, int item) {
        ((View) view(tile).getParent().getParent()).findViewById(R.id.tool_container).performClick();
        // Lets the popup menu appear before tap looks up its item.
        AppRun.idle();
        tap(item);
    }

    @Test
    public void createsARoomAndAddsADevice() throws Exception {
        // Opens MainActivity on tab 2.
        open(2);
        tap(R.id.crate_room);
        await(() -> shows(R.string.create_room));
        type(R.id.room_name, "Team");
        tap(R.id.create_room);
        await(() -> screen instanceof RoomActivity && shows("Team"));
        tap(R.id.room_add_device);
        await(() -> shows("Phone 1 - My PC"));
        tap("Phone 1 - My PC", R.id.install_all_btn);
        await(() -> screen instanceof RoomActivity && shows(me.username + "'s device") && shows("Phone 1"));
        // The server must have stored the added device as the room's first player, with msid 0.
        assertTrue(RoomRoutes.rooms.values().iterator().next().roomPlayers.get(0).msid == 0);
    }

    @Test
    public void joinsByCodeAndBothSeeEachOther() throws Exception {
        // The friend owns the room, so me joins it through the app's join dialog using the code.
        String code = codeOf(friend, "Friends");
        open(2);
        tap(R.id.join_room);
        type(R.id.tv_content, code);
        tap(R.id.tv_confirm);
        await(() -> toast(R.string.join_success) && shows("Friends"));
        tap("Friends");
        await(() -> shows(friend.username) && shows(me.username));
    }

    @Test
    public void chatMessagesReachTheOtherMember() throws Exception {
        // Me joins through the API before the app opens, so the room is already in the tab's list.
        api(me, "rcmnqRoom/inRoomByCode", "code", codeOf(friend, "Chat"));
        open(2);
        await(() -> shows("Chat"));
        tap("Chat");
        // The chat entry is used only after the app's auth manager reports a login.
        await(() -> LinkCoreManager.getInstance().getUserManager().getAuthMgr().isLoggedIn());
        View enter = view(R.id.room_float_chat_enter);
        // The chat entry is driven by raw touch events instead of a click: ACTION_DOWN, then
        // ACTION_UP 50 ms later, both at (1, 1) in the view's own coordinates.
        long t = SystemClock.uptimeMillis();
        enter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        enter.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        await(() -> view(R.id.editMsg) != null);
        type(R.id.editMsg, "hello friend");
        tap(R.id.sendButton);
        // The server's chat record holds the message as "text=hello friend".
        await(() -> RoomRoutes.chat.toString().contains("text=hello friend"));
        // The friend's reply goes through the server's zim/send route to the room's group; the app
        // must show it as "name: text".
        api(friend, "zim/send", "group", "RID-zg" + room, "from", friend.uid, "text", "hi there");
        await(() -> shows(friend.username + ": hi there"));
    }

    @Test
    public void ownerGrantsAndRevokesOperateRightsRemovesTheMemberAndDisbands() throws Exception {
        api(friend, "rcmnqRoom/inRoomByCode", "code", codeOf(me, "Owned"));
        // r is the server's live room object, so the awaits below see its fields change as the app
        // acts.
        RoomRoutes.Room r = RoomRoutes.rooms.get(room);
        open(2);
        await(() -> shows("Owned"));
        tap("Owned");
        await(() -> shows(friend.username));
        tap(R.id.right_button, R.string.room_operate_manage);
        await(() -> view(R.id.roomPermissionContainer) != null);
        // Picks the manual choice in the permission screen and confirms; on the server this sets
        // the room's model to 2.
        tap(R.id.roomPermissionContainer, R.id.manualSelectContainer, R.id.tv_confirm);
        await(() -> r.model == 2);
        tap(R.id.back_button);
        await(() -> screen instanceof RoomActivity);
        // The same three taps toggle the right: the first pass grants it (membertype 2), the
        // second revokes it (membertype 0).
        tap(friend.username, R.id.add_op_permission, R.id.tv_confirm);
        await(() -> r.member(friend.uid).membertype == 2);
        tap(friend.username, R.id.add_op_permission, R.id.tv_confirm);
        await(() -> r.member(friend.uid).membertype == 0);
        tap(friend.username, R.id.remove_user, R.id.tv_confirm);
        // A removed member is no longer found by member(uid).
        await(() -> r.member(friend.uid) == null);
        tap(R.id.right_button, R.string.disband_room, R.id.tv_confirm);
        // Disbanding deletes the room on the server and returns the app to MainActivity.
        await(() -> RoomRoutes.rooms.isEmpty() && screen instanceof MainActivity);
    }

    @Test
    public void aDeviceOpenedFromTheRoomShowsTheRoomPanelForChatAndRights() throws Exception {
        api(friend, "rcmnqRoom/inRoomByCode", "code", codeOf(me, "Play"));
        // Sets the room's model to 2 through the API, the same value the manual choice set in the
        // previous test.
        api(me, "rcmnqRoom/cutRoomSet", "wjroomid", room, "key", "model", "value", 2);
        open(2);
        await(() -> shows("Play"));
        tap("Play");
        await(() -> shows(friend.username));
        tap(R.id.room_add_device);
        await(() -> shows("Phone 1 - My PC"));
        tap("Phone 1 - My PC", R.id.install_all_btn);
        await(() -> screen instanceof RoomActivity && shows("Phone 1"));
        ((View) view("Phone 1").getParent().getParent()).performClick(); // the tile, not its name
        // Opening a device from the room brings up PreviewActivity with the room panel listing the
        // friend.
        await(() -> screen instanceof PreviewActivity && shows(friend.username));
        // The message is sent through the panel's editor with IME_ACTION_SEND rather than a
        // button.
        RoomSmallPanelBinding panel = ((PreviewActivity) screen).pageView.roomPanel.getBinding();
        panel.editMsg.setText("gg");
        panel.editMsg.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> RoomRoutes.chat.toString().contains("text=gg"));
        tap(R.id.chatEnter);
        api(friend, "zim/send", "group", "RID-zg" + room, "from", friend.uid, "text", "hi there");
        // The full chat must show both lines and must not show the danmakuView.
        await(() -> shows(me.username + ": gg") && shows(friend.username + ": hi there") && view(R.id.danmakuView) == null);
        tap(R.id.close);
        assertTrue(!shows("hi there") && shows(friend.username)); // the member grid
        tap(friend.username, R.id.add_op_permission, R.id.tv_confirm);
        // Once the right is granted, the grant button is no longer shown.
        await(() -> RoomRoutes.rooms.get(room).member(friend.uid).membertype == 2 && view(R.id.add_op_permission) == null);
        tap(me.username);
        // Me's own detail shows a join time and no report button; the friend's detail, checked
        // next, does offer reporting.
        assertTrue(view(R.id.join_time) != null && view(R.id.report_user) == null);
        tap(R.id.userDetailWrapper, friend.username);
        assertTrue(view(R.id.report_user) != null);
    }

    @Test
    public void wrongCodeAndEmptyRoomNameAreRefused() throws Exception {
        open(2);
        tap(R.id.join_room);
        // A code that no room on the server has.
        type(R.id.tv_content, "NOPE00");
        tap(R.id.tv_confirm);
        await(() -> toast("The room code is wrong or has expired"));
        // Cancels the dialog, then opens the create screen, in one tap call.
        tap(R.id.tv_cancel, R.id.crate_room);
        await(() -> shows(R.string.create_room));
        tap(R.id.create_room);
        // With the name left empty, creation is refused with a toast and no room reaches the
        // server.
        assertTrue(toast(R.string.room_name_cannot_empty) && RoomRoutes.rooms.isEmpty());
    }

    @Test
    public void anOffPhoneStartsFromItsTileAndEachItemOfItsMenuDoesItsJob() throws Exception {
        api(friend, "rcmnqRoom/inRoomByCode", "code", codeOf(me, "Desk"));
        DeviceRoutes.Pc pc = DeviceRoutes.pcsOf(me.uid).get(0);
        // Puts emulators 0 and 1 of me's first PC into the room; blockingFirst waits for the reply
        // so the tiles are there when the app opens.
        ApiClient.getInstance().setRoomPlayers(room, true, Arrays.asList(DeviceController.getOrCreatePlayer(pc.sourceid, 0), DeviceController.getOrCreatePlayer(pc.sourceid, 1))).blockingFirst();
        RoomRoutes.Room r = RoomRoutes.rooms.get(room);
        open(2);
        await(() -> shows("Desk"));
        tap("Desk");
        await(() -> screen instanceof RoomActivity && shows("Phone 1") && shows("Phone 2"));
        // The only starting_up text is on Phone 2's tile.
        tap(R.string.starting_up); // Phone 2, which is off
        await(() -> !shows("Starting ")); // booted: running
        menu("Phone 2", R.string.restart);
        tap(R.id.tv_confirm);
        // Index 1 in the server's log line is Phone 2; the restart must also show its "Starting "
        // state again.
        await(() -> toast(R.string.rebooting) && StandInServer.logLines().contains("channel " + pc.sourceid + ": reboot --index 1 -> ERR_NoError") && shows("Starting "));
        await(() -> !shows("Starting "));
        menu("Phone 2", R.string.upload_app);
        await(() -> !(screen instanceof RoomActivity) && shows(R.string.upload));
        screen.onBackPressed();
        await(() -> screen instanceof RoomActivity);
        menu("Phone 2", R.string.setting);
        // The settings screen is recognised by its "2048" text; back returns to the room.
        await(() -> !(screen instanceof RoomActivity) && shows("2048"));
        screen.onBackPressed();
        await(() -> screen instanceof RoomActivity);
        menu("Phone 2", R.string.shutdown);
        // Shutdown sets the server's status for emulator 1 to 0.
        await(() -> pc.emu(1).status == 0);
        menu("Phone 2", R.string.room_name_note);
        type(R.id.tv_content, "Spare");
        tap(R.id.tv_confirm);
        // The note is stored as the mnqname of the room's second player and replaces the tile's
        // name.
        await(() -> "Spare".equals(r.roomPlayers.get(1).mnqname) && shows("Spare"));
        menu("Spare", R.string.room_operation_auth);
        view(R.id.ckb).performClick();
        // The stand-in's change notice starts a room refresh; it must land (Spare's new rights in
        // it) before the removal, or its older list, answered late, brings the tile back.
        boolean[] landed = {false};
        Player spare = DeviceController.getOrCreatePlayer(pc.sourceid, 1);
        // Sets landed when onRoomChanged delivers this room with Spare authorized; hashCode
        // returns 0 and equals compares identity so addListener and removeListener can match the
        // proxy, and every other call returns null.
        RoomEventListener refreshes = (RoomEventListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{RoomEventListener.class}, (o, m, a) -> {
            if (m.getName().equals("onRoomChanged")) landed[0] |= ((Room) a[0]).roomId == room && ((Room) a[0]).isPlayerAuthorized(spare);
            return m.getName().equals("hashCode") ? 0 : m.getName().equals("equals") ? o == a[0] : null;
        });
        RoomController rooms = LinkCoreManager.getInstance().getDeviceController().getRoomController();
        rooms.addListener(refreshes);
        tap(R.id.tv_confirm);
        await(() -> r.roomPlayers.get(1).optionauth == 1 && toast(R.string.succeed) && landed[0]);
        // Removed as soon as the refresh has landed, so later changes in the test do not reach it.
        rooms.removeListener(refreshes);
        menu("Spare", R.string.remove_from_room);
        // Removal leaves one player on the server, and the Spare tile disappears.
        await(() -> r.roomPlayers.size() == 1 && !shows("Spare"));
    }

    @Test
    public void aMemberQuitsARoom() throws Exception {
        // Me joins the friend's room as a member, so the item menu offers quitting.
        api(me, "rcmnqRoom/inRoomByCode", "code", codeOf(friend, "Leave"));
        open(2);
        await(() -> shows("Leave"));
        tap(R.id.room_item_menu, R.string.quit_room, R.id.tv_confirm);
        await(() -> RoomRoutes.rooms.get(room).member(me.uid) == null && toast(R.string.operate_successfully));
        // The server's joinroomlist for me is empty afterwards.
        assertTrue(api(me, "rcmnqRoom/getUserRoomListInfo").getAsJsonObject().get("joinroomlist").getAsJsonArray().isEmpty());
    }

    @Test
    public void theInvitePopupLabelsItsButtonsAndTheCodeDialogAndSharedTextStateTheHours() throws Exception {
        // Only the room is needed; its code is fetched but not used.
        codeOf(me, "Guests");
        open(2);
        await(() -> shows("Guests"));
        tap(R.id.room_item_menu, R.string.share_room);
        assertTrue(shows(R.string.room_invite_by_code) && shows(R.string.room_invite_by_user));
        tap(R.string.room_invite_by_code);
        await(() -> view(R.id.copy_button) != null && shows("Room password (valid for 24 hours)"));
        tap(R.id.tv_confirm);
        // Confirming copies the share text; the clipboard text serves as the failure message.
        assertTrue(ClipboardHelper.getText(), ClipboardHelper.getText().contains("(valid for 24 hours)"));
    }
}
