// Stand-in for media3's PlayerNotificationManager (androidx.media3 1.x, not served): its adapter and listener types.
package androidx.media3.ui;

import android.app.Notification;

import androidx.media3.common.Player;

public class PlayerNotificationManager {
    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(Player player);
    }

    public interface NotificationListener {
        default void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        }

        default void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        }
    }
}
