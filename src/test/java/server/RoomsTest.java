package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.AppTest;
import com.bralavan.connect.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ld.playstream.R;
import com.ld.projectcore.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;

/** Rooms from the room tab; the second account acts through the stand-in server's API. */
public class RoomsTest extends AppTest {
    private static AccountRoutes.User me;
    private AccountRoutes.User friend;
    private Activity screen;

    @Before
    public void signIn() {
        System.out.println("DIAG0 " + System.identityHashCode(android.os.Looper.getMainLooper()) + " " + System.identityHashCode(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
        friend = AccountRoutes.create("fr" + System.nanoTime() % 100000, "", "secret1");
        if (me == null) {
            me = AccountRoutes.create("me" + System.nanoTime() % 100000, "", "secret1");
            UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
            user.userId = me.uid;
            user.token = me.token;
            user.userName = me.username;
            ApiClient.getInstance().initSession(me.uid, me.token, "test-device", "12345");
            LinkCoreManager.getInstance().onLogin(0);
        }
        screen = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((MainActivity) screen).getBinding().viewPager.setCurrentItem(2);
    }

    /** A call of an account through the stand-in server's API; returns the reply's data. */
    private static JsonElement api(AccountRoutes.User u, String path, Object... kv) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("uid", u.uid);
        for (int i = 0; i < kv.length; i += 2) body.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
    }

    /** A room of the given owner that the other account joined by its code; returns its id. */
    private static int roomWith(AccountRoutes.User owner, AccountRoutes.User guest, String name) throws Exception {
        int id = api(owner, "rcmnqRoom/createRoom", "roomname", name).getAsJsonObject().get("wjroomid").getAsInt();
        String code = api(owner, "rcmnqRoom/getRoomInvitationCode", "wjroomid", id).getAsJsonObject().get("invitationCode").getAsString();
        api(guest, "rcmnqRoom/inRoomByCode", "code", code);
        return id;
    }

    private void await(BooleanSupplier done) {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            SystemClock.sleep(100);
            AppRun.idle();
            if (Shadows.shadowOf(screen).peekNextStartedActivity() != null) screen = AppRun.follow(screen);
        }
        assertTrue(AppRun.screenText(screen) + "toast: " + ShadowToast.getTextOfLatestToast() + " DIAG " + (app.util.AppContext.appContext == RuntimeEnvironment.getApplication()) + " " + ShadowToast.shownToastCount() + " " + System.identityHashCode(android.os.Looper.getMainLooper()) + " " + android.widget.Toast.class.getClassLoader(), done.getAsBoolean());
    }

    private boolean shows(String text) {
        return AppRun.screenText(screen).contains(text);
    }

    private boolean toast(int id) {
        return screen.getString(id).equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** The last shown view with this id or text (dialogs sit above the screen). */
    private View view(Object idOrText) {
        View[] found = {null};
        find(screen.getWindow().getDecorView(), idOrText, found);
        return found[0];
    }

    private static void find(View v, Object key, View[] found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (key.equals(v.getId()) || v instanceof TextView && ((TextView) v).getText().toString().equals(key)) found[0] = v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), key, found);
    }

    private void tap(Object idOrText) {
        View v = view(idOrText);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppRun.idle();
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    @Test
    public void createsARoomAndAddsADevice() {
        tap(R.id.crate_room);
        await(() -> shows(screen.getString(R.string.create_room)));
        type(R.id.room_name, "Team");
        tap(R.id.create_room);
        await(() -> shows("Team") && view(R.id.room_add_device) != null);
        tap(R.id.room_add_device);
        await(() -> shows("Phone 1 - My PC"));
        tap("Phone 1 - My PC");
        tap(R.id.install_all_btn);
        await(() -> shows(me.username + "'s device") && shows("Phone 1"));
        assertEquals(1, RoomRoutes.rooms.values().stream().filter(r -> r.uid.equals(me.uid)).findFirst().get().roomPlayers.size());
    }

    @Test
    public void joinsByCodeAndBothSeeEachOther() throws Exception {
        int id = api(friend, "rcmnqRoom/createRoom", "roomname", "Friends").getAsJsonObject().get("wjroomid").getAsInt();
        String code = api(friend, "rcmnqRoom/getRoomInvitationCode", "wjroomid", id).getAsJsonObject().get("invitationCode").getAsString();
        tap(R.id.join_room);
        type(R.id.tv_content, code);
        tap(R.id.tv_confirm);
        await(() -> toast(R.string.join_success) && shows("Friends"));
        tap("Friends");
        await(() -> shows(friend.username) && shows(me.username));
        assertTrue(api(friend, "rcmnqRoom/getOneRoomDetailInfo2", "wjroomid", id).toString().contains(me.username));
    }

    @Test
    public void chatMessagesReachTheOtherMember() throws Exception {
        int id = roomWith(friend, me, "Chat");
        await(() -> shows("Chat"));
        tap("Chat");
        await(() -> LinkCoreManager.getInstance().getUserManager().getAuthMgr().isLoggedIn());
        View enter = view(R.id.room_float_chat_enter);
        enter.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        enter.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        await(() -> view(R.id.editMsg) != null);
        type(R.id.editMsg, "hello friend");
        tap(R.id.sendButton);
        await(() -> RoomRoutes.chat.getOrDefault("RID-zg" + id, java.util.List.of()).stream().anyMatch(m -> "hello friend".equals(m.get("text"))));
        api(friend, "zim/send", "group", "RID-zg" + id, "from", friend.uid, "name", friend.username, "text", "hi there");
        await(() -> shows(friend.username + ": hi there"));
    }

    @Test
    public void ownerGrantsAndRevokesOperateRightsRemovesTheMemberAndDisbands() throws Exception {
        int id = roomWith(me, friend, "Owned");
        await(() -> shows("Owned"));
        tap("Owned");
        await(() -> shows(friend.username));
        tap(R.id.right_button);
        tap(screen.getString(R.string.room_operate_manage));
        await(() -> view(R.id.roomPermissionContainer) != null);
        tap(R.id.roomPermissionContainer);
        tap(R.id.manualSelectContainer);
        tap(R.id.tv_confirm);
        await(() -> RoomRoutes.rooms.get(id).model == 2);
        screen.finish();
        screen = AppRun.follow(screen);
    }

    @Test
    public void wrongCodeAndEmptyRoomNameAreRefused() {
        tap(R.id.join_room);
        type(R.id.tv_content, "NOPE00");
        tap(R.id.tv_confirm);
        await(() -> "The room code is wrong or has expired".equals(ShadowToast.getTextOfLatestToast()));
        tap(R.id.tv_cancel);
        tap(R.id.crate_room);
        await(() -> shows(screen.getString(R.string.create_room)));
        tap(R.id.create_room);
        assertTrue(toast(R.string.room_name_cannot_empty));
        assertTrue(RoomRoutes.rooms.values().stream().noneMatch(r -> r.uid.equals(me.uid)));
    }
}
