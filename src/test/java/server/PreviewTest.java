/*
 * Robolectric tests drive the app's preview screens against a local server and check what reaches
 * it. Before each test, one account (created once and kept static) is written into the session,
 * the main activity starts and the "Phone 1" tile on the home tab is opened. Helpers search the
 * shown view tree for text, climb to the ancestor that takes the tap, send synthetic touches and
 * keys, and poll with waitFor while idling the app. Results are read from ChannelServer.inputs,
 * the server's log lines, RecordStore and DeviceRoutes, and from Robolectric shadows for toasts
 * and started activities. Server-side devices outlive each test, so some tests put back what they
 * change.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.AppTest;
import com.bralavan.connect.main.MainActivity;
import com.ld.cloud.core.LdMessage;
import com.ld.home.TabHomeFragment;
import com.ld.playstream.R;
import com.ld.projectcore.entity.UserInfo;
import com.prinono.cloud.core.phone2phone.PhonePlayer;
import com.prinono.cloud.core.phone2phone.view.Phone2PhoneActivity;
import com.prinono.cloud.view.computer.ALLDeviceFragment;
import com.prinono.cloud.view.computer.ComputerGameFloatingMenuView;
import com.prinono.cloud.view.game.GameConfigManager;
import com.prinono.cloud.view.game.GamePreviewView;
import com.prinono.cloud.view.game.interactionview.InteractionView;
import com.prinono.cloud.view.game.interactionview.KeyConfigMenuView;
import com.prinono.cloud.view.game.interactionview.KeyControlEditView;
import com.prinono.cloud.view.preview.InPutPcPassWordDialog;
import com.prinono.cloud.view.preview.PreviewActivity;
import com.prinono.cloud.view.preview.SimulatorEditText;
import com.prinono.cloud.view.upload.UploadFileFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;
import app.player.util.NavBarState;
import server.channel.ChannelServer;
import server.channel.RecordStore;

/** A signed-in user opens a phone from the home grid (or a PC game from the PC tab's game list) and uses its preview screen. */
public class PreviewTest extends AppTest {
    /**
     * Set only by the first setup, so every later test in the run reuses this account and the
     * devices served under its uid.
     */
    private static AccountRoutes.User me;
    /**
     * Source id of the account's first PC; sent() matches command lines that begin with it and a
     * space.
     */
    private String deviceId;
    private Activity main;
    private PreviewActivity activity;

    /**
     * Polls at most 100 times, about ten seconds, and returns the last check so callers can assert
     * on it; a condition already true returns at once without idling.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round checks the condition, runs pending app work, then sleeps 100 ms before
        // checking again.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++, Thread.sleep(100)) AppRun.idle();
        return done.getAsBoolean();
    }

    /**
     * The user info and API session are written again before every test, while account creation
     * and onLogin happen only on the first.
     */
    @Before
    public void openFromHome() throws Exception {
        boolean first = me == null;
        // The suffix is nanoTime modulo 100000, so nanoTime 123456789 gives "pv56789".
        if (first) me = AccountRoutes.create("pv" + System.nanoTime() % 100000, "", "secret1");
        UserInfo user = LinkCoreManager.getInstance().getAccountManager().getUserInfo();
        user.userId = me.uid;
        user.token = me.token;
        user.userName = me.username;
        ApiClient.getInstance().initSession(me.uid, me.token, "test-device", "12345");
        // The preview under test belongs to this PC, so its id prefixes every command checked
        // below.
        deviceId = DeviceRoutes.pcsOf(me.uid).get(0).sourceid;
        // Runs once per run, after the session above is set.
        if (first) LinkCoreManager.getInstance().onLogin(0);
        main = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Every test starts on this phone's preview; tests that need another device open it from
        // main again.
        activity = open(TabHomeFragment.class, "Phone 1");
    }

    /** Taps the device's tile in a tab's grid and follows to the preview it opens. */
    private PreviewActivity open(Class<?> tab, String name) throws InterruptedException {
        // A one-element array lets the polling lambda hand back the view it found.
        View[] tile = new View[1];
        // tab() returns null until the fragment has a view, and find() accepts null, so the wait
        // covers both the fragment and its rows loading.
        assertTrue(waitFor(() -> (tile[0] = find(tab(tab), name)) != null));
        while (tile[0].getTag(R.id.item) == null) tile[0] = (View) tile[0].getParent();
        // The loop above climbs from the label to the ancestor tagged R.id.item, the tile that
        // handles the tap.
        click(tile[0]);
        // The cast holds only when the tapped tile starts a PreviewActivity.
        return (PreviewActivity) AppRun.follow(main);
    }

