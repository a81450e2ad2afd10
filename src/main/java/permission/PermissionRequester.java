/*
 * Offers static permission checks and a fluent Request. start sorts the requested permissions into
 * held and missing, reports at once when none are missing, and otherwise may hand the missing ones
 * to the rationale, whose executor either calls requestNow or reports them as denied. requestNow
 * registers a one-shot launcher on the activity's result registry and turns the system's answer
 * into a single listener call.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permissions: checks, and requests built as
 * with(activity).runtime().permission(...).rationale(...).onGranted(...).onDenied(...).start().
 * A rationale is shown first when the system says the user refused before; onGranted gets all
 * permissions once every one is granted, otherwise onDenied gets the refused ones.
 */
public class PermissionRequester {
    /**
     * Makes each registry key unique, so requests in flight at the same time never share a
     * launcher.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public static Request with(Context context) {
        return new Request(context);
    }

    public static Request with(Fragment fragment) {
        return new Request(fragment.requireContext());
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Fragment fragment, String... permissions) {
        return hasPermissions(fragment.requireContext(), permissions);
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean isGranted(Fragment fragment, String... permissions) {
        return hasPermissions(fragment.requireContext(), permissions);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    /** Whether the system would explain one of the permissions (the user refused it before). */
    public static boolean shouldShowRationale(Fragment fragment, String... permissions) {
        for (String p : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(p)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Without an activity in the context chain this is false, which makes
     * hasAlwaysDeniedPermission treat any refused permission as refused for good.
     */
    public static boolean shouldShowRationale(Context context, String permission) {
        Activity activity = activityOf(context);
        return activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** Whether one of the permissions is refused and the system will no longer ask for it. */
    public static boolean hasAlwaysDeniedPermission(Context context, String... permissions) {
        for (String p : permissions) {
            // A missing permission with no rationale pending counts, so one that was never asked
            // yet also returns true.
            if (!hasPermissions(context, p) && !shouldShowRationale(context, p)) {
                return true;
            }
        }
        return false;
    }

    private static Activity activityOf(Context context) {
        // Unwraps wrapper contexts until an Activity turns up; an application context gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Request {
        private final Context context;
        private final List<String> permissions = new ArrayList<>();
        private PermissionRationale<List<String>> rationale;
        private PermissionListener<List<String>> granted;
        private PermissionListener<List<String>> denied;

        Request(Context context) {
            this.context = context;
        }

        public Request runtime() {
            return this;
        }

        public Request request() {
            return this;
        }

        public Request permission(String... names) {
            // Names are appended, so repeated calls add up and duplicates stay in the list.
            permissions.addAll(Arrays.asList(names));
            return this;
        }

        public Request permissions(String... names) {
            return permission(names);
        }

        public Request rationale(PermissionRationale<List<String>> rationale) {
            this.rationale = rationale;
            return this;
        }

        public Request onGranted(PermissionListener<List<String>> listener) {
            granted = listener;
            return this;
        }

        public Request onDenied(PermissionListener<List<String>> listener) {
            denied = listener;
            return this;
        }

        /**
         * Each call runs the checks anew, so a Request can be started again.
         */
        public void start() {
            List<String> missing = new ArrayList<>();
            boolean askedBefore = false;
            for (String p : permissions) {
                if (!hasPermissions(context, p)) {
                    missing.add(p);
                    // A rationale is needed if the system would explain any one of the missing
                    // permissions.
                    askedBefore |= shouldShowRationale(context, p);
                }
            }
            if (missing.isEmpty()) {
                // When every permission is already held, onGranted gets the whole list and no
                // system dialog appears.
                report(granted, permissions);
            } else if (askedBefore && rationale != null) {
                rationale.showRationale(context, missing, new PermissionExecutor() {
                    @Override
                    public void execute() {
                        requestNow(missing);
                    }

                    @Override
                    public void cancel() {
                        report(denied, missing);
                    }
                });
            } else {
                // With no rationale set, or no earlier refusal, the system is asked directly.
                requestNow(missing);
            }
        }

        private void requestNow(List<String> missing) {
            Activity activity = activityOf(context);
            // Without a ComponentActivity there is no result registry, so the missing permissions
            // are reported as denied without asking.
            if (!(activity instanceof ComponentActivity)) {
                report(denied, missing);
                return;
            }
            // The array lets the callback reach the launcher it was registered with, so that it
            // can unregister it.
            ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
            holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                    "PermissionRequester#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        // Unregistering first makes the launcher one-shot and frees its key.
                        holder[0].unregister();
                        List<String> refused = new ArrayList<>();
                        for (String p : missing) {
                            // A permission counts as refused only if the result didn't grant it
                            // and a fresh check also fails; an entry absent from the result is
                            // refused unless it is already held.
                            if (!Boolean.TRUE.equals(result.get(p)) && !hasPermissions(context, p)) {
                                refused.add(p);
                            }
                        }
                        if (refused.isEmpty()) {
                            // For example, with CAMERA already held and RECORD_AUDIO asked for and
                            // granted, onGranted gets both, not just the missing one; if
                            // RECORD_AUDIO is refused, onDenied gets only it.
                            report(granted, permissions);
                        } else {
                            report(denied, refused);
                        }
                    });
            holder[0].launch(missing.toArray(new String[0]));
        }

        /**
         * When no listener is set for that outcome, the result is dropped.
         */
        private static void report(PermissionListener<List<String>> listener, List<String> data) {
            if (listener != null) {
                listener.onResult(data);
            }
        }
    }
}
