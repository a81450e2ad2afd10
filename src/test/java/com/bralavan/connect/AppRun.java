package com.bralavan.connect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as a launcher would and follows it from screen to screen, for the tests and the start command. */
public final class AppRun {
    /** The screens started, first first, until {@link #close()} ends them. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private AppRun() {
    }

    /** The manifest's MAIN/LAUNCHER intent, resolved to its activity. */
    public static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Starts the launcher activity and every activity it goes on to start; returns the last one. */
    public static Activity launch() {
        return follow(start(launcherIntent()));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            Activity activity = controller.get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the screens started, last first, so none lives on into the next test. */
    public static void close() {
        for (int i = started.size() - 1; i >= 0; i--) started.remove(i).destroy();
    }

    public static Activity follow(Activity activity) {
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null && next.getComponent() != null;
             next = shadowOf(activity).getNextStartedActivity()) {
            activity = start(next);
        }
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** What a screen shows: its texts, buttons marked, and the dialog in front of it if any. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getName()).append('\n');
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out.append("[dialog]\n"));
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(view.isClickable() || view instanceof Button ? "[button] " : "").append(((TextView) view).getText()).append('\n');
        } else if (view.hasOnClickListeners() && view.getId() != View.NO_ID) {
            out.append("[button] ").append(view.getResources().getResourceEntryName(view.getId())).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