    private View tab(Class<?> type) {
        // Returns the first attached fragment of that class's root view, or null when none is
        // attached or its view is not created.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    /** The last shown TextView with the text. */
    private static View find(View v, String text) {
        // A view that isn't VISIBLE hides its whole subtree, so text under a gone or invisible
        // parent never matches.
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        // Only an exact match of the whole text counts.
        View found = v instanceof TextView && ((TextView) v).getText().toString().equals(text) ? v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            // Later matches replace earlier ones, and a match inside a child replaces the view
            // itself: with "Racing" in rows 1 and 3, row 3's label is returned.
            found = f != null ? f : found;
        }
        return found;
    }

    /** Waits for the text to be shown, then taps it or the nearest view around it that listens for taps. */
    private static void tap(View root, String text) throws InterruptedException {
        View[] v = new View[1];
        // The text counts only once it is shown, since find() skips hidden subtrees.
        assertTrue("no '" + text + "' shown", waitFor(() -> (v[0] = find(root, text)) != null));
        while (!v[0].hasOnClickListeners()) v[0] = (View) v[0].getParent();
        // The loop above climbs from the text to the first ancestor with a click listener, so
        // labels inside clickable rows or buttons still trigger their action.
        click(v[0]);
    }

    private static void tap(Activity a, String text) throws InterruptedException {
        // Waits first so a failure can print the whole screen's text instead of the bare message.
        if (!waitFor(() -> find(a.getWindow().getDecorView(), text) != null)) throw new AssertionError("no '" + text + "' in\n" + AppRun.screenText(a));
        tap(a.getWindow().getDecorView(), text);
    }

    /** The first shown view of the type. */
    private static <T extends View> T shown(View v, Class<T> type) {
        // Unlike find(), the search stops at the first match in depth-first child order, and a
        // matching view wins over its children.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = shown(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void click(View v) {
        // performClick runs the listener only; idling afterwards lets the work it posts finish
        // before the next step.
        v.performClick();
        AppRun.idle();
    }

