/*
 * Walks a 360 x 740 dp phone drawn with native graphics: from the launcher intent, through Google
 * sign-in, a device tile's rename dialog, the preview screen, all four MainActivity tabs, the room
 * creation screen and the settings. onScreen asserts that a control was found, has a size above
 * zero and lies wholly inside its root window; it returns the view so touch can act on it. touch
 * sends a down and an up at the view's centre through the root view, so the view hierarchy's own
 * hit testing decides what receives them, unlike the performClick that ScreenTest's tap uses.
 */
package server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.login.OverseaLoginActivity;
import com.bralavan.connect.main.MainActivity;
import com.obrinor.connect.R;
import com.prinono.cloud.view.preview.PreviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import prefs.PrefsUtils;

/** On a phone of 360 x 740 dp, drawn for real: from the launcher, by touch, through sign-in, the tabs, a dialog and a screen. */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkTest extends ScreenTest {
    /** Each control is shown: more than 0 px and inside its window. */
    private void onScreen(Object... keys) {
        // Each key is resolved with view(key), by id, string id or text.
        for (Object key : keys) onScreen(view(key), key);
    }

    private View onScreen(View v, Object key) {
        // A null view means no visible view matched; the failure message includes the screen's
        // text.
        assertNotNull(key + " not shown\n" + AppRun.screenText(screen), v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = v.getRootView();
        assertTrue(key + " is " + v.getWidth() + "x" + v.getHeight() + " px", v.getWidth() > 0 && v.getHeight() > 0);
        // For example, in a 1000 px wide window a 100 px view at x = 950 ends at 1050 and fails.
        assertTrue(key + " at " + at[0] + "," + at[1] + " is off its " + window.getWidth() + "x" + window.getHeight() + " window",
                at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= window.getWidth() && at[1] + v.getHeight() <= window.getHeight());
        return v;
    }

    /** A finger down and up on the middle of the view, through its window as a user's touch goes. */
    private void touch(Object key) {
        touch(onScreen(view(key), key));
    }

    private void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates: a 100 x 50 view at (20, 40) is touched at (70, 65).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share the same down and event time; each is recycled after it is
            // dispatched.
            MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        AppRun.idle();
    }

    private void tab(int position) {
        // The tab's own view from the TabLayout, so the tab strip receives the touch.
        touch(onScreen(((MainActivity) screen).getBinding().tabLayout.getTabAt(position).view, "tab " + position));
    }

    @Test
    public void everyControlOnTheWayIsShownAndTakesATouch() throws Exception {
        // Registers the Google account that the Google sign-in step finds.
        android.accounts.AccountManager.get(RuntimeEnvironment.getApplication()).addAccountExplicitly(new Account("walker@gmail.com", "com.google"), null, null);
        launch();
        // Waits until the login screen is up and not finishing.
        await(() -> screen instanceof OverseaLoginActivity && !screen.isFinishing());
        onScreen(R.id.login_by_line, R.id.passwordLogin);
        touch(R.id.login_by_google);
        await(() -> screen instanceof MainActivity && view("Phone 1") != null);
        View tile = view("Phone 1");
        while (tile.getTag(R.id.item) == null) tile = (View) tile.getParent();
        touch(onScreen(tile.findViewById(R.id.item_setting_big), "Phone 1's menu"));
        await(() -> view("Modify name") != null);
        touch("Modify name");
        await(() -> view(R.id.tv_content) != null);
        onScreen(R.id.tv_content, R.id.tv_confirm);
        touch(R.id.tv_cancel);
        await(() -> view(R.id.tv_content) == null);
        touch(onScreen(tile, "Phone 1"));
        await(() -> screen instanceof PreviewActivity);
        onScreen(R.id.btn_back, R.id.btn_home, R.id.btn_task);
        touch(R.id.btn_more);
        await(() -> view(R.string.sync_op) != null);
        onScreen(R.string.sync_op);
        // Two back presses leave the preview, and the await brings MainActivity back.
        screen.onBackPressed();
        screen.onBackPressed();
        await(() -> screen instanceof MainActivity);
        tab(1);
        await(() -> view(R.id.tv_computer) != null);
        onScreen(R.id.tv_computer);
        touch(R.id.tv_phone);
        await(() -> PrefsUtils.getBoolean("small_red_point_phone_list", false)); // the phone list was shown
        tab(2);
        await(() -> view(R.id.crate_room) != null);
        onScreen(R.id.join_room);
        touch(R.id.crate_room);
        await(() -> view(R.id.create_room) != null);
        onScreen(R.id.room_name, R.id.create_room);
        touch(R.id.back_button);
        await(() -> screen instanceof MainActivity);
        tab(3);
        await(() -> view(R.id.setting) != null);
        onScreen(R.id.user_name, R.id.goto_pay, R.id.help_and_feedback);
        touch(R.id.setting);
        await(() -> view(R.id.selectLang) != null);
        onScreen(R.id.selectLang);
    }
}
