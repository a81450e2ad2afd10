package server;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavan.connect.AppRun;
import com.bralavan.connect.AppTest;
import com.bralavan.connect.main.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app from a tab of MainActivity, following the screens it opens and closes. */
public abstract class ScreenTest extends AppTest {
    protected Activity screen;
    /** The screens open, bottom first, and the intent that opened each. */
    protected final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<? extends Activity> c : opened) c.destroy();
    }

    /** As on a device: the screen below pauses, the new one comes up, then the one below stops. */
    private void start(Intent intent) throws Exception {
        ActivityController<? extends Activity> below = opened.isEmpty() ? null : opened.get(opened.size() - 1);
        if (below != null) below.pause();
        opened.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        if (below != null) below.stop();
        intents.add(intent);
        screen = opened.get(opened.size() - 1).get();
        AppRun.idle();
    }

    /** The finished top screen closes; the one below gets its result and comes back. */
    private void back() {
        ActivityController<? extends Activity> top = opened.remove(opened.size() - 1);
        Intent request = intents.remove(intents.size() - 1);
        ActivityController<? extends Activity> below = opened.get(opened.size() - 1);
        screen = below.get();
        top.pause();
        below.restart();
        Shadows.shadowOf(screen).receiveResult(request, Shadows.shadowOf(top.get()).getResultCode(), Shadows.shadowOf(top.get()).getResultIntent());
        below.resume();
        top.stop().destroy();
        AppRun.idle();
    }

    /** The app from the launcher, as a user starts it. */
    protected void launch() throws Exception {
        start(AppRun.launcherIntent());
    }

    /** MainActivity's tab, as a user opens it. */
    protected void open(int tab) throws Exception {
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((MainActivity) screen).getBinding().viewPager.setCurrentItem(tab);
        AppRun.idle();
    }

    /** Runs the app until done holds, following the screens it opens and closes. */
    protected void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(150);
            AppRun.idle();
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            if (next != null) start(next);
            while (screen.isFinishing() && opened.size() > 1) back();
        }
        assertTrue(AppRun.screenText(screen) + "toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /** A string resource's text; other keys as they are. */
    protected Object text(Object key) {
        return key instanceof Integer && screen.getResources().getResourceTypeName((Integer) key).equals("string") ? screen.getString((Integer) key) : key;
    }

    protected boolean shows(Object text) {
        return AppRun.screenText(screen).contains((String) text(text));
    }

    protected boolean toast(Object text) {
        return text(text).equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** The last shown view with this id (dialogs come last) or the first with this text. */
    protected View view(Object key) {
        View[] found = {null};
        find(screen.getWindow().getDecorView(), text(key), found);
        return found[0];
    }

    private static void find(View v, Object key, View[] found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (key.equals(v.getId()) || found[0] == null && v instanceof TextView && ((TextView) v).getText().toString().equals(key)) found[0] = v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), key, found);
    }

    /** Taps views by id, string id or text in turn. */
    protected void tap(Object... keys) {
        for (Object key : keys) {
            View v = view(key);
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            v.performClick();
            AppRun.idle();
        }
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }
}