    private static void touch(View v, float x, float y) {
        // Down at time 0 and up at 10 ms on the same point, in the view's own coordinates; nothing
        // is idled, so callers idle or poll afterwards.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger's tap on the view's centre on screen: the touch goes in at the window's root view. */
    private static void tapAt(View v) {
        // Centre on screen is location plus half the size: a 80x40 view at (100,200) is tapped at
        // (140,220).
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Going in at the root lets hit testing choose whichever view lies on top at that point,
        // as a real finger would.
        touch(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
        AppRun.idle();
    }

    /** The navigation bar's "more" button (a phone's or a PC's), which opens the tool panel. */
    private static void more(PreviewActivity a) {
        // Only the phone bar has btn_more; on a PC's bar it is null and btn_windows_more takes its
        // place.
        View phone = a.pageView.virtualMenu.findViewById(R.id.btn_more);
        touch(phone != null ? phone : a.pageView.virtualMenu.findViewById(R.id.btn_windows_more), 1, 1);
        AppRun.idle();
    }

    /** The view with the id in the row (list item) that shows the text. */
    private static View inRow(View root, String text, int id) throws InterruptedException {
        View[] row = new View[1];
        // The row is found by its shown text first, then climbed until an ancestor contains the
        // id.
        assertTrue("no '" + text + "' shown", waitFor(() -> (row[0] = find(root, text)) != null));
        while (row[0].findViewById(id) == null) row[0] = (View) row[0].getParent();
        // Returns the first view with the id inside that row, so other rows' views of the same id
        // are not picked.
        return row[0].findViewById(id);
    }

    private static Activity next(Activity from) throws InterruptedException {
        // Peeking waits without taking the intent; the next line takes it and starts the activity.
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        return AppRun.start(shadowOf(from).getNextStartedActivity());
    }

    private static void back(Activity a, Activity to) {
        // The activity sets its result while handling back; the next line hands that result to the
        // opener's activity-result callback.
        a.onBackPressed();
        shadowOf(to).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        AppRun.idle();
    }

    /** The game layer's menu, then its key config menu. */
    private static void keyMenu(InteractionView layer) {
        // Opens the layer's floating menu, whose key item then opens the config menu.
        click(layer.viewBinding.floatMenuView);
        click(layer.viewBinding.menuView.binding.menuKey);
    }

    /** "Add key config", then a new blank config from the popup: it opens in the key editor. */
    private static void addConfig(KeyConfigMenuView menu) throws InterruptedException {
        tap(menu, menu.getContext().getString(R.string.add_key_config));
        // The popup's content is a separate window, so its button is looked up there rather than
        // under the menu.
        click(menu.popupWindow.getContentView().findViewById(R.id.add_empty_config));
    }

    /** The phone's tool panel, then its "Auto click" tool: the record panel. */
    private void recordPanel() throws InterruptedException {
        // "Auto click" sits in the tool panel, so the panel has to be opened first each time.
        more(activity);
        tap(activity, activity.getString(R.string.auto_click));
    }

    private boolean sent(String cmd) throws InterruptedException {
        // Matches by prefix, so a line "<deviceId> keycode --index 0 --code 3 ..." satisfies cmd
        // "keycode --index 0 --code 3".
        return waitFor(() -> {
            // Streaming holds the list's monitor so lines added under the same lock cannot change
            // it mid-scan.
            synchronized (ChannelServer.inputs) {
                return ChannelServer.inputs.stream().anyMatch(line -> line.startsWith(deviceId + " " + cmd));
            }
        });
    }

    private static boolean logged(String line) throws InterruptedException {
        // Substring match over every log line so far, so a line logged by an earlier test also
        // passes.
        return waitFor(() -> StandInServer.logLines().stream().anyMatch(l -> l.contains(line)));
    }

    @Test
    public void previewShowsTheVideoAndToolsAndSendsKeysAndTouches() throws Exception {
        // The tools are used only once the loading text is gone.
        assertTrue(waitFor(() -> !AppRun.screenText(activity).contains(activity.getString(R.string.loading))));
        more(activity);
        assertTrue(waitFor(() -> AppRun.screenText(activity).contains(activity.getString(R.string.computer_desktop))));
        touch(activity.findViewById(R.id.btn_home), 1, 1);
        // The home button sends keycode 3 to the phone at index 0.
        assertTrue(sent("keycode --index 0 --code 3"));
        View video = activity.pageView.videoContainer.getVideoView();
        // Laying out gives the video view a 720x1280 size, so the touch at its centre (360,640)
        // falls inside it.
        video.layout(0, 0, 720, 1280);
        touch(video, 360, 640);
        // Action 0 is ACTION_DOWN; pointer id 0 is the single finger.
        assertTrue(sent("touch --index 0 --action 0 --id 0"));
    }

    /** The PC tab's game list, then the game's launch button: the game opens in GamePreviewView. */
    private GamePreviewView launchGame() throws InterruptedException {
        return launchGame("Speed Racer");
    }

    private GamePreviewView launchGame(String name) throws InterruptedException {
        View[] games = new View[1];
        // Waits for the PC tab's floating game menu to be shown.
        assertTrue(waitFor(() -> (games[0] = shown(tab(ALLDeviceFragment.class), ComputerGameFloatingMenuView.class)) != null));
        touch(games[0], 1, 1);
        RecyclerView list = main.findViewById(R.id.gameListRecyclerView);
        // RecyclerView binds only rows in its current range; scrolling to the end makes the last
        // rows, where the PC's games sit, findable.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.idle();
        // The launch button is taken from the row showing the game's name.
        click(inRow(main.getWindow().getDecorView(), name, R.id.launch));
        // The game opens in a new PreviewActivity, whose page holds the game view.
        return ((PreviewActivity) AppRun.follow(main)).pageView.gamePreviewView;
    }

    @Test
    public void keyConfigIsAddedEditedAndChosen() throws Exception {
        InteractionView layer = launchGame().getBinding().interactionView;
        KeyControlEditView editor = layer.viewBinding.gameControlView.binding.editView;
        GameConfigManager configs = GameConfigManager.getInstance();
        keyMenu(layer);
        addConfig(layer.viewBinding.gameConfigMenuView);
        // The name is typed into the blank config the editor just opened.
        editor.binding.editConfigName.setText("Racing");
        click(editor.binding.addKey);
        // Closing the editor saves the config, makes it current and leaves edit mode, as the
        // asserts below check.
        click(editor.binding.close);
        assertFalse(layer.isEditMode());
        assertEquals("Racing", configs.getCurrentConfig().configName);
        // One addKey click adds one key to the config.
        assertEquals(1, configs.getCurrentConfig().keyList.size());
        keyMenu(layer);
        addConfig(layer.viewBinding.gameConfigMenuView);
        // A second blank config is closed without changes and still counts as a custom config.
        click(editor.binding.close);
        assertEquals(2, configs.getCustomConfigs().size());
        keyMenu(layer);
        // Choosing by name in the menu makes "Racing" current again.
        tap(layer.viewBinding.gameConfigMenuView, "Racing");
        assertEquals("Racing", configs.getCurrentConfig().configName);
        // The key added earlier shows as "A" on the game layer; pressing it sends key LD_A with
        // action 0 for the game's player.
        touch(find(layer.viewBinding.gameControlView, "A"), 1, 1);
        assertTrue(sent("key --index " + configs.getGamePlayer().playerIndex + " --keys " + LdMessage.KeyEvent.LD_A.getNumber() + " --action 0"));
    }

    @Test
    public void recordingSettingIsSaved() throws Exception {
        recordPanel();
        // The first click on start_record starts recording; the same button clicked again after
        // reopening the panel stops it.
        click(activity.findViewById(R.id.start_record));
        assertTrue(waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.start_record))));
        recordPanel();
        click(activity.findViewById(R.id.start_record));
        assertTrue(waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.record_has_stop))));
        // The waits below re-read info on this same Rec, so they see changes the settings screens
        // write to it.
        RecordStore.Rec record = RecordStore.of(deviceId, 0).get(0);
        recordPanel();
        click(inRow(activity.getWindow().getDecorView(), record.name, R.id.record_setting));
        Activity setting = next(activity);
        tap(setting, activity.getString(R.string.startup_option));
        Activity launch = next(setting);
        // Tapping the boot row turns play-on-boot on; returning with back delivers the choice to
        // the settings screen.
        click(launch.findViewById(R.id.record_launch_boot_layout));
        back(launch, setting);
        assertTrue(waitFor(() -> record.info.contains("\"playOnBoot\":true")));
        tap(setting, activity.getString(R.string.loop_gap));
        Activity gap = next(setting);
        click(gap.findViewById(R.id.record_loop_interval_layout));
        ((EditText) gap.findViewById(R.id.record_loop_interval_edit)).setText("5");
        back(gap, setting);
        assertTrue(waitFor(() -> record.info.contains("\"loopInterval\":5000")));
        tap(setting, activity.getString(R.string.loop_gap));
        Activity off = next(setting);
        // Clicking the interval row again without typing turns the loop gap off, stored as 0.
        click(off.findViewById(R.id.record_loop_interval_layout));
        back(off, setting);
        assertTrue(waitFor(() -> record.info.contains("\"loopInterval\":0")));
    }

    @Test
    public void typedTextReachesTheDevice() throws Exception {
        ((SimulatorEditText) activity.findViewById(R.id.edit)).onCreateInputConnection(new EditorInfo()).commitText("hi you", 1);
        // The committed text reaches the phone with its space as "+": "hi you" becomes "hi+you".
        assertTrue(sent("text --index 0 --text hi+you"));
    }

    @Test
    public void windowsBarSwitchesWindowsAndShowsTheInputKeys() throws Exception {
        // PCs are listed on the PC tab; their commands go to index 99999, as the checks below
        // show.
        PreviewActivity pc = open(ALLDeviceFragment.class, "My PC");
        touch(pc.pageView.virtualMenu.findViewById(R.id.btn_windows_switch), 1, 1);
        assertTrue(sent("key --index 99999 --keys 91,9 --action 0"));
        touch(pc.pageView.virtualMenu.findViewById(R.id.btn_windows_keyboard), 1, 1);
        // The keyboard button shows the input-key row.
        assertEquals(View.VISIBLE, pc.pageView.inputKeyLayout.getVisibility());
    }

    @Test
    public void systemKeysHideAndShowAgain() throws Exception {
        // Reads the stored state first, so the test works whichever state earlier tests left.
        boolean closed = NavBarState.isNavBarClosed();
        View home = activity.findViewById(R.id.btn_home), back = activity.findViewById(R.id.btn_back);
        more(activity);
        tap(activity, activity.getString(closed ? R.string.show_system_key : R.string.hide_system_key));
        // After the first toggle, home and back are both visible only if the bar had been closed.
        assertEquals(closed, home.getVisibility() == View.VISIBLE && back.getVisibility() == View.VISIBLE);
        tap(activity, activity.getString(closed ? R.string.hide_system_key : R.string.show_system_key));
        // The second toggle brings back the state read at the start.
        assertEquals(!closed, home.getVisibility() == View.VISIBLE && back.getVisibility() == View.VISIBLE);
    }

    @Test
    public void syncOpensItsPanelAndUploadTheUploadScreen() throws Exception {
        more(activity);
        tap(activity, activity.getString(R.string.sync_op));
        // The sync panel opens in this activity; upload opens a separate activity, checked by its
        // first fragment.
        assertTrue(activity.findViewById(R.id.start_sync).isShown());
        more(activity);
        tap(activity, activity.getString(R.string.upload_file));
        assertTrue(((FragmentActivity) next(activity)).getSupportFragmentManager().getFragments().get(0) instanceof UploadFileFragment);
    }

    @Test
    public void syncWithTwoPhonesMirrorsPhone1sInputUntilStopped() throws Exception {
        // Adds a third phone (index 2) to the shared PC and marks every phone as started; the
        // change stays for later tests.
        DeviceRoutes.Pc pc = DeviceRoutes.pcsOf(me.uid).get(0);
        DeviceRoutes.Emu third = new DeviceRoutes.Emu();
        third.msid = 2;
        third.name = "Phone 3";
        pc.emus.add(third);
        for (DeviceRoutes.Emu e : pc.emus) e.status = 1;
        // The refresh makes the app fetch the list again; sync only offers phones it knows as
        // running.
        LinkCoreManager.getInstance().getDeviceController().fetchAllList();
        assertTrue(waitFor(() -> LinkCoreManager.getInstance().getDeviceController().getPlayers().stream().anyMatch(p -> p.playerIndex == 2 && p.playerStatus == 1)));
        more(activity);
        tap(activity, activity.getString(R.string.sync_op));
        click(activity.findViewById(R.id.select_all));
        // With every phone selected, starting sync invites phones 1 and 2 into the room of the
        // phone being viewed.
        click(activity.findViewById(R.id.start_sync));
        assertTrue(logged("invite " + deviceId + " [1] into room"));
        assertTrue(logged("invite " + deviceId + " [2] into room"));
        more(activity);
        // The panel showing "stop sync" means sync is active.
        assertTrue(waitFor(() -> find(activity.getWindow().getDecorView(), activity.getString(R.string.stop_sync)) != null));
        View video = activity.pageView.videoContainer.getVideoView();
        video.layout(0, 0, 720, 1280);
        touch(activity.findViewById(R.id.btn_home), 1, 1);
        ((SimulatorEditText) activity.findViewById(R.id.edit)).onCreateInputConnection(new EditorInfo()).commitText("Oslo 7", 1);
        touch(video, 360, 640);
        for (int i = 0; i < 3; i++) {
            // Home, text and touch each reach index 0 and both mirrored phones 1 and 2.
            assertTrue(sent("keycode --index " + i + " --code 3") && sent("text --index " + i + " --text Oslo+7") && sent("touch --index " + i + " --action 0"));
        }
        tap(activity, activity.getString(R.string.stop_sync));
        more(activity);
        assertTrue(waitFor(() -> find(activity.getWindow().getDecorView(), activity.getString(R.string.sync_op)) != null));
        // Lines before this count belong to the synced session; only later ones are checked.
        int before = ChannelServer.inputs.size();
        touch(activity.findViewById(R.id.btn_back), 1, 1);
        touch(video, 100, 100);
        ((SimulatorEditText) activity.findViewById(R.id.edit)).onCreateInputConnection(new EditorInfo()).commitText("Bergen", 1);
        // Waiting for the last input's line gives the earlier back and touch inputs time to arrive
        // before the tail is checked.
        assertTrue(sent("text --index 0 --text Bergen"));
        synchronized (ChannelServer.inputs) {
            // The trailing space keeps "--index 1 " from matching another index such as 10.
            assertFalse(ChannelServer.inputs.subList(before, ChannelServer.inputs.size()).stream().anyMatch(l -> l.contains("--index 1 ") || l.contains("--index 2 ")));
        }
    }

    @Test
    public void restartRebootsThePhone() throws Exception {
        more(activity);
        tap(activity, activity.getString(R.string.restart));
        // The restart tool triggers a reboot toast rather than a separate screen.
        assertTrue(waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.rebooting))));
    }

    @Test
    public void deleteOnAPcGoesAsThePcsKey() throws Exception {
        PreviewActivity pc = open(ALLDeviceFragment.class, "My PC");
        ((SimulatorEditText) pc.findViewById(R.id.edit)).onCreateInputConnection(new EditorInfo()).deleteSurroundingText(1, 0);
        // Deleting one character before the cursor goes to the PC as key LD_BACK instead of an
        // edit to text.
        assertTrue(sent("key --index 99999 --keys " + LdMessage.KeyEvent.LD_BACK.getNumber() + " --action 0"));
    }

    @Test
    public void advancedGesturesShowTheCourse() throws Exception {
        PreviewActivity pc = open(ALLDeviceFragment.class, "My PC");
        more(pc);
        tap(pc, pc.getString(R.string.advanced_gestures));
        View root = pc.getWindow().getDecorView();
        assertEquals(pc.getString(R.string.gesture_des1), ((TextView) inRow(root, pc.getString(R.string.gesture_title1), R.id.tv_des)).getText().toString());
        int image = shadowOf(((android.widget.ImageView) inRow(root, pc.getString(R.string.gesture_title1), R.id.iv_des)).getDrawable()).getCreatedFromResId();
        // Either image passes, since the course shows the landscape or the portrait frame
        // depending on orientation.
        assertTrue(image == R.mipmap.gesframe1 || image == R.mipmap.gesframe1por);
    }

    @Test
    public void gamepadSendsWhatItsJoystickConfigMaps() throws Exception {
        GamePreviewView view = launchGame();
        InteractionView layer = view.getBinding().interactionView;
        keyMenu(layer);
        tap(layer.viewBinding.gameConfigMenuView, view.getContext().getString(R.string.add_custom_joypad));
        // Picks the served pad config named after the launched game.
        tap(layer.viewBinding.gameConfigMenuView.popupWindow.getContentView(), "Speed Racer pad");
        Activity game = (Activity) view.getContext();
        game.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 0, 0, 0, 0, 0, InputDevice.SOURCE_GAMEPAD));
        // Button A sends the key number 32 that this pad config maps.
        assertTrue(sent("key --index " + view.gamePlayer.playerIndex + " --keys 32 --action 0"));
        // A move to x -1 with the joystick source pushes the stick fully one way; this config maps
        // it to key 65.
        MotionEvent stick = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, -1, 0, 0);
        stick.setSource(InputDevice.SOURCE_JOYSTICK);
        game.dispatchGenericMotionEvent(stick);
        assertTrue(sent("key --index " + view.gamePlayer.playerIndex + " --keys 65 --action 0"));
    }

    @Test
    public void joypadConfigMadeInTheEditorPlaysItsPadItems() throws Exception {
        GamePreviewView view = launchGame();
        InteractionView layer = view.getBinding().interactionView;
        keyMenu(layer);
        tap(layer.viewBinding.gameConfigMenuView, view.getContext().getString(R.string.add_custom_joypad));
        // A blank pad config opens in the editor; one addKey click puts an "LB" item on it.
        click(layer.viewBinding.gameConfigMenuView.popupWindow.getContentView().findViewById(R.id.add_empty_config));
        click(layer.viewBinding.gameControlView.binding.editView.binding.addKey);
        click(layer.viewBinding.gameControlView.binding.editView.binding.close);
        assertTrue(find(layer.viewBinding.gameControlView, "LB") != null);
        ((Activity) view.getContext()).dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1, 0, 0, 0, 0, 0, InputDevice.SOURCE_GAMEPAD));
        // The L1 button plays that LB item, which sends key LD_A.
        assertTrue(sent("key --index " + view.gamePlayer.playerIndex + " --keys " + LdMessage.KeyEvent.LD_A.getNumber() + " --action 0"));
    }

    @Test
    public void phoneToPhoneShowsTheAccountsPhoneAndRefusesAnother() throws Exception {
        View all = tab(ALLDeviceFragment.class);
        ((ViewPager2) all.findViewById(R.id.view_pager)).setCurrentItem(1);
        tap(all, "My phone");
        Activity phone = AppRun.follow(main);
        // The account's own phone connects and shows video, with the error text hidden.
        assertTrue(waitFor(() -> phone.findViewById(R.id.videoView).getVisibility() == View.VISIBLE));
        assertFalse(phone.findViewById(R.id.tv_des1).isShown());
        PhonePlayer other = new PhonePlayer();
        other.deviceId = "7000";
        other.playerName = "Other phone";
        // A phone outside the account, given straight to the activity as its extra, is refused.
        Activity refused = AppRun.start(new Intent(phone, Phone2PhoneActivity.class).putExtra("phonePlayer", other));
        // The server refuses id 7000 as a device that doesn't exist, and the screen shows the
        // error text instead of video.
        assertTrue(logged("channel 7000: air control connect -> ERR_DeviceNotExist"));
        assertTrue(refused.findViewById(R.id.tv_des1).isShown());
        assertFalse(refused.findViewById(R.id.videoView).isShown());
    }

    @Test
    public void pcPasswordDialogUnlocksTheGamesPc() throws Exception {
        GamePreviewView view = launchGame();
        // tapAt sends the touch in at the root, so overlays on the game view take it as they would
        // a finger.
        tapAt(view.findViewById(R.id.tv_unlock));
        // The first dialog is closed to check that the unlock setting opens a new one.
        click(passwordDialog(view).findViewById(R.id.iv_close));
        tapAt(view.findViewById(R.id.fl_unlock_setting));
        View dialog = passwordDialog(view);
        ((TextView) dialog.findViewById(R.id.et_password)).setText(" pc-pass ");
        click(dialog.findViewById(R.id.tv_confirm));
        assertTrue(waitFor(() -> !DeviceRoutes.pcsOf(me.uid).get(0).locked));
    }

    /**
     * The dialog is added as a child of the activity's content view; the last such child found is
     * returned.
     */
    private static View passwordDialog(View game) throws InterruptedException {
        View[] dialog = new View[1];
        ViewGroup content = game.getRootView().findViewById(android.R.id.content);
        assertTrue(waitFor(() -> {
            for (int i = 0; i < content.getChildCount(); i++) {
                if (content.getChildAt(i) instanceof InPutPcPassWordDialog) dialog[0] = content.getChildAt(i);
            }
            return dialog[0] != null;
        }));
        return dialog[0];
    }

    @Test
    public void gameVideoShows() throws Exception {
        GamePreviewView view = launchGame();
        // The video is ready when the status overlay is gone and the video view is shown.
        assertTrue(waitFor(() -> view.getBinding().videoStatus.getVisibility() == View.GONE && view.videoView.isShown()));
    }

    @Test
    public void gameLeftMenuRestartRebootsThePc() throws Exception {
        Activity game = (Activity) launchGame().getContext();
        // The first tap opens the confirmation; the second finds the last shown "restart", the
        // confirmation's, and reboots.
        tap(game, game.getString(R.string.restart));
        tap(game, game.getString(R.string.restart));
        assertTrue(waitFor(() -> ShadowToast.showedToast(game.getString(R.string.roboot_success))));
    }

    /** A PC of the account's own, named "<name> PC", with no phones; its first game is "<name> Racer" (keySupport kept when negative). */
    private DeviceRoutes.Pc ownPc(String key, String name, int keySupport) throws Exception {
        DeviceRoutes.Pc pc = DeviceRoutes.pcsOf(key + me.uid).get(0);
        pc.owner = me.uid;
        pc.devicename = name + " PC";
        pc.emus.clear();
        pc.games.get(0).name = name + " Racer";
        // A negative keySupport leaves the served value in place.
        if (keySupport >= 0) pc.games.get(0).keySupport = keySupport;
        DeviceRoutes.pcsOf(me.uid).add(pc);
        LinkCoreManager.getInstance().getDeviceController().fetchAllList();
        // Returns only once the PC tab lists the new PC.
        assertTrue(waitFor(() -> find(tab(ALLDeviceFragment.class), name + " PC") != null));
        return pc;
    }

    @Test
    public void gameLeftMenuShutsDownThePcAndOpensTheKeyboard() throws Exception {
        // A PC of its own, which no other test needs on after its shutdown.
        DeviceRoutes.Pc spare = ownPc("x", "Spare", -1);
        // Launches the spare PC's game so the shutdown doesn't reach the PC other tests use.
        GamePreviewView view = launchGame("Spare Racer");
        Activity game = (Activity) view.getContext();
        String pc = spare.sourceid;
        tap(game, game.getString(R.string.shutdown));
        // The second tap confirms, as with restart.
        tap(game, game.getString(R.string.shutdown));
        assertTrue(logged("shutdown " + pc));
        tap(game, game.getString(R.string.windows_keyboard));
        // The left menu's keyboard item shows the game view's input keys.
        assertTrue(view.inputKeyLayout.isVisibleState());
    }

    @Test
    public void keyConfigPickerListsTheLaunchedGamesConfigs() throws Exception {
        // A PC of its own whose game 7 supports neither keys nor a pad: no key config is picked for it.
        DeviceRoutes.Pc plain = ownPc("y", "Plain", 0);
        // Held landscape, the game opens while its PC is out of reach; the user switches to game mode and retries.
        plain.off = true;
        // The qualifier makes the game open in landscape for the rest of this test.
        RuntimeEnvironment.setQualifiers("+land");
        Activity game = (Activity) launchGame("Plain Racer").getContext();
        View root = game.getWindow().getDecorView();
        // While the PC is off the game shows a retry prompt.
        assertTrue(waitFor(() -> find(root, game.getString(R.string.retry)) != null));
        // The stream-game row's button switches to game mode before retrying.
        touch(inRow(root, game.getString(R.string.stream_game), R.id.btn_game), 1, 1);
        // The PC is back on before the retry, so the retry reaches it.
        plain.off = false;
        tap(game, game.getString(R.string.retry));
        // The picker lists the game's own configs: its served preset.
        assertTrue(waitFor(() -> find(root, "Speed Racer (" + game.getString(R.string.keyboard) + ")") != null));
        // Shut down again, so the other tests' game list still ends with My PC's games.
        tap(game, game.getString(R.string.shutdown));
        // The confirmed shutdown removes this PC's games from the list other tests scroll to its
        // end.
        tap(game, game.getString(R.string.shutdown));
        assertTrue(logged("shutdown " + plain.sourceid));
    }

    @Test
    public void freshGamesFirstTapReachesThePcAtItsCentre() throws Exception {
        GamePreviewView view = launchGame("Sky Sniper");
        // Laying the video out 1280x720 sizes it so the touch at its centre lands inside.
        view.videoView.layout(0, 0, 1280, 720);
        touch(view.getBinding().interactionView.viewBinding.moveView, 640, 360);
        // The centre touch on the move layer reaches the PC scaled by 1.5: 640 becomes 960 and 360
        // becomes 540.
        assertTrue(sent("touch --index " + view.gamePlayer.playerIndex + " --action 0 --id 0 --x 960 --y 540"));
        View key = find(view.getBinding().interactionView.viewBinding.gameControlView, "W");
        // The "W" key must be on screen, since tapAt sends its touch in at the root.
        assertTrue(key != null && key.getGlobalVisibleRect(new android.graphics.Rect()));
        tapAt(key);
        // A tap on the fresh game's "W" key sends LD_W for the game's player.
        assertTrue(sent("key --index " + view.gamePlayer.playerIndex + " --keys " + LdMessage.KeyEvent.LD_W.getNumber() + " --action 0"));
    }

    @Test
    public void aimingGamesWindowIsAskedForItsCrosshair() throws Exception {
        // The first session's stream brings the game's window; the game opened again asks for it.
        GamePreviewView first = launchGame("Sky Sniper");
        // Waiting for videoInfo means the first stream has brought the game's window before the
        // activity is closed.
        assertTrue(waitFor(() -> first.gamePlayer.videoInfo != null));
        ((Activity) first.getContext()).finish();
        AppRun.idle();
        GamePreviewView view = launchGame("Sky Sniper");
        // On the second launch the app asks the server for game 8's window on the account's first
        // PC and it is found.
        assertTrue(logged("game window " + DeviceRoutes.pcsOf(me.uid).get(0).sourceid + " 8 -> found"));
        android.widget.ImageView crosshair = view.getBinding().interactionView.viewBinding.ivCrosshair;
        assertTrue(waitFor(() -> crosshair.isShown() && crosshair.getWidth() > 0 && crosshair.getHeight() > 0));
        // The crosshair is shown with a non-zero size and the crosshair drawable.
        assertEquals(R.drawable.ic_game_key_crosshair, shadowOf(crosshair.getDrawable()).getCreatedFromResId());
    }
}
