/*
 * Drives the app's main screen under Robolectric against in-process server routes. Each test signs
 * a fresh account in, opens MainActivity with home, walks screens by visible text and view ids,
 * then checks both the screen and the server records in DeviceRoutes, AccountRoutes and the
 * StandInServer log. find, tap, tile and menu locate a view by its text and climb to a clickable
 * or tagged ancestor. open and back pass activities along by hand, reading Robolectric's next
 * started intent and feeding results back, and await polls while advancing the main looper, since
 * server replies arrive on other threads. signIn must run before home, and signOut ends the
 * session after each test.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.AppTest;
import com.bralavan.connect.main.MainActivity;
import com.ld.home.TabHomeFragment;
import com.ld.playstream.R;
import com.ld.projectcore.entity.UserInfo;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.view.computer.ALLDeviceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;
import server.channel.ChannelServer;

/** The account's devices through the app's screens: tabs, rename, reboot, settings, groups, sharing, upload. */
public class DevicesTest extends AppTest {
    /**
     * Account created for each test; signIn copies its uid, token and name into the app's
     * UserInfo.
     */
    private AccountRoutes.User me;
    /**
     * First PC the server lists for the account; tests read and change its emulator records
     * directly to see what the app sent.
     */
    private DeviceRoutes.Pc pc;
    /**
     * Set only by home, so tile, menu and tab need home to have run first.
     */
    private Activity main;

    @Before
    public void signIn() {
        // The name takes System.nanoTime() modulo 100000 as a suffix, e.g. "dev4217", so each test
        // gets its own account; UserInfo is filled before onLogin so the login uses this token.
        me = AccountRoutes.create("dev" + System.nanoTime() % 100000, "", "secret1");
        UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        user.userId = me.uid;
        user.token = me.token;
        user.userName = me.username;
        LinkCoreManager.getInstance().onLogin(0);
        // get(0) throws if the server lists no PC for the account, so the tests rely on one
        // existing.
        pc = DeviceRoutes.pcsOf(me.uid).get(0);
    }

    /** The account's session ends with its test, as a sign-out ends it. */
    @After
    public void signOut() {
        LinkCoreManager.getInstance().onLogout(0, "");
    }

    private void home() {
        // "Phone 2" on the home tab marks the device list as loaded, so every test's view checks
        // start after it.
        main = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        await(() -> find(tab(TabHomeFragment.class), "Phone 2") != null);
    }

    /** Waits in real time: the app's request timeouts run on the looper's clock. */
    private static void await(BooleanSupplier done) {
        // Up to 200 rounds, each sleeping 60 ms of wall time for server threads and then advancing
        // the looper 50 ms: at most about 12 s real and 10 s looper time. The final assert fails
        // the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(60_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private static View find(Activity a, String text) {
        // Searches the activity's whole view tree from its decor view.
        return find(a.getWindow().getDecorView(), text);
    }

