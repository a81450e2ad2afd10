/*
 * Offers static hooks for a notification being posted or cancelled; both ignore the listener, the
 * id, the notification and the flags, so nothing is forwarded.
 */
package notification;

import android.app.Notification;

import androidx.media3.ui.PlayerNotificationManager;

public final class NotificationEvents {

  public static void onNotificationCancelled(
      PlayerNotificationManager.NotificationListener notificationListener,
      int notificationId,
      boolean dismissedByUser) {}

  public static void onNotificationPosted(
      PlayerNotificationManager.NotificationListener notificationListener,
      int notificationId,
      Notification notification,
      boolean ongoing) {}
}
