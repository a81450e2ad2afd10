package result;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

import app.util.Callbacks;

/**
 * Starts activities for a result and hands each result (code, data) to the callback given with
 * its launch.
 */
public class ActivityLauncher {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final ComponentActivity activity;

    public ActivityLauncher(ComponentActivity activity) {
        this.activity = activity;
    }

    public void launch(Intent intent, Callbacks.Action2<Integer, Intent> callback) {
        ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register("ActivityLauncher#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    holder[0].unregister();
                    if (callback != null) {
                        callback.invoke(result.getResultCode(), result.getData());
                    }
                });
        holder[0].launch(intent);
    }
}