    /** The last shown TextView with the text (a text ending in ' ' or '(' is a prefix); null text: an EditText. A list is scrolled to it, as a user scrolls. */
    private static View find(View v, String text) {
        // A hidden or gone view and its whole subtree never match.
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        String t = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        // A text ending in a space or '(' is a prefix: "My PC(" matches "My PC(3 phones)", while
        // "My PC" must match exactly. A null text matches any EditText whatever it holds.
        View found = t != null && (text == null ? v instanceof EditText : t.equals(text) || text.matches(".*[ (]") && t.startsWith(text)) ? v : null;
        // Children are searched in order and a later match replaces an earlier one, which is how
        // the last shown match wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            found = f != null ? f : found;
        }
        // Only when nothing visible matched: a RecyclerView with an adapter is scrolled to each
        // position in turn and searched again until a match appears. A list whose parent is a
        // ViewPager2 is skipped, so the search never flips pages.
        for (int p = 0; found == null && v instanceof RecyclerView && !(v.getParent() instanceof ViewPager2) && ((RecyclerView) v).getAdapter() != null && p < ((RecyclerView) v).getAdapter().getItemCount(); p++) {
            ((RecyclerView) v).scrollToPosition(p);
            // Measuring with EXACTLY specs of the current size and laying out at the same bounds
            // binds the rows for the new scroll position without a frame pass.
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                found = f != null ? f : found;
            }
        }
        return found;
    }

    private static void tap(Activity a, String text) {
        View v = find(a, text);
        // If the exact text is absent, it retries with a trailing space, which find treats as a
        // prefix. It then climbs parents until one has a click listener. If neither search finds a
        // view, the loop fails with a NullPointerException.
        for (v = v != null ? v : find(a, text + " "); !v.hasOnClickListeners(); ) v = (View) v.getParent();
        click(v);
    }

    private static void click(View v) {
        // AppRun.idle runs the work the click posted, so the next lookup sees its result.
        v.performClick();
        AppRun.idle();
    }

    /**
     * Fills the last shown EditText, as find(a, null) picks it.
     */
    private static void type(Activity a, String text) {
        ((EditText) find(a, null)).setText(text);
    }

    private View tile(String name) {
        // Climbs from the named text to the ancestor tagged with R.id.item, the device tile whose
        // buttons menu and the share test look up.
        View item = find(main, name);
        while (item.getTag(R.id.item) == null) item = (View) item.getParent();
        return item;
    }

    private void menu(String name, String action) {
        // Opens the tile's settings button, then taps the action in the menu by its text.
        click(tile(name).findViewById(R.id.item_setting_big));
        tap(main, action);
    }

    private View tab(Class<?> type) {
        // View of the first attached fragment of the given class, or null; find on a null view
        // returns null, so checks on a missing tab fail as not found.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    private static Activity open(Activity from) {
        // Robolectric records the intent an activity starts without launching it; AppRun.start
        // launches that intent.
        return AppRun.start(shadowOf(from).getNextStartedActivity());
    }

    private static void back(Activity a, Activity to) {
        // Robolectric does not route results between activities, so the result code and intent a
        // set are handed to the activity below by hand, with a's own intent as the request to
        // match.
        a.onBackPressed();
        shadowOf(to).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        AppRun.idle();
    }

    @Test
    public void homeAndComputerTabsShowTheAccountsDevices() {
        home();
        // Home shows the PC with a phone count after '(', matched by prefix; the computer tab
        // shows the bare name.
        assertNotNull(find(tab(TabHomeFragment.class), "My PC("));
        assertNotNull(find(tab(ALLDeviceFragment.class), "My PC"));
    }

    @Test
    public void renamesAPhoneAndRefusesAnEmptyName() {
        home();
        menu("Phone 1", "Modify name");
        // An empty name must be refused with a toast on the device. The accepted name must then
        // reach the server's emulator 0 and show on screen after the list refreshes.
        type(main, "");
        tap(main, "OK");
        assertTrue(ShadowToast.showedToast("Input cannot empty"));
        type(main, "Work phone");
        tap(main, "OK");
        await(() -> "Work phone".equals(pc.emu(0).name) && find(main, "Work phone") != null);
    }

    /** The phone's tile shows its boot, then the running phone (no "Starting" left on it). */
    private void boots(String phone) {
        // Two waits in turn: a "Starting " label must first appear on the tile and then go, so a
        // tile that never showed the boot fails.
        await(() -> find(tile(phone), "Starting ") != null);
        await(() -> find(tile(phone), "Starting ") == null);
    }

    @Test
    public void startsAndRebootsAPhone() {
        home();
        tap(main, "Starting up"); // Phone 2, which is off
        boots("Phone 2");
        menu("Phone 1", "Restart");
        // The menu entry and the confirm button both read "Restart", so the tap is repeated.
        tap(main, "Restart");
        await(() -> ShadowToast.showedToast("Rebooting"));
        // The server log line shows the reboot of emulator index 0 reached the PC over the channel
        // and was answered without error.
        assertTrue(StandInServer.logLines().contains("channel " + pc.sourceid + ": reboot --index 0 -> ERR_NoError"));
        boots("Phone 1");
    }

    @Test
    public void changesAPhonesSetting() {
        home();
        menu("Phone 1", "Setting");
        Activity setting = open(main);
        // "2048" appearing shows the settings screen has loaded the phone's current values before
        // anything is changed.
        await(() -> find(setting, "2048") != null);
        tap(setting, "CPU");
        Activity pick = open(setting);
        tap(pick, "4");
        // The picker's result travels back through two back calls. After both, the server's
        // emulator 0 must hold cpu "4" and the main screen must show the reboot notice.
        back(pick, setting);
        back(setting, main);
        await(() -> "4".equals(pc.emu(0).cpu) && find(main, "Reboot effect immediately") != null);
    }

    @Test
    public void aPhonesSettingThePcRefusesShowsAFailure() {
        home();
        menu("Phone 1", "Setting");
        Activity setting = open(main);
        await(() -> find(setting, "2048") != null);
        // Locking pc keeps the removal from overlapping the channel thread, which answers from
        // this record under the same lock.
        synchronized (pc) {
            pc.emus.remove(pc.emu(0)); // removed on the PC while its settings are open: "modify" finds no phone
        }
        tap(setting, "CPU");
        Activity pick = open(setting);
        tap(pick, "4");
        back(pick, setting);
        back(setting, main);
        await(() -> ShadowToast.showedToast("Modify failed"));
        // After the failure toast, the success toast must not have been shown too.
        assertFalse(ShadowToast.showedToast("Modify setting succeeded"));
    }

    @Test
    public void createsAGroupAddsAPhoneAndRemovesIt() {
        home();
        click(main.findViewById(R.id.header_drop_list));
        tap(main, "Add custom group");
        type(main, "Farm");
        tap(main, "OK");
        // The new group's header is matched by the "Farm(" prefix because a phone count follows
        // it.
        await(() -> find(tab(TabHomeFragment.class), "Farm(") != null);
        click(main.findViewById(R.id.header_menu));
        tap(main, "Manager group");
        Activity manager = open(main);
        click(manager.findViewById(R.id.add_device));
        Activity add = open(manager);
        tap(add, "Phone 1");
        click(add.findViewById(R.id.add_device));
        // The add screen must close and the server's group must hold one item; get(0) treats the
        // new group as the account's first.
        await(() -> add.isFinishing() && DeviceRoutes.groupsOf(me.uid).get(0).items.size() == 1);
        back(add, manager);
        back(manager, main);
        await(() -> find(tab(TabHomeFragment.class), "Farm(1 phones)") != null);
        menu("Phone 1", "Remove from group");
        // Removal from the tile menu must empty the server group and show the header with 0
        // phones.
        await(() -> DeviceRoutes.groupsOf(me.uid).get(0).items.isEmpty() && find(tab(TabHomeFragment.class), "Farm(0 phones)") != null);
    }

    @Test
    public void deletesTheComputers() {
        // The first PC listed for the id "x" plus this uid is given to this account and added to
        // its list, so the account holds two PCs to delete.
        DeviceRoutes.Pc other = DeviceRoutes.pcsOf("x" + me.uid).get(0);
        other.owner = me.uid;
        DeviceRoutes.pcsOf(me.uid).add(other);
        home();
        ViewPager2 pages = main.findViewById(R.id.horizontalViewPager);
        // Each round deletes the current computer and waits until the server list and the pager
        // both hold left entries: 1 after the first round, 0 after the second.
        for (int left = 1; left >= 0; left--) {
            click(main.findViewById(R.id.header_menu));
            tap(main, "Delete computer");
            tap(main, "Delete");
            // Copied to a local that is not changed, since the lambda cannot capture the changing
            // loop variable.
            int n = left;
            await(() -> DeviceRoutes.pcsOf(me.uid).size() == n && pages.getAdapter().getItemCount() == n);
        }
        // With no PC left, both tabs show the empty prompt and no device names remain.
        String prompt = "Same account logged phone computer TV";
        assertNotNull(find(tab(TabHomeFragment.class), prompt));
        assertNotNull(find(tab(ALLDeviceFragment.class), prompt));
        assertNull(find(main, "Phone 1"));
        assertNull(find(tab(ALLDeviceFragment.class), "My PC"));
    }

    @Test
    public void aPcOnlineAfterTheLastWasDeletedShowsItsPage() {
        home();
        click(main.findViewById(R.id.header_menu));
        tap(main, "Delete computer");
        tap(main, "Delete");
        View home = tab(TabHomeFragment.class);
        // The home tab is first emptied down to its prompt before another PC appears.
        await(() -> find(home, "Same account logged phone computer TV") != null);
        DeviceRoutes.Pc silo = DeviceRoutes.pcsOf("x" + me.uid).get(0);
        silo.owner = me.uid;
        silo.devicename = "Silo rig";
        DeviceRoutes.pcsOf(me.uid).add(silo);
        // The new PC is announced through ChannelServer.online with no restart. The emptied home
        // tab must then show its header, its phones and its entry on the computer tab.
        ChannelServer.online(silo);
        await(() -> find(home, "Silo rig(") != null && find(home, "Phone 2") != null && find(tab(ALLDeviceFragment.class), "Silo rig") != null);
    }

    @Test
    public void renamesThePc() {
        home();
        click(tile("My PC").findViewById(R.id.item_setting_big));
        tap(main, "Computer rename");
        type(main, "Work PC");
        tap(main, "OK");
        View home = tab(TabHomeFragment.class);
        // The new name must appear on the computer tab, and on home both exactly and as the "Work
        // PC(" header.
        await(() -> find(tab(ALLDeviceFragment.class), "Work PC") != null && find(home, "Work PC") != null && find(home, "Work PC(") != null);
    }

    @Test
    public void copiesAPhone() {
        home();
        menu("Phone 2", "Copy cloud phone");
        // Both the copy toast and a new "Phone 2-copy" tile on home are required.
        await(() -> ShadowToast.showedToast("Copy succeeded") && find(tab(TabHomeFragment.class), "Phone 2-copy") != null);
    }

    @Test
    public void deletesAPhone() {
        home();
        menu("Phone 2", "Delete cloud phone");
        tap(main, "OK");
        // emu(1) turning null shows the server dropped the second emulator; the header must then
        // count two phones.
        await(() -> pc.emu(1) == null && find(tab(TabHomeFragment.class), "Phone 2") == null && find(main, "My PC(2 phones)") != null);
    }

    @Test
    public void leavesAPcSharedWithMe() {
        // A second account owns a PC whose first emulator gets a share for this account, so that
        // PC appears in this account's drop list.
        AccountRoutes.User owner = AccountRoutes.create("owner" + System.nanoTime() % 100000, "", "secret1");
        DeviceRoutes.Pc theirs = DeviceRoutes.pcsOf(owner.uid).get(0);
        theirs.devicename = "Their PC";
        DeviceRoutes.Share share = new DeviceRoutes.Share();
        share.uid = me.uid;
        theirs.emu(0).shares.add(share);
        home();
        click(main.findViewById(R.id.header_drop_list));
        tap(main, "Their PC");
        // Tile title the app builds from the owner's username.
        String desktop = owner.username + " - Computer desktop";
        await(() -> find(tab(TabHomeFragment.class), desktop) != null);
        menu(desktop, "Exit share");
        // Exit share must empty the server's share list and remove the owner's PC header from
        // home.
        await(() -> theirs.emu(0).shares.isEmpty() && find(tab(TabHomeFragment.class), "Their PC(") == null);
    }

    @Test
    public void sharesAPhoneAndRefusesAnUnknownAccount() {
        // A group room holding Phone 1's player is set up through the API, blocking on each reply,
        // so it is in place before home loads.
        long room = ApiClient.getInstance().createGroupRoom("Team").blockingFirst().data.wjroomid;
        ApiClient.getInstance().setRoomPlayers(room, true, Collections.singletonList(DeviceController.getOrCreatePlayer(pc.sourceid, 0))).blockingFirst();
        home();
        click(tile("Phone 1").findViewById(R.id.share_flag));
        Activity share = open(main);
        type(share, "nobody-here");
        // The unknown name is refused with a toast and the screen stays open, so the same field is
        // typed again.
        click(share.findViewById(R.id.btn_share));
        await(() -> ShadowToast.showedToast("The account does not exist"));
        AccountRoutes.User friend = AccountRoutes.create("friend" + System.nanoTime() % 100000, "", "secret1");
        type(share, friend.username);
        click(share.findViewById(R.id.btn_share));
        await(() -> share.isFinishing() && ShadowToast.showedToast("Succeed"));
        // The first share on emulator 0 must name the friend's uid.
        assertEquals(friend.uid, pc.emu(0).shares.get(0).uid);
    }

    @Test
    public void uploadsAFileToAPhone() throws Exception {
        // Mounted external storage, a file in it and the media read grants let the file explorer
        // list notes.txt.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Files.write(new File(Environment.getExternalStorageDirectory(), "notes.txt").toPath(), "hello".getBytes());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        home();
        menu("Phone 1", "Upload app");
        Activity files = open(main);
        tap(files, "Upload");
        Activity explorer = open(files);
        tap(explorer, "notes.txt");
        // The tap selects the file; the upload button is found by climbing from its row to the
        // first ancestor that contains R.id.upload_file.
        View page = find(explorer, "notes.txt");
        while (page.findViewById(R.id.upload_file) == null) page = (View) page.getParent();
        click(page.findViewById(R.id.upload_file));
        // An entry in DeviceRoutes.files for this uid shows the server received the upload; the
        // files screen then offers the sync.
        await(() -> DeviceRoutes.files.get(me.uid) != null && find(files, "Sync to the cloud phone") != null);
        tap(files, "notes.txt");
        Activity sync = open(files);
        tap(sync, "Phone 1");
        click(sync.findViewById(R.id.install_all_btn));
        // Syncing to Phone 1 must put notes.txt in emulator 0's file list.
        await(() -> pc.emu(0).files.contains("notes.txt"));
    }
}
