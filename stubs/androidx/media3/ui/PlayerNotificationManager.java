// Stand-in for media3's PlayerNotificationManager (androidx.media3 1.x, not served): its adapter and listener types.
package androidx.media3.ui;

import android.app.Notification;

public class PlayerNotificationManager {
    public interface MediaDescriptionAdapter {
    }

    public interface NotificationListener {
        default void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        }

        default void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        }
    }
}
